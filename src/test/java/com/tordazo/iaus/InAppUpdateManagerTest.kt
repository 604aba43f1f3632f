/*
 * Runs MainActivity through create, start and resume with Play's FakeAppUpdateManager put into its
 * InAppUpdateManager by reflection, then acts out the user accepting and the download finishing.
 * The fake is swapped in after create and before start, so the update work done while starting and
 * resuming reaches the fake. Koin is stopped after the test.
 */
package com.tordazo.iaus

import alerts.climate.widget.radar.forecast.live.local.weather.TestUtil
import alerts.climate.widget.radar.forecast.live.local.weather.main.MainActivity
import android.os.Looper
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The in-app update as home runs it: Remote Config's type starts Play's flow, a download installs. */
@RunWith(RobolectricTestRunner::class)
class InAppUpdateManagerTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun homeStartsTheUpdateTypeFromRemoteConfigDefaults_andCompletesTheDownload() {
        TestUtil.closeServerUrls()
        val home = Robolectric.buildActivity(MainActivity::class.java).create()
        // Play's own test double in place of the store connection (no Play Store here)
        val play = FakeAppUpdateManager(home.get())
        // setUpdateAvailable takes the available version code, making the fake report an update.
        play.setUpdateAvailable(2)
        // Reads the activity's private inAppUpdateManager, then overwrites that manager's private
        // appUpdateManager with the fake.
        val manager = MainActivity::class.java.getDeclaredField("inAppUpdateManager").apply { isAccessible = true }.get(home.get())
        InAppUpdateManager::class.java.getDeclaredField("appUpdateManager").apply { isAccessible = true }.set(manager, play)

        home.start().resume()
        shadowOf(Looper.getMainLooper()).idle()     // the remote config fetch completes
        assertTrue(play.isConfirmationDialogVisible)
        assertEquals(AppUpdateType.FLEXIBLE, play.typeForUpdateInProgress)

        // After accept, download start and completion, idling the looper lets the manager react;
        // the fake shows its install splash only once completeUpdate is called.
        play.userAcceptsUpdate()
        play.downloadStarts()
        play.downloadCompletes()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(play.isInstallSplashScreenVisible)
    }
}
