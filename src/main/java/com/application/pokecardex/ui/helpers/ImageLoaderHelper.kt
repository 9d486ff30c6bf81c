/*
 * Loads a card picture into an ImageView with Picasso and reports the result through an
 * ImageLoaderListener. A picture already saved under the app's external pictures folder is loaded
 * straight from the file. Otherwise a ScanPicture is built from the card's data, and the image is
 * loaded from its local path, its asset path or its URL, in that order of preference. If that
 * first load fails and the picture was not local, one more load is tried. Every failure goes
 * through reportError, which separates a missing picture (HTTP 404) from other errors.
 */
package com.application.pokecardex.ui.helpers

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.widget.ImageView
import com.application.pokecardex.R
import com.application.pokecardex.util.Utils
import com.application.pokecardex.util.picasso.ScanPicture
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import java.io.File
import java.io.IOException

class ImageLoaderHelper {

    fun loadPictureInView(
        context: Context,
        intoView: ImageView,
        dataPicture: DataPicture,
        listener: ImageLoaderListener
    ) {

        // When external storage is unavailable, nothing is loaded into the view, not even the
        // placeholder, and the listener only gets onPictureError.
        if (Utils.isExternalStorageAvailable()) {
            // The stored filePath is appended directly to the pictures directory, with no
            // separator added. Japanese cards get an extra JP folder in between, so the same
            // relative path can exist once per zone.
            val filePath = if (dataPicture.isJapanese) "${context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)}${File.separator}JP${dataPicture.filePath}" else "${context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)}${dataPicture.filePath}"
            val file = File(filePath)

            if (file.exists()) {
                // load as file
                Picasso.get()
                    .load(Uri.fromFile(file))
                    .placeholder(R.drawable.verso)
                    .into(intoView, object : Callback {
                        override fun onSuccess() {
                            listener.onPictureLoaded()
                        }

                        override fun onError(e: Exception) {
                            reportError(e, listener)
                        }
                    })

            } else {

                // Built only when the saved file is missing. Its local, asset and URL checks then
                // decide where Picasso reads from.
                val scanPicture = ScanPicture(
                    dataPicture.nomCourtUpperCase,
                    dataPicture.idCarte,
                    dataPicture.sort,
                    true,
                    Utils.getPicturesPath(context),
                    dataPicture.isJapanese
                )

                val picassoCallback: Callback = object : Callback {
                    override fun onSuccess() {
                        listener.onPictureLoaded()
                    }

                    override fun onError(e: Exception) {

                        // A second attempt is made only when the first source was not a local
                        // file, and it also bypasses the cache. A failed local load is reported at
                        // once instead.
                        if (!scanPicture.isStoredLocally()) {
                            (
                                if (scanPicture.isInAssets()) Picasso.get().load(scanPicture.getUrl()) else Picasso.get()
                                    .load(scanPicture.getAssetPath())
                                    )
                                .networkPolicy(NetworkPolicy.NO_CACHE)
                                .placeholder(R.drawable.verso)
                                .into(intoView, object : Callback {
                                    override fun onSuccess() {
                                        listener.onPictureLoaded()
                                    }

                                    override fun onError(e: Exception) {
                                        reportError(e, listener)
                                    }
                                })
                        } else {
                            reportError(e, listener)
                        }
                    }
                }

                (
                        if (scanPicture.isStoredLocally()) Picasso.get().load(scanPicture.getLocalPath())

                        else if (scanPicture.isInAssets()) Picasso.get().load(scanPicture.getAssetPath())

                        else Picasso.get().load(
                            scanPicture.getUrl()
                        )

                        )
                    .placeholder(R.drawable.verso)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(intoView, picassoCallback)
            }


        } else {
            // STORAGE UNAVAILABLE
            listener.onPictureError(Exception("External Storage Unavailable"))
        }
    }


    /**
     * Only an IOException whose message is exactly "HTTP 404" counts as not found. For example, an
     * HTTP 500 IOException, or any non-IO exception, goes to onPictureError.
     */
    private fun reportError(e: Exception, listener: ImageLoaderListener) {
        if (e is IOException && e.message == "HTTP 404") {
            listener.onPictureNotFound()
        } else {
            listener.onPictureError(e)
        }
    }

}
