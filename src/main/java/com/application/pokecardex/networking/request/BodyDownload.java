/*
 * Request body for the DOWNLOAD action: the base class fills the shared fields from the context,
 * and this adds the displayCode, quality, deviceId and server keys.
 */
package com.application.pokecardex.networking.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

/**
 * Asks a series' scans zip at one quality (1: HD, 2: SD).
 */
public class BodyDownload extends RequestPostBody {
    @SerializedName("displayCode")
    String displayCode;

    @SerializedName("quality")
    int quality;

    @SerializedName("deviceId")
    String deviceId;

    @SerializedName("server")
    String server;


    /**
     * Each argument is copied straight into its field; none is checked or defaulted.
     */
    public BodyDownload(Context context, String displayCode, int quality, String deviceId, String server) {
        super(context, DOWNLOAD);
        this.displayCode = displayCode;
        this.quality = quality;
        this.deviceId = deviceId;
        this.server = server;
    }
}
