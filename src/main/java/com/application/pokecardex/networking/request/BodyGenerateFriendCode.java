package com.application.pokecardex.networking.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

/**
 * Asks a new friend code for the connected user.
 */
public class BodyGenerateFriendCode extends RequestPostBody {

    public BodyGenerateFriendCode(Context context) {
        super(context, GENERATE_FRIEND_CODE);
    }
}
