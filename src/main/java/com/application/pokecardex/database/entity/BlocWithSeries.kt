/*
 * Holds a bloc and its series and writes equality, hashing and text form by hand, as a data class
 * would generate them.
 */
package com.application.pokecardex.database.entity

class BlocWithSeries {
    /**
     * Both fields are lateinit, so each must be set before equals, hashCode or toString runs, or
     * an exception is thrown.
     */
    lateinit var bloc: BlocEntity
    /**
     * Star-typed list: equality compares its elements whatever their type.
     */
    lateinit var series: List<*>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlocWithSeries) return false

        if (bloc != other.bloc) return false
        if (series != other.series) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bloc.hashCode()
        result = 31 * result + series.hashCode()
        return result
    }

    override fun toString(): String {
        return "BlocWithSeries(bloc=$bloc, series=$series)"
    }
}
