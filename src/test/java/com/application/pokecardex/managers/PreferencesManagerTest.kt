/*
 * Checks how PreferencesManager reports the language zone. It reads nothing before the defaults
 * are set, it reads WORLD once they are, and a JAPAN choice stored afterwards survives a second
 * call that sets the defaults. Every manager comes from the same factory, so all of them share the
 * context and the preferences instances.
 */
package com.application.pokecardex.managers

import android.content.Context
import com.application.pokecardex.base.Const
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.dagger.PreferencesModule
import com.application.pokecardex.dagger.PreferencesModule_ProvideDefaultPreferencesFactory
import com.application.pokecardex.dagger.PreferencesModule_ProvidePreferencesFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
    /**
     * DoubleCheck caches the first instance it provides, so every manager and the preferences
     * field below share one SharedPreferences object.
     */
    private val preferencesProvider = DoubleCheck.provider(PreferencesModule_ProvidePreferencesFactory.create(module, contextProvider))
    private val defaultPreferencesProvider =
        DoubleCheck.provider(PreferencesModule_ProvideDefaultPreferencesFactory.create(module, contextProvider))
    private val preferences = preferencesProvider.get()
    private val factory = PreferencesManager_Factory.create(contextProvider, preferencesProvider, defaultPreferencesProvider)

    /** A new manager on each call, as the app's component builds one for each user. */
    private fun manager() = factory.get()

    @Test
    fun zoneIsWorldAfterFirstLaunchAndJapanOnceChosen() {
        // Before the defaults have been written, no zone is stored, so the result is null.
        assertNull(manager().getLangTheme())
        manager().initDefaultPreferences()
        assertEquals(LangTheme.WORLD, manager().getLangTheme())

        // apply updates the in-memory values at once, so the manager built on the next line
        // already reads JAPAN even though the disk write may still be pending.
        preferences.edit().putString(Const.PREF_LANG_THEME, LangTheme.JAPAN.abrev).apply()
        assertEquals(LangTheme.JAPAN, manager().getLangTheme())
        // Running the default setup a second time must not overwrite a zone that is already
        // stored.
        manager().initDefaultPreferences()
        assertEquals(LangTheme.JAPAN, manager().getLangTheme())
    }
}
