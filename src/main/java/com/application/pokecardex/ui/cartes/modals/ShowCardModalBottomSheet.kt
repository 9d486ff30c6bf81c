/*
 * Shows one card picture in a modal bottom sheet. newInstance stores the DataPicture in the
 * fragment arguments, and onCreate injects the image loader and reads that picture back.
 * onViewCreated starts loading it into the card image with this sheet as listener. The card
 * container is shown only once the loader reports success, while a layout listener keeps the sheet
 * fully open.
 */
package com.application.pokecardex.ui.cartes.modals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.application.pokecardex.base.ViewBindingBottomSheet
import com.application.pokecardex.databinding.ModalBottomSheetShowCarteBinding
import com.application.pokecardex.ui.helpers.DataPicture
import com.application.pokecardex.ui.helpers.ImageLoaderHelper
import com.application.pokecardex.ui.helpers.ImageLoaderListener
import com.application.pokecardex.util.AnalyticsApplication
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ShowCardModalBottomSheet : ViewBindingBottomSheet<ModalBottomSheetShowCarteBinding>(),
    ImageLoaderListener {
    @Inject
    lateinit var imageLoaderHelper: ImageLoaderHelper
    /**
     * Assigned in onCreate from the arguments, so reading it before onCreate throws.
     */
    lateinit var cardPicture: DataPicture

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ModalBottomSheetShowCarteBinding
        get() = ModalBottomSheetShowCarteBinding::inflate

    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onPictureError(e: Exception) {
    }

    override fun onPictureNotFound() {
    }

    override fun onPictureLoaded() {
        // The load completes asynchronously and the fragment may already be detached, so the view
        // is only touched while it is added.
        if (isAdded) {
            binding?.cardContainer?.isVisible = true
        }
    }

    override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)

        // Injection des dépendances
        (this.activity?.application as AnalyticsApplication).appComponent.inject(this)
        // If the argument is missing, the null cast throws, so the sheet must be built through
        // newInstance.
        cardPicture = arguments?.getSerializable(KEY_CARD_DATA) as DataPicture
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.cardImage?.let { view ->
            imageLoaderHelper.loadPictureInView(requireContext(), view, cardPicture, this)
        }

        // The listener is never removed, so the sheet is pushed back to expanded on every global
        // layout pass, not only the first.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            expandBottomSheet()
        }
    }

    private fun expandBottomSheet() {
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With a peek height of zero, a collapsed sheet shows nothing, so there is no partly
            // visible resting state.
            behavior.peekHeight = 0
        }
    }

    companion object {
        private const val KEY_CARD_DATA = "KEY_CARD_DATA"

        fun newInstance(dataPicture: DataPicture): ShowCardModalBottomSheet {
            val fragment = ShowCardModalBottomSheet()
            val args = Bundle()
            args.putSerializable(KEY_CARD_DATA, dataPicture)
            fragment.arguments = args
            return fragment
        }
    }
}
