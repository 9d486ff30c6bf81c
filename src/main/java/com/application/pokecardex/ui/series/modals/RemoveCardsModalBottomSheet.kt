/*
 * Bottom sheet that removes the given card ids through AjoutsManager. newInstance stores the ids
 * in the fragment arguments. onCreate injects dependencies and reads the ids back, and
 * onViewCreated wires three buttons: cancel dismisses, and the two delete buttons call removeCards
 * with fixed quantity lists before dismissing. The sheet forces itself fully expanded on each
 * layout pass.
 */
package com.application.pokecardex.ui.series.modals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.application.pokecardex.base.ViewBindingBottomSheet
import com.application.pokecardex.databinding.ModalBottomSheetDeleteCartesBinding
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.util.AnalyticsApplication
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RemoveCardsModalBottomSheet : ViewBindingBottomSheet<ModalBottomSheetDeleteCartesBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ModalBottomSheetDeleteCartesBinding = ModalBottomSheetDeleteCartesBinding::inflate

    private val disposables = CompositeDisposable()

    var cardIds: ArrayList<Int> = arrayListOf()

    @Inject
    lateinit var ajoutsManager: AjoutsManager

    /**
     * Returns quietly if the Material sheet container isn't found in the dialog yet. A zero peek
     * height means the collapsed state shows nothing.
     */
    private fun expandBottomSheet() {
        val dialog = dialog as BottomSheetDialog
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(bottomSheet)

        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.peekHeight = 0
    }

    private fun onCancelClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }

    private fun onDeleteOneClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // The removal runs on the IO dispatcher. The dismissal allows state loss, so it doesn't
        // throw if the fragment state was already saved while the removal ran.
        lifecycleScope.launch(Dispatchers.IO) {
            val quantities = listOf(1)
            ajoutsManager.removeCards(cardIds, quantities)
            dismissAllowingStateLoss()
        }
    }

    private fun onDeleteTwoClick(@Suppress("UNUSED_PARAMETER") view: View) {
        lifecycleScope.launch(Dispatchers.IO) {
            val quantities = listOf(2, 6)
            ajoutsManager.removeCards(cardIds, quantities)
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if there is no activity or its application is not AnalyticsApplication.
        // Injection must finish before a button handler reads ajoutsManager.
        val application = (activity?.application as AnalyticsApplication)
        application.appComponent.inject(this)
        // Missing arguments leave cardIds empty rather than null.
        cardIds = arguments?.getIntegerArrayList(CARD_IDS_KEY) ?: arrayListOf()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is never removed, so every layout of the view expands the sheet again.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            expandBottomSheet()
        }
        binding?.cancelButton?.setOnClickListener(this::onCancelClick)
        binding?.deleteOneButton?.setOnClickListener(this::onDeleteOneClick)
        binding?.deleteTwoButton?.setOnClickListener(this::onDeleteTwoClick)
    }

    companion object {
        private const val CARD_IDS_KEY = "KEY_CARD_IDS"

        /**
         * The ids travel in the arguments bundle, so they are restored when the fragment is
         * recreated.
         */
        fun newInstance(cardsId: ArrayList<Int>): RemoveCardsModalBottomSheet {
            return RemoveCardsModalBottomSheet().apply {
                arguments = Bundle().apply {
                    putIntegerArrayList(CARD_IDS_KEY, cardsId)
                }
            }
        }
    }
}
