/*
 * Holds the JSON body of an announcement request: a fixed request code, the app version code and
 * the language of the device's default locale.
 */
package com.application.pokecardex.networking.request;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class BodyAnnonce {
    @SerializedName("code")
    int code;

    @SerializedName("langue")
    String langue;
    @SerializedName("appVersionCode")
    int appVersionCode;

    public BodyAnnonce() {
        // Same value as RequestPostBody.ANNONCE.
        this.code = 90;

        langue = Locale.getDefault().getLanguage();

        appVersionCode = 70009;
    }
}
