package com.application.pokecardex.networking.response

import com.google.gson.annotations.SerializedName

/**
 * An illustrator and the ids of the cards drawn.
 */
data class IllustrateursResponse(
    @SerializedName("idIllustrateur") val idIllustrateur: Int,
    @SerializedName("nom") val nom: String,
    @SerializedName("cards") val cards: List<Int>,
)
