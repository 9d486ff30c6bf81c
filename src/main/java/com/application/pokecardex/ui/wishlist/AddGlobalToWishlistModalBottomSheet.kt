package com.application.pokecardex.ui.wishlist

import android.os.Bundle
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.database.repository.WishListRepository
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.ui.helpers.ImageLoaderHelper
import com.application.pokecardex.util.AnalyticsApplication
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

/**
 * Wishlist bottom sheet that the app's component injects; no caller opens it yet, so it holds only its injected members.
 */
class AddGlobalToWishlistModalBottomSheet : BottomSheetDialogFragment() {

    @Inject
    lateinit var cartesRepository: CartesRepository

    @Inject
    lateinit var versionsRepository: VersionsRepository

    @Inject
    lateinit var ajoutsManager: AjoutsManager

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var imageLoaderHelper: ImageLoaderHelper

    @Inject
    lateinit var wishListRepository: WishListRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().application as AnalyticsApplication).appComponent.inject(this)
    }
}
