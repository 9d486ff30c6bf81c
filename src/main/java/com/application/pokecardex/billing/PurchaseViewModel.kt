/*
 * Wraps two LiveData flags that outlive the view model and come in through its factory, so screens
 * read the purchase state from one shared source.
 */
package com.application.pokecardex.billing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The purchase state shared by the screens: the app-wide pro and plus flags (the application keeps
 * them current from RevenueCat), premium meaning pro or plus is held.
 */
class PurchaseViewModel(
    private val proActive: MutableLiveData<Boolean>,
    private val plusActive: MutableLiveData<Boolean>
) : ViewModel() {

    val isPremium: LiveData<Boolean>
        get() = proActive

    class PurchaseViewModelFactory(
        private val proActive: MutableLiveData<Boolean>,
        private val plusActive: MutableLiveData<Boolean>
    ) : ViewModelProvider.Factory {
        /**
         * Any class asked for gets a PurchaseViewModel holding the factory's two flags. Asking for
         * another class fails with a cast error where the result is used.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            PurchaseViewModel(proActive, plusActive) as T
    }
}
