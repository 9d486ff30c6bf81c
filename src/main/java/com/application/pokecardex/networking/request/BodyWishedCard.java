/*
 * Plain Gson object, not a RequestPostBody, so it has no context or action code. It writes four
 * numeric keys; idWish is a long while the other three ids are ints.
 */
package com.application.pokecardex.networking.request;

import com.google.gson.annotations.SerializedName;

/**
 * A wished card: the card, its language and version.
 */
public class BodyWishedCard {
    @SerializedName("idWish")
    long idWish;

    @SerializedName("idCard")
    int idCard;

    @SerializedName("idLangue")
    int idLangue;

    @SerializedName("idVersion")
    int idVersion;

    public BodyWishedCard(long idWish, int idCard, int idLangue, int idVersion) {
        this.idWish = idWish;
        this.idCard = idCard;
        this.idLangue = idLangue;
        this.idVersion = idVersion;
    }
}
