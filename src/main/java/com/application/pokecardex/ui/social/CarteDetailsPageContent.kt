/*
 * Renders one pager page for a card from the details state: the card's details on top, then either
 * the add list alone or, when collecting is allowed, a tab row that switches between the add list
 * and the card's wish list. The selected tab lives in state2, which TabTitlesContent writes on
 * click and this page reads to pick the body. Wish entities are flattened into one row per wished
 * version before being shown in a lazy list.
 */
package com.application.pokecardex.ui.social

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import com.application.pokecardex.R
import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.database.dao.WishedCardWithVersion
import com.application.pokecardex.database.entity.CarteVersionEntity
import com.application.pokecardex.database.entity.WishListEntity
import com.application.pokecardex.managers.VersionNotFoundException
import com.application.pokecardex.ui.cartes.CarteDetailsState
import com.application.pokecardex.ui.compose.CustomTabRow
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

/**
 * Holds everything a page needs so that Page can be called with only an index; the lambdas are
 * passed unchanged to the child composables that trigger them.
 */
class CarteDetailsPageContent(
    private val state: CarteDetailsState,
    private val canCollect: Boolean,
    private val isCollectionActivated: Boolean,
    private val addToCollection: (CarteDetailedEntity) -> Unit,
    private val addWish: (CarteDetailedEntity) -> Unit,
    private val increaseCard: (CarteVersionEntity) -> Unit,
    private val decreaseCard: (CarteVersionEntity) -> Unit,
    private val deleteWish: (WishListEntity) -> Unit,
    private val viewCard: (View.CardVersion) -> Unit,
    private val modifier: Modifier,
    private val showPricingDialog: MutableState<Boolean>,
    private val killStatsAlreadySee: Boolean,
    private val state2: MutableIntState,
    private val tabTitles: List<String>,
) {

    /**
     * Looks up the page's card by index in state.cartes; an index outside that list renders an
     * empty Box instead of throwing.
     */
    @Composable
    fun PagerScope.Page(index: Int) {
        if (index in state.cartes.indices) {
            val carte = state.cartes[index]
            val serie = carte.serie
            val cards = carte.cards
            val modifier = modifier
            Column {
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    shape = RoundedCornerShape(8.dp),
                    elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                ) {
                    // showPricingDialog and killStatsAlreadySee reach only the details block, not
                    // the tabs below it.
                    CardDetailsContent(cards, serie, isCollectionActivated, modifier, carte, showPricingDialog, killStatsAlreadySee)
                }

                // Without collection rights there is no tab row and no wish list, and the add list
                // is shown directly.
                if (canCollect) {
                    CustomTabRow(state2.intValue, null) {
                        TabTitlesContent(tabTitles, state2).Content()
                    }

                    // Tab 0 shows the add list and tab 1 the wishes; any other value in state2
                    // leaves the area below the tabs empty.
                    when (state2.intValue) {
                        0 -> ListAjouts(carte, isCollectionActivated, addToCollection, addWish, increaseCard, decreaseCard)
                        1 -> {
                            // Each version of each wish entity becomes one row when the entity has
                            // a wish list. When the wish list is null, the Crashlytics call runs
                            // and the let turns its result into null, so mapNotNull drops that
                            // version. For example, an entity with three versions gives three
                            // rows, or no rows and three recorded exceptions if its wishList is
                            // null.
                            val wishes = carte.wishes.flatMap { entity -> entity.versions.mapNotNull { wish -> entity.wishList?.let { WishedCardWithVersion(entity.card, it, wish) } ?: Firebase.crashlytics.recordException(VersionNotFoundException(entity.card.name, entity.card.id)).let { null } } }

                            // This covers both a card with no wish entities and one whose versions
                            // were all dropped above.
                            if (wishes.isEmpty()) {
                                Box(
                                    modifier = Modifier.fillMaxSize(),
                                ) {
                                    Text(
                                        text = stringResource(R.string.dont_wish_card),
                                        modifier = Modifier.align(Alignment.Center),
                                        fontStyle = FontStyle.Italic,
                                        style = MaterialTheme.typography.bodyMedium,
                                    )
                                }
                            } else {
                                LazyColumn(modifier = Modifier.fillMaxSize()) {
                                    // Built once per list content and shared by every row; each
                                    // row reads its own position from wishes.
                                    val itemContent = WishItemContent(
                                        wishes,
                                        carte,
                                        isCollectionActivated,
                                        deleteWish,
                                        viewCard,
                                    )
                                    // A null key lets the list key rows by position, and the
                                    // content type comes from WishesKeyLambda, which gives null
                                    // for every row.
                                    items(
                                        count = wishes.size,
                                        key = null,
                                        contentType = WishesItemTypeMapper(WishesKeyLambda(), wishes),
                                        itemContent = { position -> itemContent.Item(this, position) },
                                    )
                                }
                            }
                        }
                    }
                } else {
                    ListAjouts(carte, isCollectionActivated, addToCollection, addWish, increaseCard, decreaseCard)
                }
            }
        } else {
            Box {
            }
        }
    }
}
