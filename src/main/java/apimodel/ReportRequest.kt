package apimodel

/** Body of POST /api/mobile/report/{applicationPackage}: how often each event code was counted. */
class ReportRequest(val entries: List<Entry>) {
    class Entry(val id: Int, val count: Int)
}
