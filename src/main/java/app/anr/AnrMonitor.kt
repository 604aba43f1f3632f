/*
 * Polls every 500 ms on one background thread for an "application not responding" state of this
 * app, and saves a report when one is found. Each poll gets the ActivityManager from the SDK's
 * application context and passes it to checkAnrState. That method scans the processes in error
 * state, keeps the entries marked NOT_RESPONDING with this app's uid, and captures the main
 * thread's stack. Nothing runs until start is called, and lastMessage is kept between polls so one
 * hang is saved once.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object AnrMonitor {
  /**
   * Each error entry's uid is compared with this value, so other apps' hangs are ignored.
   */
  private val myUid = Process.myUid()
  private val scheduler = Executors.newSingleThreadScheduledExecutor()
  /**
   * Holds the last stack saved, so the same hang seen on later polls is not saved again.
   */
  private var lastMessage: String? = ""
  private val pollTask = object : Runnable {
    override fun run() {
      if (CrashShieldHandler.isObjectCrashing(this)) {
        return
      }
      try {
        val context = FacebookSdk.getApplicationContext()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .let(AnrMonitor::checkAnrState)
      } catch (ignored: Exception) {
      } catch (t: Throwable) {
        CrashShieldHandler.handleThrowable(t, this)
      }
    }
  }

  @JvmStatic
  fun checkAnrState(am: ActivityManager?) {
    if (CrashShieldHandler.isObjectCrashing(AnrMonitor::class.java)) {
      return
    }
    try {
      // A null manager or a null error list means there is nothing to check.
      am?.processesInErrorState?.forEach {
        if (it.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
          // Check if the error is for the current app.
          if (it.uid == myUid) {
            // An ANR means the main thread is blocked, so its looper's thread supplies the stack.
            val thread = Looper.getMainLooper().thread
            val message = InstrumentUtility.getStackTrace(thread)
            // Saves only when the stack differs from the last saved one and the main thread is
            // SDK related.
            if (message != lastMessage && InstrumentUtility.isSDKRelatedThread(thread)) {
              lastMessage = message
              // The entry's short message and the stack form the report that AnrReportSender later
              // loads from disk.
              InstrumentData.Builder.build(it.shortMsg, message).save()
            }
          }
        }
      }
    } catch (t: Throwable) {
      CrashShieldHandler.handleThrowable(t, AnrMonitor::class.java)
    }
  }

  @JvmStatic
  fun start() {
    if (CrashShieldHandler.isObjectCrashing(AnrMonitor::class.java)) {
      return
    }
    try {
      // Starts at once and repeats every 500 ms, and each call schedules one more repeating task.
      scheduler.scheduleAtFixedRate(pollTask, 0, 500L, TimeUnit.MILLISECONDS)
    } catch (t: Throwable) {
      CrashShieldHandler.handleThrowable(t, AnrMonitor::class.java)
    }
  }
}
