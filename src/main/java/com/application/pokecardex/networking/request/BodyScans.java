package com.application.pokecardex.networking.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

/**
 * Asks the sizes of the scans of a bloc's series on one server.
 */
public class BodyScans extends RequestPostBody {
    @SerializedName("idBloc")
    int idBloc;

    @SerializedName("server")
    String server;


    public BodyScans(Context context, int idBloc, String server) {
        super(context, GET_SIZES);
        this.idBloc = idBloc;
        this.server = server;
    }
}
