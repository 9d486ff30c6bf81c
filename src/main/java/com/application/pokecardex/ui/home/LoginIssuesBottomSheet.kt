/*
 * Shows a bottom sheet of help links for sign-in problems; each of its three buttons opens a fixed
 * web page through openUrl on the host activity. Dependencies are injected in onCreate from the
 * application component, and its CompositeDisposable is disposed in onDestroy. On every layout
 * pass, the sheet is forced fully expanded with a peek height of zero.
 */
package com.application.pokecardex.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.pokecardex.base.ViewBindingBottomSheet
import com.application.pokecardex.databinding.ModalBottomSheetLoginIssuesBinding
import com.application.pokecardex.ui.helpers.ImageLoaderHelper
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.openUrl
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class LoginIssuesBottomSheet : ViewBindingBottomSheet<ModalBottomSheetLoginIssuesBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ModalBottomSheetLoginIssuesBinding
        get() = ModalBottomSheetLoginIssuesBinding::inflate

    companion object {
        /**
         * Takes no arguments, so the sheet carries no state from the caller.
         */
        fun newInstance(): LoginIssuesBottomSheet {
            return LoginIssuesBottomSheet()
        }
    }

    @Inject
    lateinit var imageLoaderHelper: ImageLoaderHelper

    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as AnalyticsApplication).appComponent.inject(this)
    }

    public override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding is nullable, so each safe call skips wiring its listener when no view is bound.
        binding?.resendPassword?.setOnClickListener {
            requireActivity().openUrl("https://www.collector-app.example/forums/ucp.php?mode=sendpassword")
        }

        binding?.usernameLost?.setOnClickListener {
            requireActivity().openUrl("https://www.collector-app.example/lost_username")
        }

        binding?.weblink?.setOnClickListener {
            requireActivity().openUrl("https://www.collector-app.example/legal_android")
        }

        // The global layout listener runs after every layout, so expansion is reapplied each time.
        // A zero peek height means a collapse hides the sheet instead of leaving part of it
        // visible.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val sheetDialog: BottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet: View? = sheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheet)
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.setPeekHeight(0)
            }
        }
    }
}
