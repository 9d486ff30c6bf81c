/*
 * Two display modes for a bloc's series; declaring LIST before GRID fixes their ordinals at 0 and
 * 1.
 */
package com.application.pokecardex.ui.series.adapter

/**
 * How the series of a bloc are shown: one row per series, or a grid of their logos.
 */
enum class BlocDisplay {
    LIST,
    GRID
}
