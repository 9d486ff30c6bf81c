/*
 * Plain Gson object outside the RequestPostBody hierarchy, writing idWishlist, name and icon; the
 * icon travels as an int.
 */
package com.application.pokecardex.networking.request;

import com.google.gson.annotations.SerializedName;

/**
 * A wishlist as saved on the server.
 */
public class BodyWishlist {
    @SerializedName("idWishlist")
    long idWishlist;

    @SerializedName("name")
    String name;

    @SerializedName("icon")
    int icon;

    public BodyWishlist(long idWishlist, String name, int icon) {
        this.idWishlist = idWishlist;
        this.name = name;
        this.icon = icon;
    }
}
