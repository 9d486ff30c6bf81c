/*
 * Builds the common JSON body that the app sends with its POST requests. The constructor takes a
 * request code, normally one of the constants below. It fills in the app version, the device
 * language and the user identity stored in the app's private SharedPreferences file. Gson writes
 * each field under its SerializedName key.
 */
package com.application.pokecardex.networking.request;

import android.content.Context;
import android.content.SharedPreferences;

import com.application.pokecardex.base.Const;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class RequestPostBody {
    /**
     * Request codes that callers pass as the code argument; each constant has a distinct value,
     * which is sent as the code field.
     */
    public static final int ANNONCE = 90;
    public static final int CONNEXION = 10;
    public static final int INSCRIPTION = 60;
    public static final int SYNCHRONISATION = 40;
    public static final int SYNCHRONISATION_AUTO = 30;

    public static final int DOWNLOAD = 100;
    public static final int GRADATION = 110;
    public static final int GET_SIZES = 80;
    public static final int PURCHASE = 120;
    public static final int WISHLIST = 130;
    public static final int GET_WISHLIST = 140;
    public static final int ILLUSTRATEURS = 150;
    public static final int DELETE_ACCOUNT = 160;
    public static final int LISTS = 170;
    public static final int COLLECTION = 190;
    public static final int PROFILE = 180;
    public static final int GENERATE_FRIEND_CODE = 200;
    public static final int UPDATE_USER_PARAMETERS = 210;

    @SerializedName("code")
    int code;

    @SerializedName("langue")
    String langue;

    @SerializedName("appVersionCode")
    int appVersionCode;

    @SerializedName("saltUser")
    String saltUser;

    @SerializedName("userIdConnected")
    int userIdConnected;

    @SerializedName("userIdSynchro")
    int userIdSynchro;

    @SerializedName("validation")
    boolean validation;

    /**
     * Reads the preferences every time a body is built, so each body carries the values stored at
     * that moment. When no user id is stored, both id fields are 0.
     */
    public RequestPostBody(Context context, int code) {
        SharedPreferences prefs = context.getSharedPreferences("com.application.pokecardex", Context.MODE_PRIVATE);

        this.appVersionCode = 70009;
        this.saltUser = prefs.getString(Const.PREF_SALT_USER, "");
        this.userIdConnected = prefs.getInt(Const.PREF_USER_ID,0);
        // Both id fields come from the same preference key, so they always hold the same value.
        this.userIdSynchro = prefs.getInt(Const.PREF_USER_ID,0);
        // Always sent as true; nothing in the constructor changes it.
        this.validation = true;

        this.code = code;

        // Language code of the default locale at construction time, for example "fr" for a French
        // locale.
        this.langue = Locale.getDefault().getLanguage();
    }
}
