package com.application.pokecardex.ui.camera

import android.Manifest
import android.app.Application
import camera.PictureCamera
import com.application.pokecardex.R
import com.application.pokecardex.dagger.DaggerAppComponent
import com.application.pokecardex.managers.ScanPreferences
import com.application.pokecardex.networking.LocalServerRule
import com.application.pokecardex.ui.AppRun
import com.application.pokecardex.ui.camera.viewmodel.CameraScanViewModel
import com.application.pokecardex.util.AnalyticsApplication
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The scanner opened from the drawer of the app as it starts, its camera seeing the picture named. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScannerTest {
    @get:Rule val local = LocalServerRule()

    private lateinit var run: AppRun

    private fun scan(picture: String): AppRun {
        System.setProperty(PictureCamera.PICTURES_PROPERTY, File("stubs/camera/$picture").absolutePath)
        shadowOf(local.context as Application).grantPermissions(Manifest.permission.CAMERA)
        run = AppRun(local).start().apply { open(R.string.scanner_title) }
        return run
    }

    /** Leaving the scanner stops its camera, whose frames would keep Compose's dispatcher busy past the test. */
    @After
    fun leave() {
        run.main.navController.popBackStack()
        val until = System.currentTimeMillis() + 500
        run.screen.waitFor { System.currentTimeMillis() > until }
        System.clearProperty(PictureCamera.PICTURES_PROPERTY)
    }

    /** Once the scanner's database is downloaded, idles for a second: the camera hands it five frames. */
    private fun frames(run: AppRun) {
        val until = System.currentTimeMillis() + 1000
        val downloading = local.context.getString(R.string.scanner_download_database_description)
        run.screen.waitFor { !run.screen.texts().contains(downloading) && System.currentTimeMillis() > until }
    }

    @Test
    fun aCardInTheFrameIsFoundFirstAndAdded() {
        val run = scan("scene.jpg")
        val screen = run.screen
        screen.waitFor { screen.texts().contains("Série ABC") }
        // The data set's card 100 (Pikachu of Série ABC), alone: the other cards' pictures are far from it.
        assertEquals(listOf("Série ABC"), screen.texts().filter { it.startsWith("Série") })
        assertTrue(screen.texts().contains("Pikachu"))

        // Its add buttons: the full add, then the normal version's quick add, which asks first.
        screen.clickIcon(after = "Pikachu", index = 1)
        val warning = screen.dialog()
        assertTrue(warning.texts().contains(local.context.getString(R.string.scanner_warning_add_quick)))
        warning.click(local.context.getString(R.string.ajouter))
        screen.waitFor { screen.texts().contains(local.context.getString(R.string.card_added)) }
        // In the default language: English's (2) for an app in English, as the add sheets take it.
        val component = (local.context as AnalyticsApplication).appComponent as DaggerAppComponent.AppComponentImpl
        assertEquals(listOf(2), component.createAjoutsRepository().getAllAjouts().subscribeOn(Schedulers.io()).blockingGet().map { it.langueId })

        run.open(R.string.my_cards)
        screen.waitFor { screen.texts().contains(local.context.getString(R.string.collection) + " (1)") }
        assertTrue(screen.texts().toString(), screen.texts().contains(local.context.getString(R.string.collection) + " (1)"))
    }

    @Test
    fun aPictureOfNoCardShowsNoResult() {
        val run = scan("table.jpg")
        frames(run)
        assertTrue(run.screen.texts().toString(), run.screen.texts().contains(local.context.getString(R.string.scanner_scanning)))
        assertFalse(run.screen.texts().toString(), run.screen.texts().any { it.startsWith("Série") })
    }

    @Test
    fun anUnpaidUserAtTheLimitGetsTheOfferAndNoResult() {
        repeat(CameraScanViewModel.FREE_SCANS) { ScanPreferences(local.context).incrementScanCount() }
        val run = scan("scene.jpg")
        frames(run)
        val texts = run.screen.texts()
        assertTrue(texts.toString(), texts.contains(local.context.getString(R.string.scanner_limit_reached, CameraScanViewModel.FREE_SCANS)))
        assertFalse(texts.toString(), texts.any { it.startsWith("Série") })
    }
}
