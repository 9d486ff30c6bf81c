package com.application.pokecardex.managers

import android.content.Context
import androidx.preference.PreferenceManager
import com.application.pokecardex.base.Const
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferencesManagerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val preferences = context.getSharedPreferences("com.application.pokecardex", Context.MODE_PRIVATE)
    private val defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /** A new manager on each call, as PreferencesManager_Factory.get() gives one. */
    private fun manager() = PreferencesManager_Factory.newInstance(context, preferences, defaultPreferences)

    @Test
    fun zoneIsWorldAfterFirstLaunchAndJapanOnceChosen() {
        assertNull(manager().getLangTheme())
        manager().initDefaultPreferences()
        assertEquals(LangTheme.WORLD, manager().getLangTheme())

        preferences.edit().putString(Const.PREF_LANG_THEME, LangTheme.JAPAN.abrev).apply()
        assertEquals(LangTheme.JAPAN, manager().getLangTheme())
        manager().initDefaultPreferences()
        assertEquals(LangTheme.JAPAN, manager().getLangTheme())
    }

    @Test
    fun valuesWrittenUnderOneNameAreReadUnderTheOther() {
        // LoginActivity stores the server's user id and salt; the sync managers read the id back.
        preferences.edit().putInt(Const.PREF_USER_ID, 42).putString(Const.PREF_SALT_USER, "salt").apply()
        assertTrue(Utils.isUserConnected(context))
        manager().resetUserPreferences()
        assertFalse(Utils.isUserConnected(context))
        assertFalse(preferences.contains(Const.PREF_SALT_USER))

        // The settings' language choice is what both the manager and Utils read for French names.
        defaultPreferences.edit().putString("pref_language", "fr").apply()
        assertTrue(manager().isFrench() && Utils.isFrench(context))
        defaultPreferences.edit().putString("pref_language", "en").apply()
        assertFalse(manager().isFrench() || Utils.isFrench(context))
    }

    @Test
    fun selectedListesAreKeptAcrossManagers() {
        manager().addSelectedListe(3L)
        manager().addSelectedListe(7L)
        manager().removeSelectedListe(3L)
        assertEquals(setOf(7L), manager().getSelectedListeIds())
    }

    @Test
    fun newsHintShowsFromTheSecondVisitUntilHidden() {
        assertFalse(manager().shouldShowParameter())
        manager().markNewsLoaded()
        assertTrue(manager().shouldShowParameter())
        manager().hideParameter()
        assertFalse(manager().shouldShowParameter())
    }

    @Test
    fun scheduledWorkIsResetOncePerVersion() {
        assertTrue(manager().shouldResetWork())
        assertFalse(manager().shouldResetWork())
    }
}
