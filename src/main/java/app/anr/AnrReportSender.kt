package app.anr

import b5.AnrReport
import b5.AnrUtils
import com.facebook.p_2
import com.facebook.u_2
import e5.CrashReporter
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONException
import z4.ReportGate

object AnrReportSender {
  private val started = AtomicBoolean(false)

  @JvmStatic
  @Synchronized
  fun startOnce() {
    if (CrashReporter.shouldSkip(AnrReportSender::class.java)) {
      return
    }
    try {
      // getAndSet lets only the first call proceed, even if that call later throws.
      if (started.getAndSet(true)) {
        return
      }
      // Reports left from earlier runs are sent before new ANRs are watched for.
      if (p_2.k()) {
        sendReports()
      }

      AnrMonitor.start()
    } catch (t: Throwable) {
      CrashReporter.handleThrowable(t, AnrReportSender::class.java)
    }
  }

  @JvmStatic
  fun sendReports() {
    if (CrashReporter.shouldSkip(AnrReportSender::class.java)) {
      return
    }
    try {
      if (ReportGate.isDisabled()) {
        return
      }
      val reportFiles = AnrUtils.reportFiles()
      val reports = reportFiles.map { AnrReport.Factory.fromFile(it) }

      val needsSend = reports.filter { it.isPending() }
      val sortedReports = needsSend.sortedWith(ReportComparator)
      val reportArray = JSONArray()
      // At most five pending reports, in compareByTime order, go into one request.
      for (i in 0 until minOf(sortedReports.size, 5)) {
        reportArray.put(sortedReports[i])
      }

      AnrUtils.postAnrReports(
          "anr_reports",
          reportArray) { response: u_2 ->
        try {
          // Files are deleted only when b() is null and the body has success true; a missing body
          // or key keeps them, since JSONException is ignored.
          if (response.b() == null) {
            val success = response.d()?.getBoolean("success") ?: false
            if (success) {
              for (report in sortedReports) {
                report.delete()
              }
            }
          }
        } catch (ignored: JSONException) {
        }
      }
    } catch (t: Throwable) {
      CrashReporter.handleThrowable(t, AnrReportSender::class.java)
    }
  }

  /** Orders the reports with [AnrReport.compareByTime]. */
  private object ReportComparator : Comparator<AnrReport> {
    override fun compare(b1: AnrReport, b2: AnrReport): Int {
      return b1.compareByTime(b2)
    }
  }
}
