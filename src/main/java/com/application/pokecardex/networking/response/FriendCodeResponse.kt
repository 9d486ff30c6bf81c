package com.application.pokecardex.networking.response

import com.google.gson.annotations.SerializedName

data class FriendCodeResponse(
    @SerializedName("friendCode") val friendCode: String,
) : GenericResponse()
