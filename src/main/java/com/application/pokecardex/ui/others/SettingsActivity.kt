/*
 * Hosts the settings screen by placing a SettingsFragment in fragment_view, under a toolbar with
 * an up arrow and the settings title.
 */
package com.application.pokecardex.ui.others

import android.os.Bundle
import android.view.LayoutInflater
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingActivity
import com.application.pokecardex.databinding.FragmentActivityLayoutBinding

class SettingsActivity : ViewBindingActivity<FragmentActivityLayoutBinding>() {

    override val bindingInflater: (LayoutInflater) -> FragmentActivityLayoutBinding
        get() = FragmentActivityLayoutBinding::inflate

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        // Must follow setSupportActionBar, because before that supportActionBar is null and the
        // safe call would skip the up arrow.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setToolbarTitle(getString(R.string.parametres))
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_view, SettingsFragment()).commit()
    }
}
