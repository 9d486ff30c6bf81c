/*
 * Shows the about screen: two text views with tappable links, the installed app's version name,
 * and a toolbar with up navigation.
 */
package com.application.pokecardex.ui.others

import android.content.pm.PackageManager
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import com.application.pokecardex.base.ViewBindingActivity
import com.application.pokecardex.databinding.AboutFragmentBinding

class AboutActivity : ViewBindingActivity<AboutFragmentBinding>(){

    override val bindingInflater: (LayoutInflater) -> AboutFragmentBinding =
        { AboutFragmentBinding.inflate(it) }
        
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // LinkMovementMethod makes links inside the text respond to taps.
        binding.textView.movementMethod = LinkMovementMethod.getInstance()
        binding.textView2.movementMethod = LinkMovementMethod.getInstance()
        // If the package lookup fails, the version view keeps its layout text.
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            binding.versionNumber.text = pInfo.versionName
        } catch (ignored: PackageManager.NameNotFoundException) {
        }

        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

}
