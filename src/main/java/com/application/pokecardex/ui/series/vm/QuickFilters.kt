/*
 * Ready-made filter choices. The filter view model holds one at most, and choosing it again clears
 * it.
 */
package com.application.pokecardex.ui.series.vm

/**
 * Ready-made filters of the filter screen (labels quick_filter_1 to 9).
 */
enum class QuickFilters {
    ALL_CARDS,
    ALL_MISSING,
    MISSING_NORMALE_OR_REVERSE,
    MISSING_NORMALE,
    MISSING_REVERSE,
    COLLECTION,
    COLLECTION_GRADED,
    DUPLICATES,
    ALTERNATE_VERSIONS
}
