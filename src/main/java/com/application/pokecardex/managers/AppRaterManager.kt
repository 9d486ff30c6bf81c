/*
 * Decides when to ask for an app rating from a launch counter and timestamps stored in the given
 * SharedPreferences. recordLaunch feeds the values that shouldShowRatePrompt reads, and a true
 * answer from shouldShowRatePrompt rewrites its own remind-me-later state.
 */
package com.application.pokecardex.managers

import android.content.SharedPreferences

class AppRaterManager(private val privatePreferences: SharedPreferences) {
    fun recordLaunch() = privatePreferences.edit()
        .putLong(LAUNCH_COUNT_KEY, privatePreferences.getLong(LAUNCH_COUNT_KEY, 0) + 1)
        .also { it.apply() }
        .also {
            // The same editor is applied twice: the first apply saves the count, and the second
            // adds the first-launch time only while it is still unset (0).
            if (privatePreferences.getLong(FIRST_LAUNCH_KEY, 0) == 0L) {
                it.putLong(FIRST_LAUNCH_KEY, System.currentTimeMillis())
            }
        }.apply()

    fun shouldShowRatePrompt(): Boolean =
            privatePreferences.run {
                val remindMeLater = getBoolean(REMIND_ME_LATER_KEY, false)
                // At least 10 launches are required. If no first-launch time is stored, 0 plus 3
                // days is long past, so the time test passes at once.
                getLong(LAUNCH_COUNT_KEY, 0) >= 10 && (
                if (remindMeLater) {
                    // 1000L keeps this in Long, since 30 days is 2,592,000,000 ms and beyond Int
                    // range; the 3-day value below, 259,200,000, fits in Int.
                    System.currentTimeMillis() >= getLong(REMIND_ME_LATER_DATE_KEY, 0) + 1000L * 60 * 60 * 24 * 30
                } else {
                    System.currentTimeMillis() >= getLong(FIRST_LAUNCH_KEY, 0)+ 1000 * 60 * 60 * 24 * 3
                }).apply {
                    // apply returns the Boolean unchanged. A true result stores now as the remind
                    // date and sets the flag, so the next prompt waits 30 days.
                    when {
                        this && remindMeLater -> edit().putLong(REMIND_ME_LATER_DATE_KEY, System.currentTimeMillis()).apply()
                        this && !remindMeLater -> edit()
                            .putLong(REMIND_ME_LATER_DATE_KEY, System.currentTimeMillis())
                            .putBoolean(REMIND_ME_LATER_KEY, true)
                            .apply()
                    }
                }
            }

    companion object {
        private const val LAUNCH_COUNT_KEY = "launch_count"
        private const val FIRST_LAUNCH_KEY = "date_firstlaunch"
        private const val REMIND_ME_LATER_DATE_KEY = "remindMeLaterDate"
        private const val REMIND_ME_LATER_KEY = "remindMeLater"
    }
}
