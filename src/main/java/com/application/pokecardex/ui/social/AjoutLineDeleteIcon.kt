/*
 * Chooses a black icon with no content description for an ajout line: minus while copies remain
 * removable, trash can otherwise.
 */
package com.application.pokecardex.ui.social

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

import com.application.pokecardex.R
import com.application.pokecardex.database.entity.AjoutEntityWithVersion

@Composable
private fun AjoutLineDeleteIcon(version: AjoutEntityWithVersion, isRemovable: Boolean) {
    Icon(
        imageVector = if (version.ajout.quantite != 1 && isRemovable) {
            Icons.Filled.Remove
        } else {
            Icons.Filled.Delete
        },
        contentDescription = null,
        tint = colorResource(id = R.color.black)
    )
}
