/*
 * Keeps a scan counter and the last download time in a private preferences file named scan_prefs;
 * both read as 0 until first written.
 */
package com.application.pokecardex.managers

import android.content.Context
import android.content.SharedPreferences

class ScanPreferences(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("scan_prefs", Context.MODE_PRIVATE)

    companion object {
        private const val KEY_SCAN_COUNT = "scan_count"
        private const val KEY_LAST_DOWNLOAD_TIMESTAMP = "KEY_LAST_DOWNLOAD_TIMESTAMP"
    }

    fun getLastDownloadTimestamp(): Long =
        preferences.getLong(KEY_LAST_DOWNLOAD_TIMESTAMP, 0L)

    /**
     * apply writes to disk asynchronously, but the new value reads back at once from this
     * SharedPreferences.
     */
    fun setLastDownloadTimestamp(timestamp: Long) =
        preferences.edit().putLong(KEY_LAST_DOWNLOAD_TIMESTAMP, timestamp).apply()

    fun getScanCount(): Int {
        return preferences.getInt(KEY_SCAN_COUNT, 0)
    }

    fun incrementScanCount() {
        // Reads the stored count and writes it back plus one, so the first call stores 1.
        val count = getScanCount() + 1
        preferences.edit().putInt(KEY_SCAN_COUNT, count).apply()
    }
}
