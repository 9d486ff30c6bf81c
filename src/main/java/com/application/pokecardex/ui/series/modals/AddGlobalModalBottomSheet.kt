/*
 * Adds one copy of each of several cards to the collection, in the default language and in the
 * condition given in the arguments, once the user picks normal or reverse. The cards are the ids
 * given in the arguments or, when that list is empty, the cards read for the series id. Both the
 * lookup and the write run on the IO dispatcher; after that the card-added result is sent and the
 * sheet closes.
 */
package com.application.pokecardex.ui.series.modals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingBottomSheet
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.databinding.ModalBottomSheetAddGlobalBinding
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.util.AnalyticsApplication
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

/**
 * Bottom sheet for the addition of several cards at once, every card of a series or the selected
 * ones: one copy of each in the chosen condition, in normal or in reverse (the cards without that
 * version are left out).
 */
class AddGlobalModalBottomSheet : ViewBindingBottomSheet<ModalBottomSheetAddGlobalBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ModalBottomSheetAddGlobalBinding
        get() = ModalBottomSheetAddGlobalBinding::inflate

    @Inject
    lateinit var cartesRepository: CartesRepository

    @Inject
    lateinit var seriesRepository: SeriesRepository

    @Inject
    lateinit var versionsRepository: VersionsRepository

    @Inject
    lateinit var ajoutsManager: AjoutsManager

    @Inject
    lateinit var preferencesManager: PreferencesManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().application as AnalyticsApplication).appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing list is read as empty, which means series mode.
        val cardIds = requireArguments().getIntegerArrayList(KEY_CARD_IDS).orEmpty()
        // A non-empty id list means a selection, so the explanation switches to the text for
        // several cards.
        if (cardIds.isNotEmpty()) {
            getBinding().textExplication.setText(R.string.add_global_multiple_explication)
        }
        // The normal button passes version id 1; the reverse button passes ids 2 and 6 together.
        getBinding().buttonNormale.setOnClickListener { add(listOf(1)) }
        getBinding().buttonReverse.setOnClickListener { add(listOf(2, 6)) }
        getBinding().buttonCancel.setOnClickListener { dismiss() }
    }

    private fun add(versionIds: List<Int>) {
        // The Bundle is captured here, so the IO block reads from it without going back through
        // the fragment.
        val arguments = requireArguments()
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // For example, ids [3, 5] add exactly those two cards and leave the series id
                // unused, while an empty list adds every card read for KEY_SERIE_ID.
                val cardIds = arguments.getIntegerArrayList(KEY_CARD_IDS).orEmpty().ifEmpty {
                    cartesRepository.getCartesInSerie(arguments.getInt(KEY_SERIE_ID)).await().map { it.carte.idCarte }
                }
                // The same condition id from the arguments is applied to every card.
                ajoutsManager.addCards(cardIds, versionIds, ajoutsManager.defaultLangueId(), arguments.getInt(KEY_ETAT))
            }
            // The collection sheets share this key, so one listener covers single and multiple
            // additions.
            setFragmentResult(AddCardModalBottomSheet.REQUEST_KEY_CARD_ADDED, Bundle())
            dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val KEY_SERIE_ID = "KEY_SERIE_ID"
        private const val KEY_CARD_IDS = "KEY_CARD_IDS"
        private const val KEY_ETAT = "KEY_ETAT"

        /**
         * The cards given, else every card of the series; etat is the condition id that
         * SelectEtatModalBottomSheet gives.
         */
        fun newInstance(etat: Int, idSerie: Int = 0, cardIds: ArrayList<Int> = arrayListOf()): AddGlobalModalBottomSheet {
            // The defaults, series 0 and an empty list, mean a caller sets either a series or a
            // selection.
            return AddGlobalModalBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt(KEY_ETAT, etat)
                    putInt(KEY_SERIE_ID, idSerie)
                    putIntegerArrayList(KEY_CARD_IDS, cardIds)
                }
            }
        }
    }
}
