/*
 * Declares a class that keeps a CartesRepository and a PreferencesManager as private read-only
 * constructor properties.
 */
package com.application.pokecardex.ui.cartes.compose

import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.managers.PreferencesManager

class ReeditionViewModelFactoryFactory(

    private val cartesRepository: CartesRepository,
    private val preferencesManager: PreferencesManager
)
