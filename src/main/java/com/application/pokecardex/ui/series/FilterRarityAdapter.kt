/*
 * Shows rarities as image tiles in a RecyclerView, dimming those not selected for the filter and
 * reporting taps. Each ViewHolder loads the drawable named after its rarity id, sets the row's
 * opacity from isFilterSelected and passes a tap to onRaritySelected. Assigning a new list to
 * rarities redraws every row, but changes made inside the same list do not trigger the setter.
 */
package com.application.pokecardex.ui.series

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.R
import com.application.pokecardex.base.Rarity
import com.application.pokecardex.util.getDrawableResId

class FilterRarityAdapter(rarityList: MutableList<Rarity>) :
    RecyclerView.Adapter<FilterRarityAdapter.ViewHolder>() {
    var rarities: MutableList<Rarity> = rarityList

        set(value) {
            field = value
            // Redraws all rows, since the new list may differ in both size and content.
            notifyDataSetChanged()
        }
    var onRaritySelected: ((Rarity) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.rarete_filter_view, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val rarity = rarities[position]
        // onRaritySelected is read when the tap happens, so a listener set after binding still
        // receives it; while it is null, taps do nothing.
        holder.bind(rarity) { selected ->
            onRaritySelected?.invoke(selected)
        }
    }

    override fun getItemCount(): Int = rarities.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val rarityImage: ImageView = itemView.findViewById(R.id.filter_rarete_image)

        fun bind(rarity: Rarity, onItemClickListener: (Rarity) -> Unit) {
            rarityImage.setImageResource(
                getDrawableResId(
                    itemView.resources,
                    itemView.context,
                    "rarete_${rarity.rarityId}"
                )
            )
            rarityImage.scaleType = ImageView.ScaleType.FIT_CENTER

            if (rarity.isFilterSelected) {
                itemView.alpha = 1.0f
            } else {
                // Unselected rarities stay visible at one fifth opacity.
                itemView.alpha = 0.2f
            }

            itemView.setOnClickListener {
                onItemClickListener(rarity)
            }
        }
    }
}
