/*
 * Shows a series icon, using a bundled drawable when resolveSerieIcon finds one and otherwise
 * loading the series image from its URL. The icon is built once as a BoxScope lambda and placed
 * either in RoundBackground or in a plain Box. The caller can add the series code below it as
 * text. Icon size follows the window width class, and the code text appears only in narrow cases
 * decided from the series data.
 */
package com.application.pokecardex.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import coil3.compose.AsyncImage
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.application.pokecardex.R
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.ui.cartes.compose.resolveSerieIcon
import com.application.pokecardex.ui.series.compose.RoundBackground
import com.application.pokecardex.util.isMediumWidth
import com.application.pokecardex.util.serieImageUrl

@Composable
fun SerieLogo(
    serie: SerieEntity,
    modifier: Modifier = Modifier,
    withRoundBackground: Boolean = true,
    color: Color? = null,
    showName: Boolean = false,
) {
    val windowSizeClass = currentWindowAdaptiveInfo().windowSizeClass
    val isMediumWidth = windowSizeClass.isMediumWidth()
    // Worked case: a window that is not medium width gets 24dp icons, and a medium-width window
    // gets 32dp.
    val size = if (!isMediumWidth) 24.dp else 32.dp
    // The pair gives the drawable to draw and the stock flag; the flag only affects whether the
    // code text can appear.
    val (drawableRes, userInStock) = resolveSerieIcon(serie)
    // Kept as a lambda so it runs only when showName is true. Even then it emits nothing unless
    // the user has the series in stock, the series is not Japanese, and idBloc is 3 or 12.
    val displayName = @Composable {
        if (
            userInStock
            && !serie.isJap
            && ((serie.idBloc == 3) || (serie.idBloc == 12))
        ) {
            Text(
                text = serie.displayCode,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }

    // Typed as a BoxScope extension so align(Alignment.Center) works. The same lambda is passed to
    // whichever container is chosen below.
    val content: @Composable BoxScope.() -> Unit = {
        if (drawableRes == R.drawable.unknown) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(serieImageUrl(serie))
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(size)
                    .align(Alignment.Center),
                placeholder = painterResource(R.drawable.unknown),
                fallback = painterResource(R.drawable.unknown),
            )
        } else {
            Image(
                painter = painterResource(drawableRes),
                contentDescription = null,
                modifier = Modifier
                    .size(size)
                    .align(Alignment.Center),
            )
        }
    }

    Box(
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (withRoundBackground) {
                RoundBackground(true, color = color, content = content)
            } else {
                Box(
                    content = content,
                )
            }
            // The text sits under the icon in the same column and stays horizontally centred with
            // it.
            if (showName) {
                displayName()
            }
        }
    }
}
