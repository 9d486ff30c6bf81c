package com.application.pokecardex.networking.response

import com.google.gson.annotations.SerializedName

/**
 * No content beyond the error of GenericResponse.
 */
class SaveWishlistResponse : GenericResponse()
