/*
 * Same three fields and types as CardsInListesEntity, so each row maps onto one entity directly.
 */
package com.application.pokecardex.networking.response

import com.google.gson.annotations.SerializedName

data class CardsInList(
    @SerializedName("idCard") val idCard: Int,
    @SerializedName("idListe") val idListe: Long,
    @SerializedName("orderInList") val orderInList: Int,
)
