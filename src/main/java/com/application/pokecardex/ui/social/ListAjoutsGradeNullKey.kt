/*
 * Key function that ignores its item and always returns null.
 */
package com.application.pokecardex.ui.social

private object ListAjoutsGradeNullKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
