/*
 * Hands an address to whatever app handles a view intent for it, starting that app's activity from
 * this one.
 */
package com.application.pokecardex.util

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Opens [url] in the browser; throws ActivityNotFoundException when no app can show it.
 */
fun Activity.openUrl(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
