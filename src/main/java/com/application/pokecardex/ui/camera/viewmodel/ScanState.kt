/*
 * Holds the scanner's match states; NO_RESULTS is its only value.
 */
package com.application.pokecardex.ui.camera.viewmodel

/**
 * Where the scanner stands with the picture in the frame; NO_RESULTS until a card matches.
 */
enum class ScanState {
    NO_RESULTS
}
