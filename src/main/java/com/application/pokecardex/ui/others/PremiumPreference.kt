/*
 * Shows a preference row in the premium layout and runs the assignable clickAction, empty by
 * default, when the row is tapped.
 */
package com.application.pokecardex.ui.others

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.application.pokecardex.R

class PremiumPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : Preference(context, attrs, defStyleAttr) {

    var clickAction: () -> Unit = {}

    init {
        layoutResource = R.layout.premium_preference_layout
    }

    fun onButtonClick(view: View) = clickAction()

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // The listener reads clickAction at tap time, so an action assigned after binding still
        // takes effect.
        holder.itemView.setOnClickListener(this::onButtonClick)
    }
}
