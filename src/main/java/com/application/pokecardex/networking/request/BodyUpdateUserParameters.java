/*
 * Request body for UPDATE_USER_PARAMETERS: the base class's context-derived fields plus one
 * boolean, shareCollection, written by Gson as true or false.
 */
package com.application.pokecardex.networking.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

/**
 * Sets whether the user shares the collection with friends.
 */
public class BodyUpdateUserParameters extends RequestPostBody {
    @SerializedName("shareCollection")
    boolean shareCollection;


    public BodyUpdateUserParameters(Context context, boolean shareCollection) {
        super(context, UPDATE_USER_PARAMETERS);
        this.shareCollection = shareCollection;
    }
}
