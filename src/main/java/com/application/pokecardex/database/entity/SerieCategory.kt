/*
 * Four fixed series kinds; renaming a constant changes its stored and serialized text.
 */
package com.application.pokecardex.database.entity

import kotlinx.serialization.Serializable

/**
 * Kind of a series, stored by name (SerieConverter) and read from the server's category names.
 */
@Serializable
enum class SerieCategory {
    BASE,
    PRIMARY,
    PROMO,
    DECK
}
