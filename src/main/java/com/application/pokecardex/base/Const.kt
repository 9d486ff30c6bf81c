/*
 * Holds the key strings for both preference stores, so every reader and writer of a preference
 * uses the same literal. Stored data is keyed by these values, not by the Kotlin names. Changing a
 * value leaves whatever devices already saved under the old key unread.
 */
package com.application.pokecardex.base

/**
 * Keys of the stored preferences, one per preference. The user id, the user salt and the
 * "update available" flag are each written and read under the one key here.
 */
object Const {
    // Private store (PreferencesModule.providePreferences).
    const val PREF_USER_ID = "PREF_USER_ID"
    const val PREF_SALT_USER = "PREF_SALT_USER"
    const val PREF_USERNAME = "PREF_USERNAME"
    const val PREF_USER_TOKEN = "PREF_USER_TOKEN"
    const val PREF_SESSION = "PREF_SESSION"
    const val PREF_CONNECTED = "PREF_CONNECTED"
    const val PREF_SYNCHRONIZED = "PREF_SYNCHRONIZED"
    const val PREF_SYNC_REQUIRED = "PREF_SYNC_REQUIRED"
    const val PREF_REFRESH_COLLECTION = "PREF_REFRESH_COLLECTION"
    const val PREF_REFRESH_JAPAN_COLLECTION = "PREF_REFRESH_JAPAN_COLLECTION"
    const val PREF_REFRESH_LISTS = "PREF_REFRESH_LISTS"
    const val PREF_REFRESH_WISHLIST = "PREF_REFRESH_WISHLIST"
    const val UPDATE_REQUESTED = "UPDATE_REQUESTED"
    const val DATA_SYNC_DONE = "DATA_SYNC_DONE"
    const val WORLD_SYNC_DONE = "WORLD_SYNC_DONE"
    const val WISHLISTS_MODIFIED = "WISHLISTS_MODIFIED"
    const val PREF_LANG_THEME = "PREF_LANG_THEME"
    const val PREF_LAST_VERSION = "PREF_LAST_VERSION"
    const val PREF_SELECTED_LISTES = "PREF_SELECTED_LISTES"
    const val PREF_FILTERS = "PREF_FILTERS"
    const val PREF_PURCHASES_SYNCED = "PREF_PURCHASES_SYNCED"
    const val PREF_WORK_RESET_VERSION = "PREF_WORK_RESET_VERSION"
    const val PREF_NEWS_LOADED = "PREF_NEWS_LOADED"
    const val PREF_PARAMETER_HIDDEN = "PREF_PARAMETER_HIDDEN"

    // Default store (the settings screen's preferences).
    const val PREF_FIRST_LAUNCH = "PREF_FIRST_LAUNCH"
    /**
     * These keys are listed under the default store, so they must be read from that store; the
     * same key in the private store is a separate entry.
     */
    const val PREFERENCE_ACCOUNT = "PREFERENCE_ACCOUNT"
    const val PREFERENCE_LOGIN_ID = "PREFERENCE_LOGIN_ID"
    const val PREFERENCE_LOGIN_TOKEN = "PREFERENCE_LOGIN_TOKEN"
    const val PREFERENCE_PROVIDER = "PREFERENCE_PROVIDER"
    /**
     * From here on the values are lower-case and differ from the constant names. Code that uses
     * the literal must use the value, for example "pref_language", not "PREF_LANGUAGE".
     */
    const val PREF_LANGUAGE = "pref_language"
    const val PREF_THEME = "pref_theme"
    const val PREF_MASTER_SET = "master_set"
    const val PREF_DISPLAY_CARDS = "display_cards"
    const val PREF_HIGH_RES_IMAGES = "high_res_images"
    const val PREF_DIM_UNOWNED = "dim_unowned"
    const val PREF_SHOW_INFO = "show_info"
}
