/*
 * Lets a signed-in user delete their account after entering the password and ticking a
 * confirmation box, optionally keeping the local collection. The delete button shows only while
 * both inputs are set. A click sends the password to the server; on state 0, local data is cleared
 * before results reach the main thread. Success switches to offline mode, finishes, and forgets
 * the login and opens the login screen when the collection isn't kept. Any other state shows the
 * wrong-password message.
 */
package com.application.pokecardex.ui.others

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.CompoundButton
import androidx.preference.PreferenceManager
import com.application.pokecardex.R
import com.application.pokecardex.base.Const
import com.application.pokecardex.base.ViewBindingActivity
import com.application.pokecardex.database.JapanSynchronizationManager
import com.application.pokecardex.database.SynchronizationManager
import com.application.pokecardex.database.WorldSynchronizationManager
import com.application.pokecardex.databinding.DeleteAccountLayoutBinding
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.networking.ServiceAPI
import com.application.pokecardex.networking.response.DeleteAccountResponse
import com.application.pokecardex.ui.home.LoginActivity
import com.application.pokecardex.util.AnalyticsApplication
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class DeleteAccountActivity : ViewBindingActivity<DeleteAccountLayoutBinding>() {

    override val bindingInflater: (LayoutInflater) -> DeleteAccountLayoutBinding =
        { DeleteAccountLayoutBinding.inflate(it) }

    //region Dependency Injection

    @Inject
    lateinit var serviceAPI: ServiceAPI

    @Inject
    lateinit var worldSynchronizationManager: WorldSynchronizationManager

    @Inject
    lateinit var japanSynchronizationManager: JapanSynchronizationManager

    /**
     * Performs the local clearing once the server reports state 0.
     */
    @Inject
    lateinit var synchronizationManager: SynchronizationManager

    @Inject
    lateinit var preferencesManager: PreferencesManager

    //endregion

    private var fadeInAnimation: AlphaAnimation? = null
    private var fadeOutAnimation: AlphaAnimation? = null

    private fun updateDeleteButton() {
        updateButtonVisibility()
    }

    private fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        updateButtonVisibility()
    }

    /**
     * Disabling the button blocks a second request while one is in flight; hideProgress enables it
     * again on both success and error.
     */
    private fun onDeleteClicked(view: View) {
        showProgress()
        binding.deleteAccountButton.isEnabled = false
        // The clear runs in the chain before observeOn, so the UI updates only after clearing has
        // completed or failed.
        compositeDisposable.add(
            serviceAPI.deleteAccount(binding.password.text.toString())
                .flatMap { handleDeleteResponse(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = { onDeleteResult(it) },
                    onError = { onDeleteError(it) }
                ))
    }

    /**
     * For a state other than 0, no clearing happens and the response passes through unchanged. For
     * 0, the response is emitted only after the chosen clear completes, and a clear failure turns
     * into an error instead.
     */
    private fun handleDeleteResponse(it: DeleteAccountResponse): Single<DeleteAccountResponse> {
        val completable =
            if (it.state == 0) {
                // The checkbox is read when the server response arrives; onDeleteResult reads it
                // again, so both choices follow its state at that time.
                if (binding.keepMyCollection.isChecked)
                    synchronizationManager.clearAjouts()
                else
                    synchronizationManager.clearAll()
            } else Completable.complete()


        return completable.andThen(Single.just(it))
    }

    /**
     * On state 0 both branches end in offline mode; only when the collection isn't kept are the
     * login values removed and LoginActivity opened before finishing.
     */
    private fun onDeleteResult(response: DeleteAccountResponse) {
        hideProgress()
        if (response.state == 0) {
            if (binding.keepMyCollection.isChecked) {
                setOfflineMode()
            } else {
                resetAndOpenLogin()
            }
            finish()
        } else {
            // A non-zero state is shown as a wrong password and the activity stays open for
            // another try.
            binding.wrongPassword.visibility = View.VISIBLE
        }
    }

    /**
     * Network and clearing errors only remove the overlay and enable the button again; no message
     * is shown.
     */
    private fun onDeleteError(error: Throwable) {
        hideProgress()
    }

    private fun resetAndOpenLogin() {
        // Removing the id and token means the login screen opens without stored credentials.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
            .remove(Const.PREFERENCE_LOGIN_ID)
            .remove(Const.PREFERENCE_LOGIN_TOKEN)
            .apply()
        setOfflineMode()
        startActivity(Intent(this, LoginActivity::class.java))
    }

    private fun hideProgress() {
        binding.deleteAccountButton.isEnabled = true
        fadeOutAnimation = AlphaAnimation(1f, 0f).apply {
            duration = 200
        }
        binding.overlayLayout.animation = fadeOutAnimation
        binding.overlayLayout.visibility = View.GONE
    }

    /**
     * Both conditions are needed for VISIBLE; for example, a typed password with the box unticked
     * still gives GONE.
     */
    private fun updateButtonVisibility() {
        binding.deleteAccountButton.visibility =
            if (TextUtils.isEmpty(binding.password.text.toString()) || !binding.confirmDelete.isChecked) View.GONE
            else View.VISIBLE
    }

    private fun showProgress() {
        fadeInAnimation = AlphaAnimation(0f, 1f).apply {
            duration = 200
        }
        binding.overlayLayout.animation = fadeInAnimation
        binding.overlayLayout.visibility = View.VISIBLE
    }

    private fun setOfflineMode() {
        // Offline mode is set where the app reads it; the account name and token are emptied in
        // PreferencesManager.
        preferences.edit()
            .putBoolean("PREFERENCE_OFFLINE", true)
            .putString(Const.PREFERENCE_ACCOUNT, "")
            .apply()
        preferencesManager.setAccountName("")
        preferencesManager.setAccountToken("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as AnalyticsApplication).appComponent.inject(this)
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        enableBackNavigation()
        supportActionBar?.setTitle(getString(R.string.delete_account))

        // All three callbacks recompute the button, so it follows every edit of the password.
        binding.password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                updateDeleteButton()
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                updateDeleteButton()
            }

            override fun afterTextChanged(editable: Editable) {
                updateDeleteButton()
            }
        })
        binding.confirmDelete.setOnCheckedChangeListener { compoundButton, isChecked ->
            onCheckedChanged(
                compoundButton,
                isChecked
            )
        }
        binding.deleteAccountButton.setOnClickListener { view -> onDeleteClicked(view) }
    }
}
