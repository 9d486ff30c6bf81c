/*
 * Holds the camera scan screen's state in one immutable data class, so each change produces a new
 * instance, typically through copy(), with every other field kept.
 */
package com.application.pokecardex.ui.camera.viewmodel

import android.graphics.Bitmap
import androidx.compose.foundation.ScrollState

/**
 * Each construction that uses the default creates a fresh ScrollState at position 0, whereas
 * copy() passes along the same ScrollState object.
 */
data class CameraScanState(
    val scanCount: Int? = null,
    val scanCountReached: Boolean = false,
    val scrollState: ScrollState = ScrollState(0),
    val scanState: ScanState = ScanState.NO_RESULTS,
    val showSubscription: Boolean = false,
    val bitmap: Bitmap? = null,
    val criticalDownloadError: Boolean = false,
    val criticalError: Boolean = false,
    val showDiscountPopUp: Boolean = false,
    val isPro: Boolean = false,
    val showWarningQuickAdd: PendingAjoutCarte? = null,
    val scanStarted: Boolean = false,
    val isPauseButtonRight: Boolean = true,
    val debugMode: Boolean = false,
    val isFrench: Boolean = true,
    val isJapan: Boolean = false,
    val showBottomSheet: Boolean = false,
    val cameraFull: Boolean = false,
    val defaultLang: Int = 1
)
