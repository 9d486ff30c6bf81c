package com.application.pokecardex.ui.helpers

import java.io.Serializable

/**
 * Serializable so it can be passed inside an Intent or Bundle; filePath is appended directly to
 * the pictures directory.
 */
data class DataPicture(
    val filePath: String,
    val nomCourtUpperCase: String,
    val idCarte: Int,
    val sort: Int,
    val isJapanese: Boolean
) : Serializable
