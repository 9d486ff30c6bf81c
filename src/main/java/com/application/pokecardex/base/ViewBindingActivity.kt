/*
 * Base activity that inflates its view binding with the subclass's bindingInflater in onCreate and
 * sets its root as the content view. It shows errors as snackbars on that root and starts mobile
 * ads at most once per activity instance before loading a banner.
 */
package com.application.pokecardex.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.application.pokecardex.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.material.snackbar.Snackbar
import java.net.SocketTimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException

abstract class ViewBindingActivity<VB : ViewBinding> : BaseActivity() {

    private lateinit var _binding: VB
    /**
     * Reading binding before onCreate has run throws UninitializedPropertyAccessException, since
     * _binding is lateinit.
     */
    val binding: VB
        get() = _binding
    abstract val bindingInflater: (LayoutInflater) -> VB

    override fun showError(e: Throwable?) {
        super.showError(e)
        // A timeout gets its own message and an HttpException with code 500 or above gets the
        // server-down message. Any other HttpException gets a message built from its code and
        // localized message, and everything else, null included, gets the general error.
        when (e) {
            is SocketTimeoutException -> Snackbar.make(
                _binding.root,
                R.string.server_timeout_toast,
                Snackbar.LENGTH_LONG
            ).show()

            is HttpException -> if (e.code() >= 500) {
                Snackbar.make(_binding.root, getString(R.string.server_down), Snackbar.LENGTH_LONG)
                    .show()
            } else {
                Snackbar.make(
                    _binding.root,
                    getString(R.string.http_error, e.code(), e.localizedMessage),
                    Snackbar.LENGTH_LONG
                ).show()

            }

            else -> Snackbar.make(
                _binding.root,
                R.string.general_error,
                Snackbar.LENGTH_LONG
            ).show()
        }
    }

    private var adsStarted = AtomicBoolean(false)

    var atomicFlag = AtomicBoolean(false)

    fun initializeMobileAds(adView: AdView) {
        // getAndSet returns the previous value, so only the first call on this instance continues;
        // later calls, including concurrent ones, return here.
        if (adsStarted.getAndSet(true)) {
            return
        }
        // The banner load is posted to the UI thread right after initialize is called, not from
        // its completion callback.
        CoroutineScope(Dispatchers.Default).launch {
            // Initialize the Google Mobile Ads SDK on a background thread.
            MobileAds.initialize(this@ViewBindingActivity) { initializationStatus: InitializationStatus ->
                val statusMap = initializationStatus.getAdapterStatusMap()
                for (adapterClass in statusMap.keys) {
                    // The key comes from the same map, so the lookup finds a value.
                    val status: AdapterStatus = statusMap[adapterClass]!!
                    // The formatted adapter summary is not used further.
                    String.format(
                        "Adapter name: %s, Description: %s, Latency: %d",
                        adapterClass, status.description, status.latency
                    )
                }
            }

            // Load an ad on the main thread.
            runOnUiThread { loadBannerAd(adView) }
        }
    }

    private fun loadBannerAd(adView: AdView) {
        // Create an ad request.
        val adRequest = AdRequest.Builder().build()

        // Start loading the ad in the background.
        adView.loadAd(adRequest)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = bindingInflater.invoke(layoutInflater)
        setContentView(_binding.root)
    }
}
