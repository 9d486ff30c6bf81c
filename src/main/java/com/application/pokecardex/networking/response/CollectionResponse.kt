/*
 * Gson maps the response into typed blocs, series, cards, versions and graded cards, while three
 * sections stay untyped arrays read by position. Entries refer to one another by id: a series
 * names its bloc by idBloc, a card its series by idSerie. The ajouts rows follow the same order
 * AjoutEntity.toSynchroItem writes, so upload and download share one layout.
 */
package com.application.pokecardex.networking.response

import com.google.gson.annotations.SerializedName

/**
 * One server's catalogue and the user's collection there. Rows of versionsOfCards are
 * [idVersion, idCard, only English (1), comment], of groupesCartes [idGroupe, idCard], of ajouts
 * [idCard, idVersion, quantity, idEtat, idLangue].
 */
data class CollectionResponse(
    @SerializedName("blocs") val blocs: List<Bloc>,
    @SerializedName("series") val series: List<Serie>,
    @SerializedName("cartes") val cartes: List<Carte>,
    @SerializedName("versions") val versions: List<Version>,
    @SerializedName("versionsOfCards") val versionsOfCards: List<List<String>>,
    @SerializedName("groupesCartes") val groupesCartes: List<List<Int>>,
    @SerializedName("ajouts") val ajouts: List<List<Int>>,
    @SerializedName("ajoutsGrades") val ajoutsGrades: List<AjoutGrade>,
) : GenericResponse() {
    data class Bloc(
        @SerializedName("idBloc") val idBloc: Int,
        @SerializedName("nom") val nom: String,
        @SerializedName("ordre") val ordre: Int,
    )

    data class Serie(
        @SerializedName("idSerie") val idSerie: Int,
        @SerializedName("nom") val nom: String,
        @SerializedName("idBloc") val idBloc: Int,
        @SerializedName("dateSortie") val dateSortie: Long,
        @SerializedName("nombreCartes") val nombreCartes: Int,
        @SerializedName("nombreCartesSecretes") val nombreCartesSecretes: Int,
        @SerializedName("abreviation") val abreviation: String,
        @SerializedName("categorie") val categorie: String,
        @SerializedName("ordre") val ordre: Int,
    )

    /**
     * numero is a String, so values with letters or prefixes fit as they are.
     */
    data class Carte(
        @SerializedName("idCarte") val idCarte: Int,
        @SerializedName("idSerie") val idSerie: Int,
        @SerializedName("numero") val numero: String,
        @SerializedName("nom") val nom: String,
        @SerializedName("idRarete") val idRarete: Int,
        @SerializedName("idType") val idType: Int,
        @SerializedName("sort") val sort: Int,
        @SerializedName("ordre") val ordre: Int,
    )

    /**
     * Each version has a nom and a nomEn; versionsOfCards rows point at it by idVersion, given
     * there as a string.
     */
    data class Version(
        @SerializedName("idVersion") val idVersion: Int,
        @SerializedName("nom") val nom: String,
        @SerializedName("nomEn") val nomEn: String,
    )

    /**
     * Built positionally by AjoutGradeEntity.toSynchroItem, whose arguments follow this order;
     * swapping two Int parameters here would silently exchange values such as cardId and
     * versionId. The local idGradation is not among these fields, only idServer.
     */
    data class AjoutGrade(
        @SerializedName("idServer") val idServer: Int,
        @SerializedName("cardId") val cardId: Int,
        @SerializedName("versionId") val versionId: Int,
        @SerializedName("langueId") val langueId: Int,
        @SerializedName("idNotation") val idNotation: Int,
        @SerializedName("qualifier") val qualifier: String,
        @SerializedName("comment") val comment: String,
    )
}
