/*
 * Stateless helpers used across the screens: storage and network state, language and account flags
 * read from preferences, the device id, scan folders, rounding, type colours and series logos
 * found by resource name. Helpers that take a Context? dereference it with !!, so they expect a
 * non-null context; isNetworkAvailable instead answers false on null.
 */
package com.application.pokecardex.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.view.inputmethod.InputMethodManager
import androidx.preference.PreferenceManager
import com.application.pokecardex.R
import com.application.pokecardex.base.Const
import com.application.pokecardex.database.dao.SerieEntityAffichage
import com.application.pokecardex.database.entity.SerieEntity
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

object Utils {

    /** The app's private preferences, the store PreferencesModule provides. */
    private fun prefs(context: Context?) =
        context!!.getSharedPreferences("com.application.pokecardex", Context.MODE_PRIVATE)

    /**
     * Mounted read-only counts as available here; isExternalStorageWritable below needs a full
     * mount.
     */
    fun isExternalStorageAvailable(): Boolean = Environment.getExternalStorageState().let {
        it == Environment.MEDIA_MOUNTED || it == Environment.MEDIA_MOUNTED_READ_ONLY
    }

    fun isExternalStorageWritable(): Boolean = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

    fun isNetworkAvailable(context: Context?): Boolean {
        // A null context, no connectivity service or no active network each give false. Otherwise
        // the result is true once the active network declares the internet capability.
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** The names chosen in the settings (the device's language by default) are French. */
    fun isFrench(context: Context?): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context!!)
            .getString(Const.PREF_LANGUAGE, Locale.getDefault().language) == "fr"

    /**
     * Unlike isFrench, this looks only at the first locale of the context's configuration and
     * ignores the language setting.
     */
    fun isFrenchLocale(context: Context?): Boolean =
        context!!.resources.configuration.locales[0].language == "fr"

    /** Offline use, without an account: the login screen's "PREFERENCE_OFFLINE" choice. */
    fun isAnonymousUser(context: Context?): Boolean = prefs(context).getBoolean("PREFERENCE_OFFLINE", true)

    /** Logged in with an account: a server user id is stored. */
    fun isUserConnected(context: Context?): Boolean = prefs(context).getInt(Const.PREF_USER_ID, 0) > 0

    /** The collection has been synchronised with the server at least once. */
    fun isUserDataSynchronized(context: Context?): Boolean = prefs(context).getBoolean(Const.PREF_SYNCHRONIZED, false)

    fun isActivityRunning(activity: Activity): Boolean = !activity.isFinishing && !activity.isDestroyed

    fun hideKeyboard(context: Context, view: View) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * A missing ANDROID_ID gives an empty string rather than null.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context?): String =
        Settings.Secure.getString(context!!.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** The folder the scans are unpacked to (Japanese ones under its "JP" folder). */
    fun getPicturesPath(context: Context?): String =
        context!!.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString()

    /** Removes a series' downloaded scans, the same folder getSerieImageQuality looks at. */
    fun deleteSerieScans(context: Context?, displayCode: String, isJap: Boolean): Boolean {
        // Example: display code SV1 of a Japanese series deletes <pictures>/JP/SV1.
        // deleteRecursively returns false when something could not be deleted, and true when the
        // folder was never there.
        val base = getPicturesPath(context) + File.separator
        return File(if (isJap) base + "JP" + File.separator + displayCode else base + displayCode).deleteRecursively()
    }

    /**
     * Starting from the float's text avoids its binary expansion. round(2.675f, 2) starts from
     * 2.675 and gives 2.68, where the float's exact value, just below 2.675, would round to 2.67.
     */
    fun round(value: Float, decimals: Int): Float =
        BigDecimal(value.toString()).setScale(decimals, RoundingMode.HALF_UP).toFloat()

    /**
     * The colour of a card's energy type (typeId), trainers and unknown types in the trainer colour.
     * Type 6 (darkness) is the dark one that the card views write over in white.
     */
    fun getTypeColor(typeId: Int): Int = when (typeId) {
        // Returns a colour resource id, not a colour. Ids outside 1 to 11, such as 0, fall back to
        // the trainer colour.
        1 -> R.color.color_plante
        2 -> R.color.color_feu
        3 -> R.color.color_eau
        4 -> R.color.color_electique
        5 -> R.color.color_psy
        6 -> R.color.color_obscur
        7 -> R.color.color_combat
        8 -> R.color.color_metal
        9 -> R.color.color_fee
        10 -> R.color.color_dragon
        11 -> R.color.color_incolore
        else -> R.color.color_trainer
    }

    /** The id of the resource named [name] in an R class such as R.drawable; throws when absent. */
    fun getResId(name: String, resClass: Class<*>): Int = resClass.getField(name).getInt(null)

    /** Shows the series' logo: the drawable named after its short name ("jp_" first for Japan), else the unknown one. */
    fun loadImage(view: ImageView, serie: SerieEntity) = loadSerieLogo(view, serie.nomCourt, serie.isJap)

    /**
     * Both public overloads pass a short name and the Japan flag to the private one.
     */
    fun loadSerieLogo(view: ImageView, serie: SerieEntityAffichage) = loadSerieLogo(view, serie.nomCourt, serie.isJap)

    private fun loadSerieLogo(view: ImageView, nomCourt: String, isJap: Boolean) {
        val name = if (isJap) "jp_$nomCourt" else nomCourt
        // Any failure of the lookup, such as no drawable named jp_xy, shows R.drawable.unknown
        // instead of throwing.
        view.setImageResource(try { getResId(name, R.drawable::class.java) } catch (e: Exception) { R.drawable.unknown })
    }
}
