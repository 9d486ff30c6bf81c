/*
 * Renders one card of a collection grid as a column: a tappable image box with stacked overlays,
 * and, when the card has wish info, a strip below it naming a language and a version. The Box
 * draws its children in declaration order, so the card image is at the bottom and the serie logo,
 * warning and indicators, grade star, selection tint and selection icon are layered above it in
 * that order. All shown data comes from the passed CarteDetailedWithWishes, the
 * LocalPreferencesManager preferences and the optional MultipleSelectionState. User actions are
 * not handled here; they go to the callbacks for navigation, long press, adding a card and
 * wishing.
 */
package com.application.pokecardex.ui.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.material.icons.rounded.Warning
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.application.pokecardex.R
import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.database.dao.CarteDetailedWithWishes
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.ui.LocalPreferencesManager
import com.application.pokecardex.ui.cartes.MultipleSelectionState
import com.application.pokecardex.ui.series.compose.CardUIOptions
import com.application.pokecardex.ui.series.compose.getLanguageIconRes

/**
 * state may be null for lists without multiple selection, and then no selection tint or icon is
 * drawn; onCardLongClick defaults to doing nothing, and options defaults to a plain CardUIOptions,
 * whose radius, indicator size and graded flag are read below.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CardCollectionItem(
    onNavigateToCarte: (CarteDetailedEntity) -> Unit,
    carteDetails: CarteDetailedWithWishes,
    onAddCard: (CarteDetailedEntity) -> Unit,
    showSerieLogo: Boolean,
    serie: SerieEntity,
    showWishIndicator: Boolean,
    onWishClick: (CarteDetailedEntity) -> Unit,
    state: MultipleSelectionState?,
    onCardLongClick: (CarteDetailedEntity) -> Unit = { },
    options: CardUIOptions = CardUIOptions(),
) {

    // carte is the detailed entity handed to every callback, while the inner carte.carte supplies
    // the image data and the uniqueId used for selection.
    val carte = carteDetails.carte
    // wishInfo being null drives three things: it allows dimming, it allows the wish indicator,
    // and it hides the language and version strip at the bottom.
    val carteUserInfo = carteDetails.wishInfo

    val preferencesManager =
        LocalPreferencesManager.current
    // The preference is passed inverted as CardImage's fallback, so turning high-res images off
    // makes fallback true.
    val displayHighResImage =
        preferencesManager.isHighResImages()

    // All three conditions must hold for dimming: a card with no ajouts, no wish info and the dim
    // preference on is drawn at 0.5 alpha, but a wish alone keeps it at 1.
    val shouldDimCard = carte.hasNoAjouts() && carteUserInfo == null
            && preferencesManager.shouldDimUnowned()

    val haptics = LocalHapticFeedback.current

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // A tap on the image area navigates to the card, and a long press first plays the
        // LongPress haptic and then calls onCardLongClick.
        Box(modifier = Modifier.fillMaxWidth().clickable {
            onNavigateToCarte.invoke(carte)
        }.combinedClickable(
            onClick = { onNavigateToCarte.invoke(carte) },
            onLongClick = {
                haptics.performHapticFeedback(
                    HapticFeedbackType.LongPress
                )
                onCardLongClick.invoke(carte)
            }
        )) {
            // Clipping comes before alpha, so the dimmed image keeps the corner radius from
            // options.
            CardImage(
                carte = carte.carte.toCarteEntity(),
                serie = carte.serie,
                french = preferencesManager.isFrench(),
                modifier =
                    Modifier
                        .clip(RoundedCornerShape(options.cardBorderRadius))
                        .alpha(if (shouldDimCard) 0.5F else 1F)
                        .fillMaxWidth(),
                fallback = !displayHighResImage
            )

            if (showSerieLogo) {
                // copy(1f) sets the white_overlay colour to full alpha, so the logo sits on an
                // opaque patch rounded only on its free top-end corner and the bottom-start corner
                // it shares with the card.
                SerieLogo(
                    serie = serie,
                    modifier =
                        Modifier
                            .background(
                                color = colorResource(R.color.white_overlay).copy(1f),
                                shape = RoundedCornerShape(topEnd = 8.dp, bottomStart = 8.dp)
                            )
                            .padding(4.dp)
                            .align(Alignment.BottomStart),
                    false
                )
            }

            // Stacks the warning icon above the indicator row in the bottom-right corner of the
            // image.
            Column(
                modifier = Modifier.align(Alignment.BottomEnd),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                // The red warning appears only when hasUnlistedAjoutVersion reports true, and it
                // takes no clicks.
                if (carte.hasUnlistedAjoutVersion()) {
                    Icon(
                        modifier = Modifier.padding(end = 8.dp),
                        imageVector = Icons.Rounded.Warning,
                        contentDescription = null,
                        tint = Color.Red
                    )
                }

                Row(
                    modifier = Modifier.padding(4.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The wish button appears only while no wish info exists; once one does, the
                    // strip below the image shows it instead.
                    if (showWishIndicator && carteUserInfo == null) {
                        CardWishIndicator(
                            onWishClick,
                            carte
                        )
                    }
                    // The indicators have their own clickable inside the Box, so a tap on them
                    // calls onAddCard, while taps elsewhere on the image navigate.
                    CollectionIndicators(
                        modifier =
                        Modifier
                            .background(
                                color = colorResource(R.color.white_overlay).copy(0.6f),
                                shape = RoundedCornerShape(8.dp)
                            )
                            .padding(2.dp)
                            .clickable {
                                onAddCard.invoke(carte)
                            },
                        carte = carte,
                        size = options.collectionIndicatorSize
                    )
                }
            }

            // Both the grade check and the showGradedIndicator option must be true; the outer
            // padding sets the star off the corner, and the inner padding keeps it inside its
            // translucent circle.
            if (carte.hasGradeOneOrMinusOne() && options.showGradedIndicator) {
                Image(
                    painter = painterResource(R.drawable.etoile),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .size(30.dp)
                            .padding(2.dp)
                            .align(Alignment.TopStart)
                            .clip(CircleShape)
                            .background(Color.White.copy(alpha = 0.7f))
                            .padding(4.dp)
                )
            }


            // The selection overlay needs both an active state and the card's carte.carte.uniqueId
            // id in selectedIds. A null state, or an inactive one, never draws it.
            if (state?.isActive == true && state.selectedIds.contains(carte.carte.uniqueId)) {
                Box(
                    modifier =
                        Modifier
                            .matchParentSize()
                            .background(
                                color = colorResource(R.color.multiple_selection).copy(0.6f),
                                shape = RoundedCornerShape(8.dp)
                            )
                )
            }

            // Every card shows a circle while selection is active, filled with a check if its
            // uniqueId is selected; the icon is drawn after the tint so it stays on top, and
            // graphicsLayer shifts it 40 pixels (not dp) below the centre.
            if (state?.isActive == true) {
                Icon(
                    modifier = Modifier
                        .size(32.dp)
                        .align(Alignment.Center)
                        .graphicsLayer(translationY = 40f),
                    imageVector = if (state.selectedIds.contains(carte.carte.uniqueId)) {
                        Icons.Filled.CheckCircle
                    } else {
                        Icons.Outlined.Circle
                    },
                    contentDescription = null,
                )
            }
        }

        // The strip is an elevated card below the image, full width, shown only when wish info
        // exists.
        carteUserInfo?.let {
            ElevatedCard(
                modifier = Modifier
                    .fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                elevation = CardDefaults.elevatedCardElevation(defaultElevation = 1.dp)
            ) {
                Row(
                    modifier =
                        Modifier
                            .padding(4.dp)
                            .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // getLanguageIconRes picks the flag drawable from the wish's idLangue, and the
                    // image is fixed at 14dp wide.
                    Image(
                        painter = painterResource(
                            getLanguageIconRes(
                                context = LocalContext.current,
                                idLangue = carteUserInfo.idLangue
                            )
                        ),
                        contentDescription = null,
                        modifier = Modifier.width(14.dp)
                    )
                    // A 4dp spacer is the horizontal gap between the icon and the
                    // text in this Row.
                    WidthSpacer(4.dp)
                    // The version name is drawn at 12sp, which overrides the bodySmall font size
                    // while keeping the rest of that style.
                    Text(
                        text = carteUserInfo.nameVersion,
                        fontSize = 12.sp,
                        style = MaterialTheme.typography.bodySmall,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
