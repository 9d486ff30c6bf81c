/*
 * Shows a card picture, preferring a locally stored JPEG and otherwise loading a remote URL, with
 * a name and number overlay when no picture loads. The local path is built from the series display
 * code and the card's sort value, under a JP folder for Japanese series. Three remembered states
 * work together: the current URL, whether the other-language retry has been used, and whether the
 * overlay is shown. Coil's success and error callbacks update these states, and recomposition then
 * starts a new request or hides the overlay.
 */
package com.application.pokecardex.ui.compose

import android.net.Uri
import android.os.Environment
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.application.pokecardex.R
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.ui.compose.theme.OverlayTextColor
import com.application.pokecardex.util.getImageUrl
import java.io.File

/**
 * The picture is held at a fixed aspect ratio of 0.716129 (width over height), so a 100dp wide
 * card is about 139.6dp tall.
 */
@Composable
fun CardImage(
    carte: CarteEntity,
    serie: SerieEntity,
    french: Boolean,
    modifier: Modifier = Modifier,
    fallback: Boolean = false,
    scale: ContentScale = ContentScale.Crop
) {
    // Calculer l'URL UNE SEULE FOIS et la retenir avec remember
    val imageUrl = remember(carte) {
        // Only a change of carte recomputes this state; after that, only onError can replace the
        // URL.
        mutableStateOf(getImageUrl(carte, serie, french, fallback))
    }
    // Limits the language retry to one attempt per card.
    val fallbackTried = remember { mutableStateOf(false) }
    // Starts true, so the text overlay stays visible while the placeholder shows and only goes
    // away once onSuccess fires.
    val noPicture = remember { mutableStateOf(true) }
    // For example, display code X and sort 12 give /X/12.jpg.
    val insideImage = File.separator + serie.displayCode + File.separator + carte.sort + ".jpg"
    val context = LocalContext.current


    // Japanese series sit in a JP subfolder of the app's external Pictures directory; other series
    // sit directly under it.
    val imagePath = if (serie.isJap) {
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() +
                File.separator + "JP" + insideImage
    } else {
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() +
                insideImage
    }

    // When this file exists it is loaded instead of the URL.
    val file = File(imagePath)

    Box {
        // The same back-of-card drawable is used as both placeholder and error image, so a failed
        // load never leaves an empty space.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(if (file.exists()) Uri.fromFile(file) else imageUrl.value)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = modifier.aspectRatio(0.716129f),
            placeholder = painterResource(R.drawable.verso),
            error = painterResource(R.drawable.verso),
            onSuccess = { success ->
                noPicture.value = false
            },
            onError = { error ->
                // First failure retries once with the other language's URL, unless the series is Japanese
                if (!fallbackTried.value && !serie.isJap) {
                    // Writing to the state recomposes the component, which builds a new request
                    // with the other-language URL.
                    imageUrl.value = getImageUrl(carte, serie, !french, fallback)
                    fallbackTried.value = true
                } else {
                    noPicture.value = true
                }
            },
            contentScale = scale
        )

        // The overlay fills the image's bounds, so it only labels the card back and does not
        // change the layout.
        if (noPicture.value) {
            Box(
                modifier = Modifier.matchParentSize()
            ) {
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .background(colorResource(R.color.white_overlay))
                        .padding(8.dp),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The name follows the french flag, even when the picture came from the
                    // other-language retry.
                    Text(
                        text = if (french) carte.nomCarteFR else carte.nomCarteUS,
                        color = OverlayTextColor,
                        fontSize = 10.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 15.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                    Text(
                        text = carte.numero,
                        color = OverlayTextColor,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
