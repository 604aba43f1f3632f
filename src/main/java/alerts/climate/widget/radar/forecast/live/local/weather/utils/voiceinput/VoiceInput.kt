/*
 * Wraps the system speech-recognition screen for one AppCompatActivity. startListening launches
 * the recognizer intent through an activity-result launcher, and the returned transcription, or
 * null, goes to the callback given to setOnResultCallback. The instance observes the activity
 * lifecycle from construction and, on ON_DESTROY, clears the callback, destroys the
 * SpeechRecognizer and removes itself as observer. Because registerForActivityResult runs in the
 * constructor, the object must be created before the activity reaches STARTED.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.utils.voiceinput

import android.content.Intent
import android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH
import android.speech.RecognizerIntent.EXTRA_CALLING_PACKAGE
import android.speech.RecognizerIntent.EXTRA_LANGUAGE_MODEL
import android.speech.RecognizerIntent.EXTRA_RESULTS
import android.speech.RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
import android.speech.SpeechRecognizer
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class VoiceInput(private val activity: AppCompatActivity) : LifecycleEventObserver {

    private var onResultCallback: ((String?) -> Unit)? = null

    init {
        registerLifecycleObserver()
    }

    /**
     * Lazy: startListening never touches it, so it is first created when a result arrives or on
     * ON_DESTROY.
     */
    private val speechRecognizer: SpeechRecognizer by lazy { SpeechRecognizer.createSpeechRecognizer(activity) }
    private val recognizerIntent: Intent by lazy {
        Intent(ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(EXTRA_LANGUAGE_MODEL, LANGUAGE_MODEL_FREE_FORM)
            putExtra(EXTRA_CALLING_PACKAGE, activity.packageName)
        }
    }
    private val resultLauncher =
        activity.registerForActivityResult(StartActivityForResult()) { result -> handleResult(result) }

    private fun releaseRecognizer() {
        // The callback is cleared first, so nothing is delivered to a destroyed screen.
        onResultCallback = null
        speechRecognizer.apply {
            stopListening()
            cancel()
            destroy()
        }
    }

    private fun registerLifecycleObserver() {
        activity.lifecycle.addObserver(this)
    }

    /**
     * The recognizer is stopped and cancelled but not destroyed, so later launches can reuse it.
     */
    private fun handleResult(result: ActivityResult) {
        speechRecognizer.apply {
            stopListening()
            cancel()
        }
        if (result.data != null) {
            val data = result.data?.getStringArrayListExtra(EXTRA_RESULTS)
            // Passes only the first entry of EXTRA_RESULTS, which the recognizer lists as the best
            // match.
            onResultCallback?.invoke(data?.get(0))
        } else {
            // A result without data, such as a dismissed dialog, is reported as null.
            onResultCallback?.invoke(null)
        }
    }


    private fun unregisterLifecycleObserver() {
        activity.lifecycle.removeObserver(this)
    }

    fun startListening() {
        resultLauncher.launch(recognizerIntent)
    }

    fun setOnResultCallback(onResult: (String?) -> Unit) {
        // Replaces any earlier callback, so only the latest one receives results.
        this.onResultCallback = onResult
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                releaseRecognizer()
                unregisterLifecycleObserver()
            }

            else -> Unit
        }
    }
}
