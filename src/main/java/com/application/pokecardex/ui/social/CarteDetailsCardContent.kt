/*
 * Renders the header of a card detail view as a row: the card picture on the left with an optional
 * reeditions chip, and a centred column on the right with the card name, number, type and rarity
 * icons, the series logo and name, and the illustrator. Card and series names are picked by the
 * isFrench flag, from the extended card and the series entity respectively. Tapping the chip only
 * writes true into the caller's showReeditions state through openReeditions, so showing the
 * reeditions is left to whoever reads that state. The ColumnScope receiver means it can only be
 * called from inside a Column.
 */
package com.application.pokecardex.ui.social

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.SuggestionChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.application.pokecardex.R
import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.database.dao.CarteExtended
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.ui.compose.CardImage
import com.application.pokecardex.ui.compose.SerieLogo
import com.application.pokecardex.ui.series.compose.getFilterIconRes
import com.application.pokecardex.ui.series.vm.FilterType
import com.application.pokecardex.util.Utils
import com.application.pokecardex.util.tintableRarities

/**
 * extended supplies the names, setId and kindId, while carteDetailed supplies the display number,
 * reedition groups and illustrator; cardModifier goes to CardImage unchanged.
 */
@Composable
private fun ColumnScope.CarteDetailsCardContent(
    extended: CarteExtended,
    entity: SerieEntity,
    isFrench: Boolean,
    cardModifier: Modifier,
    carteDetailed: CarteDetailedEntity,
    showReeditions: MutableState<Boolean>,
    showRarityTint: Boolean
) {
    Row(
        Modifier.background(MaterialTheme.colorScheme.surface),
        Arrangement.Start,
        Alignment.CenterVertically
    ) {
        // heightIn with equal bounds pins the picture area to exactly 200dp, and the Box lets the
        // chip overlap the picture's bottom edge instead of taking space below it.
        Box(
            modifier = Modifier
                .padding(8.dp)
                .heightIn(200.dp, 200.dp)
        ) {
            // FillHeight scales the image to the fixed 200dp height while keeping its aspect
            // ratio, so the width follows the picture.
            CardImage(
                carteEntity = extended.toCarteEntity(),
                serieEntity = entity,
                isFrench = isFrench,
                modifier = cardModifier,
                true,
                contentScale = ContentScale.FillHeight
            )
            // The chip appears only when there is at least one reedition group; with an empty list
            // nothing overlays the picture.
            if (carteDetailed.groupes.isNotEmpty()) {
                // The label shows the pluralised group count, and the chip uses the background
                // colour, which differs from the surface colour of the row behind it.
                SuggestionChip(
                    onClick = { showReeditions.openReeditions() },
                    label = { carteDetailed.ReeditionsCount() },
                    modifier = Modifier.align(Alignment.BottomCenter),
                    colors = SuggestionChipDefaults.suggestionChipColors(
                        containerColor = MaterialTheme.colorScheme.background
                    )
                )
            }
        }

        Column(
            Modifier.padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The name is cut to one line with an ellipsis, so a long name never wraps onto a
            // second line.
            Text(
                text = if (isFrench) {
                    extended.nameFr
                } else {
                    extended.nameUs
                },
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(Modifier.height(8.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The number is drawn as a pill filled with Utils.getTypeColor(setId); only setId
                // 6 switches the text to white_overlay, so for example setId 3 gets text_primary
                // on the colour returned for 3.
                Text(
                    text = carteDetailed.displayNumber,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    color =
                        if (extended.setId == 6) {
                            colorResource(id = R.color.white_overlay)
                        } else {
                            colorResource(id = R.color.text_primary)
                        },
                    modifier = Modifier
                        .clip(RoundedCornerShape(50.dp))
                        .background(colorResource(id = Utils.getTypeColor(extended.setId)))
                        .padding(6.dp)
                )
                Spacer(Modifier.width(8.dp))

                // The type icon is looked up from setId with FilterType.TYPE, so the same id
                // drives both the badge colour and this icon.
                Image(
                    painter = painterResource(
                        id = getFilterIconRes(
                            LocalContext.current,
                            extended.setId,
                            FilterType.TYPE
                        )
                    ),
                    modifier = Modifier
                        .size(22.dp)
                        .fillMaxSize(),
                    contentDescription = null
                )

                Spacer(Modifier.width(8.dp))
                // The rarity icon comes from kindId with FilterType.RARITY and is drawn smaller,
                // at 14dp.
                Image(
                    painter = painterResource(
                        id = getFilterIconRes(
                            LocalContext.current,
                            extended.kindId,
                            FilterType.RARITY
                        )
                    ),
                    modifier = Modifier
                        .size(14.dp)
                        .fillMaxSize(),
                    contentDescription = null,
                    colorFilter = if (showRarityTint && extended.kindId in tintableRarities()) {
                        // White tint applies only when showRarityTint is set and kindId is listed
                        // by tintableRarities(); otherwise a null filter keeps the drawable's own
                        // colours.
                        ColorFilter.tint(Color.White)
                    } else {
                        null
                    }
                )
            }

            Spacer(Modifier.height(8.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // SerieLogo from the series entity precedes the series name in the chosen
                // language.
                entity.SerieLogo()
                Spacer(Modifier.width(8.dp))
                Text(
                    text = if (isFrench) {
                        entity.nameFr
                    } else {
                        entity.nameUs
                    },
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            Spacer(Modifier.height(8.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The brush icon is always shown, even when no illustrator name follows it.
                Image(
                    painter = painterResource(id = R.drawable.ic_brush),
                    contentDescription = "Brush Icon",
                    modifier = Modifier.size(24.dp)
                )

                // An illustrator id of 0 hides the name and its spacer, leaving the brush alone;
                // other names may wrap to two lines before being ellipsised.
                if (carteDetailed.illustrateur.id != 0) {
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = carteDetailed.illustrateur.name,
                        style = MaterialTheme.typography.bodyMedium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }
            }
        }
    }
}

/**
 * Only ever sets the flag to true; nothing here resets it, so returning it to false is up to the
 * state's owner.
 */
private fun MutableState<Boolean>.openReeditions() {
    value = true
}
