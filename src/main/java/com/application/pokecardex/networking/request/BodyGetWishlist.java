/*
 * Request body for GET_WISHLIST: the shared fields come from RequestPostBody through the context,
 * plus one server key.
 */
package com.application.pokecardex.networking.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

/**
 * Asks the wishlists saved on one server.
 */
public class BodyGetWishlist extends RequestPostBody {
    @SerializedName("server")
    String server;


    public BodyGetWishlist(Context context, String server) {
        super(context, GET_WISHLIST);
        this.server = server;
    }
}
