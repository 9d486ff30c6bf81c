package com.application.pokecardex.ui.series.modals

import android.os.Bundle
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.NotationsRepository
import com.application.pokecardex.database.repository.SocieteRepository
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.ui.helpers.ImageLoaderHelper
import com.application.pokecardex.util.AnalyticsApplication
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

/**
 * Bottom sheet for the addition of a card to the collection, graded copies included; its members come from the app's component.
 */
class AddCardModalBottomSheet : BottomSheetDialogFragment() {

    @Inject
    lateinit var cartesRepository: CartesRepository

    @Inject
    lateinit var versionsRepository: VersionsRepository

    @Inject
    lateinit var societeRepository: SocieteRepository

    @Inject
    lateinit var notationsRepository: NotationsRepository

    @Inject
    lateinit var ajoutsManager: AjoutsManager

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var imageLoaderHelper: ImageLoaderHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().application as AnalyticsApplication).appComponent.inject(this)
    }
}
