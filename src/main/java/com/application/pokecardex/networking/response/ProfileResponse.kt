/*
 * Carries a user's profile settings from a response; pseudo is nullable, and extending
 * GenericResponse adds that base class's fields.
 */
package com.application.pokecardex.networking.response

import com.google.gson.annotations.SerializedName

data class ProfileResponse(
    @SerializedName("pseudo") val pseudo: String?,
    @SerializedName("email") val email: String,
    @SerializedName("friendCode") val friendCode: String,
    @SerializedName("shareCollection") val shareCollection: Boolean,
) : GenericResponse()
