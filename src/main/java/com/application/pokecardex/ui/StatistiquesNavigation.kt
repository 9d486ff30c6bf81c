package com.application.pokecardex.ui

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Destinations de navigation pour l'écran Statistiques.
 *
 * - Main: vue principale des statistiques
 * - StatsDetails: vue détaillée d'une série ou d'un deck
 *
 * Les destinations utilisent @Serializable; StatsDetails est aussi @Parcelize.
 */
abstract class StatistiquesNavigation {
    /**
     * Vue principale des statistiques.
     */
    @Serializable
    object Main

    /**
     * Vue détaillée de statistiques pour une série ou un deck.
     *
     * @param idSerie Identifiant de la série ou du deck.
     * @param isDeck True si l'on visualise un deck, False si une série.
     */
    @Serializable
    @Parcelize
    data class StatsDetails(val idSerie: Int, val isDeck: Boolean) : Parcelable
}
