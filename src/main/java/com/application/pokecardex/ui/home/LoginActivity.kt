/*
 * Drives the sign-in screen. On the first launch it opens the intro screen and closes. Otherwise
 * it sets up the maintenance banner and the sign-in, offline, help and sign-up buttons. Signing in
 * first adds up the locally stored additions and asks for confirmation when there are any, then
 * calls the login service, resets the rarity selection on success, writes the user's identity to
 * preferences and opens SynchronizationActivity. The offline path resets rarities and user
 * preferences, marks the session offline but connected, and opens the same synchronization screen.
 * Every Rx subscription made here is added to the inherited compositeDisposable.
 */
package com.application.pokecardex.ui.home

import android.app.ActivityOptions
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.preference.PreferenceManager
import com.application.pokecardex.R
import com.application.pokecardex.base.Const
import com.application.pokecardex.database.dao.AjoutsDao
import com.application.pokecardex.database.repository.SelectionRaretesRepository
import com.application.pokecardex.databinding.ActivityLoginBinding
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.networking.ServiceAPI
import com.application.pokecardex.ui.others.SynchronizationActivity
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import com.google.android.gms.analytics.HitBuilders
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.ktx.remoteConfig
import es.dmoral.toasty.Toasty
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class LoginActivity : HomeActivity<ActivityLoginBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityLoginBinding
        get() = ActivityLoginBinding::inflate

    @Inject
    lateinit var serviceAPI: ServiceAPI

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var defaultSharedPreferences: SharedPreferences

    @Inject
    lateinit var ajoutsDao: AjoutsDao

    /**
     * Injected with the same AjoutsDao type as ajoutsDao; before sign-in, its count is added to
     * ajoutsDao's count to decide whether to warn.
     */
    @Inject
    lateinit var ajoutsJapDao: AjoutsDao

    @Inject
    lateinit var selectionRaretesRepository: SelectionRaretesRepository

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as AnalyticsApplication).appComponent.inject(this)

        // launch guided tour
        if (defaultSharedPreferences.getBoolean(Const.PREF_FIRST_LAUNCH, true)) {
            val introIntent = Intent(this, IntroActivity::class.java)
            startActivity(introIntent)
            // Along with clearing the first-launch flag, this sets pref_validation to true; apply
            // writes to disk asynchronously.
            defaultSharedPreferences.edit().putBoolean(Const.PREF_FIRST_LAUNCH, false).putBoolean("pref_validation", true).apply()
            preferencesManager.initDefaultPreferences()
            // Returning early matters: loadingView and the listeners below are never set on this
            // path.
            finish()
            return
        }
        loadingView = binding.overlayLayout
        // With readAgain false, the defaults from preferences.xml are only written the first time,
        // so values the user has already changed are left alone.
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false)
        // Listens for live Remote Config changes. Only an update that touches the maintenance key
        // triggers activate, and the banner visibility is recomputed once activation completes.
        // Errors are ignored.
        Firebase.remoteConfig.addOnConfigUpdateListener(object : com.google.firebase.remoteconfig.ConfigUpdateListener {
            override fun onUpdate(
                configUpdate: ConfigUpdate
            ) {
                if (configUpdate.updatedKeys.contains("maintenance")) {
                    Firebase.remoteConfig.activate().addOnCompleteListener { task ->
                        val maintenanceMessage = Firebase.remoteConfig.getBoolean("maintenance")
                        binding.maintenance.visibility = if (maintenanceMessage) View.VISIBLE else View.GONE
                    }
                }
            }
            override fun onError(error: FirebaseRemoteConfigException) {
            }
        })
        // Reads the value that is already active, so the banner reflects the current config at
        // start even if no live update ever arrives.
        val maintenanceMessage = Firebase.remoteConfig.getBoolean("maintenance")
        binding.maintenance.visibility = if (maintenanceMessage) View.VISIBLE else View.GONE

        binding.password.typeface = Typeface.DEFAULT
        binding.password.transformationMethod = PasswordTransformationMethod()
        binding.connexion.setOnClickListener { view ->
            Utils.hideKeyboard(this, view)
            // Without a network, the click only shows a warning toast, and no database or login
            // work starts.
            if (Utils.isNetworkAvailable(applicationContext)) {
                // on vérifie qu'il n'y a pas des ajouts d'un autre compte
                compositeDisposable.add(
                    ajoutsDao.countAll()
                        .flatMap { integer ->
                            ajoutsJapDao.countAll().map { integer1 ->
                                integer1 + integer
                            }
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onSuccess = {
                                if (Utils.isActivityRunning(this) && it > 0) {
                                   // Shown only when the activity is still running and the
                                   // combined count is above zero. For example, 3 in the first DAO
                                   // plus 0 in the second gives 3, so the user must confirm before
                                   // login() runs; cancelling does nothing.
                                   MaterialAlertDialogBuilder(this)
                                        .setMessage(getString(R.string.connect_new_account_warning, binding.pseudo.text.toString()))
                                        .setTitle(R.string.warning)
                                        .setPositiveButton(R.string.connexion
                                        ) { _, _ ->
                                            login()
                                        }
                                        .setNegativeButton(R.string.annuler) { _, _ ->

                                        }
                                        .show()
                                } else {
                                    // A total of zero, or an activity that is no longer running,
                                    // starts login straight away.
                                    login()
                                }
                            },
                            onError = {

                            },

                            )
                )
            } else {
                // The last argument, true, makes Toasty show its warning icon next to the message.
                Toasty.warning(
                    applicationContext,
                    getString(R.string.internet_connexion),
                    Toast.LENGTH_SHORT,
                    true
                )
                    .show()
            }
        }


        binding.loginIssues.setOnClickListener {
            LoginIssuesBottomSheet.newInstance().show(supportFragmentManager, "LoginIssuesBottomSheet")
        }

        binding.signUpLater.setOnClickListener {
            // After confirmation, this resets the rarity selection on an io thread. Then, on the
            // main thread, it clears user preferences, sets PREFERENCE_OFFLINE and PREF_CONNECTED
            // to true, and starts SynchronizationActivity with user id -1 under request code 1.
            // Reset errors are swallowed, so a failure leaves everything unchanged.
            MaterialAlertDialogBuilder(this)
                    .setTitle(getString(R.string.warning_title))
                    .setMessage(getString(R.string.no_sign_up))
                    .setPositiveButton(
                            resources.getString(R.string.jai_compris)
                    ) { dialog, _ ->

                        val subscribe = selectionRaretesRepository.resetRaretes()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeBy(
                                        onError = {},
                                        onComplete = {
                                            preferencesManager.resetUserPreferences()

                                            val editor: SharedPreferences.Editor = preferences.edit()
                                            editor.putBoolean(
                                                    "PREFERENCE_OFFLINE",
                                                    true
                                            )
                                            editor.putBoolean(Const.PREF_CONNECTED, true)

                                            editor.apply()
                                            val intent = SynchronizationActivity.createIntent(this, false, true, -1)
                                            this.startActivityForResult(intent, 1)
                                        })
                        // Tracking the subscription ties its disposal to the activity. The dialog
                        // closes at once, without waiting for the reset to finish.
                        compositeDisposable.add(subscribe)
                        dialog.dismiss()
                    }
                    .setNegativeButton(resources.getString(R.string.annuler)) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
        }

        binding.inscription.setOnClickListener {
            val intent = Intent(this, InscriptionActivity::class.java)
            // The scene-transition bundle animates the switch to the sign-up screen.
            val options = ActivityOptions.makeSceneTransitionAnimation(this).toBundle()
            startActivity(intent, options)

        }
    }

    public override fun onResume() {
        super.onResume()
        // A screen-view hit is sent on every resume, not only on the first creation.
        tracker.setScreenName("Login Activity")
        tracker.send(HitBuilders.ScreenViewBuilder().build())
    }

    /**
     * Shows the loading overlay and sends the typed username and password. A response with state
     * true resets the rarity selection before the same response is passed on; any other response
     * passes through unchanged.
     */
    fun login() {
        showLoading()
        compositeDisposable.add(
            serviceAPI.login(binding.pseudo.text.toString(), binding.password.text.toString())
                .flatMap { response ->
                    if (response.state == true) {
                        // andThen emits the response only after the reset completes, so a reset
                        // failure reaches onError instead of onNext.
                        selectionRaretesRepository.resetRaretes()
                            .andThen(Observable.just(response))
                    } else {
                        Observable.just(response)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = { loginResponse ->
                        hideLoading()
                        if (loginResponse.state != null) {
                            // state is a nullable Boolean: null falls through to the general_error
                            // snackbar below, and false goes to the error-code handling.
                            if (loginResponse.state == true) {
                                // The previous user's preferences are cleared before the new
                                // identity is written, so no stale values mix with the new
                                // account.
                                preferencesManager.resetUserPreferences()

                                // Tagging crash reports with the signed-in user's id links later
                                // reports to that account.
                                FirebaseCrashlytics.getInstance().setUserId(loginResponse.idUser.toString())
                                val editor: SharedPreferences.Editor = preferences.edit()
                                // The salt, the offline flag set to false, the user id, the typed
                                // username and the connected flag all go into one editor and are
                                // written together by apply.
                                editor.putString(Const.PREF_SALT_USER, loginResponse.saltAppli)
                                editor.putBoolean(
                                    "PREFERENCE_OFFLINE",
                                    false
                                )
                                editor.putInt(Const.PREF_USER_ID, loginResponse.idUser)
                                editor.putString(
                                    Const.PREF_USERNAME,
                                    binding.pseudo.text.toString()
                                )
                                editor.putBoolean(Const.PREF_CONNECTED, true)
                                editor.apply()

                                // Handle successful log in
                                val intent = SynchronizationActivity.createIntent(this, false, false, loginResponse.idUser, true)
                                // Uses request code 1, the same as the offline path, so both flows
                                // return their result under one code.
                                this.startActivityForResult(intent, 1)

                            } else {
                                // Codes 10 and 11 share the wrong_password_login snackbar, and 13
                                // opens the captcha dialog. Any other code is formatted into
                                // error_login_generic; for example, 12 shows that number.
                                when (loginResponse.errorCode) {
                                    10, 11 -> {
                                        Snackbar.make(binding.root, R.string.wrong_password_login, Snackbar.LENGTH_LONG)
                                            .show()
                                    }

                                    13 -> {
                                        // The view is inflated with no parent because the dialog
                                        // becomes its container.
                                        val view = layoutInflater.inflate(R.layout.dialog_captcha, null, false)
                                        val dialog = MaterialAlertDialogBuilder(this).setView(view)
                                            .setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
                                                dialog.dismiss()
                                            }.show()
                                        val message: TextView = view.findViewById(R.id.textView4)
                                        val links = 1 // Linkify.WEB_URLS
                                        // Linkify turns web addresses in the dialog's text into
                                        // clickable links.
                                        Linkify.addLinks(message, links)
                                        dialog.show()


                                    }

                                    else -> {
                                        Snackbar.make(
                                            binding.root,
                                            getString(R.string.error_login_generic, loginResponse.errorCode),
                                            Snackbar.LENGTH_LONG
                                        )
                                            .show()
                                    }
                                }

                            }
                        } else {
                            Snackbar.make(binding.root, R.string.general_error, Snackbar.LENGTH_LONG)
                                .show()
                        }
                    },
                    onError = { e ->
                        this.handleError(e)
                        hideLoading()
                    }
                )
        )
    }
}
