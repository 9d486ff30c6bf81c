/*
 * Builds the row of action buttons shown for a card. The first button always sends
 * ScannerEvents.OnAddCard to the event listener. Up to two more buttons appear, depending on which
 * versions the card has, and each passes the card and a version number to onClick. Every button is
 * an IconButton: a rounded tile that draws either a given drawable or a default add icon.
 */
package com.application.pokecardex.ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.application.pokecardex.R
import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.ui.camera.ScannerEvents
import com.application.pokecardex.ui.series.compose.noRippleClickable

@Composable
fun AddCardRowButtons(
    eventListener: (ScannerEvents) -> Unit,
    carte: CarteDetailedEntity,
    onClick: (CarteDetailedEntity, Int) -> Unit,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        IconButton(
            onClick = {
                eventListener.invoke(
                    ScannerEvents.OnAddCard(carte),
                )
            },
        )

        if (carte.hasVersionOne()) {
            IconButton(imageId = R.drawable.collection_normale_straight_checked, onClick = {
                onClick.invoke(carte, 1)
            })
        }

        if (carte.hasVersionTwoOrSix()) {
            IconButton(imageId = R.drawable.collection_reverse_checked, onClick = {
                onClick.invoke(carte, if (carte.hasVersionTwo()) 2 else 6)
            })
        }
    }
}

@Composable
fun IconButton(
    @DrawableRes imageId: Int? = null,
    onClick: () -> Unit,
) {
    // Modifier order matters here. The 4dp padding is spacing outside the tinted rounded
    // background, and the 8dp padding sits inside it. The click handler, applied last, covers only
    // the 24dp content inside that inner padding.
    Row(modifier = Modifier
        .padding(4.dp)
        .background(
            colorResource(id = R.color.divider),
            shape = RoundedCornerShape(8.dp)
        )
        .padding(8.dp)
        .noRippleClickable {
            onClick.invoke()
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When no drawable is given, the tile falls back to a black add icon, which is how the
        // add-card button is drawn.
        imageId?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = "",
                modifier = Modifier.size(24.dp),
            )
        } ?: run {
            Icon(
                imageVector = Icons.Rounded.Add,
                contentDescription = "",
                modifier = Modifier.size(24.dp),
                tint = Color.Black,
            )
        }
    }
}
