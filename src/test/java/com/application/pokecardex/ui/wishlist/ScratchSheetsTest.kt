package com.application.pokecardex.ui.wishlist

import android.view.View
import com.application.pokecardex.dagger.DaggerAppComponent
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.database.entity.IllustrateurEntity
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.entity.VersionEntity
import com.application.pokecardex.database.entity.VersionOfCardEntity
import com.application.pokecardex.ui.MainActivity
import com.application.pokecardex.ui.series.modals.AddCardModalBottomSheet
import com.application.pokecardex.ui.series.modals.AddCardFastModalBottomSheet
import com.application.pokecardex.ui.series.modals.AddGlobalModalBottomSheet
import com.application.pokecardex.util.AnalyticsApplication
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScratchSheetsTest {
    private val app = RuntimeEnvironment.getApplication() as AnalyticsApplication
    private val component get() = app.appComponent as DaggerAppComponent.AppComponentImpl

    private fun waitFor(cond: () -> Boolean) {
        repeat(200) { ShadowLooper.idleMainLooper(); if (cond()) return; Thread.sleep(50) }
    }

    @Test
    fun sheets() {
        val db = component.appDatabase.get()
        val a = CarteEntity.EMPTY.copy(idCarte = 1)
        val b = CarteEntity.EMPTY.copy(idCarte = 2, nomCarteUS = "Raichu", nomCarteFR = "Raichu")
        Completable.fromAction {
            db.seriesDao.insertAll(listOf(SerieEntity.default))
            db.illustrateursDao.insertAll(listOf(IllustrateurEntity(1, "I")))
            db.cartesDao.insertCartes(listOf(a, b))
            db.versionsDao.insertAll(listOf(VersionEntity(1, "Normale", "Normal"), VersionEntity(2, "Reverse", "Reverse")))
            db.versionsDao.insertVersionsOfCards(listOf(VersionOfCardEntity(1, 1, false, null), VersionOfCardEntity(1, 2, false, null), VersionOfCardEntity(2, 1, false, null)))
            db.notationDao.insertAll(listOf(com.application.pokecardex.database.entity.NotationEntity(1, 1, "10", 1)))
            db.societeDao.insertAll(listOf(com.application.pokecardex.database.entity.SocieteEntity(1, "PSA")))
        }.subscribeOn(Schedulers.io()).blockingAwait()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val sheet = AddCardModalBottomSheet.newInstance(1)
        sheet.show(activity.supportFragmentManager, "add")
        waitFor { (sheet.getBindingOrNull()?.spinnerVersion?.adapter?.count ?: 0) == 2 }
        val binding = sheet.getBinding()
        binding.spinnerVersion.setSelection(1)
        binding.spinnerEtat.setSelection(2)
        binding.quantite.setText("3")
        binding.buttonValidate.performClick()
        fun ajouts() = db.ajoutsDao.getAll().subscribeOn(Schedulers.io()).blockingGet()
        waitFor { ajouts().isNotEmpty() }
        println(ajouts()); println(ShadowToast.getTextOfLatestToast())
        // graded
        val sheet2 = AddCardModalBottomSheet.newInstance(2)
        sheet2.show(activity.supportFragmentManager, "add2")
        waitFor { (sheet2.getBindingOrNull()?.spinnerNotation?.adapter?.count ?: 0) == 1 }
        sheet2.getBinding().switchGradee.isChecked = true
        println(sheet2.getBinding().spinnerEtat.visibility == View.GONE)
        sheet2.getBinding().buttonValidate.performClick()
        fun grades() = db.ajoutsGradesDao.getAll().subscribeOn(Schedulers.io()).blockingGet()
        waitFor { grades().isNotEmpty() }
        println(grades())
        val fast = AddCardFastModalBottomSheet.newInstance(2)
        fast.show(activity.supportFragmentManager, "fast")
        waitFor { fast.getBindingOrNull()?.nameCard?.text?.isNotEmpty() == true }
        println(fast.getBinding().nameCard.text)
        fast.getBinding().buttonValidate.performClick()
        waitFor { ajouts().size == 2 }
        println(ajouts())
        val global = AddGlobalModalBottomSheet.newInstance(4, idSerie = SerieEntity.default.idSerie)
        global.show(activity.supportFragmentManager, "global")
        ShadowLooper.idleMainLooper()
        global.getBinding().buttonReverse.performClick()
        waitFor { ajouts().size == 3 }
        println(ajouts()); println(ShadowToast.getTextOfLatestToast())
        // wishlists
        val create = CreateWishlistModalBottomSheet()
        create.show(activity.supportFragmentManager, "create")
        ShadowLooper.idleMainLooper()
        create.getBinding().iconsList.getChildAt(3).performClick()
        create.getBinding().nameWishlist.setText("Envies")
        create.getBinding().buttonValidate.performClick()
        fun wl() = db.wishListDao.observeWishlistResumes().subscribeOn(Schedulers.io()).blockingFirst()
        waitFor { wl().isNotEmpty() }
        println(wl())
        repeat(2) {
            val add = AddToWishlistModalBottomSheet.newInstance(1)
            add.show(activity.supportFragmentManager, "wish$it")
            waitFor { (add.getBindingOrNull()?.spinnerWishlist?.adapter?.count ?: 0) == 1 && add.getBinding().spinnerVersion.adapter?.count == 2 }
            add.getBinding().buttonValidate.performClick()
            waitFor { ShadowToast.shownToastCount() > 0 && ShadowToast.getTextOfLatestToast() != "x" }
            Thread.sleep(500); ShadowLooper.idleMainLooper()
            println("toast: " + ShadowToast.getTextOfLatestToast())
        }
        println(wl())
        println(component.preferencesManager.get().isWishlistUpdated())
    }
}
