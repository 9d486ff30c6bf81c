package com.application.pokecardex.networking.response

import com.google.gson.annotations.SerializedName

/**
 * state 0: the account is deleted.
 */
data class DeleteAccountResponse(
    @SerializedName("state") val state: Int,
) : GenericResponse()
