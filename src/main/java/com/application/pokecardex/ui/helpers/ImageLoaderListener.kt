/*
 * Callbacks for a card picture's load result: loaded, not found, or an error carrying its
 * exception.
 */
package com.application.pokecardex.ui.helpers

/**
 * What ImageLoaderHelper tells about a card picture: shown, missing on the server (HTTP 404), or
 * failed for another reason (storage unavailable, network, decoding).
 */
interface ImageLoaderListener {
    fun onPictureLoaded()
    fun onPictureNotFound()
    fun onPictureError(e: Exception)
}
