/*
 * Renders a card-detail screen: a horizontal pager over the cards in a CarteDetailsState, where
 * each page shows the card image, a button that opens a reissues sheet, and two tabs listing
 * either the owned additions or the wish-list entries. CarteDetails holds only UI state (selected
 * tab, sheet visibility) and reads the current card from the pager's current page, so the title,
 * the FAB and the sheet follow the settled page. Every data change goes back to the caller through
 * callbacks, and ListAjouts, AjoutLine and WishCard only draw rows and pass on the clicked entity.
 * The tab index is one value shared by all pages, so switching tabs on one page switches it on all
 * of them.
 */
package com.application.pokecardex.ui.social

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.application.pokecardex.R
import com.application.pokecardex.database.dao.AjoutGradeWithVersionData
import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.database.dao.WishedCardWithVersionAndWishlist
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.entity.AjoutEntityWithVersion
import com.application.pokecardex.ui.LocalPreferencesManager
import com.application.pokecardex.ui.cartes.CarteDetailsState
import com.application.pokecardex.ui.cartes.compose.ReeditionsScreen
import com.application.pokecardex.ui.series.compose.ConditionLabel
import com.application.pokecardex.ui.series.compose.getLanguageIconRes
import com.application.pokecardex.ui.series.vm.SelectedValue
import com.application.pokecardex.util.Utils
import com.application.pokecardex.util.isCompactWidth

/**
 * Hosts the whole screen. The default pagerState has a page count of 1, so it only ever shows the
 * first card. A caller that pages through several cards must pass a state whose page count matches
 * carteDetailsState.cartes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CarteDetails(
    viewModelFactory: ViewModelProvider.Factory,
    carteDetailsState: CarteDetailsState,
    isFrench: Boolean,
    showFab: Boolean,
    navigateBack: () -> Unit,
    showBackButton: Boolean = true,
    onAddAjout: (CarteDetailedEntity) -> Unit = {},
    onAddWish: (CarteDetailedEntity) -> Unit = {},
    deleteWish: (WishedCardWithVersionAndWishlist) -> Unit = {},
    onClickGotWish: (WishedCardWithVersionAndWishlist) -> Unit = {},
    onAjoutSelected: ((AjoutEntity) -> Unit)? = null,
    onAjoutRemoved: ((AjoutEntity) -> Unit)? = null,
    onAjoutGradeSelected: ((AjoutGradeWithVersionData) -> Unit)? = null,
    onAjoutGradeRemoved: ((AjoutEntity) -> Unit)? = null,
    onZoomCard: (CarteDetailedEntity) -> Unit,
    onNavigateToCard: (CarteDetailedEntity) -> Unit,
    pagerState: PagerState = rememberPagerState { 1 }
) {
    // The title and the image follow this preference, while the rows in the tabs use the isFrench
    // parameter.
    val preferFrenchNames = LocalPreferencesManager.current.isFrench()
    val isDarkTheme = isSystemInDarkTheme()
    // Both values are remembered here, outside the pager, so they survive page swipes and are lost
    // only when CarteDetails leaves composition.
    var showReeditions by remember { mutableStateOf(false) }
    var tabIndex by remember { mutableIntStateOf(0) }
    // The order of this list fixes the tab meaning: index 0 is the collection and index 1 is the
    // wish list, matching the tabIndex == 0 tests in the FAB and in the page content.
    val tabs = listOf(stringResource(R.string.collection), stringResource(R.string.recherches))
    // getOrNull yields null for an empty list or a page past the end, for example when cartes
    // shrinks from 3 to 2 while currentPage is 2. In that case the title, the FAB and the reissues
    // sheet are hidden instead of throwing.
    val carte = carteDetailsState.cartes.getOrNull(pagerState.currentPage)
    // The click captures carte, the card of pagerState.currentPage. Every page's image shares this
    // modifier, so any tap opens the zoom for the current page's card.
    val imageModifier = Modifier
        .clip(RoundedCornerShape(8.dp))
        .fillMaxHeight()
        .clickable { if (carte != null) onZoomCard(carte) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    if (carte != null) {
                        // A single line with an ellipsis keeps long names from wrapping the
                        // toolbar.
                        Text(
                            text = if (preferFrenchNames) carte.carte.nomCarteFR else carte.carte.nomCarteUS,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                },
                navigationIcon = {
                    if (showBackButton) {
                        IconButton(onClick = navigateBack) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null
                            )
                        }
                    }
                }
            )
        },
        floatingActionButton = {
            if (showFab && carte != null) {
                // Shown only when the caller allows it and a current card exists. That is why the
                // click handler can use carte without a null check.
                FloatingActionButton(
                    onClick = {
                        // The first tab adds to the collection, the second one to the wish list
                        if (tabIndex == 0) onAddAjout(carte) else onAddWish(carte)
                    }
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_add),
                        contentDescription = stringResource(R.string.ajouter)
                    )
                }
            }
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(start = if (showBackButton) 0.dp else 4.dp)
        ) {
            // Up to three pages on each side of the visible one stay composed, so their image and
            // lists are already built when they are swiped in.
            HorizontalPager(
                state = pagerState,
                beyondViewportPageCount = 3
            ) { page ->
                val pageCarte = carteDetailsState.cartes.getOrNull(page) ?: return@HorizontalPager
                // Height is split between the image box and the tab content box, each with weight
                // 1. The reissues button and the tab row take their natural height, so the image
                // and the list share what is left equally.
                Column(modifier = Modifier.fillMaxSize()) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        CarteImage(
                            carte = pageCarte,
                            isFrench = preferFrenchNames,
                            isDarkTheme = isDarkTheme,
                            modifier = imageModifier
                        )
                    }
                    // This only raises the flag. The sheet itself is drawn outside the pager,
                    // below, and is built from the current page's card, not from pageCarte.
                    TextButton(onClick = { showReeditions = true }) {
                        Text(text = stringResource(R.string.reeditions))
                    }
                    // Each page draws its own TabRow, but all of them read and write the same
                    // tabIndex.
                    TabRow(selectedTabIndex = tabIndex) {
                        tabs.forEachIndexed { index, title ->
                            Tab(
                                selected = tabIndex == index,
                                onClick = { tabIndex = index },
                                text = { Text(text = title) }
                            )
                        }
                    }
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                    ) {
                        // The collection tab delegates to ListAjouts, which draws its own
                        // placeholder when there is nothing to show.
                        if (tabIndex == 0) {
                            ListAjouts(
                                pageCarte,
                                isFrench,
                                onAjoutSelected,
                                onAjoutRemoved,
                                onAjoutGradeSelected,
                                onAjoutGradeRemoved
                            )
                        } else {
                            // An empty wishes list draws an empty column with no placeholder.
                            LazyColumn(modifier = Modifier.fillMaxSize()) {
                                items(pageCarte.wishes) { wish ->
                                    WishCard(pageCarte, wish, isFrench, deleteWish, onClickGotWish)
                                }
                            }
                        }
                    }
                }
            }
            // The sheet exists only while the flag is set and a current card is present. If carte
            // turns null, the sheet vanishes without onDismissRequest, so the flag stays true and
            // the sheet comes back once a card is available again.
            if (showReeditions && carte != null) {
                ModalBottomSheet(onDismissRequest = { showReeditions = false }) {
                    // A null idGroupe is passed as 0. onCardClick lowers the flag before
                    // navigating, so the sheet is closed when the caller moves to the picked card.
                    ReeditionsScreen(
                        viewModelFactory = viewModelFactory,
                        reeditionId = carte.carte.idGroupe ?: 0,
                        onCardClick = {
                            showReeditions = false
                            onNavigateToCard(it)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Builds the collection tab. Additions with a quantity above 0 are listed first and graded
 * additions after them. When both lists are empty, an italic placeholder is centered instead. A
 * card whose only additions have quantity 0 and that has no graded entries therefore shows the
 * placeholder.
 */
@Composable
private fun ListAjouts(
    carte: CarteDetailedEntity,
    isFrench: Boolean,
    onAjoutSelected: ((AjoutEntity) -> Unit)? = null,
    onAjoutRemoved: ((AjoutEntity) -> Unit)? = null,
    onAjoutGradeSelected: ((AjoutGradeWithVersionData) -> Unit)? = null,
    onAjoutGradeRemoved: ((AjoutEntity) -> Unit)? = null
) {
    // The window width picks the list padding: 16 dp in a compact window and 8 dp otherwise.
    val windowSizeClass = currentWindowAdaptiveInfo().windowSizeClass
    val ajouts = carte.ajouts.filter { it.ajout.quantite > 0 }
    val ajoutsGrades = carte.ajoutsGrades
    if (ajouts.isEmpty() && ajoutsGrades.isEmpty()) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            Text(
                text = stringResource(R.string.vous_ne_poss_dez_pas_cette_carte),
                modifier = Modifier.align(Alignment.Center),
                fontStyle = FontStyle.Italic,
                style = MaterialTheme.typography.titleMedium
            )
        }
    } else {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(if (windowSizeClass.isCompactWidth()) 16.dp else 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Plain additions get the select and remove callbacks, plus onAjoutGradeRemoved, which
            // AjoutLine wires to its add button. Graded entries get only onAjoutGradeSelected.
            items(ajouts) { ajout ->
                AjoutLine(
                    carte, ajout,
                    isFrench,
                    onAjoutSelected,
                    onAjoutRemoved,
                    onAjoutGradeRemoved
                )
            }
            items(ajoutsGrades) { ajoutGrade ->
                AjoutGradeLine(
                    ajoutGrade,
                    isFrench,
                    onAjoutGradeSelected
                )
            }
        }
    }
}

/**
 * Draws one wish-list row: a delete button, the language flag, the card and version names, and a
 * confirm button. Both buttons pass the whole wish entry back to the caller.
 */
@Composable
private fun WishCard(
    carte: CarteDetailedEntity,
    wish: WishedCardWithVersionAndWishlist,
    isFrench: Boolean,
    deleteWish: (WishedCardWithVersionAndWishlist) -> Unit,
    onClickGotWish: (WishedCardWithVersionAndWishlist) -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 1.dp
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                onClick = { deleteWish(wish) },
                modifier = Modifier.size(40.dp)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_delete),
                    contentDescription = stringResource(R.string.dont_wish_card)
                )
            }
            // The flag comes from getLanguageIconRes, using the wish's language id.
            Image(
                painter = painterResource(getLanguageIconRes(LocalContext.current, wish.wishedCard.idLangue)),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The weight gives this column all the leftover width, so the buttons keep their size
            // and long texts end in an ellipsis.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp, end = 8.dp)
            ) {
                // The title always uses nomCarteFR. In this row, isFrench only picks the version
                // name below.
                Text(
                    text = carte.carte.nomCarteFR,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleMedium
                )
                val version = wish.version
                // The " (Holo)" suffix is appended only when the card's typeId is 4 and the wish's
                // version id is 1. For example, typeId 3 with version 1 shows the version name
                // alone.
                Text(
                    text = (if (isFrench) version?.nameVersionFr else version?.nameVersionUs) +
                        (if (carte.carte.typeId == 4 && wish.version?.idVersion == 1) " (Holo)" else ""),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            // Forwards the wish unchanged. Whatever happens to the entry afterwards is up to the
            // caller.
            Button(
                onClick = {
                    onClickGotWish.invoke(wish)
                },
                modifier = Modifier.padding(end = 8.dp)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_checked),
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Draws one plain addition in a row. From left to right it holds an optional toggle, the quantity,
 * an optional add button, the version name with weight 2, the condition with weight 1, and the
 * language flag. The weighted columns share whatever width the fixed items leave.
 */
@Composable
private fun AjoutLine(
    carte: CarteDetailedEntity,
    ajout: AjoutEntityWithVersion,
    isFrench: Boolean,
    onAjoutSelected: ((AjoutEntity) -> Unit)? = null,
    onAjoutRemoved: ((AjoutEntity) -> Unit)? = null,
    onAjoutGradeRemoved: ((AjoutEntity) -> Unit)? = null
) {
    ElevatedCard(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp)
    ) {
        Row(
            modifier = Modifier
                .background(
                    color = MaterialTheme.colorScheme.surface,
                )
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Texts turn red when the card has no version matching this addition
            val isVariantPresente = carte.versions.any { it.versionOfCard.idVersion == ajout.ajout.versionId }
            // The toggle appears only when both callbacks are given. For example, if
            // carte.versions contains version 5 and the addition's versionId is 5, the remove icon
            // shows and the tap calls onAjoutRemoved. With no match, it shows the unchecked icon
            // and calls onAjoutSelected.
            if (onAjoutRemoved != null && onAjoutSelected != null) {
                IconButton(
                    onClick = {
                        if (isVariantPresente) onAjoutRemoved(ajout.ajout) else onAjoutSelected(ajout.ajout)
                    },
                    modifier = Modifier.size(32.dp)
                ) {
                    Icon(
                        painter = painterResource(
                            if (isVariantPresente) R.drawable.ic_remove_black_24dp else R.drawable.ic_unchecked
                        ),
                        contentDescription = stringResource(if (isVariantPresente) R.string.multiple_selection_action_remove_collection else R.string.select_carte)
                    )
                }
            }
            // The quantity is drawn with an "x" suffix, so a quantity of 3 reads "3x".
            Text(
                text = ajout.ajout.quantite.toString() + "x",
                modifier = Modifier.padding(horizontal = 8.dp),
                color = if (isVariantPresente) Color.Unspecified else Color.Red,
                style = MaterialTheme.typography.titleSmall
            )
            // The add button shows only when all three conditions hold: a callback is given, the
            // quantity is below 255, and a matching version exists.
            if (onAjoutGradeRemoved != null && ajout.ajout.quantite < 255 && isVariantPresente) {
                IconButton(
                    onClick = { onAjoutGradeRemoved(ajout.ajout) },
                    modifier = Modifier.size(32.dp)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_add),
                        contentDescription = stringResource(R.string.ajouter)
                    )
                }
            }
            val version = ajout.version
            // An addition with no linked version shows a red warning in place of the version name.
            // It takes the same weight, so the condition and flag columns keep their places.
            if (version != null) {
                // Two lines at most, so a long version name ellipsizes instead of pushing the
                // condition and flag columns out of the row.
                Text(
                    text = (if (isFrench) version.nameVersionFr else version.nameVersionUs) +
                        (if (carte.carte.typeId == 4 && version.idVersion == 1) " (Holo)" else ""),
                    modifier = Modifier
                        .weight(2f)
                        .padding(horizontal = 6.dp),
                    color = if (isVariantPresente) Color.Unspecified else Color.Red,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodySmall
                )
            } else {
                Text(
                    text = stringResource(R.string.warning_version),
                    modifier = Modifier
                        .weight(2f)
                        .padding(horizontal = 6.dp),
                    color = Color.Red,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // An addition keeps no date here: the column shows its condition.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 6.dp),
                contentAlignment = Alignment.Center
            ) {
                // The addition's condition id is wrapped in a SelectedValue with true, and
                // ConditionLabel draws it.
                ConditionLabel(SelectedValue(ajout.ajout.etatId, true))
            }
            Row(
                modifier = Modifier.padding(horizontal = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The language flag sits in its own row at the end, after the weighted version (2)
                // and condition (1) columns.
                Image(
                    painter = painterResource(getLanguageIconRes(LocalContext.current, ajout.ajout.langueId)),
                    contentDescription = null
                )
            }
        }
    }
}
