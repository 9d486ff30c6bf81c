package com.application.pokecardex.networking.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Uploads the collection of one server: the full synchronisation (SYNCHRONISATION, the answer holds
 * the catalogue and the collection) or the automatic one of pending changes (SYNCHRONISATION_AUTO).
 */
public class BodySynchronisation extends RequestPostBody {
    @SerializedName("ajouts")
    List<?> ajouts;

    @SerializedName("ajoutsGrades")
    List<?> ajoutsGrades;

    @SerializedName("server")
    String server;

    @SerializedName("offline")
    boolean offline;

    public BodySynchronisation(Context context, int code, List<?> ajouts, List<?> ajoutsGrades, String server) {
        super(context, code);
        this.ajouts = ajouts;
        this.ajoutsGrades = ajoutsGrades;
        this.server = server;
    }

    public BodySynchronisation(Context context, List<?> ajouts, List<?> ajoutsGrades, String server, boolean offline, int userId) {
        this(context, SYNCHRONISATION, ajouts, ajoutsGrades, server);
        this.offline = offline;
        this.userIdSynchro = userId;
    }
}
