package com.application.pokecardex.objets

/**
 * Download sizes of a series' scans in megabytes, per quality; 0 when that quality is not offered.
 */
data class SizeScans(
    val hdSize: Float,
    val sdSize: Float
)
