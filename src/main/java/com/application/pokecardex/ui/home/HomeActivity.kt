/*
 * Holds an optional loading view that subclasses set. showLoading and hideLoading switch its
 * visibility, and do nothing while it is null.
 */
package com.application.pokecardex.ui.home

import android.view.View
import androidx.viewbinding.ViewBinding
import com.application.pokecardex.base.ViewBindingActivity

/**
 * Base of the log-in and sign-up screens: the overlay shown while a request runs (each screen
 * names its own).
 */
abstract class HomeActivity<VB : ViewBinding> : ViewBindingActivity<VB>() {

    var loadingView: View? = null

    fun showLoading() {
        loadingView?.visibility = View.VISIBLE
    }

    fun hideLoading() {
        loadingView?.visibility = View.GONE
    }
}
