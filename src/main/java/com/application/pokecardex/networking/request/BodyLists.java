/*
 * No fields of its own; the LISTS code and the base class's context-derived fields are the whole
 * body.
 */
package com.application.pokecardex.networking.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

/**
 * Asks the curated lists.
 */
public class BodyLists extends RequestPostBody {

    public BodyLists(Context context) {
        super(context, LISTS);
    }
}
