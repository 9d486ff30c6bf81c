/*
 * Pairs an integer id with a selected flag and an optional title, null by default.
 */
package com.application.pokecardex.ui.series.vm

data class SelectedValue(
    val id: Int,
    val selected: Boolean,
    val title: String? = null
)
