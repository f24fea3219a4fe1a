/*
 * Parses a VK API response into a single LocationRecord taken from the first element of an array
 * under a decoded key; absent fields fall back to defaults rather than failing.
 */
package app.location.search

import app.vkapi.VKApiRequest
import org.json.JSONObject
import strings.StringDecoder

class LocationJsonParser : VKApiRequest<LocationRecord>(StringDecoder.decode(-1553892078185423L)) {
    override fun parseObject(json: JSONObject): LocationRecord {
        StringDecoder.decode(-1553935027858383L)
        // getJSONArray and getJSONObject(0) throw JSONException when the array is missing or
        // empty, unlike the opt reads below, where a missing id becomes 0.
        val jsonObject: JSONObject = json
            .getJSONArray(StringDecoder.decode(-1553943617792975L))
            .getJSONObject(0)
        StringDecoder.decode(-1554016632237007L)
        return LocationRecord(
            jsonObject.optLong(StringDecoder.decode(-1554033812106191L), 0),
            jsonObject.optString(StringDecoder.decode(-1554046697008079L), StringDecoder.decode(-1554093941648335L)),
            jsonObject.optString(StringDecoder.decode(-1554235675569103L), StringDecoder.decode(-1554278625242063L)),
            jsonObject.optString(StringDecoder.decode(-1554416064195535L), StringDecoder.decode(-1554441833999311L))
        )
    }
}
