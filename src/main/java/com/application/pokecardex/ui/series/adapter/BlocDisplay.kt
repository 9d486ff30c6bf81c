package com.application.pokecardex.ui.series.adapter

/**
 * How the series of a bloc are shown: a list of rows, or a grid of their logos.
 */
enum class BlocDisplay {
    LIST,
    GRID
}
