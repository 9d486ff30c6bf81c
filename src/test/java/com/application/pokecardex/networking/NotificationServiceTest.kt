/*
 * Checks that a push message handed to NotificationService ends up as a notification on the news
 * channel, with the message's news_title as its text. The link and picture point at the rule's
 * local server, so nothing outside the test is contacted.
 */
package com.application.pokecardex.networking

import android.app.NotificationManager
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationServiceTest {
    @get:Rule val local = LocalServerRule()

    @Test
    fun pushMessageBecomesANewsNotification() {
        // create() runs the service's onCreate before the message is delivered, as the system
        // would.
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("news")
                .addData("news_title", "Nouvelle série")
                .addData("link", local.server.baseUrl() + "news/10")
                .addData("picture", local.server.baseUrl() + "images/news/10.png")
                .build()
        )

        val manager = shadowOf(local.context.getSystemService(NotificationManager::class.java))
        val deadline = System.currentTimeMillis() + 10_000
        // The notification may be posted later from the main looper, so this idles the looper in
        // turns of 20 ms, for up to ten seconds, until something is posted.
        while (manager.allNotifications.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // single fails if zero notifications or more than one were posted.
        val notification = manager.allNotifications.single()
        assertEquals("NEWS_CHANNEL_ID", notification.channelId)
        assertEquals("Nouvelle série", shadowOf(notification).contentText)
    }
}
