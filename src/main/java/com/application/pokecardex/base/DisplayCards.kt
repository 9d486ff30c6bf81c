package com.application.pokecardex.base

/**
 * Card layouts; BaseCartesViewModel.changeDisplay cycles LIST, PICTURES, GRID, not declaration
 * order.
 */
enum class DisplayCards {
    LIST,
    GRID,
    PICTURES
}
