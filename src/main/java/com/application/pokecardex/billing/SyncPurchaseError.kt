package com.application.pokecardex.billing

/** A failed purchase sync, reported with RevenueCat's message. */
class SyncPurchaseError(message: String) : Exception(message)
