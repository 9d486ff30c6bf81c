package com.application.pokecardex.managers

import android.content.Context
import com.application.pokecardex.base.Const
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.dagger.PreferencesModule
import com.application.pokecardex.dagger.PreferencesModule_ProvideDefaultPreferencesFactory
import com.application.pokecardex.dagger.PreferencesModule_ProvidePreferencesFactory
import com.application.pokecardex.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import dagger.internal.DoubleCheck
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class PreferencesManagerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val contextProvider = Provider { context }
    private val module = PreferencesModule()
    private val preferencesProvider = DoubleCheck.provider(PreferencesModule_ProvidePreferencesFactory.create(module, contextProvider))
    private val defaultPreferencesProvider =
        DoubleCheck.provider(PreferencesModule_ProvideDefaultPreferencesFactory.create(module, contextProvider))
    private val preferences = preferencesProvider.get()
    private val defaultPreferences = defaultPreferencesProvider.get()
    private val factory = PreferencesManager_Factory.create(contextProvider, preferencesProvider, defaultPreferencesProvider)

    /** A new manager on each call, as the app's component builds one for each user. */
    private fun manager() = factory.get()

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
        // The app's start (AnalyticsApplication.onCreate) has asked for this version already; another
        // version is stood for by dropping the one it stored.
        assertFalse(manager().shouldResetWork())
        preferencesProvider.get().edit().remove(Const.PREF_WORK_RESET_VERSION).commit()
        assertTrue(manager().shouldResetWork())
        assertFalse(manager().shouldResetWork())
    }
}
