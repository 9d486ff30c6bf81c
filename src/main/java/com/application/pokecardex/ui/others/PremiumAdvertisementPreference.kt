/*
 * Shows a preference row with its own advertisement layout. Tapping anywhere on the row runs
 * clickAction, which does nothing until the owning screen assigns one.
 */
package com.application.pokecardex.ui.others

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.application.pokecardex.R

class PremiumAdvertisementPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : Preference(context, attrs, defStyleAttr) {

    var clickAction: () -> Unit = {}

    init {
        layoutResource = R.layout.premium_advertisement_preference_layout
    }

    fun onButtonClick(view: View) = clickAction()

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // Set on every bind because the row view can be recycled and bound again.
        holder.itemView.setOnClickListener(this::onButtonClick)
    }
}
