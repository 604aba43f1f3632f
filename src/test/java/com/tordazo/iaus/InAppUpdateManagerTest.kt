package com.tordazo.iaus

import android.app.Activity
import android.os.Looper
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InAppUpdateManagerTest {
    @Test
    fun startsTheUpdateTypeFromRemoteConfigDefaults_andCompletesTheDownload() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)   // as the manifest has it
        InAppUpdateManager::class.java.getDeclaredField("initialized").apply { isAccessible = true }.set(null, false)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = InAppUpdateManager()
        manager.initialize(activity)
        // Play's own test double in place of the store connection (no Play Store here)
        val play = FakeAppUpdateManager(activity)
        play.setUpdateAvailable(2)
        InAppUpdateManager::class.java.getDeclaredField("appUpdateManager").apply { isAccessible = true }.set(manager, play)

        shadowOf(Looper.getMainLooper()).idle()     // the remote config fetch completes
        assertTrue(play.isConfirmationDialogVisible)
        assertEquals(AppUpdateType.FLEXIBLE, play.typeForUpdateInProgress)

        play.userAcceptsUpdate()
        play.downloadStarts()
        play.downloadCompletes()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(play.isInstallSplashScreenVisible)
    }
}
