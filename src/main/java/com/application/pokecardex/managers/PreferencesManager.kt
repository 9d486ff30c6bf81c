/*
 * Wraps two SharedPreferences stores behind typed getters and setters, each with the default it
 * returns when nothing is stored. Writes use apply, so they reach the in-memory store at once and
 * the disk later. Which store a key lives in matters: resetUserPreferences clears only keys of
 * preferences, so the login, provider, account values and settings in defaultPreferences survive
 * it.
 */
package com.application.pokecardex.managers

import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import com.application.pokecardex.base.Const
import com.application.pokecardex.base.DisplayCards
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.base.findLangTheme
import com.application.pokecardex.dagger.CardsFilters
import com.application.pokecardex.util.Utils
import com.google.gson.Gson

/**
 * Reads and writes the app's preferences: [preferences] is the app's private store (the zone, the
 * user's session and choices), [defaultPreferences] the settings screen's store.
 */
class PreferencesManager(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val defaultPreferences: SharedPreferences
) {

    /**
     * The zone whose database is shown; null until a zone has been chosen.
     */
    fun getLangTheme(): LangTheme? =
        findLangTheme(preferences.getString(Const.PREF_LANG_THEME, null) ?: "")

    /**
     * Stores the zone's abrev, which getLangTheme passes back to findLangTheme.
     */
    fun setLangTheme(langTheme: LangTheme) = preferences.edit().putString(Const.PREF_LANG_THEME, langTheme.abrev).apply()

    /**
     * Card and list names are shown in French when the chosen language (the device's by default)
     * is French.
     */
    fun isFrench(): Boolean = Utils.isFrench(context)

    /**
     * Off unless the setting is switched on; StatsManager reads it to count every version of a
     * card apart.
     */
    fun isMasterSet(): Boolean = defaultPreferences.getBoolean(Const.PREF_MASTER_SET, false)

    /**
     * The stored string is matched against the enum constants' names; nothing stored, or a name no
     * constant has, gives GRID.
     */
    fun displayCards(): DisplayCards =
        DisplayCards.entries.find { it.name == defaultPreferences.getString(Const.PREF_DISPLAY_CARDS, null) }
            ?: DisplayCards.GRID

    fun isHighResImages(): Boolean = defaultPreferences.getBoolean(Const.PREF_HIGH_RES_IMAGES, false)

    fun shouldDimUnowned(): Boolean = defaultPreferences.getBoolean(Const.PREF_DIM_UNOWNED, false)

    /**
     * Unlike the other settings, this one defaults to true.
     */
    val showInfo: Boolean
        get() = defaultPreferences.getBoolean(Const.PREF_SHOW_INFO, true)

    /**
     * The AppCompatDelegate night mode for the chosen theme: "system", "light", anything else dark.
     */
    fun getNightMode(): Int = when (defaultPreferences.getString(Const.PREF_THEME, "system")) {
        "system" -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        "light" -> AppCompatDelegate.MODE_NIGHT_NO
        else -> AppCompatDelegate.MODE_NIGHT_YES
    }

    /**
     * Ids are kept as strings because a SharedPreferences set only holds strings; the default
     * emptySet keeps the !! from failing when nothing is stored.
     */
    fun getSelectedListeIds(): Set<Long> =
        preferences.getStringSet(Const.PREF_SELECTED_LISTES, emptySet())!!.map { it.toLong() }.toSet()

    /**
     * Read, add, write back: adding an id already there changes nothing, and removing an absent
     * one likewise.
     */
    fun addSelectedListe(idListe: Long) = saveSelectedListes(getSelectedListeIds() + idListe)

    fun removeSelectedListe(idListe: Long) = saveSelectedListes(getSelectedListeIds() - idListe)

    /**
     * A fresh set is written each time rather than changing the one getStringSet returned.
     */
    private fun saveSelectedListes(ids: Set<Long>) =
        preferences.edit().putStringSet(Const.PREF_SELECTED_LISTES, ids.map { it.toString() }.toSet()).apply()

    fun getLastVersion(): Int = preferences.getInt(Const.PREF_LAST_VERSION, 0)

    fun setLastVersion(version: Int) = preferences.edit().putInt(Const.PREF_LAST_VERSION, version).apply()

    fun getLogin(): String? = defaultPreferences.getString(Const.PREFERENCE_LOGIN_ID, null)

    fun setLogin(login: String) = defaultPreferences.edit().putString(Const.PREFERENCE_LOGIN_ID, login).apply()

    fun getProvider(): String? = defaultPreferences.getString(Const.PREFERENCE_PROVIDER, null)

    fun setProvider(provider: String) =
        defaultPreferences.edit().putString(Const.PREFERENCE_PROVIDER, provider).apply()

    fun setAccountName(name: String) = defaultPreferences.edit().putString(Const.PREFERENCE_ACCOUNT, name).apply()

    fun setAccountToken(token: String) =
        defaultPreferences.edit().putString(Const.PREFERENCE_LOGIN_TOKEN, token).apply()

    /**
     * The saved card filters; none chosen when nothing is saved.
     */
    fun getFilters(): CardsFilters =
        preferences.getString(Const.PREF_FILTERS, null)?.let { Gson().fromJson(it, CardsFilters::class.java) } ?: CardsFilters()

    /**
     * Drops the saved card filters.
     */
    fun resetFilters() = preferences.edit().remove(Const.PREF_FILTERS).apply()

    /**
     * Forgets what belongs to the previous user: session, identity, chosen lists, saved filters and
     * pending wishlist changes. The zone and the settings stay.
     */
    fun resetUserPreferences() = preferences.edit()
        .remove(Const.PREF_USER_ID)
        .remove(Const.PREF_SALT_USER)
        .remove(Const.PREF_USERNAME)
        .remove(Const.PREF_USER_TOKEN)
        .remove(Const.PREF_SESSION)
        .remove(Const.PREF_SYNCHRONIZED)
        .remove(Const.PREF_SELECTED_LISTES)
        .remove(Const.PREF_FILTERS)
        .remove(Const.WISHLISTS_MODIFIED)
        .apply()

    /**
     * First launch: the World zone until another one is chosen.
     */
    fun initDefaultPreferences() {
        // Runs only when getLangTheme gives null, so a zone it recognises is kept.
        if (getLangTheme() == null) {
            preferences.edit().putString(Const.PREF_LANG_THEME, LangTheme.WORLD.abrev).apply()
        }
    }

    /**
     * The settings hint is offered once the news have been shown before, until it is hidden.
     */
    fun shouldShowParameter(): Boolean =
        preferences.getBoolean(Const.PREF_NEWS_LOADED, false) && !preferences.getBoolean(Const.PREF_PARAMETER_HIDDEN, false)

    /**
     * Together with hideParameter this bounds shouldShowParameter: it is true only after this call
     * and before that one.
     */
    fun markNewsLoaded() = preferences.edit().putBoolean(Const.PREF_NEWS_LOADED, true).apply()

    fun hideParameter() = preferences.edit().putBoolean(Const.PREF_PARAMETER_HIDDEN, true).apply()

    /**
     * True until setPurchasesSynced is called; no method here clears the flag again.
     */
    fun shouldSyncPurchases(): Boolean = !preferences.getBoolean(Const.PREF_PURCHASES_SYNCED, false)

    fun setPurchasesSynced() = preferences.edit().putBoolean(Const.PREF_PURCHASES_SYNCED, true).apply()

    /**
     * Marks the wishlists as changed (or saved), which SaveWishlistsWorker reads.
     */
    fun setWishlistUpdated(updated: Boolean) = preferences.edit().putBoolean(Const.WISHLISTS_MODIFIED, updated).apply()

    /**
     * False when never set, and again after resetUserPreferences removes the key.
     */
    fun isWishlistUpdated(): Boolean = preferences.getBoolean(Const.WISHLISTS_MODIFIED, false)

    /**
     * True once per app version: the scheduled work of an older version is dropped.
     */
    fun shouldResetWork(): Boolean {
        // Compared as a long version code; the stored default -1 means the first call after
        // install returns true.
        val versionCode = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
        if (preferences.getLong(Const.PREF_WORK_RESET_VERSION, -1L) == versionCode) return false
        // The version is saved before returning true, so a second call in the same version returns
        // false.
        preferences.edit().putLong(Const.PREF_WORK_RESET_VERSION, versionCode).apply()
        return true
    }
}
