/*
 * Turns incoming push messages that carry a news title, link and picture into a big-picture
 * notification that opens the link when tapped. onMessageReceived filters the payload and hands
 * its three values to showNotification. showNotification builds the tap intent on the calling
 * thread, downloads the picture on an IO coroutine, and then posts the notification from a Main
 * coroutine. A failed download is reported to Crashlytics and replaced by a bundled default image.
 * Any exception in that chain is also reported, and no notification is shown.
 */
package com.application.pokecardex.networking

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import coil3.ImageLoader
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.toBitmap
import com.application.pokecardex.R
import com.application.pokecardex.managers.NewsPictureNotLoaded
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class NotificationService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        // Messages missing any of the three keys are dropped silently; the fallbacks below only
        // apply when a key is present but its value is null.
        if (data.containsKey("news_title") && data.containsKey("link") && data.containsKey("picture")) {
            val title = data["news_title"] as String? ?: ""
            val link = data["link"] as String? ?: "https://www.cardsite.example/"
            val picture = data["picture"] as String? ?: ""
            showNotification(title, link, picture)
        }
    }

    fun showNotification(title: String, link: String, picture: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // FLAG_IMMUTABLE declares the intent's mutability, which Android 12 and later require;
        // FLAG_UPDATE_CURRENT refreshes an existing matching PendingIntent instead of keeping
        // stale extras.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notificationManager: NotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Image loading is a blocking network call, so it runs off the main thread; the scope is
        // not tied to the service's lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            // Wraps loader setup and execution so any thrown exception ends in onFailure rather
            // than crashing the coroutine.
            runCatching {
                val imageLoader = ImageLoader.Builder(this@NotificationService)
                    .components {
                        // The lambda defers creation of the OkHttp client until the fetcher first
                        // needs it, giving picture downloads 60 second connect and read timeouts.
                        add(OkHttpNetworkFetcherFactory(callFactory = { buildCallFactory() }))
                    }
                    .build()

                val request = ImageRequest.Builder(this@NotificationService)
                    .data(picture)
                    .listener(
                        object : ImageRequest.Listener {
                            override fun onCancel(request: ImageRequest) {}
                            // Only records the failure; execute still returns the ErrorResult,
                            // which the when below maps to the default drawable.
                            override fun onError(request: ImageRequest, result: ErrorResult) {
                                result.throwable
                                Firebase.crashlytics.recordException(
                                    NewsPictureNotLoaded(
                                        picture,
                                        result.throwable
                                    )
                                )
                            }

                            override fun onStart(request: ImageRequest) {}
                            override fun onSuccess(request: ImageRequest, result: SuccessResult) {}
                        }
                    )
                    .build()

                // Falls back to the default news picture when the download fails
                when (val result = imageLoader.execute(request)) {
                    is SuccessResult -> result.image.toBitmap()
                    is ErrorResult -> ContextCompat.getDrawable(
                        this@NotificationService,
                        R.drawable.news_default
                    )?.toBitmap()
                    else -> null
                }
            }.onSuccess { bitmap ->
                if (bitmap != null) {
                    // Notification building and posting switch back to the main dispatcher; a null
                    // bitmap (missing default drawable or an unexpected result type) means nothing
                    // is posted.
                    CoroutineScope(Dispatchers.Main).launch {
                        val builder = NotificationCompat.Builder(
                            this@NotificationService,
                            "NEWS_CHANNEL_ID"
                        )
                            .setSmallIcon(R.drawable.ic_notification)
                            .setContentTitle(getString(R.string.channel_news_name))
                            .setContentText(title)
                            .setLargeIcon(bitmap)
                            .setAutoCancel(true)
                            .setContentIntent(pendingIntent)
                            .setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))

                        // The millisecond clock truncated to Int gives each call a different id in
                        // practice, so a new news notification does not replace an earlier one.
                        notificationManager.notify(System.currentTimeMillis().toInt(), builder.build())
                    }
                }
            }.onFailure { Firebase.crashlytics.recordException(it) }
        }
    }

    /**
     * Built fresh for each image loader, so no connection pool is shared between notifications.
     */
    private fun buildCallFactory(): Call.Factory = OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()
}
