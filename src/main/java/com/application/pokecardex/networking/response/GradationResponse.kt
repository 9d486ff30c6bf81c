package com.application.pokecardex.networking.response

import com.google.gson.annotations.SerializedName

/**
 * Grading companies with their grades and qualifiers.
 */
data class GradationResponse(
    @SerializedName("societes") val societes: List<Societe>,
    @SerializedName("notations") val notations: List<Notation>,
    @SerializedName("qualifiers") val qualifiers: List<Qualifier>,
) : GenericResponse() {
    data class Societe(
        @SerializedName("idSociete") val idSociete: Int,
        @SerializedName("nom") val nom: String,
    )

    data class Notation(
        @SerializedName("idNotation") val idNotation: Int,
        @SerializedName("idSociete") val idSociete: Int,
        @SerializedName("nom") val nom: String,
        @SerializedName("ordre") val ordre: Int,
    )

    data class Qualifier(
        @SerializedName("idQualifier") val idQualifier: Int,
        @SerializedName("idSociete") val idSociete: Int,
        @SerializedName("nom") val nom: String,
    )
}
