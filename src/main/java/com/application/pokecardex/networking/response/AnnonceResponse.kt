/*
 * Gson fills one announcement's four fields from the keys id, titre, message and lien;
 * GenericResponse supplies its other fields.
 */
package com.application.pokecardex.networking.response

import com.google.gson.annotations.SerializedName

data class AnnonceResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("titre") val titre: String,
    @SerializedName("message") val message: String,
    @SerializedName("lien") val lien: String,
) : GenericResponse()
