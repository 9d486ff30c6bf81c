/*
 * Condition ids that the filter screen offers in declaration order, 1 through 6. A chosen
 * condition is kept as its id.
 */
package com.application.pokecardex.ui.series.vm

/**
 * The conditions a copy can be in, by the id an ajout stores (etatId), best first.
 */
enum class ConditionsFilter(val id: Int) {
    NEUVE(1),
    EXCELLENT(2),
    TRES_BON(3),
    BON(4),
    MOYEN(5),
    ABIME(6)
}
