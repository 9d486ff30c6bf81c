/*
 * RequestPostBody builds the shared part of the request from the context and the DELETE_ACCOUNT
 * code; this subclass adds only the password field.
 */
package com.application.pokecardex.networking.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

/**
 * Deletes the connected account; the password confirms it.
 */
public class BodyDeleteAccount extends RequestPostBody {
    @SerializedName("password")
    String password;


    public BodyDeleteAccount(Context context, String password) {
        super(context, DELETE_ACCOUNT);
        this.password = password;
    }
}
