/*
 * Turns RevenueCat customer info into two flags by looking up each entitlement id in the map of
 * active entitlements.
 */
package com.application.pokecardex.billing

import com.revenuecat.purchases.CustomerInfo

/**
 * Which of the app's entitlements ("pokecardex_pro", "pokecardex_plus") a customer holds, active
 * ones only.
 */
object EntitlementUtils {

    class EntitlementStatus(private val pro: Boolean, private val plus: Boolean) {
        fun hasPro() = pro
        fun hasPlus() = plus
    }

    fun getEntitlementStatus(customerInfo: CustomerInfo): EntitlementStatus {
        val active = customerInfo.entitlements.active
        // An entitlement that is absent or inactive is simply missing from that map, so its flag
        // is false.
        return EntitlementStatus(active.containsKey("pokecardex_pro"), active.containsKey("pokecardex_plus"))
    }
}
