package com.application.pokecardex.objets

import com.google.gson.annotations.SerializedName

/**
 * Sizes in megabytes of a series' scans zip in high and standard definition (0 when there is none).
 */
data class SizeScans(
    @SerializedName("hdSize") val hdSize: Float,
    @SerializedName("sdSize") val sdSize: Float,
)
