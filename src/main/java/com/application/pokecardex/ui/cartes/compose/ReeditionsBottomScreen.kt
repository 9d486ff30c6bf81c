/*
 * Shows a list of card reprints as a titled three-column grid. ReeditionsScreen gets a
 * ReeditionsViewModel for one reprint id, collects its state, and passes the cards and the
 * isFrench flag to ReeditionsBottomContent. That composable adds a centred title and hands each
 * cell to ReeditionsGrid. A cell shows the card image with collection indicators, the series logo
 * and number, and add buttons only when both add callbacks are given. resolveSerieIcon maps a
 * series to a drawable id plus a flag, falling back to promo, total or unknown icons.
 */
package com.application.pokecardex.ui.cartes.compose

import com.application.pokecardex.ui.camera.ScannerEvents
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel

import com.application.pokecardex.R
import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.ui.camera.viewmodel.CustomViewModelsFactory
import com.application.pokecardex.ui.compose.AddCardRowButtons
import com.application.pokecardex.ui.compose.CardImage
import com.application.pokecardex.ui.compose.CollectionIndicators
import com.application.pokecardex.ui.compose.SerieLogo
import com.application.pokecardex.ui.series.compose.noRippleClickable
import com.application.pokecardex.util.Utils

/**
 * The default model uses the reprint id as its viewModel key, so each id gets its own ViewModel
 * instance. The id is also placed in the creation extras under CustomViewModelsFactory's
 * reprint-id key, where the factory can read it.
 */
@Composable
fun ReeditionsScreen(
    viewModelFactory: ViewModelProvider.Factory,
    reeditionId: Int,
    model: ReeditionsViewModel = viewModel(
        key = reeditionId.toString(),
        factory = viewModelFactory,
        extras = MutableCreationExtras().apply {
            set(
                CustomViewModelsFactory.getReeditionIdKey(), reeditionId
            )
        }),
    onCardClick: (CarteDetailedEntity) -> Unit
) {
    // collectAsState recomposes this screen whenever the state flow emits. state.isFrench is
    // passed on as showCollection.
    val state by model.state.collectAsState()
    // No add callbacks are passed from here, so cells on this screen never show add buttons.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState())
    ) {
        ReeditionsBottomContent(
            state.cartes,
            state.isFrench,
            onCardClick,
        )
    }
}

/**
 * Both add callbacks default to null, and a null in either one hides the add buttons in every
 * cell.
 */
@Composable
fun ReeditionsBottomContent(
    cardsList: List<CarteDetailedEntity>,
    showCollection: Boolean,
    onCardClick: (CarteDetailedEntity) -> Unit,
    onAddCard: ((CarteDetailedEntity) -> Unit)? = null,
    onAddWithQuantity: ((CarteDetailedEntity, Int) -> Unit)? = null,
) {
    Column(
        horizontalAlignment = Alignment.End
    ) {
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The Box fills the width so the title can be centred across the whole row.
            Box(modifier = Modifier.fillMaxWidth()) {
                Text(
                    stringResource(id = R.string.reeditions),
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(id = R.color.black),
                    fontWeight = FontWeight.Bold,
                )
            }
        }
        ReeditionsGrid(cardsList, showCollection, onCardClick, onAddCard, onAddWithQuantity)
    }
}

@Composable
fun ReeditionsGrid(
    cardsList: List<CarteDetailedEntity>,
    showCollection: Boolean,
    onCardClick: (CarteDetailedEntity) -> Unit,
    onAddCard: ((CarteDetailedEntity) -> Unit)?,
    onAddWithQuantity: ((CarteDetailedEntity, Int) -> Unit)?,
) {

    // The cell lambda reads cardsList with its index argument, and itemCount comes from the same
    // list.
    NonlazyGrid(columns = 3, itemCount = cardsList.size) {
        val cardEntry = cardsList[it]

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .noRippleClickable { onCardClick(cardEntry) },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Box {
                CardImage(
                    cardEntry.carte.toCarteEntity(), cardEntry.serie, showCollection,
                    Modifier
                        .defaultMinSize(minHeight = 80.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    false,
                )

                // CollectionIndicators sits in the same Box as the image, so it is drawn over the
                // image's bottom-start corner.
                CollectionIndicators(
                    modifier = Modifier
                        .padding(2.dp)
                        .align(Alignment.BottomStart),
                    cardEntry,
                )
            }

            Spacer(modifier = Modifier.height(4.dp))

            Row(verticalAlignment = Alignment.CenterVertically) {
                SerieLogo(cardEntry.serie)
                Spacer(modifier = Modifier.width(8.dp))
                // displayNumber is kept to one line, and a long number is cut with an ellipsis.
                Text(
                    (cardEntry.displayNumber),
                    color = colorResource(id = R.color.black),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }

            // The event lambda forwards only ScannerEvents.OnAddCard events, passing their carte
            // to onAddCard, and ignores any other event. Quantity adds go straight to
            // onAddWithQuantity.
            if (onAddCard != null && onAddWithQuantity != null) {
                AddCardRowButtons({ if (it is ScannerEvents.OnAddCard) onAddCard(it.carte) }, cardEntry, onAddWithQuantity)
            }
        }
    }
}

/**
 * A Japanese series looks up a drawable named "jp_" plus nomCourt; any other series uses nomCourt
 * alone. An exception during lookup is treated as id 0, meaning no icon. The returned Boolean is
 * true only for the promo fallback.
 */
fun resolveSerieIcon(serie: SerieEntity): Pair<Int, Boolean> {
    val icon = try {
        if (serie.isJap)
            Utils.getResId("jp_${serie.nomCourt}", R.drawable::class.java)
        else
            Utils.getResId(serie.nomCourt, R.drawable::class.java)
    } catch (_: Exception) {
        0
    }
    return when {
        icon != 0 -> icon to false
        // && binds tighter than ||, so this matches a non-Japanese series in bloc 12, or any
        // series in bloc 3. A Japanese bloc-12 series with no icon falls through to the next
        // cases.
        !serie.isJap && serie.idBloc == 12 || serie.idBloc == 3 -> R.drawable.promo to true
        // A series with id 0 gets the total icon only when it has no drawable of its own and does
        // not match the promo case.
        serie.idSerie == 0 -> R.drawable.ic_serie_total to false
        else -> R.drawable.unknown to false
    }
}
