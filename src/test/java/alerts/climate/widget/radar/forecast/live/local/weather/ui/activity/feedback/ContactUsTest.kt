/*
 * Tests the contact-us and feedback screens. Text goes into each field through a full-screen
 * editor that the field opens for a result, and sending hands an ACTION_SENDTO e-mail intent to
 * the system. edit plays out that round trip, and sentEmail waits up to a second for the mail
 * intent, which is started off the main thread. The tests also cover the refusals: an empty
 * message, a missing address and a second feedback within 24 hours. Each refusal shows a toast or
 * warning and sends no mail.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.activity.feedback

import alerts.climate.widget.radar.forecast.live.local.weather.R
import alerts.climate.widget.radar.forecast.live.local.weather.TestUtil
import alerts.climate.widget.radar.forecast.live.local.weather.utils.LoadingIndicator
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Contact us and feedback: what the user writes goes out as an e-mail to the app's address. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ContactUsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    /** Taps [field], types [text] in the full-screen editor it opens and comes back with it. */
    private fun edit(screen: Activity, field: View, text: String) {
        field.performClick()
        // The editor is started for a result but also appears in the plain started list. Taking it
        // from there keeps it from being read later as the sent e-mail.
        val started = shadowOf(screen).nextStartedActivityForResult
        assertEquals(started.intent, shadowOf(screen).nextStartedActivity)
        // The editor class comes from the intent's component, so the same helper serves whichever
        // editor the field opens.
        val editor = Robolectric.buildActivity(Class.forName(started.intent.component!!.className) as Class<Activity>,
            started.intent).setup().get()
        // requestCode 1001 selects the message field, and any other code is treated as the address
        // field.
        editor.findViewById<EditText>(if (started.requestCode == 1001) R.id.editTextFeedback else R.id.editTextEmail).setText(text)
        // Back is how the editor returns its text. Its result code and intent are then passed to
        // the screen, as the framework would.
        editor.onBackPressed()
        shadowOf(screen).receiveResult(started.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
    }

    /** The e-mail the app hands on (from a background thread), or null if none within a second. */
    private fun sentEmail(): Intent? {
        var mail: Intent? = null
        // idleUntil fails when its 1000 runs out. runCatching turns that failure into a null
        // result, so the refusal tests can assert that no mail was sent.
        runCatching { TestUtil.idleUntil(1000) { shadowOf(app).nextStartedActivity?.also { mail = it } != null } }
        // The intent's string is the assertion message, so a wrong action prints the whole intent.
        return mail?.also { assertEquals(it.toString(), Intent.ACTION_SENDTO, it.action) }
    }

    @Test
    fun contactUs_messageAndAddressFromTheEditors_goOutAsAnEmail() {
        val screen = Robolectric.buildActivity(ContactUsActivity::class.java,
            Intent(app, ContactUsActivity::class.java)).setup().get()   // as NavigationHelper.openContactUs
        // The screenshot is written for inspection. The visible texts confirm the send button and
        // the title are on screen.
        TestUtil.screenshot(screen.window.decorView, File("target/screens/contact-us.png"))
        assertTrue(TestUtil.visibleTexts(screen.window.decorView).containsAll(listOf("Send", "Contact us")))

        edit(screen, screen.findViewById(R.id.editTextFeedback), "The radar does not load")
        edit(screen, screen.findViewById(R.id.editTextEmail), "ana@example.org")
        screen.findViewById<View>(R.id.buttonOk).performClick()

        // The toast and finishing happen at once, before the mail intent arrives from its thread.
        assertEquals(app.getString(R.string.store_mail_toast), ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
        val mail = sentEmail()!!
        // A mailto: URI without an address leaves the recipients to EXTRA_EMAIL, which is checked
        // next.
        assertEquals("mailto:", mail.dataString)
        assertEquals(listOf("feedback@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals("Contact us \"${app.getString(R.string.app_name)}\"", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        // Both the message and the address must be in the body, and the body is the failure
        // message.
        assertTrue(body, body.contains("The radar does not load") && body.contains("ana@example.org"))
    }

    @Test
    fun contactUs_refusesAnEmptyMessageAndAMissingAddress() {
        val screen = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        val send = screen.findViewById<View>(R.id.buttonOk)
        // With no message, sending is refused first with the short-length toast.
        send.performClick()
        assertEquals(app.getString(R.string.length_short), ShadowToast.getTextOfLatestToast())

        // The text is set straight on the field here, so the editor round trip is skipped.
        screen.findViewById<EditText>(R.id.editTextFeedback).setText("Hello there")
        send.performClick()
        // the address is missing: its warning shows and nothing is sent
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.exception_email).visibility)
        assertFalse(screen.isFinishing)
        // sentEmail waits its full second before returning null.
        assertNull(sentEmail())
    }

    @Test
    fun feedback_chosenComplaintsGoOutOnceADay() {
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val chips = screen.findViewById<RecyclerView>(R.id.list)
        (chips.findViewHolderForAdapterPosition(0)!!.itemView as TextView).performClick()   // Bug report
        val body = screen.findViewById<EditText>(R.id.edittext)
        // A chosen complaint is written into the body followed by "; ".
        assertEquals("Bug report; ", body.text.toString())
        edit(screen, screen.findViewById(R.id.searchText), "ana@example.org")
        // Clicking textFavorite sends the feedback.
        screen.findViewById<View>(R.id.textFavorite).performClick()

        assertEquals(app.getString(R.string.feedback_thanks), ShadowToast.getTextOfLatestToast())
        val mail = sentEmail()!!
        assertEquals("Feedback \"${app.getString(R.string.app_name)}\"", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Bug report;"))
        // The send time is stored, and being within a minute of now shows it was just written.
        assertTrue(System.currentTimeMillis() - LoadingIndicator(app).lastFeedbackTime < 60_000)

        // within 24 hours a second one is refused
        val again = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // Nothing is chosen or typed on this fresh screen. The stored time alone brings the
        // 24-hour toast, and no mail is sent.
        again.findViewById<View>(R.id.textFavorite).performClick()
        assertEquals(app.getString(R.string.feedback_wait_24_h), ShadowToast.getTextOfLatestToast())
        assertFalse(again.isFinishing)
        assertNull(sentEmail())
    }
}
