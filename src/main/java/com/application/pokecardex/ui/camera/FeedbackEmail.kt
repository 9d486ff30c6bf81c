/*
 * Builds a mailto intent that carries the recipient, subject and body as extras, and starts it;
 * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start it.
 */
package com.application.pokecardex.ui.camera

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the mail app on a new message to [to] with the subject and body filled in; nothing
 * happens when no mail app is installed.
 */
fun sendFeedbackEmail(context: Context, to: String, subject: String, body: String) {
    // The bare mailto: URI keeps the choice to mail apps, and the address travels in EXTRA_EMAIL
    // instead.
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
        putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, body)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    try {
        context.startActivity(intent)
    } catch (_: ActivityNotFoundException) {
    }
}
