/*
 * Lets the user choose which card rarities are counted, with one RareteSelectionView per rarity
 * id. onCreate loads the stored rarities on an io thread and then, on the main thread,
 * applyInitialSelection checks their boxes, attaches the listeners and sets selectedCount from the
 * boxes shown. After that, each toggle goes through updateRarity, which adjusts the count and
 * inserts or deletes that rarity id in the repository. A toggle that would leave no rarity
 * selected is refused: an error toast is shown and the box is checked again.
 */
package com.application.pokecardex.ui.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingActivity
import com.application.pokecardex.database.repository.SelectionRaretesRepository
import com.application.pokecardex.databinding.SelectRaritiesLayoutBinding
import com.application.pokecardex.ui.views.RareteSelectionView
import com.application.pokecardex.util.AnalyticsApplication
import es.dmoral.toasty.Toasty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SelectionRaretesActivity : ViewBindingActivity<SelectRaritiesLayoutBinding>() {

    override val bindingInflater: (LayoutInflater) -> SelectRaritiesLayoutBinding = SelectRaritiesLayoutBinding::inflate

    @Inject
    lateinit var selectionRaretesRepository: SelectionRaretesRepository
    /**
     * Starts at 1 and is replaced by the real count once the stored selection has loaded.
     */
    private var selectedCount: Int = 1

    public override fun onCreate(savedInstanceState: Bundle?) {
        (application as AnalyticsApplication).appComponent.inject(this)
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.selectionToolbar)
        enableBackNavigation()
        getSupportActionBar()?.setTitle(getString(R.string.count_raretes_title))
        compositeDisposable.add(selectionRaretesRepository.getAllRaretes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onSuccess = { it -> applyInitialSelection(this, it.map { r -> r.idRarete }) }, onError = {}))

    }

    private fun applyInitialSelection(activity: SelectionRaretesActivity, currentIds: List<Number>) {
        // Stored ids with no entry in rareteViews are skipped by the safe call.
        currentIds.forEach {
            activity.rareteViews[it.toInt()]?.checkBoxSelected = true
        }
        activity.rareteViews.entries.forEach {
            val id = it.key
            // Each listener captures its own map key, so updateRarity receives the rarity id and
            // not a view position.
            it.value.selectionListener = { isSelected -> activity.updateRarity(id, isSelected) }
        }

        // Only the loaded rarities that have a checkbox here count as selected
        activity.selectedCount = activity.rareteViews.values.count { it.checkBoxSelected }
    }

    /**
     * This is a getter, so each read builds a new map from the binding; its keys are the ids sent
     * to insertRarete and deleteRarete.
     */
    val rareteViews: Map<Int, RareteSelectionView>
        get() = mapOf(
            1 to binding.selectionCommune,
            2 to binding.selectionUnco,
            3 to binding.selectionRare,
            4 to binding.selectionHolo,
            5 to binding.selectionUltra,
            6 to binding.selectionSecretes,
            32 to binding.selectionDoubleRare,
            33 to binding.selectionFullArt,
            34 to binding.selectionUltraFullArt,
            35 to binding.selectionUltraFaAlt,
            36 to binding.selectionUltraGold,
            38 to binding.selectionChromatiqueRare,
            39 to binding.selectionChromatiqueUltraRare,
            40 to binding.selectionHighTech
        )

    /**
     * For example, with two rarities checked, unchecking one drops the count to 1 and deletes that
     * id, but unchecking the last one drops it to 0 and takes the refusal path below.
     */
    fun updateRarity(id: Int, isSelected: Boolean) {
        if (isSelected) {
            this.selectedCount++
        } else {
            this.selectedCount--
        }

        // In this case the count goes back to 1, the box is checked again and the method returns
        // before any request is built, so no delete is sent for the last selected rarity.
        if (this.selectedCount == 0) {
            Toasty.error(this, getString(R.string.error_too_few_rarities), Toast.LENGTH_SHORT, true).show()
            rareteViews[id]?.checkBoxSelected = true
            this.selectedCount = 1
            return
        }
        val request = if (isSelected) selectionRaretesRepository.insertRarete(id) else selectionRaretesRepository.deleteRarete(id)
        compositeDisposable.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {}))
    }

}
