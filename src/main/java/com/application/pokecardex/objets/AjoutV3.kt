package com.application.pokecardex.objets

/**
 * One card of the collection as the server lists it: [idCarte, idVersion, nombre, idEtat, idLangue]
 * (the layout SocialManager reads too), with the quantity counted while equal rows are merged.
 * Two rows are equal when card, version, condition and language match; the quantities don't count.
 */
class AjoutV3(
    val idCarte: Int,
    val idVersion: Int,
    val nombre: Int,
    val idEtat: Int,
    val idLangue: Int,
    var quantite: Int
) {
    fun ajouterQuantite(quantite: Int) {
        this.quantite += quantite
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AjoutV3) return false
        return idCarte == other.idCarte && idVersion == other.idVersion && idEtat == other.idEtat && idLangue == other.idLangue
    }

    override fun hashCode(): Int = ((idCarte * 31 + idVersion) * 31 + idEtat) * 31 + idLangue
}
