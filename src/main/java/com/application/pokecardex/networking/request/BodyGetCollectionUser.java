package com.application.pokecardex.networking.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

/**
 * Asks the collection a friend shares under a friend code.
 */
public class BodyGetCollectionUser extends RequestPostBody {
    @SerializedName("friendCode")
    String friendCode;


    public BodyGetCollectionUser(Context context, String friendCode) {
        super(context, COLLECTION);
        this.friendCode = friendCode;
    }
}
