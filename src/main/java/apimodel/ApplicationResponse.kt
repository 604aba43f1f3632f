package apimodel

/**
 * Body of GET /api/mobile/v2/application/{supremoAppId}: the application's ad units as the ad server
 * configures them (any field may be missing), and the screens where no open ad shows.
 */
class ApplicationResponse(
    val id: String? = null,
    val units: List<AdUnit>? = null,
    val excludedScreens: List<String>? = null,
) {
    /** type is the ad type's apiName; ids are ad unit ids, in the order they are tried. */
    class AdUnit(
        val key: String? = null,
        val type: String? = null,
        val ids: List<String>? = null,
        val probability: Int? = null,
        val enabled: Boolean? = null,
        val priority: String? = null,
    )

    override fun toString() = "ApplicationResponse(id=$id, units=${units?.size}, excludedScreens=$excludedScreens)"
}
