/*
 * Reads and writes the session and the settings through SharedPreferences under fixed string keys,
 * serialising objects with Gson. Every value is rebuilt on each read and never cached. user
 * depends on token: saveUser writes both, and user reads as null whenever token is empty, whatever
 * "userInfo" holds. The location setter writes through to the "location" key that locationInfo
 * parses.
 */
package com.lordavio.switzerland.utils

import android.location.Location
import com.lordavio.switzerland.entities.Config
import com.lordavio.switzerland.entities.CountryItem
import com.lordavio.switzerland.entities.CountryListRes
import com.lordavio.switzerland.entities.UserInfo
import com.jalnolio.library_common.utils.ConfigManager
import com.jalnolio.library_common.utils.SPUtils
import com.jalnolio.library_common.utils.StrUtil
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The signed-in user, its token, the login phone and country, the last location and the server
 * settings, kept in SharedPreferences. "token" and "userInfo" are the keys ConfigManager.cleanLogin
 * clears, so both logout paths empty the same state.
 */
class DataManager {

    companion object {
        val instance: DataManager by lazy { DataManager() }

        // Kotlin callers write getInstance() as well; Java reaches the property as Companion.getInstance()
        @JvmName("instanceOf") fun getInstance() = instance
    }

    private val gson = Gson()
    /**
     * This is a getter, so SPUtils.getInstance() is looked up again on every access.
     */
    private val sp get() = SPUtils.getInstance()

    val token: String
        get() = sp.getString("token", "")
    /**
     * The JvmName keeps this function's JVM name from clashing with the property's own getter
     * getToken(); the other "...Of" functions do the same for their properties.
     */
    @JvmName("tokenOf") fun getToken() = token

    fun isTokenExist(): Boolean = !StrUtil.isEmpty(token)

    /** Null when nobody is signed in (cleanLogin leaves "{}"). */
    val user: UserInfo?
        get() = sp.getString("userInfo", "").takeIf { isTokenExist() && it.length > 2 }
            ?.let { gson.fromJson(it, UserInfo::class.java) }

    fun saveUser(user: UserInfo) {
        // userInfo is written first, but user only returns it once token is non-empty as well.
        sp.put("userInfo", gson.toJson(user))
        sp.put("token", user.token)
    }

    fun cleanLogin() {
        ConfigManager.instance.cleanLogin()
    }

    /** The dialling code last used to sign in; Switzerland (+41, id 213) until one is saved. */
    val countryCode: CountryItem
        get() = sp.getString("countryCode", "").takeIf { it.isNotEmpty() }
            ?.let { gson.fromJson(it, CountryItem::class.java) } ?: CountryItem(213, "Switzerland", "CH", "41", true)
    @JvmName("countryCodeOf") fun getCountryCode() = countryCode

    fun saveCountryCode(item: CountryItem) = sp.put("countryCode", gson.toJson(item))

    fun setCountryList(list: CountryListRes) = sp.put("countryList", gson.toJson(list))

    /** Saved as "code+phone" when an OTP is requested. */
    fun savePhoneCode(phoneCode: String) = sp.put("phoneCode", phoneCode)

    /**
     * Compares the exact strings, so "41+791234567" matches only when the same code and number
     * were saved by savePhoneCode.
     */
    fun loginPhoneIsEqual(phoneCode: String) = phoneCode == sp.getString("phoneCode", "")

    /**
     * Keeps what follows the last "+": "41+791234567" gives "791234567", and a value with no "+",
     * or nothing saved, gives "".
     */
    val loginPhone: String
        get() = sp.getString("phoneCode", "").substringAfterLast("+", "")
    @JvmName("loginPhoneOf") fun getLoginPhone() = loginPhone

    /** Written from a platform Location or from saveLocation, read back as locationInfo. */
    var location: Location? = null
        set(value) {
            field = value
            // Setting null leaves the saved "location" in place, so locationInfo still returns the
            // last coordinates.
            value?.let { saveLocation(it.latitude, it.longitude) }
        }

    /**
     * When nothing is saved, splitting gives one empty part and the result is null; "47.37,8.54"
     * gives LatLng(47.37, 8.54).
     */
    val locationInfo: LatLng?
        get() = sp.getString("location", "").split(",").takeIf { it.size == 2 }
            ?.let { LatLng(it[0].toDouble(), it[1].toDouble()) }
    @JvmName("locationInfoOf") fun getLocationInfo() = locationInfo

    /**
     * Stored as plain "lat,lng" text in Kotlin's default Double formatting.
     */
    fun saveLocation(lat: Double, lng: Double) = sp.put("location", "$lat,$lng")

    /** The server settings (api/common/configs) as key to value. */
    fun saveConfig(list: List<Config>) = sp.put("configs", gson.toJson(list.associate { it.key to it.value }))

    /**
     * Parses the whole saved map on every call; both an unsaved map and a missing key give "".
     */
    fun getConfig(key: String): String {
        val json = sp.getString("configs", "").takeIf { it.isNotEmpty() } ?: return ""
        val map: Map<String, String> = gson.fromJson(json, object : TypeToken<Map<String, String>>() {}.type)
        return map[key] ?: ""
    }

    /** The newest app version the server settings announce, or null when none is known. */
    val versionCode: String?
        get() = getConfig("version").takeIf { it.isNotEmpty() }

    /**
     * Stored as the text "true" or "false" under "updateShow".
     */
    fun setUpdateShow(forced: Boolean) = sp.put("updateShow", forced.toString())
}
