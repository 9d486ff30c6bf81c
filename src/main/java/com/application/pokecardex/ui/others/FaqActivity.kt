/*
 * Hosts the help screen. It sets the toolbar title and up arrow and places a FaqFragment built
 * with -1 in the fragment container. A screen view is sent to analytics each time the activity
 * resumes.
 */
package com.application.pokecardex.ui.others

import android.os.Bundle
import android.view.LayoutInflater
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingActivity
import com.application.pokecardex.databinding.FragmentActivityLayoutBinding
import com.application.pokecardex.util.AnalyticsApplication
import com.google.android.gms.analytics.HitBuilders

class FaqActivity : ViewBindingActivity<FragmentActivityLayoutBinding>() {
    
    override val bindingInflater: (LayoutInflater) -> FragmentActivityLayoutBinding =
        { FragmentActivityLayoutBinding.inflate(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as AnalyticsApplication).appComponent.inject(this)

        setSupportActionBar(binding.toolbar)

        setToolbarTitle(getString(R.string.help))

        // This runs on every onCreate, including recreation, and replace leaves a single
        // FaqFragment in the container.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_view, FaqFragment.newInstance(-1))
            .commit()

        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        // The screen name is the fragment's class name, so hits are reported under FaqFragment
        // rather than this activity.
        tracker.setScreenName(FaqFragment::class.java.name)
        tracker.send(HitBuilders.ScreenViewBuilder().build())
    }

}
