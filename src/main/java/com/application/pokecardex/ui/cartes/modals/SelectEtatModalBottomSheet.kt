/*
 * Bottom sheet that lets the user pick a condition from a spinner and returns its id to the caller
 * through the fragment result API, under request key REQUEST_KEY_SELECT_ETAT and extra
 * EXTRA_ETAT_ID. The flag given to newInstance only changes the title text. Cancel dismisses
 * without posting any result.
 */
package com.application.pokecardex.ui.cartes.modals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingBottomSheet
import com.application.pokecardex.databinding.ModalBottomSheetSelectEtatBinding
import com.application.pokecardex.util.AnalyticsApplication
import io.reactivex.disposables.CompositeDisposable

class SelectEtatModalBottomSheet: ViewBindingBottomSheet<ModalBottomSheetSelectEtatBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ModalBottomSheetSelectEtatBinding
        get() = ModalBottomSheetSelectEtatBinding::inflate

    private val disposables = CompositeDisposable()

    companion object {
        fun newInstance(isGlobal: Boolean): SelectEtatModalBottomSheet {
            val dialog = SelectEtatModalBottomSheet()
            val args = Bundle()
            args.putBoolean("ARGS_GLOBAL", isGlobal)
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
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the arguments are missing or the flag is false, the title from the layout stays.
        if (arguments?.getBoolean("ARGS_GLOBAL", false) == true) {
            binding?.textTitle?.text = getString(R.string.select_etat_global)
        }

        binding?.buttonValidate?.setOnClickListener {
            // Position dans la liste -> identifiant de l'état
            val etat = when(binding?.spinnerEtat?.selectedItemPosition){
                1 -> 6
                2 -> 2
                3 -> 3
                4 -> 4
                5 -> 5
                else -> 1
            }
            val result = Bundle().apply {
                putInt("EXTRA_ETAT_ID", etat)
            }
            setFragmentResult("REQUEST_KEY_SELECT_ETAT", result)
            dismiss()
        }

        binding?.buttonCancel?.setOnClickListener {
            // No result is posted here, so the parent's result listener does not fire on cancel.
            dismiss()
        }
    }
}
