/*
 * A settings entry with its own row layout that shows or hides a new-release icon and an update
 * text, depending on a flag. The flag is set through setUpdateAvailable but only applied to the
 * views in onBindViewHolder.
 */
package com.application.pokecardex.ui.others

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.application.pokecardex.R

class UpdateDataPreference @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, defStyleAttr: Int = 0
) : Preference(context, attrs, defStyleAttr) {
    private var updateAvailable = false
    var newReleaseIcon: ImageView? = null
    var newUpdateText: TextView? = null

    init {
        setLayoutResource(R.layout.custom_preference_layout)
    }

    /**
     * Stores the value only; the row's views change at the next bind.
     */
    fun setUpdateAvailable(updateAvailable: Boolean) {
        this.updateAvailable = updateAvailable
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        // Views are looked up again on each bind because the holder can be reused. The hard casts
        // require both ids in the custom layout.
        newReleaseIcon = holder.findViewById(R.id.new_release_icon) as ImageView
        newUpdateText = holder.findViewById(R.id.new_update_available) as TextView

        // GONE, not INVISIBLE, so the hidden icon and text take no space in the row.
        newReleaseIcon?.visibility = if (updateAvailable) View.VISIBLE else View.GONE
        newUpdateText?.visibility = if (updateAvailable) View.VISIBLE else View.GONE
    }
}
