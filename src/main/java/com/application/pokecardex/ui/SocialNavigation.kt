package com.application.pokecardex.ui

import kotlinx.serialization.Serializable

/**
 * Destinations de navigation pour l'écran Social.
 *
 * - Menu
 * - Main
 * - Collection
 * - Graded
 *
 * Chaque destination utilise @Serializable pour une navigation type-safe.
 */
abstract class SocialNavigation {
    /**
     * Menu principal du social.
     */
    @Serializable
    object Menu

    /**
     * Gestion des amis.
     *
     * @param friendCode Code ami (optionnel).
     */
    @Serializable
    data class Main(val friendCode: String?)

    /**
     * Visualisation de la collection d'un ami.
     *
     * @param collectionZone Zone de la collection à afficher.
     */
    @Serializable
    data class Collection(val collectionZone: String)

    /**
     * Visualisation des cartes notées (gradées).
     */
    @Serializable
    object Graded
}
