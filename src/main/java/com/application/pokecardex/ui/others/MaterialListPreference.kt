/*
 * Lets the user pick the app language from a single-choice dialog and saves the matching code
 * under "pref_language". The dialog opens on the current choice and closes as soon as a row is
 * tapped.
 */
package com.application.pokecardex.ui.others

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.application.pokecardex.R
import java.util.Locale

class MaterialListPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Preference(context, attrs) {
    private fun onLanguageSelected(
        shownDialog: MaterialDialog,
        dialog: MaterialDialog,
        which: Int,
        text: CharSequence
    ) {
        // The row index is used to read languages_values, so that array must stay in the same
        // order as the displayed languages array.
        sharedPreferences?.edit()?.putString("pref_language", shownDialog.context.resources.getStringArray(R.array.languages_values)[which])?.apply()
        dialog.dismiss()
    }

    override fun onClick() {
        val prefs = sharedPreferences
        val language = prefs?.getString("pref_language", Locale.getDefault().language)
        // Turns the stored code into a row, with fr first and en second. With nothing stored, the
        // device language is used, and any language other than those two selects row 2.
        val enumeration = when (language) {
            "fr" -> 0
            "en" -> 1
            else -> 2
        }
        MaterialDialog(context).show {
            title(R.string.pref_language)
            listItemsSingleChoice(R.array.languages, initialSelection = enumeration, waitForPositiveButton = false) { dialog, which, text ->
                onLanguageSelected(this, dialog, which, text)
            }
            negativeButton(R.string.annuler)
        }
    }
}
