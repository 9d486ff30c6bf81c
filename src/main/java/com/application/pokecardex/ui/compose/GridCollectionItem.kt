/*
 * Draws one card tile for a grid: a white rounded box that opens the card on tap. The tile stacks
 * a top row with a star image and an optional series logo, a number badge with a type icon, the
 * localized name, and a bottom row of wish and collection indicators. The wrapped carte is what
 * every callback receives, while its nested carte supplies the number, names, type and unique id.
 * The window size class picks font and indicator sizes for compact widths. A translucent overlay
 * covers the tile when an active selection state holds the card's unique id.
 */
package com.application.pokecardex.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import com.application.pokecardex.R
import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.database.dao.CarteDetailedWithWishes
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.ui.LocalPreferencesManager
import com.application.pokecardex.ui.cartes.MultipleSelectionState
import com.application.pokecardex.ui.series.compose.getFilterIconRes
import com.application.pokecardex.ui.series.vm.FilterType
import com.application.pokecardex.util.Utils
import com.application.pokecardex.util.isCompactWidth

/**
 * Tapping anywhere on the tile calls onNavigateToCarte, tapping the collection indicators calls
 * onAddCard, and onWishClick is handed to CardWishIndicator. A null state never shows the
 * selection overlay.
 */
@Composable
fun GridCollectionItem(
    onNavigateToCarte: (CarteDetailedEntity) -> Unit,
    carteDetails: CarteDetailedWithWishes,
    onAddCard: (CarteDetailedEntity) -> Unit,
    showSerieLogo: Boolean,
    serie: SerieEntity,
    showWishIndicator: Boolean,
    onWishClick: (CarteDetailedEntity) -> Unit,
    state: MultipleSelectionState?
) {
    // Reads the language preference from the preferences manager provided to the composition
    val isFrench: @Composable () -> Boolean = { LocalPreferencesManager.current.isFrench() }

    // This entity is what every callback receives; its nested carte, read below, holds the
    // displayed fields.
    val carte = carteDetails.carte

    val carteExt = carte.carte

    // Read once per composition; both the name font size and the indicator size switch on compact
    // width.
    val currentWindowSize = currentWindowAdaptiveInfo().windowSizeClass

    // Because the indicators carry their own clickable, a tap on them reaches that handler rather
    // than this tile-wide one.
    Box(
        modifier = Modifier
            .background(colorResource(R.color.white), RoundedCornerShape(8.dp))
            .clickable { onNavigateToCarte(carte) }
    ) {
        // Anchored to the bottom of the box, so the content sits at the tile's lower edge.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.align(Alignment.BottomCenter)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // When hasGradeOneOrMinusOne() is false, an 18dp spacer stands in for the star,
                // keeping the row height the same on every tile.
                if (carte.hasGradeOneOrMinusOne()) {
                    Image(
                        painter = painterResource(R.drawable.etoile),
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .size(18.dp),
                        contentDescription = null
                    )
                } else {
                    Spacer(modifier = Modifier.size(18.dp))
                }

                // The weighted spacer takes all free width, pushing the logo or its placeholder to
                // the right edge.
                Spacer(Modifier.weight(1f))

                if (showSerieLogo) {
                    SerieLogo(
                        serie,
                        Modifier
                            .background(
                                shape = RoundedCornerShape(bottomStart = 8.dp),
                                color = colorResource(R.color.white_overlay).copy(alpha = 1f)
                            )
                            .padding(4.dp),
                        false
                    )
                } else {
                    Spacer(modifier = Modifier.size(20.dp))
                }
            }

            Box(
                modifier = Modifier
            ) {
                // The badge text shrinks from 16sp toward 10sp to stay on one line. The minimum
                // 40dp width and 30dp height keep short numbers in a pill shape. Clipping comes
                // before the background so the type colour follows the rounded corners. Text is
                // white_overlay only when typeId equals 6, otherwise text_primary.
                AutoResizeText(
                    text = carteExt.numero,
                    fontSizeRange = FontSizeRange(10.sp, 16.sp),
                    modifier = Modifier
                        .clip(RoundedCornerShape(50.dp))
                        .widthIn(min = 40.dp)
                        .heightIn(min = 30.dp)
                        .background(colorResource(Utils.getTypeColor(carte.carte.typeId)))
                        .padding(6.dp),
                    color = if (carteExt.typeId == 6) colorResource(R.color.white_overlay) else colorResource(
                        R.color.text_primary
                    ),
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
                // Declared after the badge inside the same Box, so it draws on top of it at the
                // bottom-start corner.
                Image(
                    painter = painterResource(
                        getFilterIconRes(
                            LocalContext.current,
                            carte.carte.typeId,
                            FilterType.TYPE
                        )
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(15.dp)
                        .fillMaxSize()
                        .align(Alignment.BottomStart)
                )
            }

            Spacer(Modifier.height(4.dp))
            // The name is shown in French or US form per the preference, cut to one ellipsized
            // line at 10sp on compact width and 16sp otherwise.
            Text(
                text = if (isFrench()) carteExt.nomCarteFR else carteExt.nomCarteUS,
                modifier = Modifier.padding(horizontal = 4.dp),
                fontSize = if (currentWindowSize.isCompactWidth()) 10.sp else 16.sp,
                textAlign = TextAlign.Center,
                lineHeight = 15.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Spacer(Modifier.height(4.dp))
            // spacedBy with Alignment.End packs the indicators against the right edge with 4dp
            // gaps.
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(4.dp)
            ) {
                // One size shared by both indicators so they line up, for example 26dp on compact
                // width and 30dp otherwise.
                val imageSize =
                    if (currentWindowSize.isCompactWidth()) 26.dp else 30.dp

                // When shown, the wish indicator sits to the left of the collection indicators.
                if (showWishIndicator)
                    CardWishIndicator(
                        onWishClick,
                        carte,
                        imageSize
                    )

                // The clickable comes after the padding, so the 2dp padding ring is outside its
                // hit area and a tap there opens the card instead.
                CollectionIndicators(
                    modifier = Modifier
                        .background(
                            shape = RoundedCornerShape(8.dp),
                            color = colorResource(R.color.white_overlay).copy(alpha = 0.6f)
                        )
                        .padding(2.dp)
                        .clickable { onAddCard(carte) },
                    carte = carte,
                    size = imageSize
                )
            }
        }
        // All three checks must pass. The overlay is declared last so it draws above the content,
        // and matchParentSize sizes it to the tile without changing the tile's own size.
        if (state != null && state.isActive && state.selectedIds.contains(carteExt.uniqueId)) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(
                        colorResource(R.color.multiple_selection).copy(alpha = 0.6f)
                    )
            )
        }
    }
}
