package com.application.pokecardex.networking.response

import com.google.gson.annotations.SerializedName

/**
 * state is true when logged in (idUser and saltAppli then identify the user); else errorCode tells why.
 */
data class LoginResponse(
    @SerializedName("state") val state: Boolean?,
    @SerializedName("idUser") val idUser: Int,
    @SerializedName("saltAppli") val saltAppli: String,
    @SerializedName("errorCode") val errorCode: Int,
) : GenericResponse()
