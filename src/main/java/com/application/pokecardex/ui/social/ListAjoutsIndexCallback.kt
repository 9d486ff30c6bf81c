/*
 * Play callback that takes an index and does nothing with it.
 */
package com.application.pokecardex.ui.social

internal object ListAjoutsIndexCallback : (Int) -> Unit {
    override fun invoke(index: Int) {}
}
