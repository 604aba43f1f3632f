package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentData as AnrReport
import com.facebook.internal.instrument.InstrumentUtility as AnrUtils
import com.facebook.internal.instrument.crashshield.CrashShieldHandler as CrashReporter
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object AnrMonitor {
  private val myUid = Process.myUid()
  private val scheduler = Executors.newSingleThreadScheduledExecutor()
  /**
   * Holds the last saved main-thread stack, so one unchanged stack seen on several polls is saved
   * once.
   */
  private var lastMessage: String? = ""
  private val pollTask = object : Runnable {
    override fun run() {
      if (CrashReporter.isObjectCrashing(this)) {
        return
      }
      // Exceptions are swallowed here because a fixed-rate task that throws is never run again.
      try {
        val context = FacebookSdk.getApplicationContext()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .let(AnrMonitor::checkAnrState)
      } catch (ignored: Exception) {
      } catch (t: Throwable) {
        CrashReporter.handleThrowable(t, this)
      }
    }
  }

  @JvmStatic
  fun checkAnrState(am: ActivityManager?) {
    if (CrashReporter.isObjectCrashing(AnrMonitor::class.java)) {
      return
    }
    try {
      am?.processesInErrorState?.forEach {
        if (it.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
          // Check if the error is for the current app.
          if (it.uid == myUid) {
            val thread = Looper.getMainLooper().thread
            val message = AnrUtils.getStackTrace(thread)
            // Saves only when the stack differs from the last saved one and the main thread is
            // SDK related.
            if (message != lastMessage && AnrUtils.isSDKRelatedThread(thread)) {
              lastMessage = message
              AnrReport.Builder.build(it.shortMsg, message).save()
            }
          }
        }
      }
    } catch (t: Throwable) {
      CrashReporter.handleThrowable(t, AnrMonitor::class.java)
    }
  }

  @JvmStatic
  fun start() {
    if (CrashReporter.isObjectCrashing(AnrMonitor::class.java)) {
      return
    }
    try {
      // Polls every 500 ms from now on one scheduler thread, so polls never overlap and
      // lastMessage needs no lock.
      scheduler.scheduleAtFixedRate(pollTask, 0, 500L, TimeUnit.MILLISECONDS)
    } catch (t: Throwable) {
      CrashReporter.handleThrowable(t, AnrMonitor::class.java)
    }
  }
}
