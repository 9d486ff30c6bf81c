/*
 * Onboarding slideshow that runs before login. It adds seven AppIntro slides, using the same
 * background colour, in the order they are shown. It may lock the screen to portrait and turns off
 * the skip button, so the user has to page through to Done. Pressing Done opens LoginActivity in a
 * new, cleared task.
 */
package com.application.pokecardex.ui.home

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.pokecardex.R
import com.github.appintro.AppIntro
import com.github.appintro.AppIntroFragment

class IntroActivity : AppIntro()
{
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // The portrait lock depends on a boolean resource, so it can differ by device
        // configuration. It is applied before any slide is added.
        if (resources.getBoolean(R.bool.portrait_only))
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        addSlide(
            AppIntroFragment.createInstance(
                getString(R.string.slideshow_1_title),
                getString(R.string.slideshow_1_description),
                R.drawable.logo,
                R.color.action_bar_background
            )
        )

        addSlide(
            AppIntroFragment.createInstance(
                getString(R.string.slideshow_2_title),
                getString(R.string.slideshow_2_description),
                R.drawable.slider_2,
                R.color.action_bar_background
            )
        )

        // The slides are shown in the order added, not by the number in their resource names: 1,
        // 2, 6, 3, the scanner slide, 4, then 5.
        addSlide(
            AppIntroFragment.createInstance(
                getString(R.string.slideshow_6_title),
                getString(R.string.slideshow_6_description),
                R.drawable.slider_6,
                R.color.action_bar_background
            )
        )

        addSlide(
            AppIntroFragment.createInstance(
                getString(R.string.slideshow_3_title),
                getString(R.string.slideshow_3_description),
                R.drawable.slider_3,
                R.color.action_bar_background
            )
        )

        addSlide(
            AppIntroFragment.createInstance(
                getString(R.string.slideshow_7_title),
                getString(R.string.scanner_presentation_description),
                R.drawable.ic_scan_slider,
                R.color.action_bar_background
            )
        )

        addSlide(
            AppIntroFragment.createInstance(
                getString(R.string.slideshow_4_title),
                getString(R.string.slideshow_4_description),
                R.drawable.slider_4,
                R.color.action_bar_background
            )
        )

        addSlide(
            AppIntroFragment.createInstance(
                getString(R.string.slideshow_5_title),
                getString(R.string.slideshow_5_description),
                R.drawable.slider_5,
                R.color.action_bar_background
            )
        )


        setDoneText(getString(R.string.done_text))
        // Page changes vibrate for 30 milliseconds.
        setVibrate(true)
        setVibrateDuration(30)
        // With skip disabled, onDonePressed is the only way this screen moves on to login.
        isSkipButtonEnabled = false
    }

    override fun onDonePressed(currentFragment: Fragment?)
    {
        super.onDonePressed(currentFragment)
        val intent = Intent(applicationContext, LoginActivity::class.java)
        // The clear-task and new-task flags together leave LoginActivity as the only activity in
        // its task, so Back from login cannot return to the slides.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }
}
