package com.application.pokecardex.networking.response

import com.google.gson.annotations.SerializedName

/**
 * The wishlists of one server, in the shape they are saved with.
 */
data class GetWishlistResponse(
    @SerializedName("wishLists") val wishLists: List<Wishlist>,
    @SerializedName("wishedCardsInWishlist") val wishedCardsInWishlist: List<WishedCardInWishlist>,
    @SerializedName("wishedCards") val wishedCards: List<WishedCard>,
) : GenericResponse() {
    data class Wishlist(
        @SerializedName("idWishlist") val idWishlist: Long,
        @SerializedName("name") val name: String,
        @SerializedName("icon") val icon: Int,
    )

    data class WishedCardInWishlist(
        @SerializedName("idWish") val idWish: Long,
        @SerializedName("idWishlist") val idWishlist: Long,
    )

    data class WishedCard(
        @SerializedName("idWish") val idWish: Long,
        @SerializedName("idCard") val idCard: Int,
        @SerializedName("idLangue") val idLangue: Int,
        @SerializedName("idVersion") val idVersion: Int,
    )
}
