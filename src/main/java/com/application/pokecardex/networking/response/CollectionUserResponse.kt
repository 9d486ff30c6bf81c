package com.application.pokecardex.networking.response

import com.google.gson.annotations.SerializedName

/**
 * A friend's shared collection on both servers, in the rows and graded cards the app uploads; the error's
 * message is NO_SHARING when the friend's code is known but their collection isn't shared.
 */
data class CollectionUserResponse(
    @SerializedName("ajouts") val ajouts: List<List<Int>>,
    @SerializedName("ajoutsJap") val ajoutsJap: List<List<Int>>,
    @SerializedName("ajoutsGrades") val ajoutsGrades: List<AjoutGradeUser>,
    @SerializedName("ajoutsGradesJap") val ajoutsGradesJap: List<AjoutGradeUser>,
) : GenericResponse() {
    data class AjoutGradeUser(
        @SerializedName("cardId") val cardId: Int,
        @SerializedName("versionId") val versionId: Int,
        @SerializedName("langueId") val langueId: Int,
        @SerializedName("idNotation") val idNotation: Int,
        @SerializedName("qualifier") val qualifier: String,
        @SerializedName("comment") val comment: String,
    )
}
