/*
 * Shows the privacy screen with a tappable link to the legal page, labelled with the app name. A
 * button to reopen consent choices appears only when the User Messaging Platform reports privacy
 * options as required.
 */
package com.application.pokecardex.ui.others

import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingActivity
import com.application.pokecardex.databinding.PrivacyLayoutBinding
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

class PrivacyActivity : ViewBindingActivity<PrivacyLayoutBinding>() {

    override val bindingInflater: (LayoutInflater) -> PrivacyLayoutBinding
        get() = PrivacyLayoutBinding::inflate

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        setToolbarTitle(getString(R.string.privacy))
        enableBackNavigation()
        val legal = "<a href=\"https://www.legal-site.example/legal_android\">" + resources.getString(R.string.app_name) + "</a>"
        // fromHtml turns the anchor tag into a link span, and the movement method set next makes a
        // tap open it.
        val text: Spanned = Html.fromHtml(legal)
        binding.appPrivacyPolicy.text = text
        binding.appPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
        // Reads the consent status already held for this app. GONE removes the button from the
        // layout, so no gap is left when it is not needed.
        val showConsent = UserMessagingPlatform.getConsentInformation(this).privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
        binding.changeConsent.apply {
            visibility = if(showConsent) View.VISIBLE else View.GONE
            setOnClickListener { 
                // The callback receives a null error when the form closes without failing.
                UserMessagingPlatform.showPrivacyOptionsForm(this@PrivacyActivity) { formError ->
                    onConsentFormDismissed(formError)
                }
            }
        }
    }

    private fun onConsentFormDismissed(formError: FormError?) {
    }
}
