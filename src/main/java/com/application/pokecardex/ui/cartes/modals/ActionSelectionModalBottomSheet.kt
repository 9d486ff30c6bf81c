/*
 * Bottom sheet that shows only the action buttons whose codes the caller passed to newInstance,
 * and sends the tapped code back to the parent through the fragment result API. The codes travel
 * in the arguments under ARGS_ACTIONS, and onViewCreated makes each matching button visible.
 * Tapping a button posts its code under RESULT_KEY_MULTIPLE_SELECTION with request key
 * REQUEST_KEY_MULTIPLE_SELECTION, then dismisses the sheet. A global layout listener keeps the
 * sheet fully expanded.
 */
package com.application.pokecardex.ui.cartes.modals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import com.application.pokecardex.base.ViewBindingBottomSheet
import com.application.pokecardex.databinding.ModalBottomSheetActionSelectionBinding
import com.application.pokecardex.util.AnalyticsApplication
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.disposables.CompositeDisposable

class ActionSelectionModalBottomSheet: ViewBindingBottomSheet<ModalBottomSheetActionSelectionBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ModalBottomSheetActionSelectionBinding
        get() = ModalBottomSheetActionSelectionBinding::inflate

    private val disposables = CompositeDisposable()

    companion object {
        // Action codes: 1 add to the collection, 2 add to a wishlist, 3 remove from the collection,
        // 4 remove from the wishlist, 5 add to the collection from the wishlist. The same code
        // comes back in the result.
        fun newInstance(actionsToShow: List<Int>): ActionSelectionModalBottomSheet {
            val dialog = ActionSelectionModalBottomSheet()
            val args = Bundle()
            // The list is copied into an ArrayList because putIntegerArrayList only accepts that
            // type.
            args.putIntegerArrayList("ARGS_ACTIONS", ArrayList(actionsToShow))
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity?.application as AnalyticsApplication).appComponent.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes any tracked subscriptions but leaves the container usable.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Affichage des boutons à afficher
        val actions = arguments?.getIntegerArrayList("ARGS_ACTIONS") ?: emptyList<Int>()
        // Codes map to buttons out of label order. For example, [1, 4] reveals buttonSell and
        // buttonDelete. Unknown codes give null and are skipped, and unlisted buttons keep the
        // visibility the layout gives them.
        actions.forEach { action ->
            val button = when (action) {
                1 -> binding?.buttonSell
                5 -> binding?.buttonNewEdition
                2 -> binding?.buttonRectoVerso
                3 -> binding?.buttonChangeFolder
                4 -> binding?.buttonDelete
                else -> null
            }
            button?.visibility = View.VISIBLE
        }

        // Attendre que la mise en page soit terminée
        view.viewTreeObserver.addOnGlobalLayoutListener {
            // The listener is never removed, so it runs after every layout pass and expands the
            // sheet again each time. design_bottom_sheet is the Material container that the dialog
            // wraps around this view.
            val dialog = dialog as BottomSheetDialog
            val bottomSheetInternal = dialog.findViewById<View>(R.id.design_bottom_sheet)

            bottomSheetInternal?.let {
                val behavior = BottomSheetBehavior.from(it)
                // Expanding with a peek height of 0 opens the sheet at full content height rather
                // than at a partial peek.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.peekHeight = 0
            }
        }

        // Each button returns the same code that newInstance used to reveal it, so buttonSell,
        // revealed by 1, sends back 1.
        binding?.buttonSell?.setOnClickListener {
            val result = Bundle().apply {
                putInt("RESULT_KEY_MULTIPLE_SELECTION", 1)
            }
            // The parent must register a listener for this request key. The result is posted
            // before dismiss so it is delivered even though the sheet closes.
            setFragmentResult("REQUEST_KEY_MULTIPLE_SELECTION", result)
            dismiss()
        }

        binding?.buttonNewEdition?.setOnClickListener {
            val result = Bundle().apply {
                putInt("RESULT_KEY_MULTIPLE_SELECTION", 5)
            }
            setFragmentResult("REQUEST_KEY_MULTIPLE_SELECTION", result)
            dismiss()
        }

        binding?.buttonRectoVerso?.setOnClickListener {
            val result = Bundle().apply {
                putInt("RESULT_KEY_MULTIPLE_SELECTION", 2)
            }
            setFragmentResult("REQUEST_KEY_MULTIPLE_SELECTION", result)
            dismiss()
        }

        binding?.buttonChangeFolder?.setOnClickListener {
            val result = Bundle().apply {
                putInt("RESULT_KEY_MULTIPLE_SELECTION", 3)
            }
            setFragmentResult("REQUEST_KEY_MULTIPLE_SELECTION", result)
            dismiss()
        }

        binding?.buttonDelete?.setOnClickListener {
            val result = Bundle().apply {
                putInt("RESULT_KEY_MULTIPLE_SELECTION", 4)
            }
            setFragmentResult("REQUEST_KEY_MULTIPLE_SELECTION", result)
            dismiss()
        }
    }
}
