/*
 * Request body sent with the CONNEXION code; besides the base class's context-derived fields it
 * carries only pseudo and password, serialized as given.
 */
package com.application.pokecardex.networking.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

/**
 * Log in with a user name and its password.
 */
public class BodyLogin extends RequestPostBody {
    @SerializedName("pseudo")
    String pseudo;

    @SerializedName("password")
    String password;


    public BodyLogin(Context context, String pseudo, String password) {
        super(context, CONNEXION);
        this.pseudo = pseudo;
        this.password = password;
    }
}
