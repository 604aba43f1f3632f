package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import b5.AnrReport
import b5.AnrUtils
import com.facebook.p_2
import e5.CrashReporter
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object AnrMonitor {
  private val myUid = Process.myUid()
  private val scheduler = Executors.newSingleThreadScheduledExecutor()
  /**
   * Holds the last saved main-thread stack, so one unchanged stack seen on several polls is saved
   * once.
   */
  private var lastMessage: String = ""
  private val pollTask = object : Runnable {
    override fun run() {
      if (CrashReporter.shouldSkip(this)) {
        return
      }
      // Exceptions are swallowed here because a fixed-rate task that throws is never run again.
      try {
        val context = p_2.f()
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
    if (CrashReporter.shouldSkip(AnrMonitor::class.java)) {
      return
    }
    try {
      am?.processesInErrorState?.forEach {
        if (it.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
          // Check if the error is for the current app.
          if (it.uid == myUid) {
            val thread = Looper.getMainLooper().thread
            val message = AnrUtils.threadStack(thread)
            // Saves only when the stack differs from the last saved one and the main thread is
            // reported blocked.
            if (message != lastMessage && AnrUtils.isBlocked(thread)) {
              lastMessage = message
              AnrReport.Factory.create(it.shortMsg, message).save()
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
    if (CrashReporter.shouldSkip(AnrMonitor::class.java)) {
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
