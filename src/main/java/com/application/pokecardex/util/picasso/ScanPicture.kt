/*
 * Builds one relative path that the local scan file and the asset address share, and leaves the
 * server address to cardImageUrl.
 */
package com.application.pokecardex.util.picasso

import com.application.pokecardex.util.cardImageUrl
import java.io.File

/**
 * Where a card's picture can be had: the downloaded scans (<pictures>[/JP]/<series code>/<sort>.jpg),
 * the app's assets (none are shipped: isInAssets is false) or the server's pictures (cardImageUrl).
 */
class ScanPicture(
    private val nomCourtUpper: String,
    private val idCarte: Int,
    private val sort: Int,
    private val french: Boolean,
    private val picturesPath: String,
    private val isJapanese: Boolean
) {
    /**
     * Example: a Japanese card of series SV1 with sort 12 gives JP/SV1/12.jpg.
     */
    private val insidePath: String
        get() = (if (isJapanese) "JP" + File.separator else "") + nomCourtUpper + File.separator + sort + ".jpg"

    fun getLocalPath(): File = File(picturesPath + File.separator + insidePath)

    fun isStoredLocally(): Boolean = getLocalPath().exists()

    fun isInAssets(): Boolean = false

    fun getAssetPath(): String = "file:///android_asset/scans/$insidePath"

    /**
     * This class never asks for the small picture, only the full size one.
     */
    fun getUrl(): String = cardImageUrl(nomCourtUpper, sort, isJapanese, french, fallback = false)
}
