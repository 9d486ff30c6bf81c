package com.application.pokecardex.networking.response

import com.google.gson.annotations.SerializedName

/**
 * Base of the server's answers: error is set (with its message) when the server refused the request.
 */
open class GenericResponse {
    @SerializedName("error")
    val error: ResponseError? = null
}

data class ResponseError(
    @SerializedName("message") val message: String?,
)
