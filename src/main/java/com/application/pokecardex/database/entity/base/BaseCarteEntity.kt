/*
 * Plain data holder for one card's ids, French and US names, number, rarity, variant flags and
 * sort key. Every field is a var with a default of zero, false or an empty string.
 */
package com.application.pokecardex.database.entity.base

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class BaseCarteEntity(
    var idCarte: Int = 0,
    var idSerie: Int = 0,
    var typeId: Int = 0,
    var nomCarteFR: String = "",
    var nomCarteFRWithoutAccents: String = "",
    var nomCarteUS: String = "",
    var numero: String = "",
    var rarete: Int = 0,
    var normale: Boolean = false,
    var reverse: Boolean = false,
    var speciale: Boolean = false,
    var gradee: Boolean = false,
    var sort: Int = 0,
)
