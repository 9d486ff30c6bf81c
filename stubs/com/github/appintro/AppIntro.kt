// Stand-in for AppIntro's AppIntro activity (com.github.appintro), which Maven does not serve here. Built on
// FragmentActivity with plain views (the library's themes and layouts are not packed): it shows the added
// slides one at a time, with Next on every slide but the last and Done on the last, which calls onDonePressed.
package com.github.appintro

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Extends FragmentActivity, whereas the library's AppIntro is an AppCompatActivity; slides change
 * only through these buttons, while AppIntro also lets the user swipe between them.
 */
abstract class AppIntro : FragmentActivity() {

    private val slides = ArrayList<Fragment>()
    private var current = 0
    private var vibrate = false
    private var vibrateDuration = 20L
    private lateinit var nextButton: Button
    private lateinit var doneButton: Button
    private val containerId = View.generateViewId()

    // No skip button: the app turns skipping off.
    var isSkipButtonEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        nextButton = Button(this).apply { text = "Next"; setOnClickListener { press(); showSlide(current + 1) } }
        doneButton = Button(this).apply { text = "Done"; setOnClickListener { press(); onDonePressed(currentSlide()) } }
        val bar = LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(View(context), LinearLayout.LayoutParams(0, 0, 1f))
            addView(nextButton)
            addView(doneButton)
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(FrameLayout(context).apply { id = containerId }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(bar)
        })
    }

    // The subclass adds its slides in onCreate, so the first one is shown once onCreate has run.
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (slides.isNotEmpty()) showSlide(current)
    }

    fun addSlide(fragment: Fragment) {
        slides.add(fragment)
    }

    fun setDoneText(text: CharSequence?) {
        doneButton.text = text
    }

    fun setVibrate(vibrate: Boolean) {
        this.vibrate = vibrate
    }

    fun setVibrateDuration(duration: Long) {
        vibrateDuration = duration
    }

    protected open fun onDonePressed(currentFragment: Fragment?) {
    }

    private fun currentSlide(): Fragment? = slides.getOrNull(current)

    private fun showSlide(index: Int) {
        current = index
        supportFragmentManager.beginTransaction().replace(containerId, slides[index]).commitNow()
        val last = index == slides.size - 1
        nextButton.visibility = if (last) View.GONE else View.VISIBLE
        doneButton.visibility = if (last) View.VISIBLE else View.GONE
    }

    private fun press() {
        if (!vibrate) return
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(vibrateDuration, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(vibrateDuration)
        }
    }
}
