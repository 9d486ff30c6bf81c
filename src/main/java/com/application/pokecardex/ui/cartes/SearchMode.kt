/*
 * Serializable search descriptor: a string value, SearchType and exact-match flag.
 */
package com.application.pokecardex.ui.cartes

import java.io.Serializable

data class SearchMode(val value: String, val type: SearchType, val exactSearch: Boolean) : Serializable
