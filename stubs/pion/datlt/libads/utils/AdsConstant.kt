// Stand-in for the ad service's shared state (pion.datlt.libads.utils.AdsConstant) and its
// per-placement config entry.
package pion.datlt.libads.utils

import org.json.JSONObject

/** One placement of the "config_ads" JSON: whether it is on and which ad format it uses. */
data class ConfigAds(val isOn: Boolean, val type: String)

object AdsConstant {
    var isPremium = false
    var internetConnected = true

    /** Filled from AdsController.configAds; empty until the app sets it. */
    var listConfigAds: Map<String, ConfigAds> = emptyMap()

    /**
     * Reads a JSON object keyed by placement name, e.g.
     * {"onboarding": {"isOn": true, "type": "banner_collapsible"}, "Language": {"isOn": false}}.
     * Missing fields read as off / "". Anything that is not such an object gives an empty map.
     */
    fun parseConfigAds(json: String): Map<String, ConfigAds> {
        val root = runCatching { JSONObject(json) }.getOrNull() ?: return emptyMap()
        val result = LinkedHashMap<String, ConfigAds>()
        for (name in root.keys()) {
            val entry = root.optJSONObject(name) ?: continue
            result[name] = ConfigAds(entry.optBoolean("isOn", false), entry.optString("type", ""))
        }
        return result
    }
}
