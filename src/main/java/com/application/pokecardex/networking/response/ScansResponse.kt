package com.application.pokecardex.networking.response

import com.google.gson.annotations.SerializedName
import com.application.pokecardex.objets.SizeScans

/**
 * Scan sizes in megabytes per series id, and their totals.
 */
data class ScansResponse(
    @SerializedName("data") val data: Map<Int, SizeScans>,
    @SerializedName("totalHD") val totalHD: Float,
    @SerializedName("totalSD") val totalSD: Float,
) : GenericResponse()
