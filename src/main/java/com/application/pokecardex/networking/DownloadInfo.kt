/*
 * Serializable snapshot of one series download's progress, sizes and id, carried in progress
 * broadcasts.
 */
package com.application.pokecardex.networking

import java.io.Serializable

data class DownloadInfo(
        val progress: Int = 0,
        val currentFileSize: Float = 0f,
        val totalFileSize: Float = 0f,
        val serieId: Int = 0
) : Serializable {
    companion object
}
