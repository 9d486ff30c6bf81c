/*
 * Hosts the scans section. The application component first injects this activity's dependencies,
 * then the toolbar and title are set up and a ScansBlocsFragment is placed in fragment_view.
 */
package com.application.pokecardex.ui.others

import android.os.Bundle
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingActivity
import com.application.pokecardex.databinding.FragmentActivityLayoutBinding
import com.application.pokecardex.ui.scans.ScansBlocsFragment
import com.application.pokecardex.util.AnalyticsApplication
import android.view.LayoutInflater

class ScansActivity : ViewBindingActivity<FragmentActivityLayoutBinding>() {

    override val bindingInflater: (LayoutInflater) -> FragmentActivityLayoutBinding
        get() = FragmentActivityLayoutBinding::inflate

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as AnalyticsApplication).appComponent.inject(this)
        setSupportActionBar(binding.toolbar)
        setToolbarTitle(getString(R.string.scans))
        // Uses replace rather than add, so a fragment already in the container after recreation is
        // swapped out instead of stacked on top.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_view, ScansBlocsFragment()).commit()
        // Relies on the toolbar having been set as the action bar first, otherwise the safe call
        // skips the up arrow.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
