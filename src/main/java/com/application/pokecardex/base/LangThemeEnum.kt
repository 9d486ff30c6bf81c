/*
 * Zones; loadCardDetails uses WORLD when neither a zone nor a stored zone is given.
 */
package com.application.pokecardex.base

/**
 * The zone: each has its own database. abrev is the zone's code in the server's answers
 * (lists tagged "FR" go to the World database, "JP" to the Japan one).
 */
enum class LangTheme(val abrev: String) {
    WORLD("FR"),
    JAPAN("JP")
}
