package com.application.pokecardex.database.dao

/**
 * A card as CarteExtended, with the wished language and version of one wished_card row.
 */
class WishedCarteExtended(
    idCarte: Int,
    idSerie: Int,
    typeId: Int,
    nomCarteFR: String,
    nomCarteFRWithoutAccents: String,
    nomCarteUS: String,
    numero: String,
    rarete: Int,
    wished: Boolean,
    sort: Int,
    idIllustrateur: Int,
    ordreAffichage: Int,
    idGroupe: Int?,
    val idWishLocal: Int,
    val idLangue: Int,
    val idVersion: Int,
    val nameVersionFr: String,
    val nameVersionUs: String
) : CarteExtended(idCarte, idSerie, typeId, nomCarteFR, nomCarteFRWithoutAccents, nomCarteUS, numero, rarete, wished, sort, idIllustrateur, ordreAffichage, idGroupe) {
    // Several rows share one card: each wished language and version is its own item
    override val uniqueId: Int = idWishLocal
}
