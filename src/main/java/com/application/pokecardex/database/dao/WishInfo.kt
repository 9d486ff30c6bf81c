/*
 * A flat result row pairing a language id with a version id and name.
 */
package com.application.pokecardex.database.dao

data class WishInfo(
    val idLangue: Int,
    val idVersion: Int,
    val nameVersion: String
)
