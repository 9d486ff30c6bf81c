/*
 * The start destination of the Recherche graph in MainActivity's NavHost.
 */
package com.application.pokecardex.ui

import kotlinx.serialization.Serializable

abstract class RechercheNavigation {
    @Serializable
    object Main
}
