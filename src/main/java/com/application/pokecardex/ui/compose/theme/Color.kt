package com.application.pokecardex.ui.compose.theme

import androidx.compose.ui.graphics.Color

/** Text over the light white_overlay band drawn on a card without picture. */
val OverlayTextColor = Color(0xFF212121)

/** The grader's code, drawn on a white box. */
val GraderTextColor = Color(0xFF1A237E)
