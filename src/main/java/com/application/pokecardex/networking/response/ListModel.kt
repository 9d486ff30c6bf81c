/*
 * Describes one list as Gson reads it from a network response, mapping the one- or two-letter JSON
 * keys onto readable Kotlin property names.
 */
package com.application.pokecardex.networking.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ListModel(
    @SerializedName("i")
    @Expose val id: Long,
    @SerializedName("n")
    @Expose val nom: String,
    @SerializedName("ne")
    @Expose val nomEn: String,
    @SerializedName("d")
    @Expose val description: String,
    @SerializedName("v")
    @Expose val visible: Boolean,
    @SerializedName("o")
    @Expose val orderListe: Int,
    @SerializedName("b")
    @Expose val idBloc: Int,
    @SerializedName("l")
    @Expose val lang: String,
)
