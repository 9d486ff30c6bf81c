package com.application.pokecardex.ui.social.viewmodel

import com.application.pokecardex.ui.series.adapter.BlocDisplay

/**
 * State representing the current UI state of the Social screen.
 *
 * @property isConnected Whether the user is connected
 * @property username The current username (if connected)
 * @property isFrench French language flag
 * @property displaySerie Serie display mode
 * @property searchError Error from a search operation
 * @property isLoading True while loading
 * @property isLoadingFriendCode True while the friend code is loading
 * @property isShareCollectionEnabled Whether collection sharing is enabled
 * @property friendCode The current generated friend code
 * @property friendCodeError Whether an error occurred during friend code generation
 * @property canGenerateFriendCode Whether a new friend code can be generated
 */
data class SocialState(
    val isConnected: Boolean,
    val username: String? = null,
    val isFrench: Boolean,
    val displaySerie: BlocDisplay,
    val searchError: SearchError? = null,
    val isLoading: Boolean = false,
    val isLoadingFriendCode: Boolean = false,
    val isShareCollectionEnabled: Boolean = false,
    val friendCode: String = "",
    val friendCodeError: Boolean = false,
    val canGenerateFriendCode: Boolean = true,
)
