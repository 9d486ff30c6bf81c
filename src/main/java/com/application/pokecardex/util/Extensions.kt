/*
 * Small shared helpers: drawable lookup by name, window width class checks, detecting which image
 * quality of a set is stored on external storage, mapping a localized language name to a numeric
 * id, and queuing one-time wishlist saves for the Japan and world zones. The functions are
 * independent of one another. Only scheduleWishlistSaves changes shared state, through
 * WorkManager's queue.
 */
package com.application.pokecardex.util

import android.content.Context
import android.content.res.Resources
import android.os.Environment
import androidx.window.core.layout.WindowSizeClass
import androidx.window.core.layout.WindowWidthSizeClass
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.application.pokecardex.R
import com.application.pokecardex.networking.SaveWishlistsWorker
import java.io.File

/**
 * Searches this package's drawables by name and returns 0 when none matches.
 */
fun getDrawableResId(resources: Resources, context: Context, name: String) : Int {
    return resources.getIdentifier(name, "drawable", context.packageName)
}

fun WindowSizeClass.isCompactWidth() = windowWidthSizeClass == WindowWidthSizeClass.COMPACT
fun WindowSizeClass.isMediumWidth() = windowWidthSizeClass == WindowWidthSizeClass.MEDIUM
fun WindowSizeClass.isExpandedWidth() = windowWidthSizeClass == WindowWidthSizeClass.EXPANDED

/**
 * SD is checked before HD, so a set with both folders gives 2. Example: isJapan true and serieName
 * Base check <pictures>/JP/Base/SD, then .../HD. With neither folder, or with no external storage,
 * the result is 0.
 */
fun getSerieImageQuality(serieName: String, isJapan: Boolean, context: Context): Int {
    var quality = if (Utils.isExternalStorageAvailable()) {
        val path = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + File.separator
        val dirPath = if (isJapan) path + "JP"+File.separator+serieName else path + File.separator+serieName
        if (File(dirPath, "SD").exists()) 2
        else if (File(dirPath, "HD").exists()) 1
        else 0
    } else 0
    return quality
}

/**
 * Compares against strings of the current locale, so input must be a displayed name; the first
 * match wins, and an unmatched name gets 1, the same id as French.
 */
fun String.getLanguageId(context: Context): Int {
    return when (this) {
        context.getString(R.string.french) -> 1
        context.getString(R.string.english) -> 2
        context.getString(R.string.allemand) -> 3
        context.getString(R.string.italien) -> 4
        context.getString(R.string.japonais) -> 5
        context.getString(R.string.espagnol) -> 6
        context.getString(R.string.portugais) -> 7
        context.getString(R.string.coreen) -> 8
        context.getString(R.string.dutch) -> 9
        context.getString(R.string.russe) -> 10
        context.getString(R.string.polonais) -> 11
        else -> 1
    }
}

/**
 * Old saves are cancelled first, then each region gets one save (forced unless force is false: then it
 * saves only when WISHLISTS_MODIFIED is set); REPLACE drops any pending
 * job of the same unique name.
 */
fun scheduleWishlistSaves(workManager: WorkManager, userId: Int, force: Boolean = true) {

    // Cancel previous jobs.
    workManager.cancelAllWorkByTag("TAG_WISHLIST_JAP")
    // Cancelling by tag also removes jobs that are already running, not only queued ones.
    workManager.cancelAllWorkByTag("TAG_WISHLIST_WORLD")

    // Create the jobs.
    val japanJob = OneTimeWorkRequestBuilder<SaveWishlistsWorker>()
        .setInputData(workDataOf("EXTRA_LANG" to "JAPAN", "EXTRA_FORCE_SAVE" to force, "EXTRA_USER_ID" to userId))
        .addTag("JAPAN")
        .addTag("TAG_WISHLIST_JAP")
        .build()
    // Same input as the Japan job apart from EXTRA_LANG; each job carries a zone tag beside the
    // tag used for cancelling.
    val worldJob = OneTimeWorkRequestBuilder<SaveWishlistsWorker>()
        .setInputData(workDataOf("EXTRA_LANG" to "WORLD", "EXTRA_FORCE_SAVE" to force, "EXTRA_USER_ID" to userId))
        .addTag("WORLD")
        .addTag("TAG_WISHLIST_WORLD")
        .build()

     // Enqueue them.
    workManager.enqueueUniqueWork("TAG_WISHLIST_JAP", ExistingWorkPolicy.REPLACE, japanJob)
    // The unique names equal the tags cancelled above, so the cancel and REPLACE target the same
    // jobs.
    workManager.enqueueUniqueWork("TAG_WISHLIST_WORLD", ExistingWorkPolicy.REPLACE, worldJob)
}
