/*
 * Draws a series summary card with the series logo, its release date and the collected count with
 * a floored percentage in a top row, and below that a horizontally scrolling strip of per-rarity
 * counts taken from the details state. The single composable reads the window size class to choose
 * the spacing of the top row, and reads the system dark theme to tint some rarity icons gray.
 * Tapping anywhere on the rarity strip passes the series to the navigation callback.
 */
package com.application.pokecardex.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.application.pokecardex.R
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.ui.series.compose.getFilterIconRes
import com.application.pokecardex.ui.series.vm.FilterType
import com.application.pokecardex.ui.social.viewmodel.SerieDetailsState
import com.application.pokecardex.util.darkRarityIds
import com.application.pokecardex.util.isCompactWidth

import java.text.DateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.floor

@Composable
fun SerieHeader(
    serie: SerieEntity,
    navigateToStatDetails: (SerieEntity) -> Unit,
    serieDetailsState: SerieDetailsState
) {
    // The count is converted to a double before dividing, because integer division would give 0
    // before the multiply, e.g. 37/120 as integers is 0. As doubles, 37 / 120 * 100 = 30.83, which
    // floors to 30. A series with zero cards shows 0 instead of dividing by zero.
    val collectionPercentage = if (serie.nbCartes != 0) floor((serie.count.toDouble() / serie.nbCartes * 100)).toInt() else 0
    val windowSizeClass = currentWindowAdaptiveInfo().windowSizeClass
    val isDarkMode = isSystemInDarkTheme()
    // The outer box and the card are both capped at 500dp, so on wide windows the card stays
    // narrow and is centered inside the box.
    Box(
        modifier = Modifier
            .widthIn(max = 500.dp),
        contentAlignment = Alignment.TopStart
    ) {
        ElevatedCard(
            modifier = Modifier
                .widthIn(max = 500.dp)
                .align(Alignment.Center),
            shape = RoundedCornerShape(8.dp),
            elevation = CardDefaults.elevatedCardElevation(defaultElevation = 2.dp)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalArrangement = if (windowSizeClass.isCompactWidth()) {
                        Arrangement.SpaceBetween
                    } else {
                        Arrangement.spacedBy(32.dp, Alignment.CenterHorizontally)
                    },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SerieLogo(serie = serie)
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            text = stringResource(R.string.release_date).uppercase(Locale.ROOT),
                            fontWeight = FontWeight.Bold,
                        )
                        // The default locale's short date style formats the release date, so the
                        // day and month order follows the device settings.
                        Text(
                            text = DateFormat.getDateInstance(
                                DateFormat.SHORT,
                                Locale.getDefault()
                            ).format(
                                Date(serie.releasedDate * 1000),
                            )
                        )
                    }
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            text = stringResource(R.string.collection).uppercase(Locale.ROOT),
                            fontWeight = FontWeight.Bold,
                        )
                        // The bullet character separates the fraction from the percentage, giving
                        // text such as "37/120 ● 30%".
                        Text(text = "${serie.count}/${serie.nbCartes} \u25cf $collectionPercentage%")
                    }
                }
                val detailledList = serieDetailsState.stats
                LazyRow(
                    modifier = Modifier
                        .padding(8.dp)
                        .clickable {
                            navigateToStatDetails(serie)
                        },
                    horizontalArrangement = Arrangement.Center,
                ) {
                    items(detailledList) { detailled ->
                        if (detailled.idRarete != 0) {
                            val colorFilter =
                                if (isDarkMode && detailled.idRarete in darkRarityIds()) {
                                    ColorFilter.tint(Color.Gray)
                                } else null

                            Column(
                                modifier = Modifier.padding(horizontal = 8.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // The icon resource is looked up from the rarity id through the
                                // same helper used for rarity filters, so the strip shows the same
                                // icons as the filters.
                                Image(
                                    painter = painterResource(
                                        getFilterIconRes(
                                            LocalContext.current,
                                            detailled.idRarete,
                                            FilterType.RARITY
                                        )
                                    ),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(14.dp)
                                        .fillMaxSize(),
                                    colorFilter = colorFilter
                                )
                                // In master-set mode the owned and total figures are each summed
                                // over the normal, reverse, first edition and alternate variants.
                                // Otherwise the plain count and total are used. For example, owned
                                // 3+2+0+1 and totals 5+5+0+2 give "6/12".
                                Text(
                                    text = "${if (serieDetailsState.masterSet) { detailled.normales.possessions + detailled.reverses.possessions + detailled.firstEdition.possessions + detailled.alternates.possessions } else { detailled.count }}/${if (serieDetailsState.masterSet) { detailled.normales.total + detailled.reverses.total + detailled.firstEdition.total + detailled.alternates.total } else { detailled.total }}",
                                    fontSize = 12.sp
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
