/*
 * Request body for the INSCRIPTION action: besides the fields RequestPostBody derives from the
 * context, it carries pseudo, password and email, each under its field's name.
 */
package com.application.pokecardex.networking.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

/**
 * Creates an account.
 */
public class BodyInscription extends RequestPostBody {
    @SerializedName("pseudo")
    String pseudo;

    @SerializedName("password")
    String password;

    @SerializedName("email")
    String email;


    public BodyInscription(Context context, String pseudo, String password, String email) {
        super(context, INSCRIPTION);
        this.pseudo = pseudo;
        this.password = password;
        this.email = email;
    }
}
