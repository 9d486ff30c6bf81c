package com.application.pokecardex.networking.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

/**
 * Asks the grading companies, their grades and qualifiers.
 */
public class BodyGradation extends RequestPostBody {

    public BodyGradation(Context context) {
        super(context, GRADATION);
    }
}
