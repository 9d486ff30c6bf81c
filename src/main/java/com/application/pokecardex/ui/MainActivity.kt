package com.application.pokecardex.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

import com.application.pokecardex.managers.PreferencesManager
import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.res.stringResource
import com.application.pokecardex.R
import com.application.pokecardex.base.BaseActivity
import com.application.pokecardex.billing.PurchaseViewModel
import com.application.pokecardex.database.repository.ListesRepository
import com.application.pokecardex.database.repository.SelectionRaretesRepository
import com.application.pokecardex.database.repository.WishListRepository
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.managers.AppRaterManager
import com.application.pokecardex.networking.ServiceAPI
import com.application.pokecardex.ui.camera.viewmodel.CustomViewModelsFactory
import com.application.pokecardex.ui.compose.EmptyScaffold
import com.application.pokecardex.util.AnalyticsApplication
import javax.inject.Inject

/**
 * No default instance: reading this where no PreferencesManager was provided throws
 * IllegalStateException.
 */
val LocalPreferencesManager: ProvidableCompositionLocal<PreferencesManager> =
    compositionLocalOf { throw IllegalStateException("No PreferencesManager provided") }

/**
 * The app's main screen, opened once the account is synchronised or the zone chosen. Its members
 * come from the app's component; the screens it hosts (collection, lists, search, wishlists,
 * social, statistics, news) are not part of this build yet, so it shows its bar only.
 */
class MainActivity : BaseActivity() {

    @Inject
    lateinit var serviceAPI: ServiceAPI

    @Inject
    lateinit var ajoutsManager: AjoutsManager

    @Inject
    lateinit var defaultPreferences: SharedPreferences

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var selectionRaretesRepository: SelectionRaretesRepository

    @Inject
    lateinit var appRaterManager: AppRaterManager

    @Inject
    lateinit var listesRepository: ListesRepository

    @Inject
    lateinit var purchaseViewModelFactory: PurchaseViewModel.PurchaseViewModelFactory

    @Inject
    lateinit var wishListRepository: WishListRepository

    @Inject
    lateinit var customViewModelsFactory: CustomViewModelsFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as AnalyticsApplication).appComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            CompositionLocalProvider(LocalPreferencesManager provides preferencesManager) {
                EmptyScaffold(title = { Text(stringResource(R.string.app_name)) })
            }
        }
    }
}
