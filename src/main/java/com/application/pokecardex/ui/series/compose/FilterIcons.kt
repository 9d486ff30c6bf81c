/*
 * Maps filter values and card languages to drawable resource ids. It builds a resource name from a
 * prefix and an id and resolves that name at run time.
 */
package com.application.pokecardex.ui.series.compose

import android.content.Context
import androidx.annotation.DrawableRes
import com.application.pokecardex.R
import com.application.pokecardex.ui.series.vm.FilterType

/**
 * The drawable named "<prefix>_<id>" (type_3, rarete_12, langue_2 …), or R.drawable.unknown when
 * the app has none by that name.
 */
@DrawableRes
private fun Context.drawableNamed(name: String): Int =
    resources.getIdentifier(name, "drawable", packageName).takeIf { it != 0 } ?: R.drawable.unknown

/** The icon of a filter value: an energy type or a rarity; other filters show their generic icon. */
@DrawableRes
fun getFilterIconRes(context: Context, id: Int, type: FilterType): Int = when (type) {
    // Only TYPE and RARITY look up per-value icons. For example, TYPE with id 3 resolves type_3.
    // Every other FilterType, including VERSION and CONDITION, falls to the generic ic_filter.
    FilterType.TYPE -> context.drawableNamed("type_$id")
    FilterType.RARITY -> context.drawableNamed("rarete_$id")
    else -> R.drawable.ic_filter
}

/** The flag of a card language (idLangue). */
@DrawableRes
fun getLanguageIconRes(context: Context, idLangue: Int): Int = context.drawableNamed("langue_$idLangue")
