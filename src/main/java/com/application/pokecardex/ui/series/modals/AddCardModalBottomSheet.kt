/*
 * Loads a card, its versions, the grading companies and their grades, fills the sheet's spinners
 * from them, and on confirmation writes either ordinary copies or one graded copy. The three lists
 * are kept in fields because the spinners hold only text. A spinner position is mapped back to an
 * entity by indexing the same list, in the same order, that filled it. Choosing a company refills
 * the grade and qualifier spinners. A finished addition sends REQUEST_KEY_CARD_ADDED and closes
 * the sheet.
 */
package com.application.pokecardex.ui.series.modals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.application.pokecardex.base.ViewBindingBottomSheet
import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.database.dao.SocieteWithQualifiers
import com.application.pokecardex.database.entity.NotationEntity
import com.application.pokecardex.database.entity.VersionEntity
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.NotationsRepository
import com.application.pokecardex.database.repository.SocieteRepository
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.databinding.ModalBottomSheetAjoutCarteBinding
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.ui.helpers.DataPicture
import com.application.pokecardex.ui.helpers.ImageLoaderHelper
import com.application.pokecardex.ui.helpers.ImageLoaderListener
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.getLanguageId
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirst
import kotlinx.coroutines.withContext

/**
 * Bottom sheet for the addition of a card to the collection: copies in a version, language and
 * condition, or, with its switch on, one graded copy (company, grade, qualifier, comment).
 */
class AddCardModalBottomSheet : ViewBindingBottomSheet<ModalBottomSheetAjoutCarteBinding>(), ImageLoaderListener {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ModalBottomSheetAjoutCarteBinding
        get() = ModalBottomSheetAjoutCarteBinding::inflate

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

    /**
     * These stay empty until the load in onViewCreated ends, so a click before then finds no
     * version and writes nothing.
     */
    private var versions: List<VersionEntity> = listOf()
    private var societes: List<SocieteWithQualifiers> = listOf()
    /**
     * Kept sorted by ordreNotation. notationsOf keeps that order, and the grade spinner's
     * positions rely on it.
     */
    private var notations: List<NotationEntity> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().application as AnalyticsApplication).appComponent.inject(this)
    }

    override fun onPictureLoaded() {}

    override fun onPictureNotFound() {}

    override fun onPictureError(e: Exception) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        // Language ids start at 1 while spinner positions start at 0, so id 1 selects position 0.
        binding.spinnerLangue.setSelection(ajoutsManager.defaultLangueId() - 1)
        // Graded copies take no condition or quantity, so those fields are hidden and the company,
        // grade, qualifier and comment fields are shown instead.
        binding.switchGradee.setOnCheckedChangeListener { _, graded ->
            binding.spinnerEtat.isVisible = !graded
            binding.quantite.isVisible = !graded
            listOf(binding.spinnerSociete, binding.spinnerNotation, binding.spinnerQualifier, binding.comment).forEach { it.isVisible = graded }
        }
        binding.spinnerSociete.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Each company choice refills the grade and qualifier spinners with that company's
            // entries.
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) = showSociete(position)
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.buttonCancel.setOnClickListener { dismiss() }
        binding.buttonValidate.setOnClickListener { onValidateClick() }
        // This runs on every layout pass and is never removed, so the sheet is put back to fully
        // expanded each time its layout changes.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }

        val idCarte = requireArguments().getInt(KEY_CARD_ID)
        viewLifecycleOwner.lifecycleScope.launch {
            val carte: CarteDetailedEntity
            // The three fields are written on the IO dispatcher and read on the main thread only
            // after this block has returned.
            withContext(Dispatchers.IO) {
                carte = cartesRepository.getCarteById(idCarte.toLong()).awaitFirst()
                versions = versionsRepository.getVersionById(idCarte.toLong()).await()
                societes = societeRepository.getAllSocietes().await()
                notations = notationsRepository.getAllNotations().await().sortedBy { it.ordreNotation }
            }
            val french = preferencesManager.isFrench()
            // Shown as the name, then the number in parentheses, in the language the preferences
            // give.
            binding.nameCard.text = "${if (french) carte.carte.nomCarteFR else carte.carte.nomCarteUS} (${carte.displayNumber})"
            binding.spinnerVersion.fill(versions.map { if (french) it.nameVersionFr else it.nameVersionUs })
            binding.spinnerSociete.fill(societes.map { it.societe.nomSociete })
            // Fills the grades and qualifiers of the first company at once. With no company it
            // returns early and both spinners stay empty.
            showSociete(0)
            imageLoaderHelper.loadPictureInView(requireContext(), binding.picture, DataPicture.of(carte), this@AddCardModalBottomSheet)
        }
    }

    /**
     * The grades and qualifiers that the chosen company gives (no qualifier first).
     */
    private fun showSociete(position: Int) {
        // A position outside the list, as with no companies, leaves both spinners as they were.
        val societe = societes.getOrNull(position) ?: return
        getBinding().spinnerNotation.fill(notationsOf(societe).map { it.nomNotation })
        // The blank entry at position 0 moves the company's qualifiers to positions 1 and up; its
        // text is what gets passed on while it stays chosen.
        getBinding().spinnerQualifier.fill(listOf("") + societe.qualifiers.map { it.nomQualifier })
    }

    /**
     * Filtering keeps the sorted order of notations, so index i here is position i in the grade
     * spinner.
     */
    private fun notationsOf(societe: SocieteWithQualifiers) = notations.filter { it.idSociete == societe.societe.idSociete }

    /**
     * Each call swaps in a new adapter over the whole list, and nothing from the previous list is
     * kept.
     */
    private fun Spinner.fill(items: List<String>) {
        adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, items)
    }

    private fun onValidateClick() {
        val binding = getBinding()
        val idCarte = requireArguments().getInt(KEY_CARD_ID)
        // When no version is loaded or selected, nothing is written.
        val version = versions.getOrNull(binding.spinnerVersion.selectedItemPosition) ?: return
        // The language id comes from the text shown in the language spinner, not from its
        // position.
        val langue = binding.spinnerLangue.selectedItem.toString().getLanguageId(requireContext())
        val societe = societes.getOrNull(binding.spinnerSociete.selectedItemPosition)
        // The grade is found at the same position in the filtered list that filled the grade
        // spinner. It is null with no company, or when the position is past that company's grades.
        val notation = societe?.let { notationsOf(it).getOrNull(binding.spinnerNotation.selectedItemPosition) }
        // A graded copy needs a grade, so without one the click is dropped. An ordinary addition
        // goes on whatever the grade is.
        if (binding.switchGradee.isChecked && notation == null) return
        // Spinner positions in the order of the conditions array (as SelectEtatModalBottomSheet).
        val etat = ETATS.getOrElse(binding.spinnerEtat.selectedItemPosition) { 1 }
        // Blank or non-numeric text gives 1. For example, "0" becomes 1, "300" becomes 255, and
        // "4" stays 4.
        val quantite = binding.quantite.text.toString().toIntOrNull()?.coerceIn(1, 255) ?: 1
        // This is null when the qualifier spinner holds no items, for example when no companies
        // were loaded.
        val qualifier = binding.spinnerQualifier.selectedItem?.toString() ?: ""
        val comment = binding.comment.text.toString()
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // With the switch on and a grade found, one graded copy is written and condition
                // and quantity are ignored. Otherwise quantite copies are written in condition
                // etat and the graded fields are ignored.
                if (notation != null && binding.switchGradee.isChecked) {
                    ajoutsManager.addGrade(idCarte, version.idVersion, langue, notation.idNotation, qualifier, comment)
                } else {
                    ajoutsManager.addCards(listOf(idCarte), listOf(version.idVersion), langue, etat, quantite)
                }
            }
            // The result is sent only after the write has returned, so a listener that reloads
            // sees the new copies.
            setFragmentResult(REQUEST_KEY_CARD_ADDED, Bundle())
            dismissAllowingStateLoss()
        }
    }

    companion object {
        /** The result the adding sheets give once the cards are in the collection. */
        const val REQUEST_KEY_CARD_ADDED = "REQUEST_KEY_CARD_ADDED"
        private const val KEY_CARD_ID = "KEY_CARD_ID"
        /**
         * Indexed by condition spinner position: position 0 gives 1, position 1 gives 6, and
         * position 5 gives 5.
         */
        private val ETATS = listOf(1, 6, 2, 3, 4, 5)

        fun newInstance(idCarte: Int): AddCardModalBottomSheet {
            return AddCardModalBottomSheet().apply {
                arguments = Bundle().apply { putInt(KEY_CARD_ID, idCarte) }
            }
        }
    }
}
