/*
 * Sends stored ANR reports and then starts AnrMonitor. startOnce runs its body once per process.
 * It sends pending reports only when automatic app event logging is on, then starts polling.
 * sendReports loads each report file, keeps the valid ones, sorts them and sends the first five as
 * a single JSON array. The reports are cleared only after a successful response.
 */
package app.anr

import com.facebook.FacebookSdk
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONException
import com.facebook.internal.Utility

object AnrReportSender {
  /**
   * getAndSet returns the old value, so only the first caller sees false and goes on.
   */
  private val started = AtomicBoolean(false)

  @JvmStatic
  @Synchronized
  fun startOnce() {
    if (CrashShieldHandler.isObjectCrashing(AnrReportSender::class.java)) {
      return
    }
    try {
      if (started.getAndSet(true)) {
        return
      }
      // Monitoring starts even when sending is skipped because auto logging is off.
      if (FacebookSdk.getAutoLogAppEventsEnabled()) {
        sendReports()
      }

      AnrMonitor.start()
    } catch (t: Throwable) {
      CrashShieldHandler.handleThrowable(t, AnrReportSender::class.java)
    }
  }

  @JvmStatic
  fun sendReports() {
    if (CrashShieldHandler.isObjectCrashing(AnrReportSender::class.java)) {
      return
    }
    try {
      // When data processing is restricted, nothing is sent and the files stay for a later call.
      if (Utility.isDataProcessingRestricted) {
        return
      }
      val reportFiles = InstrumentUtility.listAnrReportFiles()
      val reports = reportFiles.map { InstrumentData.Builder.load(it) }

      val needsSend = reports.filter { it.isValid }
      // For example, with seven valid reports sorted by compareTo, indexes 0 to 4 are put into the
      // array and two are not sent.
      val sortedReports = needsSend.sortedWith(ReportComparator)
      val reportArray = JSONArray()
      // At most five pending reports, in compareTo order, go into one request.
      for (i in 0 until minOf(sortedReports.size, 5)) {
        reportArray.put(sortedReports[i])
      }

      InstrumentUtility.sendReports(
          "anr_reports",
          reportArray) { response: GraphResponse ->
        try {
          // Files are deleted only when error is null and the body has success true; a missing body
          // or key keeps them, since JSONException is ignored.
          if (response.error == null) {
            // A missing JSON body counts as failure, so the files are kept.
            val success = response.jsonObject?.getBoolean("success") ?: false
            if (success) {
              for (report in sortedReports) {
                // Clears each sorted report so it is not sent again.
                report.clear()
              }
            }
          }
        } catch (ignored: JSONException) {
        }
      }
    } catch (t: Throwable) {
      CrashShieldHandler.handleThrowable(t, AnrReportSender::class.java)
    }
  }

  /** Orders the reports with [InstrumentData.compareTo]. */
  private object ReportComparator : Comparator<InstrumentData> {
    /**
     * Delegates to the report's own compareTo, so sortedWith uses that ordering.
     */
    override fun compare(b1: InstrumentData, b2: InstrumentData): Int {
      return b1.compareTo(b2)
    }
  }
}
