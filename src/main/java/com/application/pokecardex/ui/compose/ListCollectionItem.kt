/*
 * Draws one card as a row in a collection list, inside a white rounded box. Tapping the row calls
 * onNavigateToCarte, and tapping the quantity indicators calls onAddCard instead. From left to
 * right the row shows a number badge coloured by type, an optional selection circle, the localized
 * name with an optional wish-version line, an optional series logo, an optional wish indicator and
 * the quantity indicators. carteDetails supplies both the card and its wishInfo, and wishInfo
 * decides two things at once: whether the version line appears and whether the wish indicator is
 * hidden. When state is non-null and active, it drives both the check icon and a translucent
 * overlay drawn over the whole box.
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.application.pokecardex.R
import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.database.dao.CarteDetailedWithWishes
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.ui.LocalPreferencesManager
import com.application.pokecardex.ui.cartes.MultipleSelectionState
import com.application.pokecardex.ui.series.compose.getFilterIconRes
import com.application.pokecardex.ui.series.compose.getLanguageIconRes
import com.application.pokecardex.ui.series.vm.FilterType
import com.application.pokecardex.util.Utils

/**
 * A null state means the list is not in multiple-selection mode, so neither the selection circle
 * nor the overlay is drawn. showWishIndicator only has an effect for cards whose wishInfo is null.
 */
@Composable
fun ListCollectionItem(
        onNavigateToCarte: (CarteDetailedEntity) -> Unit,
        carteDetails: CarteDetailedWithWishes,
        onAddCard: (CarteDetailedEntity) -> Unit,
        showSerieLogo: Boolean,
        serie: SerieEntity,
        showWishIndicator:Boolean,
        onWishClick:(CarteDetailedEntity)->Unit,
        state: MultipleSelectionState?,
) {
    // This is a composable lambda, so the preferences CompositionLocal is read where it is invoked
    // inside the name Text's parent Column, not once when the function starts.
    val isFrench = @Composable { LocalPreferencesManager.current.isFrench() }
    val carte = carteDetails.carte
    val wishInfo = carteDetails.wishInfo

    // These local wrappers only forward to the callbacks, so the click lambdas below always pass
    // the carte captured for this row.
    fun navigateToCarte(carte : CarteDetailedEntity){
        onNavigateToCarte(carte)
    }

    fun addCard(carte : CarteDetailedEntity){
        onAddCard(carte)
    }

    // Carte
    Box(
            modifier =
                    Modifier.fillMaxSize()
                            .background(
                                    colorResource(id = R.color.white),
                                    shape = RoundedCornerShape(8.dp)
                            )
                            .clickable { navigateToCarte(carte) }
    ) {
        Row(
                modifier = Modifier.padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
        ) {
            Box {
                // clip comes before background so the type colour takes the rounded shape. The
                // later padding sits inside the colour, which gives the badge its inner spacing.
                // widthIn(min = 40.dp) keeps short numbers such as 1 as wide as longer ones.
                androidx.compose.material3.Text(
                        text = carte.carte.numero,
                        modifier =
                                Modifier.padding(start = 5.dp)
                                        .clip(RoundedCornerShape(50.dp))
                                        .widthIn(min = 40.dp)
                                        .background(
                                                color = colorResource(id = Utils.getTypeColor(carte.carte.typeId))
                                        )
                                        .padding(6.dp),
                        color = colorResource(
                                id = if (carte.carte.typeId == 6) {
                                    // Only typeId 6 gets the white_overlay text colour; every
                                    // other type uses text_primary on its type colour.
                                    R.color.white_overlay
                                } else {
                                    R.color.text_primary
                                }
                        ),
                        fontSize = 12.sp,
                        textAlign = androidx.compose.ui.text.style.TextAlign.Center
                )

                // Box stacks its children, so this 15dp icon is aligned bottom-start over the
                // badge. fillMaxSize cannot grow it past the fixed 15dp from size.
                val typeIcon = getFilterIconRes(LocalContext.current, carte.carte.typeId, FilterType.TYPE)
                Image(
                    painter = painterResource(id = typeIcon),
                    contentDescription = null,
                    modifier = Modifier.size(15.dp).fillMaxSize().align(Alignment.BottomStart)
                )
            }

            // After the == true check, state is smart-cast to non-null inside the block. The
            // circle is filled when selectedIds contains this card's uniqueId.
            if (state?.isActive==true) {
                Spacer(Modifier.width(8.dp))
                Icon(
                    imageVector = if (state.selectedIds.contains(carte.carte.uniqueId)) Icons.Filled.CheckCircle else Icons.Outlined.Circle,
                    contentDescription = null
                )
            }

            Spacer(modifier = Modifier.width(8.dp))

            // weight(1f) gives the name column all the width left after the fixed items, which
            // pushes the logo and indicators to the row's end edge.
            Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.Start
            ) {
                // The name is taken from nomCarteFR or nomCarteUS depending on the preference, and
                // is cut to two lines with an ellipsis.
                androidx.compose.material3.Text(
                        text = if (isFrench()) carte.carte.nomCarteFR else carte.carte.nomCarteUS,
                        maxLines = 2,
                        overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis
                )

                // A wished card shows its wish's language icon and version name under the card
                // name.
                if (wishInfo != null) {
                    Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                    ) {
                        val icon = getLanguageIconRes(LocalContext.current, wishInfo.idLangue)

                        Image(
                                painter = painterResource(id = icon),
                                contentDescription = null,
                                modifier = Modifier.width(14.dp)
                        )
                        WidthSpacer(4.dp)
                        Text(
                                wishInfo.nameVersion,
                                fontSize = 12.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.width(8.dp))

            // With the logo shown, the spacer before it and the spacers on either side add up to
            // 24dp of gap around it.
            if(showSerieLogo) {
                Spacer(modifier = Modifier.width(8.dp))
                SerieLogo(serie,Modifier,false,colorResource(id = R.color.white_overlay))
            }

            Spacer(modifier = Modifier.width(8.dp))

            // Indicateur de souhait si la carte n'est pas dans les souhaits
            if (showWishIndicator && carteDetails.wishInfo == null) {
                // This only appears for cards not yet wished (wishInfo == null), and onWishClick
                // is handed through unchanged.
                CardWishIndicator(
                    onWishClick = onWishClick,
                    carte = carte
                )
                Spacer(modifier = Modifier.width(6.dp))
            }

            // Indicateurs de quantité
            Box {
                // The clickable here is nested inside the row's clickable, so a tap on the
                // quantity area goes to addCard and does not also navigate. Because padding comes
                // before clickable, the 2dp border around the indicators does not take the tap.
                CollectionIndicators(
                        Modifier
                                .background(
                                        color = colorResource(id=R.color.white_overlay).copy(alpha = 0.6f),
                                        shape = RoundedCornerShape(8.dp)
                                )
                                .padding(2.dp)
                                .clickable { addCard(carte) },
                        carte
                )
                // translationY is given in pixels, not dp. It only shifts the drawn star below the
                // indicators and does not change layout, so the row height stays the same.
                if (carte.hasGradeOneOrMinusOne()) {
                    Image(
                            painter = painterResource(id = R.drawable.etoile),
                            contentDescription = null,
                            modifier = Modifier.size(18.dp)
                                    .align(Alignment.BottomCenter)
                                    .graphicsLayer(translationY = 10f)
                    )
                }
            }
        }

        HorizontalDivider(thickness = 1.dp, color = colorResource(id = R.color.grey_divider))
        // The condition matches the check icon's. matchParentSize lets the overlay cover the whole
        // box without affecting the box's measured size, and as the last child it is drawn on top
        // of everything else.
        if (state?.isActive == true &&state.selectedIds.contains(carte.carte.uniqueId)) {
            Box(
                    modifier =
                            Modifier.matchParentSize()
                                    .background(colorResource(id = R.color.multiple_selection).copy(alpha = 0.6f))
            )
        }
    }
}
