package com.application.pokecardex.networking.response

import com.google.gson.annotations.SerializedName

/**
 * validUsername and validEmail are "false" when accepted, else the reason; inscription is the new
 * user's id, 0 when no account was made.
 */
data class InscriptionResponse(
    @SerializedName("validUsername") val validUsername: String,
    @SerializedName("validEmail") val validEmail: String,
    @SerializedName("inscription") val inscription: Int,
) : GenericResponse()
