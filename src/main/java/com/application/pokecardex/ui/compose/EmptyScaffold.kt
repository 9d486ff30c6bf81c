/*
 * A Scaffold whose TopAppBar shows the given title slot, over an empty body.
 */
package com.application.pokecardex.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A screen with only its top bar title, shown while there is nothing to show yet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EmptyScaffold(title: @Composable () -> Unit) {
    // The Scaffold's padding keeps the empty box below the top bar, and fillMaxSize lets it take
    // the rest of the screen.
    Scaffold(topBar = { TopAppBar(title = title) }) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding))
    }
}
