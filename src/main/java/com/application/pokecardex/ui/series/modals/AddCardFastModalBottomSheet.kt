/*
 * Shows a card's name, number, version and picture, and on confirmation adds one copy of it to the
 * collection in the default language. The arguments carry the card id and a wanted version id. The
 * load in onViewCreated reads the card and its versions and keeps the chosen version in a field,
 * which the confirm button needs, so a click before that load ends does nothing. After the write,
 * the shared card-added result is sent and the sheet closes.
 */
package com.application.pokecardex.ui.series.modals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.application.pokecardex.base.ViewBindingBottomSheet
import com.application.pokecardex.database.entity.VersionEntity
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.databinding.ModalBottomSheetAjoutRapideCarteBinding
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.ui.helpers.DataPicture
import com.application.pokecardex.ui.helpers.ImageLoaderHelper
import com.application.pokecardex.ui.helpers.ImageLoaderListener
import com.application.pokecardex.util.AnalyticsApplication
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirst
import kotlinx.coroutines.withContext

/**
 * Bottom sheet for the quick addition of a card to the collection: one copy, new, in the default
 * language and in the given version, else the card's default one (its first, the normal one where
 * it has it).
 */
class AddCardFastModalBottomSheet : ViewBindingBottomSheet<ModalBottomSheetAjoutRapideCarteBinding>(), ImageLoaderListener {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ModalBottomSheetAjoutRapideCarteBinding
        get() = ModalBottomSheetAjoutRapideCarteBinding::inflate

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

    private var version: VersionEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to run here, before onViewCreated reads the lateinit fields; reading one
        // earlier throws UninitializedPropertyAccessException.
        super.onCreate(savedInstanceState)
        (requireActivity().application as AnalyticsApplication).appComponent.inject(this)
    }

    /**
     * The picture's outcome is ignored, because the name text is filled either way.
     */
    override fun onPictureLoaded() {}

    override fun onPictureNotFound() {}

    override fun onPictureError(e: Exception) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        val idCarte = requireArguments().getInt(KEY_CARD_ID)
        val idVersion = requireArguments().getInt(KEY_VERSION_ID)
        binding.buttonCancel.setOnClickListener { dismiss() }
        binding.buttonValidate.setOnClickListener {
            // The version is still null while the load runs, or when the card has no version at
            // all; the click is then dropped.
            val chosen = version ?: return@setOnClickListener
                // This runs in the fragment's own scope rather than the view's. The result and the
                // dismissal only follow once the write on the IO dispatcher has returned.
                lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    // The last argument, 1, sits where AddGlobalModalBottomSheet passes the
                    // condition id.
                    ajoutsManager.addCards(listOf(idCarte), listOf(chosen.idVersion), ajoutsManager.defaultLangueId(), 1)
                }
                // The empty bundle carries nothing, so listeners on this key only learn that an
                // addition happened.
                setFragmentResult(AddCardModalBottomSheet.REQUEST_KEY_CARD_ADDED, Bundle())
                dismissAllowingStateLoss()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val (carte, versions) = withContext(Dispatchers.IO) {
                // The versions are read through getVersionById with the card id.
                cartesRepository.getCarteById(idCarte.toLong()).awaitFirst() to versionsRepository.getVersionById(idCarte.toLong()).await()
            }
            // For example, versions with ids 2 and 6 and idVersion 0 give no match, so the lowest
            // id, 2, is kept. A card with no versions gives null.
            version = versions.firstOrNull { it.idVersion == idVersion } ?: versions.minByOrNull { it.idVersion }
            val french = preferencesManager.isFrench()
            // Null parts are dropped, so with no version only the name and number are joined.
            binding.nameCard.text = listOfNotNull(
                if (french) carte.carte.nomCarteFR else carte.carte.nomCarteUS,
                carte.displayNumber,
                version?.let { if (french) it.nameVersionFr else it.nameVersionUs }
            ).joinToString(" · ")
            imageLoaderHelper.loadPictureInView(requireContext(), binding.picture, DataPicture.of(carte), this@AddCardFastModalBottomSheet)
        }
    }

    companion object {
        private const val KEY_CARD_ID = "KEY_CARD_ID"
        private const val KEY_VERSION_ID = "KEY_VERSION_ID"

        /**
         * idVersion 0 (or one the card lacks) adds the card in its default version.
         */
        fun newInstance(idCarte: Int, idVersion: Int = 0): AddCardFastModalBottomSheet {
            return AddCardFastModalBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt(KEY_CARD_ID, idCarte)
                    putInt(KEY_VERSION_ID, idVersion)
                }
            }
        }
    }
}
