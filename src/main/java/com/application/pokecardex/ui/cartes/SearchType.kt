/*
 * The two kinds of search, each offered as a chip.
 */
package com.application.pokecardex.ui.cartes

/**
 * What a search matches: the illustrator's name or the card's name.
 */
enum class SearchType {
    ILLUSTRATEUR,
    NOM
}
