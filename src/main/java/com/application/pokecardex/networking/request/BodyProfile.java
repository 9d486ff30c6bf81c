/*
 * Only the PROFILE code and what RequestPostBody takes from the context; no fields of its own.
 */
package com.application.pokecardex.networking.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

/**
 * Asks the connected user's profile.
 */
public class BodyProfile extends RequestPostBody {

    public BodyProfile(Context context) {
        super(context, PROFILE);
    }
}
