package apimodel

import com.tordazo.supremo.supremo.model.AdConfig
import com.tordazo.supremo.supremo.model.AdType
import com.tordazo.supremo.supremo.model.AdUnitModel
import com.tordazo.supremo.supremo.model.GmsAdList
import com.tordazo.supremo.supremo.model.Priority
import com.tordazo.supremo.supremo.model.ScreenMode

/**
 * Lays the server's configuration over the app's own (built by SupremoBuilder): a unit the server
 * knows takes the server's ids (the app's ids stay as the local fallback), probability, enabled and
 * priority; a unit the server does not know stays as the app built it; a server unit the app did
 * not build is added with its type from the server.
 */
class ApplicationConverter(private val response: ApplicationResponse, private val local: AdConfig) {

    fun convert(): AdConfig {
        val remoteUnits = response.units.orEmpty().filter { it.key != null }
        val units = ArrayList<AdUnitModel>()
        local.listAdUnit.forEach { unit ->
            val remote = remoteUnits.find { it.key == unit.key }
            units.add(if (remote == null) unit else merge(remote, unit.adUnitType, unit.listGms.getAdIds(), unit))
        }
        remoteUnits.filter { r -> local.listAdUnit.none { it.key == r.key } }.forEach { remote ->
            units.add(merge(remote, AdType.AdsApiNameLookup(remote.type), emptyList(), null))
        }
        val excludedNames = ArrayList(local.excludeOpenAdsName)
        excludedNames.addAll(response.excludedScreens.orEmpty())
        return AdConfig(units, local.excludeOpenAds, excludedNames, local.supremoAppId, local.timeoutMillis)
    }

    private fun merge(remote: ApplicationResponse.AdUnit, type: AdType, localIds: List<String>, unit: AdUnitModel?): AdUnitModel {
        val priority = Priority.entries.find { it.name == remote.priority } ?: unit?.priority ?: Priority.MEDIUM
        val remoteIds = remote.ids.orEmpty()
        val ids = remoteIds.ifEmpty { localIds }
        val key = remote.key!!
        return AdUnitModel(
            adUnitType = type,
            listGms = GmsAdList.create(ids, localIds, type, key, priority),
            key = key,
            probability = remote.probability ?: unit?.probability ?: 10,
            enabled = remote.enabled ?: unit?.enabled ?: true,
            catchStrategy = unit?.catchStrategy ?: ScreenMode.FULL,
            priority = priority,
            startActionWithAds = unit?.startActionWithAds ?: true,
        )
    }
}
