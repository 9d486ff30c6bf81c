/*
 * Adds several cards to a wishlist the user picks, after the user chooses normal or reverse. The
 * cards are the ids given in the arguments or, when that list is empty, every card read for the
 * series id, all in the default language. The wishlist spinner is fed by a live subscription, so a
 * wishlist created from this sheet shows up and gets selected. The write runs on the IO
 * dispatcher, then a toast is shown and the sheet closes.
 */
package com.application.pokecardex.ui.wishlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingBottomSheet
import com.application.pokecardex.database.dao.WishListResume
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.database.repository.WishListRepository
import com.application.pokecardex.databinding.ModalBottomSheetAjoutCarteWishlistGlobalBinding
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.ui.helpers.ImageLoaderHelper
import com.application.pokecardex.util.AnalyticsApplication
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

/**
 * Bottom sheet for the addition of several cards to a wishlist, every card of a series or the
 * selected ones, in normal or in reverse, in the default language; the cards it holds already
 * that way are left as they are.
 */
class AddGlobalToWishlistModalBottomSheet : ViewBindingBottomSheet<ModalBottomSheetAjoutCarteWishlistGlobalBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ModalBottomSheetAjoutCarteWishlistGlobalBinding
        get() = ModalBottomSheetAjoutCarteWishlistGlobalBinding::inflate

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

    /**
     * Holds the wishlist subscription, which is cleared in onDestroyView.
     */
    private val disposables = CompositeDisposable()
    private var wishlists: List<WishListResume> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().application as AnalyticsApplication).appComponent.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes the subscription, whose callback writes to the binding, and keeps the
        // container usable if the view is created again.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        binding.buttonCancel.setOnClickListener { dismiss() }
        binding.buttonCreateWishlist.setOnClickListener {
            // The new wishlist reaches this sheet through the observeWishlists subscription below,
            // not through a fragment result.
            CreateWishlistModalBottomSheet().show(parentFragmentManager, "CreateWishlistModalBottomSheet")
        }
        // These are the same version ids as in AddGlobalModalBottomSheet: 1 for normal, and 2 and
        // 6 together for reverse.
        binding.buttonNormale.setOnClickListener { add(listOf(1)) }
        binding.buttonReverse.setOnClickListener { add(listOf(2, 6)) }
        // Each emission replaces both the list and the spinner adapter. The work is subscribed on
        // the IO scheduler and delivered on the main thread, where the binding and requireContext
        // can be used.
        disposables.add(wishListRepository.observeWishlists()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { resumes ->
                val grown = resumes.size > wishlists.size && wishlists.isNotEmpty()
                // grown was computed from the previous list before this line replaces it.
                wishlists = resumes
                binding.spinnerWishlist.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, resumes.map { it.name })
                // Growth after a first non-empty list selects the last entry; for example, going
                // from 2 to 3 wishlists selects position 2. The first emission never counts, so
                // the spinner starts on its first wishlist.
                if (grown) binding.spinnerWishlist.setSelection(resumes.size - 1)
            })
    }

    private fun add(versionIds: List<Int>) {
        // With no wishlist loaded yet, the click does nothing.
        val wishlist = wishlists.getOrNull(getBinding().spinnerWishlist.selectedItemPosition) ?: return
        val arguments = requireArguments()
        // The application context is used because the toast is shown after the sheet may already
        // be gone.
        val context = requireContext().applicationContext
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // Given ids are used as they are; an empty list falls back to every card of
                // KEY_SERIE_ID.
                val cardIds = arguments.getIntegerArrayList(KEY_CARD_IDS).orEmpty().ifEmpty {
                    cartesRepository.getCartesInSerie(arguments.getInt(KEY_SERIE_ID)).await().map { it.carte.idCarte }
                }
                // The count returned by addWishes is not read here, so the same toast follows even
                // when nothing new was added.
                ajoutsManager.addWishes(cardIds, versionIds, ajoutsManager.defaultLangueId(), wishlist.idWishlist)
            }
            Toast.makeText(context, R.string.wish_added, Toast.LENGTH_SHORT).show()
            dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val KEY_SERIE_ID = "KEY_SERIE_ID"
        private const val KEY_CARD_IDS = "KEY_CARD_IDS"

        /**
         * The cards given, else every card of the series.
         */
        fun newInstance(idSerie: Int = 0, cardIds: ArrayList<Int> = arrayListOf()): AddGlobalToWishlistModalBottomSheet {
            // Same argument rule as the collection sheet: an empty id list means the whole series.
            return AddGlobalToWishlistModalBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt(KEY_SERIE_ID, idSerie)
                    putIntegerArrayList(KEY_CARD_IDS, cardIds)
                }
            }
        }
    }
}
