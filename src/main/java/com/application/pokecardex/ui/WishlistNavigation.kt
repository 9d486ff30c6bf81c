package com.application.pokecardex.ui

import kotlinx.serialization.Serializable

/**
 * Destinations de navigation pour l'écran Wishlist.
 *
 * Utilise @Serializable pour une navigation type-safe.
 */
abstract class WishlistNavigation {
    /**
     * Vue principale de la wishlist.
     */
    @Serializable
    object Main
}
