/*
 * Defines a checked-style exception that carries a set id and a version number.
 */
package com.application.pokecardex.managers

/**
 * The superclass gets no message or cause, so both stay null.
 */
class VersionNotFoundException(
    val setId: Int,
    val versionNumber: Int,
) : Exception()
