package com.application.pokecardex.networking.response

import com.google.gson.annotations.SerializedName

/**
 * A mark shown on a news item.
 */
class FlagsNews
