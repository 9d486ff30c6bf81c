/*
 * Pairs the list definitions under "listes" with the card entries under "cartes" in one
 * Gson-parsed response.
 */
package com.application.pokecardex.networking.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ListsResponse(
    @SerializedName("listes")
    @Expose val listes: List<ListModel>,
    @SerializedName("cartes")
    @Expose val cartes: List<CardsInList>,
)
