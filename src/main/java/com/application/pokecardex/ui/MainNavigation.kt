/*
 * Type-safe route keys for the main NavHost, serialized with kotlinx.serialization. Objects name
 * argument-free destinations or graphs, and CardDetails carries the arguments for one card.
 */
package com.application.pokecardex.ui

import android.os.Parcelable

import com.application.pokecardex.base.LangTheme

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

abstract class MainNavigation {
    @Serializable
    object Collection

    @Serializable
    object Listes

    @Serializable
    object Recherche

    /**
     * The data class is also Parcelable, so My Collection's rememberSaveable can keep a
     * CardDetails target. Only idCard is required.
     */
    @Serializable
    @Parcelize
    data class CardDetails(
        val idCard: Int,
        val social: Boolean = false,
        val zone: LangTheme? = null,
        val canEdit: Boolean = true,
        val idSerie: Int? = null,
        val idListe: Long? = null
    ) : Parcelable

    @Serializable
    object Statistiques

    @Serializable
    object News

    @Serializable
    object Scanner

    @Serializable
    object Share

    @Serializable
    object MyCollection

    @Serializable
    object Souhaits

    @Serializable
    object Grades
}
