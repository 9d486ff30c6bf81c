/*
 * Sends the ILLUSTRATEURS action code with the base class's context-derived fields and one extra
 * server key, which Gson writes under that name.
 */
package com.application.pokecardex.networking.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

/**
 * Asks the illustrators of one server's cards.
 */
public class BodyIllustrateurs extends RequestPostBody {
    @SerializedName("server")
    String server;


    public BodyIllustrateurs(Context context, String server) {
        super(context, ILLUSTRATEURS);
        this.server = server;
    }
}
