/*
 * Lets the user pick a version, a language and a wishlist for one card, then adds that wish.
 * Versions and wishlists are kept in fields so spinner positions can be mapped back to entities.
 * The versions come from a one-off load, while the wishlists come from a live subscription that
 * also picks up a wishlist created from this sheet. onValidateClick reads the count addWishes
 * returns: zero keeps the sheet open with a warning, and any other count confirms and closes it.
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
import com.application.pokecardex.database.entity.VersionEntity
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.database.repository.WishListRepository
import com.application.pokecardex.databinding.ModalBottomSheetAjoutCarteWishlistBinding
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.ui.helpers.ImageLoaderHelper
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.getLanguageId
import es.dmoral.toasty.Toasty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirst
import kotlinx.coroutines.withContext

/**
 * Bottom sheet for the addition of a card to a wishlist, in a version and language; a card the
 * wishlist holds already that way is refused.
 */
class AddToWishlistModalBottomSheet : ViewBindingBottomSheet<ModalBottomSheetAjoutCarteWishlistBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ModalBottomSheetAjoutCarteWishlistBinding
        get() = ModalBottomSheetAjoutCarteWishlistBinding::inflate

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
    /**
     * Empty until the load ends, so a click before then finds no version and is dropped.
     */
    private var versions: List<VersionEntity> = listOf()
    private var wishlists: List<WishListResume> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().application as AnalyticsApplication).appComponent.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops the subscription callback from touching a destroyed binding.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        val idCarte = requireArguments().getInt(KEY_CARD_ID)
        // Language ids start at 1 and positions at 0, so id 1 selects the first entry.
        binding.spinnerLangue.setSelection(ajoutsManager.defaultLangueId() - 1)
        binding.buttonCancel.setOnClickListener { dismiss() }
        binding.buttonCreateWishlist.setOnClickListener {
            // Opened on the parent's fragment manager; the new wishlist comes back only through
            // the subscription.
            CreateWishlistModalBottomSheet().show(parentFragmentManager, "CreateWishlistModalBottomSheet")
        }
        binding.buttonValidate.setOnClickListener { onValidateClick(idCarte) }
        // A wishlist created meanwhile is added to the list and chosen.
        disposables.add(wishListRepository.observeWishlists()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { resumes ->
                val grown = resumes.size > wishlists.size && wishlists.isNotEmpty()
                // Assigned only after grown has been computed from the previous size.
                wishlists = resumes
                binding.spinnerWishlist.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, resumes.map { it.name })
                // For example, going from 3 to 4 wishlists selects position 3, the last one.
                if (grown) binding.spinnerWishlist.setSelection(resumes.size - 1)
            })
        viewLifecycleOwner.lifecycleScope.launch {
            // Read on the main thread before switching to the IO dispatcher.
            val french = preferencesManager.isFrench()
            val carte = withContext(Dispatchers.IO) {
                // The versions field is set inside the IO block and read on the main thread only
                // after the block has returned. getVersionById takes the card id here.
                versions = versionsRepository.getVersionById(idCarte.toLong()).await()
                cartesRepository.getCarteById(idCarte.toLong()).awaitFirst()
            }
            // Shown as the name, then the number in parentheses, in the language the preferences
            // give.
            binding.nameCard.text = "${if (french) carte.carte.nomCarteFR else carte.carte.nomCarteUS} (${carte.displayNumber})"
            binding.spinnerVersion.adapter = ArrayAdapter(
                requireContext(), android.R.layout.simple_spinner_dropdown_item,
                versions.map { if (french) it.nameVersionFr else it.nameVersionUs }
            )
        }
    }

    private fun onValidateClick(idCarte: Int) {
        val binding = getBinding()
        // When no version or no wishlist is loaded yet, nothing is written.
        val version = versions.getOrNull(binding.spinnerVersion.selectedItemPosition) ?: return
        val wishlist = wishlists.getOrNull(binding.spinnerWishlist.selectedItemPosition) ?: return
        // The language id comes from the spinner's shown text, not from its position.
        val langue = binding.spinnerLangue.selectedItem.toString().getLanguageId(requireContext())
        // The application context is kept for toasts that may appear after the sheet has closed.
        val context = requireContext().applicationContext
        lifecycleScope.launch {
            val added = withContext(Dispatchers.IO) {
                ajoutsManager.addWishes(listOf(idCarte), listOf(version.idVersion), langue, wishlist.idWishlist)
            }
            // A count of 0 means nothing was added, so a warning is shown and the sheet stays open
            // for another version, language or wishlist. A count of 1 shows the success toast and
            // closes the sheet.
            if (added == 0) {
                Toasty.warning(context, context.getString(R.string.duplicate_in_wishlist), Toast.LENGTH_SHORT, true).show()
            } else {
                Toast.makeText(context, R.string.wish_added, Toast.LENGTH_SHORT).show()
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        private const val KEY_CARD_ID = "KEY_CARD_ID"

        fun newInstance(idCarte: Int): AddToWishlistModalBottomSheet {
            return AddToWishlistModalBottomSheet().apply {
                arguments = Bundle().apply { putInt(KEY_CARD_ID, idCarte) }
            }
        }
    }
}
