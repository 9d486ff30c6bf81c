/*
 * Builds picture addresses by joining path parts onto the images root taken from Remote Config.
 */
package com.application.pokecardex.util

import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.database.entity.SerieEntity
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.ktx.Firebase

/**
 * Pictures are served beside the web service, at the address Remote Config's base_url gives.
 */
private fun imagesRoot(): String = Firebase.remoteConfig.getString("base_url").trimEnd('/') + "/images"

/**
 * A card's picture: <root>/<zone or language>/<series code>/<sort>.jpg; Japanese series have only
 * the JP pictures, the others the French (FR) or English (US) ones; fallback asks for the small
 * picture (a "_sd" folder) instead of the full size one.
 */
fun getImageUrl(carte: CarteEntity, serie: SerieEntity, french: Boolean, fallback: Boolean): String =
    cardImageUrl(serie.displayCode, carte.sort, serie.isJap, french, fallback)

/**
 * Example: series code SV1, sort 12, not Japanese, french, fallback gives
 * <base_url>/images/FR_sd/SV1/12.jpg.
 */
fun cardImageUrl(seriesCode: String, sort: Int, isJap: Boolean, french: Boolean, fallback: Boolean): String {
    // isJap is checked before french, so Japanese series always use JP.
    val language = if (isJap) "JP" else if (french) "FR" else "US"
    val quality = if (fallback) "_sd" else ""
    // base_url is read on every call; its trailing slashes are trimmed first, so the join never
    // doubles them.
    return imagesRoot() + "/" + language + quality + "/" + seriesCode + "/" + sort + ".jpg"
}

/** A series' logo: <root>/logos/(JP/)<series code>.png. */
fun serieImageUrl(serie: SerieEntity): String =
    imagesRoot() + "/logos/" + (if (serie.isJap) "JP/" else "") + serie.displayCode + ".png"
