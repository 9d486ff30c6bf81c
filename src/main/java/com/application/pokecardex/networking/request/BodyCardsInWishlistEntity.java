/*
 * Plain Gson object with no context or action code, unlike the RequestPostBody subclasses; it
 * serializes as exactly two numeric keys, idWish and idWishlist.
 */
package com.application.pokecardex.networking.request;

import com.google.gson.annotations.SerializedName;

/**
 * A wished card's place in a wishlist.
 */
public class BodyCardsInWishlistEntity {
    @SerializedName("idWish")
    long idWish;

    @SerializedName("idWishlist")
    long idWishlist;

    public BodyCardsInWishlistEntity(long idWish, long idWishlist) {
        this.idWish = idWish;
        this.idWishlist = idWishlist;
    }
}
