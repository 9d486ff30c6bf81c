package com.application.pokecardex.networking.response

import com.google.gson.annotations.SerializedName

/**
 * The server ids given to the uploaded graded cards that had none, in upload order.
 */
data class SynchroAutoResponse(
    @SerializedName("idsServer") val idsServer: List<Int>,
) : GenericResponse()
