package com.application.pokecardex.ui.series.modals

import android.os.Bundle
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.ui.helpers.ImageLoaderHelper
import com.application.pokecardex.util.AnalyticsApplication
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

/**
 * Bottom sheet for the quick addition of a card to the collection; its members come from the app's component.
 */
class AddCardFastModalBottomSheet : BottomSheetDialogFragment() {

    @Inject
    lateinit var cartesRepository: CartesRepository

    @Inject
    lateinit var versionsRepository: VersionsRepository

    @Inject
    lateinit var ajoutsManager: AjoutsManager

    @Inject
    lateinit var imageLoaderHelper: ImageLoaderHelper

    @Inject
    lateinit var preferencesManager: PreferencesManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().application as AnalyticsApplication).appComponent.inject(this)
    }
}
