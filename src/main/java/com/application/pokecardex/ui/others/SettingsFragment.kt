/*
 * Builds the settings screen from an XML preference resource and wires each entry to an action:
 * opening another screen, the store listing or a paywall, running a data synchronisation, or
 * logging out. onCreate injects dependencies and creates the paywall launcher. onViewCreated then
 * gets the activity-scoped PurchaseViewModel, attaches click and change listeners, and observes
 * the premium flag to show or hide upsell entries. Login state comes from Utils.isAnonymousUser
 * and decides which account entries show, both when the view is created and on every resume.
 * Paywall outcomes come back through onActivityResult, which passes the customer info of a
 * purchase or restore to the application.
 */
package com.application.pokecardex.ui.others

import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.View
import android.widget.Toast.LENGTH_SHORT
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import androidx.work.WorkManager
import com.application.pokecardex.R
import com.application.pokecardex.base.Const
import com.application.pokecardex.billing.PurchaseViewModel
import com.application.pokecardex.dagger.CardsFilters
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.ui.home.LoginActivity
import com.application.pokecardex.ui.selection.SelectionRaretesActivity
import com.application.pokecardex.ui.selection.SelectionSeriesActivity
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import com.application.pokecardex.util.openUrl
import com.application.pokecardex.util.scheduleWishlistSaves
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivityLauncher
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResultHandler
import es.dmoral.toasty.Toasty
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * Implements PaywallResultHandler so the fragment itself can be handed to the launcher as the
 * receiver of paywall outcomes.
 */
class SettingsFragment : PreferenceFragmentCompat(), PaywallResultHandler {


    /**
     * Holds the sync-required flag, the user id and the user token that this screen reads and
     * clears.
     */
    @Inject
    lateinit var prefs: SharedPreferences

    /**
     * Shared stream of card filters; pushing a fresh CardsFilters replaces the current value for
     * every subscriber, and later subscribers receive it as well.
     */
    @Inject
    lateinit var cardsFilters: BehaviorSubject<CardsFilters>

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var purchaseViewModelFactory: PurchaseViewModel.PurchaseViewModelFactory

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var purchaseViewModel: PurchaseViewModel

    /**
     * Created in onCreate, so it already exists before any preference click can reach showPaywall.
     */
    lateinit var paywallActivityLauncher: PaywallActivityLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        // PreferenceFragmentCompat.onCreate calls onCreatePreferences, so that method runs before
        // injection and must not use the injected fields.
        super.onCreate(savedInstanceState)
        // Needed so that onPrepareOptionsMenu is called for this fragment.
        setHasOptionsMenu(true)

        (activity?.application as AnalyticsApplication).appComponent.inject(this)

        paywallActivityLauncher = PaywallActivityLauncher(this, this)
    }

    /**
     * Every preference that onViewCreated looks up must be defined in R.xml.preferences, because
     * most lookups there use the !! operator.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.preferences)
        // For anonymous users, the sync switch is removed and its category is hidden; both lookups
        // use !!, so both keys must exist in the resource.
        if (Utils.isAnonymousUser(context)) {
            val pref = findPreference<SwitchPreferenceCompat>("pref_synchronisation")
            val prefCat = findPreference<PreferenceCategory>("category_synchronisation")
            prefCat!!.removePreference(pref!!)
            prefCat.setVisible(false)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Clearing the menu removes any items the host activity added, so this screen shows no
        // options menu.
        menu.clear()
    }

    /**
     * Runs again when the user returns, for example after logging in through LoginActivity, so the
     * account title and the delete and details entries reflect the current login state.
     */
    override fun onResume() {
        super.onResume()
        val connected = !Utils.isAnonymousUser(context)
        val prefAccountAction = findPreference<Preference>("account_action")
        val prefDeleteAccount = findPreference<Preference>("delete_account")
        val prefAccountDetails = findPreference<Preference>("account_details")
        if (connected) {
            prefAccountAction!!.setTitle(R.string.deconnexion)
            prefDeleteAccount!!.setVisible(true)
            prefAccountDetails!!.setVisible(true)
        } else {
            prefAccountAction!!.setTitle(R.string.connexion)
            prefDeleteAccount!!.setVisible(false)
            prefAccountDetails!!.setVisible(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so any other caller using this activity and class gets the same
        // instance and the same isPremium data.
        purchaseViewModel = ViewModelProvider(requireActivity(), purchaseViewModelFactory)
            .get(PurchaseViewModel::class.java)

        val saveFilters = findPreference<SwitchPreferenceCompat>("save_filters")
        // Turning the switch off publishes default filters and clears the stored ones; turning it
        // on does nothing more. Returning true lets the switch keep the new value.
        saveFilters?.setOnPreferenceChangeListener { _, newValue ->
            if (newValue == false) {
                cardsFilters.onNext(CardsFilters())
                preferencesManager.resetFilters()
            }
           true
        }
        val countReverses = findPreference<SwitchPreferenceCompat>("count_reverses")
        val countFirstEd = findPreference<SwitchPreferenceCompat>("count_first_edition")
        val countAlternates = findPreference<SwitchPreferenceCompat>("count_alternates")
        val masterSet = findPreference<SwitchPreferenceCompat>("master_set")
        // Each clickable entry is fetched with !!, so a missing key in the resource crashes when
        // the view is created.
        val contactPref = findPreference<Preference>("contact")!!
        contactPref.setOnPreferenceClickListener { preference -> onContactClick(preference) }
        val selectionPref = findPreference<Preference>("selection")!!
        selectionPref.setOnPreferenceClickListener { preference -> onSelectionSeriesClick(preference) }
        val selectionRaretesPref = findPreference<Preference>("selection_raretes")!!
        selectionRaretesPref.setOnPreferenceClickListener { preference -> onSelectionRaretesClick(preference) }
        val privacyPref = findPreference<Preference>("privacy")!!
        privacyPref.setOnPreferenceClickListener { preference -> onPrivacyClick(preference) }
        val helpPref = findPreference<Preference>("help")!!
        helpPref.setOnPreferenceClickListener { preference -> onFaqClick(preference) }
        val aboutPref = findPreference<Preference>("about")!!
        aboutPref.setOnPreferenceClickListener { preference -> onAboutClick(preference) }
        val synchronizePref = findPreference<UpdateDataPreference>("synchronize")!!
        synchronizePref.setOnPreferenceClickListener { preference -> onSynchronizeClick(preference) }
        // The update flag is read once, when the view is created; a later change to
        // PREF_SYNC_REQUIRED shows only after the view is rebuilt.
        synchronizePref.setUpdateAvailable(prefs.getBoolean(Const.PREF_SYNC_REQUIRED, false))
        val zonePref = findPreference<UpdateDataPreference>("change_zone")!!
        zonePref.setOnPreferenceClickListener { preference -> onChangeZoneClick(preference) }
        val notationPref = findPreference<Preference>("notation")!!
        notationPref.setOnPreferenceClickListener { preference -> onNotationClick(preference) }
        val tosPref = findPreference<Preference>("cgv")!!
        tosPref.setOnPreferenceClickListener { preference -> onTermsClick(preference) }
        val scansPref = findPreference<Preference>("download_scans")!!
        scansPref.setOnPreferenceClickListener { preference -> onScansClick(preference) }
        val deleteAccountPref = findPreference<Preference>("delete_account")!!
        deleteAccountPref.setOnPreferenceClickListener { preference -> onDeleteAccountClick(preference) }

        val versionPref = findPreference<Preference>("version")
        try {
            // If the package lookup fails, the exception is only printed and the summary keeps its
            // value from the resource.
            versionPref!!.setSummary(requireActivity().packageManager.getPackageInfo(requireActivity().packageName, 0).versionName)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        val prefAccountAction = findPreference<Preference>("account_action")
        val connected = !Utils.isAnonymousUser(context)
        if (connected) {
            prefAccountAction!!.setTitle(R.string.deconnexion)
        } else {
            prefAccountAction!!.setTitle(R.string.connexion)
            // Anonymous users cannot delete an account, so that entry is hidden here; onResume
            // repeats this on every resume.
            deleteAccountPref.setVisible(false)
        }
        // The listener reads the login state again on each tap; onResume updates only the
        // titles.
        prefAccountAction.setOnPreferenceClickListener { action -> onAccountClick(!Utils.isAnonymousUser(context), action) }

        val prefAccountDetails = findPreference<Preference>("account_details")
        val login = preferencesManager.getLogin()
        val provider = preferencesManager.getProvider()
        // Details show only for a connected user who has both a stored login and a stored
        // provider.
        if (!connected || TextUtils.isEmpty(login) || TextUtils.isEmpty(provider)) {
            prefAccountDetails!!.setVisible(false)
        } else {
            prefAccountDetails!!.setVisible(true)
            // trimIndent drops the blank first and last lines and the shared four-space indent.
            // For login "ash" and provider "google", the summary becomes "ash\ngoogle".
            val details = "\n    $login\n    $provider\n    "
            prefAccountDetails.setSummary(details.trimIndent())
        }

        // Premium users get every option unlocked; free users get the default counting options
        purchaseViewModel.isPremium.observe(viewLifecycleOwner) { premium ->
            val premiumPrefs = listOf(
                findPreference<PremiumPreference>("pro_feature_1"),
                findPreference<PremiumPreference>("pro_feature_2"),
                findPreference<PremiumPreference>("pro_feature_3"),
                findPreference<PremiumPreference>("pro_feature_4"),
                findPreference<PremiumPreference>("pro_feature_5")
            )

            // Each of the five upsell entries is hidden for premium users and opens the paywall
            // when clicked; the null-safe calls skip any key that is absent.
            premiumPrefs.forEach {
                it?.setVisible(!premium)
                it?.clickAction = { showPaywall() }
            }

            val proAccess = findPreference<PremiumAdvertisementPreference>("pro_access")
            proAccess?.setVisible(!premium)
            proAccess?.clickAction = { showPaywall() }

            // The observer runs on every isPremium change while the view lifecycle is active. For
            // free users, it resets the four counting switches to reverses on, first edition on,
            // alternates off, and master set off, and setChecked persists these values over the
            // user's choice.
            if (premium) {
                selectionRaretesPref.setEnabled(true)
                countReverses!!.setEnabled(true)
                countFirstEd!!.setEnabled(true)
                countAlternates!!.setEnabled(true)
                masterSet!!.setEnabled(true)
            } else {
                countReverses!!.setChecked(true)
                countFirstEd!!.setChecked(true)
                countAlternates!!.setChecked(false)
                masterSet!!.setChecked(false)
            }
        }
    }

    private fun onSelectionSeriesClick(preference: Preference): Boolean {
        startActivity(Intent(context, SelectionSeriesActivity::class.java))
        return true
    }

    private fun onSelectionRaretesClick(preference: Preference): Boolean {
        startActivity(Intent(context, SelectionRaretesActivity::class.java))
        return true
    }

    private fun showPaywall() {
        // The launcher opens the paywall only when its own check of the given identifiers calls
        // for it; otherwise the click does nothing visible.
        paywallActivityLauncher.launchIfNeeded("pokecardex_plus", "pokecardex_plus")
    }

    override fun onActivityResult(result: PaywallResult) {
        // Cancelled and failed paywalls are ignored. A purchase or a restore hands its customer
        // info to the application so entitlements are refreshed.
        when (result) {
            PaywallResult.Cancelled -> Unit
            is PaywallResult.Error -> Unit
            is PaywallResult.Purchased -> (requireActivity().application as AnalyticsApplication).updateEntitlements(result.customerInfo)
            is PaywallResult.Restored -> (requireActivity().application as AnalyticsApplication).updateEntitlements(result.customerInfo)
        }
    }

    private fun onContactClick(preference: Preference): Boolean {
        // ACTION_SENDTO with a mailto URI limits the chooser to email apps, and EXTRA_EMAIL
        // pre-fills the recipient.
        val i = Intent(
            Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "contact@mail.example", null
            )
        )
        i.putExtra(Intent.EXTRA_EMAIL, arrayOf("contact@mail.example"))
        startActivity(Intent.createChooser(i, resources.getString(R.string.contact_us)))
        return true
    }

    /**
     * The connected value is read at click time, so a login or logout since the view was created
     * decides between the confirmation dialog and LoginActivity.
     */
    private fun onAccountClick(connected: Boolean, preference: Preference): Boolean {
        if (connected) {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(R.string.deconnexion_alert)
                .setTitle(R.string.deconnexion)
                .setPositiveButton(R.string.oui) { di, i -> onLogoutConfirmed(di, i) }
                .setNegativeButton(R.string.non) { di, i -> onLogoutCancelled(di, i) }
                .show()
        } else {
            startActivity(Intent(context, LoginActivity::class.java))
        }
        return true
    }

    /**
     * The dialog arguments are not used; confirming goes straight to logout.
     */
    private fun onLogoutConfirmed(di: DialogInterface, i: Int) {
        logout()
    }

    private fun onLogoutCancelled(dialog: DialogInterface, i: Int) {
        dialog.dismiss()
    }

    private fun onDeleteAccountClick(preference: Preference): Boolean {
        startActivity(Intent(context, DeleteAccountActivity::class.java))
        return true
    }

    private fun onScansClick(preference: Preference): Boolean {
        startActivity(Intent(context, ScansActivity::class.java))
        return true
    }

    private fun onTermsClick(preference: Preference): Boolean {
        try {
            // Any exception thrown while opening the page shows an error toast on the application
            // context instead of crashing the screen.
            requireActivity().openUrl("https://www.site.example/terms")
        } catch (exception: Exception) {
            Toasty.error(requireContext().applicationContext, getString(R.string.impossible_action), LENGTH_SHORT, true)
                .show()
        }
        return true
    }

    private fun onNotationClick(preference: Preference): Boolean {
        try {
            // The market scheme needs an app that can handle it; if none can, startActivity
            // throws, and the catch turns this into an error toast.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.application.pokecardex"))
            startActivity(intent)
        } catch (e: Exception) {
            Toasty.error(requireContext().applicationContext, getString(R.string.impossible_action), LENGTH_SHORT, true).show()
        }
        return true
    }

    private fun onChangeZoneClick(preference: Preference): Boolean {
        startActivity(Intent(context, SelectLangageActivity::class.java))
        return true
    }

    private fun onSynchronizeClick(preference: Preference): Boolean {
        // If the fragment is no longer attached to an activity, the click does nothing.
        activity?.let { Utils.synchronizeData(it, true) }
        return true
    }

    private fun onAboutClick(preference: Preference): Boolean {
        startActivity(Intent(context, AboutActivity::class.java))
        return true
    }
    private fun onFaqClick(preference: Preference): Boolean {
        startActivity(Intent(context, FaqActivity::class.java))
        return true
    }

    private fun onPrivacyClick(preference: Preference): Boolean {
        startActivity(Intent(context, PrivacyActivity::class.java))
        return true
    }

    /**
     * The wishlist saves are queued with the user id they are saved for, before the stored
     * credentials are cleared.
     */
    private fun logout() {
        val myWorkManager = WorkManager.getInstance(requireContext())
        // If no user id is stored, 0 is passed as the id.
        scheduleWishlistSaves(myWorkManager, prefs.getInt(Const.PREF_USER_ID, 0))

        // The token and the user id are removed and offline use is set in one edit, as after an
        // account is deleted; apply writes it asynchronously.
        prefs.edit().remove(Const.PREF_USER_TOKEN).remove(Const.PREF_USER_ID).putBoolean("PREFERENCE_OFFLINE", true).apply()
        // Clearing login and provider keeps the account details entry hidden the next time the
        // view is created.
        preferencesManager.setLogin("")
        preferencesManager.setProvider("")

        val intent = Intent(context, LoginActivity::class.java)
        startActivity(intent)
        // Finishing the host activity means that pressing back from LoginActivity does not return
        // to the settings of the logged-out session.
        requireActivity().finish()
    }

    companion object
}
