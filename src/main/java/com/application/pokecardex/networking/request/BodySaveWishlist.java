/*
 * Request body for the WISHLIST action carrying three lists and the server name. The lists are
 * typed List<?>, so Gson writes each element from whatever objects the caller supplies.
 */
package com.application.pokecardex.networking.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Saves all the wishlists of one server at once.
 */
public class BodySaveWishlist extends RequestPostBody {
    @SerializedName("wishlists")
    List<?> wishlists;

    @SerializedName("cardsInWishlist")
    List<?> cardsInWishlist;

    @SerializedName("wishedCards")
    List<?> wishedCards;

    @SerializedName("server")
    String server;

    public BodySaveWishlist(Context context, List<?> wishlists, List<?> cardsInWishlist, List<?> wishedCards, String server, int userId) {
        super(context, WISHLIST);
        // Assigned after super(), so both user ids come from the userId argument, replacing
        // whatever the base constructor set.
        this.userIdConnected = userId;
        this.userIdSynchro = userId;
        this.wishlists = wishlists;
        this.cardsInWishlist = cardsInWishlist;
        this.wishedCards = wishedCards;
        this.server = server;
    }
}
