/*
 * Registration screen: checks the form locally, then sends the username, password and email to
 * ServiceAPI.register. The server's answer either marks fields as invalid or replaces the form
 * with a confirmation view. The Dagger injection in onCreate must run before any submission,
 * because submitForm uses serviceAPI. The loading overlay is shown before the request and hidden
 * when the request completes or fails.
 */
package com.application.pokecardex.ui.home

import android.app.Application
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import com.application.pokecardex.R
import com.application.pokecardex.databinding.ActivityInscriptionBinding
import com.application.pokecardex.networking.ServiceAPI
import com.application.pokecardex.networking.response.InscriptionResponse
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import com.application.pokecardex.util.openUrl
import com.google.android.gms.analytics.HitBuilders
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import java.util.regex.Pattern
import javax.inject.Inject

class InscriptionActivity : HomeActivity<ActivityInscriptionBinding>() {
    override val bindingInflater: (LayoutInflater) -> ActivityInscriptionBinding = ActivityInscriptionBinding::inflate

    @Inject
    lateinit var serviceAPI: ServiceAPI

    /**
     * Every check runs, even after an earlier one fails, so all field errors appear together and
     * fields that are now valid have their old errors cleared. The request is sent only when every
     * check passes and the terms box is ticked.
     */
    private fun submitForm() {
        val password = (binding as ActivityInscriptionBinding).textInputPassword.text.toString()
        var cancel = false
        // The username must match the allowed-character pattern and have 3 to 20 characters. For
        // example, "ab" fails on length even though its characters are allowed.
        if (!Pattern.matches("[A-Za-z0-9-\\[\\]_+ ]+", (binding as ActivityInscriptionBinding).textInputPseudo.text.toString())
            || (binding as ActivityInscriptionBinding).textInputPseudo.text.toString().length < 3 ||
            (binding as ActivityInscriptionBinding).textInputPseudo.text.toString().length > 20
        ) {
            (binding as ActivityInscriptionBinding).textInputPseudo.error = getString(R.string.infos_username)
            cancel = true
        } else {
            (binding as ActivityInscriptionBinding).textInputPseudo.error = null
        }
        // The passwords are compared as plain strings, so any difference, including trailing
        // spaces, counts as a mismatch.
        if (password != (binding as ActivityInscriptionBinding).textInputPasswordRepeat.text.toString()) {
            (binding as ActivityInscriptionBinding).confirmPassword.error = getString(R.string.password_no_matching)
            cancel = true
        } else {
            (binding as ActivityInscriptionBinding).confirmPassword.error = null
        }
        // Only emptiness is checked here. Format problems are reported by the server through
        // validEmail.
        if (TextUtils.isEmpty((binding as ActivityInscriptionBinding).textInputEmail.text)) {
            (binding as ActivityInscriptionBinding).email.error = getString(R.string.no_email)
            cancel = true
        } else {
            (binding as ActivityInscriptionBinding).email.error = null
        }
        // The size check does not set cancel, but submission can only happen inside its else
        // branch, so a password of 5 or 101 characters still blocks the request.
        if (password.length < 6 || password.length > 100) {
            (binding as ActivityInscriptionBinding).textInputLayoutPassword.error = getString(R.string.password_wrong_size)

        } else {
            (binding as ActivityInscriptionBinding).textInputLayoutPassword.error = null
            if (!cancel) {
                // Terms acceptance is checked only after every field check passes, so the snackbar
                // never covers field errors.
                if (!(binding as ActivityInscriptionBinding).cguCheckBox.isChecked) {
                    Snackbar.make((binding as ActivityInscriptionBinding).root, R.string.accept_cond, Snackbar.LENGTH_LONG).show()
                } else {
                    // Shows the overlay that onCreate set as loadingView. It is hidden again in
                    // onComplete or onError.
                    showLoading()
                    compositeDisposable.add(
                        serviceAPI.register(
                            (binding as ActivityInscriptionBinding).textInputPseudo.text.toString(),
                            (binding as ActivityInscriptionBinding).textInputPassword.text.toString(),
                            (binding as ActivityInscriptionBinding).textInputEmail.text.toString()
                        )
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(object : DisposableObserver<InscriptionResponse>() {
                                public override fun onNext(value: InscriptionResponse) {
                                    // "false" is the server's value for no username problem. Any
                                    // other value is an error: "INVALID_CHARS" selects the
                                    // invalid-characters message, and every other value is treated
                                    // as a username that is already taken.
                                    if ("false" != value.validUsername) {
                                        if ("INVALID_CHARS" == value.validUsername) {
                                            (binding as ActivityInscriptionBinding).textInputLayoutPseudo.error = getString(R.string.invalid_chars)
                                        } else {
                                            (binding as ActivityInscriptionBinding).textInputLayoutPseudo.error =
                                                getString(R.string.pseudo_already_used)
                                        }
                                    }
                                    // Same rule for the email: "false" means no problem,
                                    // "EMAIL_INVALID" and "DOMAIN_NO_MX_RECORD" both show the
                                    // missing-email message, and any other value means the email
                                    // is already in use.
                                    if ("false" != value.validEmail) {
                                        if ("EMAIL_INVALID" == value.validEmail || "DOMAIN_NO_MX_RECORD" == value.validEmail) {
                                            (binding as ActivityInscriptionBinding).email.error = getString(R.string.no_email)
                                        } else {
                                            (binding as ActivityInscriptionBinding).email.error =
                                                getString(R.string.email_already_used)
                                        }
                                    }
                                    // Any non-zero inscription value counts as success. The form
                                    // is hidden and the confirmation view repeats the email and
                                    // username still in the fields, and its back button closes
                                    // this activity.
                                    if (value.inscription != 0) {
                                        (binding as ActivityInscriptionBinding).inscriptionCheckView.visibility = View.VISIBLE
                                        (binding as ActivityInscriptionBinding).inscriptionForm.visibility = View.GONE
                                        (binding as ActivityInscriptionBinding).emailValidated.text =
                                            (binding as ActivityInscriptionBinding).textInputEmail.text.toString()
                                        (binding as ActivityInscriptionBinding).inscriptionPseudo.text =
                                            (binding as ActivityInscriptionBinding).textInputPseudo.text.toString()
                                        (binding as ActivityInscriptionBinding).backHome
                                            .setOnClickListener { finish() }
                                    }
                                }

                                public override fun onComplete() {
                                    hideLoading()
                                }

                                // A network or parsing error only hides the overlay; no field
                                // error or message is set here.
                                public override fun onError(e: Throwable) {
                                    hideLoading()
                                }
                            })
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before the button listener can call submitForm, which needs
        // serviceAPI.
        val application: Application = this.application
        (application as AnalyticsApplication).appComponent.inject(this)
        // The typeface is set before the password transformation on both password fields, so both
        // use the default font while masked.
        loadingView = (binding as ActivityInscriptionBinding).overlayLayout
        (binding as ActivityInscriptionBinding).textInputPassword.typeface = Typeface.DEFAULT
        (binding as ActivityInscriptionBinding).textInputPassword.transformationMethod = PasswordTransformationMethod()
        (binding as ActivityInscriptionBinding).textInputPasswordRepeat.typeface = Typeface.DEFAULT
        (binding as ActivityInscriptionBinding).textInputPasswordRepeat.transformationMethod = PasswordTransformationMethod()
        (binding as ActivityInscriptionBinding).cguLink.setOnClickListener { this@InscriptionActivity.openUrl("https://www.collectorsite.example/terms") }
        (binding as ActivityInscriptionBinding).cguCheckBox.setOnCheckedChangeListener { buttonView, _ ->
            Utils.hideKeyboard(
                this@InscriptionActivity, buttonView
            )
        }
        (binding as ActivityInscriptionBinding).inscriptionButton.setOnClickListener { submitForm() }
    }

    /**
     * A screen view is sent on every resume, not only on first creation, so returning to this
     * screen counts again.
     */
    public override fun onResume() {
        super.onResume()
        tracker.setScreenName("Inscription Activity")
        tracker.send(HitBuilders.ScreenViewBuilder().build())
    }
}
