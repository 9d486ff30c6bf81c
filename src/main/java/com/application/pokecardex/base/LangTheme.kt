/*
 * Finds the LangTheme whose abrev equals value ignoring case, else null.
 */
package com.application.pokecardex.base

fun findLangTheme(value: String): LangTheme? {
    return LangTheme.entries.find { it.abrev.equals(value, true) }
}
