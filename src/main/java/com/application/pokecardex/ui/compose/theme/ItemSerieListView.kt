/*
 * Renders one row of a series list: the series logo, its name in French or US form, an optional
 * short code, an owned/total count, and a colored progress bar with a percentage.
 * ItemSerieListView reads the language choice from LocalPreferencesManager and computes the
 * percentage. It passes that percentage to ProgressWithPercent, which asks progressColor for a bar
 * color. getSerieCodeLabel decides whether the code line under the name appears at all.
 */
package com.application.pokecardex.ui.compose.theme

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.application.pokecardex.R
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.ui.LocalPreferencesManager
import com.application.pokecardex.ui.compose.WidthSpacer
import com.application.pokecardex.ui.compose.SerieLogo
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.floor

@Composable
fun ItemSerieListView(serie: SerieEntity, onNavigateToSerie: (SerieEntity) -> Unit) {
    val preferences: PreferencesManager = LocalPreferencesManager.current
    val French = preferences.isFrench()
    // Created each time this composable runs and used only for the two counts, so they follow the
    // device locale's grouping, e.g. 1234 shows as "1,234" under an English locale.
    val format = NumberFormat.getInstance(Locale.getDefault())

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // The whole row is the tap target, and the caller receives the same serie it
                // supplied.
                onNavigateToSerie(serie)
            }
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SerieLogo(serie)

        Spacer(modifier = Modifier.width(16.dp))

        // Weight 1f gives this column all width left after the logo and spacer, so long names
        // ellipsize instead of pushing the row off screen.
        Column(
            modifier = Modifier
                .weight(weight = 1f)
                .align(alignment = Alignment.CenterVertically)
        ) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                // Weighting the name column lets the count text on the right keep its natural
                // width while the name and code truncate to one line.
                Column(Modifier.weight(1f)) {
                    val serieName =
                        if (French) serie.nomSerieFR else serie.nomSerieUS
                    Text(
                        text = serieName,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // The code line is emitted only when a label exists, so most series show just
                    // the name.
                    getSerieCodeLabel(serie)?.let { code ->
                        Text(
                            text = code,
                            style = MaterialTheme.typography.bodySmall,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
                // Shows owned over total, e.g. count 45 and nbCartes 120 give "45/120".
                Text(
                    text = String.format(
                        Locale.getDefault(),
                        "%s/%s",
                        format.format(serie.count),
                        format.format(serie.nbCartes)
                    ),
                    modifier = Modifier.align(alignment = Alignment.CenterVertically),
                    fontSize = 14.sp
                )
            }
            ProgressWithPercent(
                if (serie.nbCartes != 0) floor(serie.count.toDouble() / serie.nbCartes.toDouble() * 100).toInt() else 0
            )
        }
    }
}

@Composable
fun ProgressWithPercent(percent: Int) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Progress is the integer percent scaled to 0..1, e.g. 37 gives 0.37; the empty
        // drawStopIndicator suppresses the end marker.
        LinearProgressIndicator(
            progress = { percent / 100f },
            modifier = Modifier.weight(1f),
            color = progressColor(percent),
            drawStopIndicator = {} // Ne rien dessiner à la fin
        )
        WidthSpacer(width = 8.dp)
        Text(
            text = "$percent%",
            fontSize = 10.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

@Composable
private fun progressColor(percent: Int) = when {
    percent < 20 -> colorResource(id = R.color.stat_rouge)
    percent < 50 -> colorResource(id = R.color.stat_orange)
    percent < 80 -> colorResource(id = R.color.stat_bleu)
    percent < 100 -> colorResource(id = R.color.stat_vert_clair)
    else -> colorResource(id = R.color.stat_vert_fonce)
}

fun getSerieCodeLabel(serie: SerieEntity): String? =
    // Uniquement pour les séries globales US (pas JAP)
    if (serie.isJap) {
        null
    } else {
        // Only these six idSerie values produce a label; any other id gives null, which hides the
        // code line.
        when (serie.idSerie) {
            15 -> "HGSS"
            9 -> "DP"
            16 -> "BW"
            90 -> "XY"
            126 -> "SM"
            154 -> "SWSH"
            else -> null
        }
    }
