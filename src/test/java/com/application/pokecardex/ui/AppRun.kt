package com.application.pokecardex.ui

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.core.view.GravityCompat
import androidx.preference.PreferenceManager
import com.application.pokecardex.R
import com.application.pokecardex.base.Const
import com.application.pokecardex.networking.LocalServerRule
import com.application.pokecardex.ui.home.LoginActivity
import com.application.pokecardex.ui.others.SynchronizationActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The app as a user starts it: the launcher (the introduction seen before), a log in to an account of
 * the local server, the synchronisation, then MainActivity, whose sections open from its drawer and
 * whose Compose screens are read and clicked through [screen].
 */
class AppRun(private val local: LocalServerRule) {
    private val app = RuntimeEnvironment.getApplication()
    lateinit var mainController: ActivityController<MainActivity>
    val main: MainActivity get() = mainController.get()
    lateinit var screen: Semantics

    fun start(pseudo: String = "sacha", password: String = "pikachu"): AppRun {
        ShadowLooper.idleMainLooper() // Remote Config's fetched base_url reaches the app's component.
        local.serviceAPI.register(pseudo, password, "$pseudo@bourg-palette.example").blockingFirst()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(Const.PREF_FIRST_LAUNCH, false).commit()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val login = Robolectric.buildActivity(LoginActivity::class.java, launch).setup().get()
        login.findViewById<EditText>(R.id.pseudo).setText(pseudo)
        login.findViewById<EditText>(R.id.password).setText(password)
        login.findViewById<android.view.View>(R.id.connexion).performClick()
        started(SynchronizationActivity::class.java)
        mainController = controller(MainActivity::class.java)
        screen = Semantics(main)
        return this
    }

    /** Builds the next activity of that class that the app starts, once it has. */
    fun <T : Activity> started(type: Class<T>): T = controller(type).get()

    fun <T : Activity> controller(type: Class<T>): ActivityController<T> {
        var intent: Intent? = null
        waitFor { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == type.name }?.also { intent = it } != null }
        return Robolectric.buildActivity(type, intent ?: throw AssertionError("${type.simpleName} not started")).setup()
    }

    /** Opens the drawer and taps its entry. */
    fun open(label: Int) {
        main.binding.drawerLayout.openDrawer(GravityCompat.START)
        val menu = main.binding.drawerContainer.menu
        val item = (0 until menu.size()).map { menu.getItem(it) }.first { it.title == app.getString(label) }
        menu.performIdentifierAction(item.itemId, 0)
        screen.idle()
    }

    /** Goes back once the screen's transition is over (a second of frames), as a user does. */
    fun back() {
        repeat(10) { screen.idle() }
        main.onBackPressedDispatcher.onBackPressed()
        repeat(10) { screen.idle() }
    }

    fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
