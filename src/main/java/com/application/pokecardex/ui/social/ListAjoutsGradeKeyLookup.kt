/*
 * Maps a list index to a key by applying keyOf to that item.
 */
package com.application.pokecardex.ui.social

private class ListAjoutsGradeKeyLookup(
    private val keyOf: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = keyOf(items[index])
}
