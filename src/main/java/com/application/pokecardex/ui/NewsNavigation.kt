/*
 * The start destination of the News graph in MainActivity's NavHost.
 */
package com.application.pokecardex.ui

import kotlinx.serialization.Serializable

abstract class NewsNavigation {
    @Serializable
    object Main
}
