package com.application.pokecardex.ui.camera.viewmodel

import android.app.Application
import android.graphics.Rect
import androidx.lifecycle.ViewModel
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.managers.ScanPreferences
import com.application.pokecardex.networking.ServiceAPI
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The scanner screen: its state, and where the card frame drawn over the preview sits on screen
 * (the part of the camera picture that is matched).
 */
class CameraScanViewModel(
    val application: Application,
    val cartesRepository: CartesRepository,
    val seriesRepository: SeriesRepository,
    val ajoutsManager: AjoutsManager,
    val scanPreferences: ScanPreferences,
    val preferencesManager: PreferencesManager,
    val serviceAPI: ServiceAPI,
) : ViewModel() {

    private val mutableState = MutableStateFlow(
        CameraScanState(
            scanCount = scanPreferences.getScanCount(),
            isFrench = preferencesManager.isFrench(),
            isJapan = preferencesManager.getLangTheme() == LangTheme.JAPAN
        )
    )
    val state: StateFlow<CameraScanState> = mutableState.asStateFlow()

    /** The frame's bounds in window coordinates; null until the frame is laid out. */
    var frameBounds: Rect? = null
        private set

    fun setFrameBounds(rect: Rect) {
        frameBounds = rect
    }
}
