/*
 * Keeps the language and login values in SPUtils preferences through one lazily created instance.
 */
package com.jalnolio.library_common.utils

class ConfigManager {

    companion object {
         @get:JvmName("instance")
         val instance: ConfigManager by lazy { ConfigManager() }
         fun getInstance(): ConfigManager = instance
    }

    fun saveLanguageCode(language: String) {
        SPUtils.getInstance().put("Language", language)
    }

    @get:JvmName("languageCode")
    val languageCode: String get() = getLanguageCode()

    fun getLanguageCode(): String {
        // Falls back to the LanguageUtils default when no language has been saved.
        return SPUtils.getInstance().getString("Language", LanguageUtils.getDefaultLanguageCode())
    }

    /**
     * Overwrites the keys instead of removing them: token becomes an empty string and userInfo an
     * empty JSON object.
     */
    fun cleanLogin() {
        SPUtils.getInstance().put("token", "")
        SPUtils.getInstance().put("userInfo", "{}")
    }


}
