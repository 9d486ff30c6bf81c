/*
 * Lets the user choose the system, light or dark theme from a single-choice dialog. The choice is
 * saved under "pref_theme" and applied at once through AppCompat's default night mode.
 */
package com.application.pokecardex.ui.others

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.Preference
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.application.pokecardex.R

class ThemePreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Preference(context, attrs) {

    private fun onThemeSelected(
        shownDialog: MaterialDialog,
        dialog: MaterialDialog,
        which: Int,
        text: CharSequence
    ) {
        sharedPreferences?.edit()?.putString("pref_theme", shownDialog.context.resources.getStringArray(R.array.theme_values)[which])?.apply()
        // Maps by row, not by stored value: row 0 follows the system, row 1 forces light, and any
        // other row forces dark, so the theme array must keep this order.
        val nightMode = when (which) {
            0 -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            1 -> AppCompatDelegate.MODE_NIGHT_NO
            else -> AppCompatDelegate.MODE_NIGHT_YES
        }
        // AppCompat applies the new mode to its running activities, so the change shows without
        // restarting the app.
        AppCompatDelegate.setDefaultNightMode(nightMode)
        dialog.dismiss()
    }

    override fun onClick() {
        val prefs = sharedPreferences
        val theme = prefs?.getString("pref_theme", "system")
        // A missing value reads as "system" and selects row 0. Any value other than "system" or
        // "light" selects the dark row.
        val enumeration = when (theme) {
            "system" -> 0
            "light" -> 1
            else -> 2
        }
        MaterialDialog(context).show {
            title(R.string.pref_theme)
            listItemsSingleChoice(R.array.theme, initialSelection = enumeration, waitForPositiveButton = false) { dialog, which, text ->
                onThemeSelected(this, dialog, which, text)
            }
            negativeButton(R.string.annuler)
        }
    }
}
