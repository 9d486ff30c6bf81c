/*
 * Renders a graded-card collection as a scrollable grid, or a centred message when there is
 * nothing to show. GradedCollectionList reads the language theme and the window size class once.
 * It then passes each entry of gradedCards, followed by each entry of gradedCardsJap, to
 * GradedCardItem. GradedCardItem lays out the card image, the grader logo or name, the grade, the
 * language icon, the version name and the comment. Tapping an item sends the card's idCarte to
 * navigateToCard. The scroll position is kept in the caller's LazyGridState, so the caller keeps
 * it across recompositions.
 */
package com.application.pokecardex.ui.social

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import com.application.pokecardex.R
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.AjoutGradeWithVersionData
import com.application.pokecardex.database.entity.AjoutGradeEntity
import com.application.pokecardex.ui.LocalPreferencesManager
import com.application.pokecardex.ui.compose.CardImage
import com.application.pokecardex.ui.compose.theme.GraderTextColor
import com.application.pokecardex.util.getDrawableResId
import com.application.pokecardex.ui.series.compose.getLanguageIconRes
import com.application.pokecardex.util.isCompactWidth
import com.application.pokecardex.util.isExpandedWidth
import androidx.compose.foundation.layout.PaddingValues

/**
 * Builds one grid cell entirely from the joined ajout record. isJap only affects which image
 * CardImage is asked for and which version name is shown.
 */
@Composable
fun GradedCardItem(
    ajout: AjoutGradeWithVersionData,
    showImage: Boolean,
    isJap: Boolean,
    navigateToCard: (Int) -> Unit,
    onAjoutAction: ((AjoutGradeEntity) -> Unit)? = null
) {
    // The whole card is clickable and navigates by idCarte. The nested IconButton handles its own
    // clicks, so tapping it calls onAjoutAction instead of navigating.
    ElevatedCard(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { navigateToCard(ajout.card.carte.idCarte) },
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.elevatedCardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The button only appears when a callback is supplied. Neither call in
            // GradedCollectionList supplies one, so cards in that list never show it.
            if (onAjoutAction != null) {
                IconButton(
                    onClick = { onAjoutAction(ajout.ajout) },
                    modifier = Modifier.size(32.dp)
                ) {

                }
            }
            // Both call sites below pass true, so the image is always shown in the collection
            // grid.
            if (showImage) {
                // Only the height is capped, at 100dp. The width follows the image's aspect ratio,
                // and the Row gives whatever width is left to the text column.
                CardImage(
                    ajout.card.carte,
                    ajout.card.serie,
                    isJap,
                    modifier = Modifier
                        .heightIn(max = 100.dp)
                        .clip(RoundedCornerShape(4.dp))
                )
            }
            // fillMaxWidth here takes the width remaining after the button and the image in the
            // parent Row.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Shows the grader's logo when a drawable exists for its code, otherwise the code as text
                    val graderLogoRes = getDrawableResId(LocalContext.current.resources, LocalContext.current, ajout.notation.societe.nomSociete.lowercase())
                    // getDrawableResId yields 0 when no drawable matches the code, so 0 is the
                    // signal to fall back to text.
                    if (graderLogoRes != 0) {
                        // Background is applied before padding, so the white rounded box covers
                        // the full 70x40dp and the logo is inset 8dp inside it.
                        Image(
                            painter = painterResource(graderLogoRes),
                            contentDescription = null,
                            modifier = Modifier
                                .size(width = 70.dp, height = 40.dp)
                                .background(Color.White, RoundedCornerShape(8.dp))
                                .padding(8.dp)
                        )
                    } else {
                        // Uses the same 70x40dp white box as the logo, so rows keep the same
                        // height and alignment whether or not a drawable exists.
                        Text(
                            ajout.notation.societe.nomSociete,
                            modifier = Modifier
                                .size(width = 70.dp, height = 40.dp)
                                .background(Color.White, RoundedCornerShape(8.dp))
                                .padding(8.dp),
                            color = GraderTextColor,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                    }
                    // Joins the grade name and the qualifier with one space. For example,
                    // nomNotation "9" with qualifier "OC" gives "9 OC".
                    Text(
                        text = "${ajout.notation.notation.nomNotation} ${ajout.ajout.qualifier}",
                        fontWeight = FontWeight.Bold
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The icon is chosen from the language id stored on the ajout entity, not from
                    // the app's theme.
                    Image(
                        painterResource(getLanguageIconRes(LocalContext.current, ajout.ajout.langueId)),
                        contentDescription = null
                    )
                    // Under the Japan theme the US version name is used, otherwise the French one.
                    // " (Holo)" is appended only when carte.typeId is 4 and the version id is 1.
                    // For example, typeId 4 with idVersion 2 gets no suffix.
                    Text(
                        text = ajout.versionInformation
                            .let { if (isJap) it?.nameVersionUs else it?.nameVersionFr } +
                            (if (ajout.card.carte.typeId == 4 && ajout.versionInformation?.idVersion == 1) " (Holo)" else ""),
                        textAlign = TextAlign.Center,
                        fontSize = 14.sp,
                    )
                }
                // The comment Text is skipped when the comment is empty, so spacedBy does not
                // leave an 8dp gap under the version row.
                if (ajout.ajout.comment.isNotEmpty()) {
                    Text(
                        text = ajout.ajout.comment,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }
}

/**
 * Shows the first list's section, then the second's, in one grid. It falls back to an empty-state
 * message only when both lists are empty.
 */
@Composable
@OptIn(ExperimentalMaterial3AdaptiveApi::class, ExperimentalMaterial3Api::class)
fun GradedCollectionList(
    gradedCards: List<AjoutGradeWithVersionData>,
    gradedCardsJap: List<AjoutGradeWithVersionData>,
    showSectionHeaders: Boolean = true,
    navigationIcon: @Composable () -> Unit,
    navigateToCard: (Int) -> Unit = {},
    gridState: LazyGridState,
) {
    // Read from the preferences manager during composition. The same flag is passed to every item
    // in both lists, whichever list the item comes from.
    val isJap = LocalPreferencesManager.current.getLangTheme() == LangTheme.JAPAN

    // The size class drives both the column count and the content padding of the grid.
    val windowSizeClass = currentWindowAdaptiveInfo().windowSizeClass

    // The top bar has an empty title. innerPadding is applied to the Column so the content starts
    // below the bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { },
                navigationIcon = navigationIcon
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier.padding(innerPadding),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Requires both lists to be empty. If only one is empty, the grid is still shown with
            // just the other section.
            if (gradedCards.isEmpty() && gradedCardsJap.isEmpty()) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp)
                ) {
                    Text(
                        stringResource(R.string.no_graded_cards),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            } else {
                // Grille responsive
                val columns = if (windowSizeClass.isCompactWidth()) 1 else 2
                // Compact width gets 1 column; medium and expanded get 2. Padding is 16dp only on
                // expanded width, so a medium window gets 2 columns with 8dp padding.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(columns),
                    modifier = Modifier.fillMaxWidth(),
                    state = gridState,
                    contentPadding = PaddingValues(if (windowSizeClass.isExpandedWidth()) 16.dp else 8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The section, including its header, is left out entirely when this list is
                    // empty.
                    if (gradedCards.isNotEmpty()) {
                        if (showSectionHeaders) {
                            // The header spans every column, so it sits on its own row. Without
                            // the span, in a 2-column layout the first card would sit beside the
                            // header.
                            item(span = { GridItemSpan(columns) }) {

                            }
                        }
                        // Items are addressed by index, and each index is read straight from
                        // gradedCards with the image shown.
                        items(gradedCards.size) { index ->
                            GradedCardItem(
                                gradedCards[index],
                                true,
                                isJap,
                                navigateToCard,
                            )
                        }
                    }

                    // This section is added after the first one, so its header and cards always
                    // come below those of gradedCards.
                    if (gradedCardsJap.isNotEmpty()) {
                        if (showSectionHeaders) {
                            // Spans all columns for the same reason as the first header, so this
                            // section starts on a fresh row.
                            item(span = { GridItemSpan(columns) }) {

                            }
                        }
                        // Receives the theme-based isJap flag, the same as the first section, not
                        // a value based on this list.
                        items(gradedCardsJap.size) { index ->
                            GradedCardItem(
                                gradedCardsJap[index],
                                true,
                                isJap,
                                navigateToCard
                            )
                        }
                    }
                }
            }
        }
    }
}
