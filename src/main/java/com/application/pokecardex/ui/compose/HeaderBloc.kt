/*
 * Draws a full-width clickable header row for a bloc: a tinted pokeball icon, the bloc's name in
 * the language the preferences report, and a chevron whose rotation shows the expanded state. The
 * caller owns the expanded flag; a tap only hands the bloc back through onClick, and the arrow
 * animates once the caller recomposes with the new value.
 */
package com.application.pokecardex.ui.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.application.pokecardex.R
import com.application.pokecardex.database.entity.BlocEntity
import com.application.pokecardex.ui.LocalPreferencesManager

@Composable
fun BlocHeader(
        bloc: BlocEntity,
        expanded: Boolean,
        onClick: (BlocEntity) -> Unit
) {
    // The preferences manager comes from a composition local rather than a parameter, and isFrench
    // is read again on each recomposition of this header.
    val preferencesManager = LocalPreferencesManager.current
    val useFrenchNames = preferencesManager.isFrench()

    // Arrow points down when expanded, right when collapsed
    val rotationAngle by animateFloatAsState(
            targetValue = if (expanded) 0f else -90f
    )

    // clickable comes before padding in the chain, so the 16dp padding also responds to taps and
    // the whole row is the touch target.
    Row(
            modifier = Modifier.fillMaxWidth()
                    .clickable { onClick(bloc) }
                    .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
    ) {
        Icon(
                painter = painterResource(R.drawable.ic_pokeball),
                contentDescription = null,
                modifier = Modifier.size(25.dp).align(Alignment.CenterVertically).padding(start = 5.dp),
                tint = colorResource(R.color.bloc_title)
        )

        Spacer(modifier = Modifier.width(16.dp))

        // weight(1f) gives the name all the width the two icons leave, which pushes the chevron to
        // the row's far end; nomFR is shown only when isFrench is true, otherwise nomUS.
        Text(
                text = if (useFrenchNames) bloc.nomFR else bloc.nomUS,
                modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
                color = colorResource(R.color.bloc_title),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
        )

        // graphicsLayer applies the rotation at draw time, so the animated angle turns the arrow
        // without changing its measured size or position.
        Icon(
                imageVector = Icons.Filled.KeyboardArrowDown,
                contentDescription = null,
                modifier = Modifier.size(25.dp).align(Alignment.CenterVertically).padding(start = 5.dp)
                        .graphicsLayer { rotationZ = rotationAngle },
                tint = colorResource(R.color.bloc_title)
        )
    }
}
