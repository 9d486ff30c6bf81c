/*
 * Names a filter section. The filter view model maps each section to its list of chosen values and
 * its list of offered values.
 */
package com.application.pokecardex.ui.series.vm

/**
 * The filter sections of the filter screen, in the order of FiltersSelectionState's lists.
 */
enum class FilterType {
    COLLECTION,
    TYPE,
    RARITY,
    VERSION,
    ALT_VERSION,
    CONDITION
}
