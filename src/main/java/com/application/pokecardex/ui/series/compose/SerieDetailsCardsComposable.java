/*
 * Captures one ListOfCards call so the Compose runtime can repeat it. The constructor stores the
 * cards, the grid state, the card list, a placeholder slot, three display flags, the selection
 * state, callbacks, a header slot and UI options, along with three flag words. invoke casts its
 * first argument to Composer and replays the call. Of the three words, $changed and $changed1 go
 * through updateChangedFlags, the first after its low bit is set, while $changed2 is forwarded
 * unchanged.
 */
package com.application.pokecardex.ui.series.compose;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.application.pokecardex.base.DisplayCards;
import com.application.pokecardex.ui.cartes.MultipleSelectionState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Re-invokes ListOfCards with the captured arguments.
public final class SerieDetailsCardsComposable implements Function2 {
  public SerieDetailsCardsComposable(DisplayCards cards,
      LazyGridState gridState, List cardList,
      Function2 placeholder,
      boolean isSelectionMode, boolean showPrices, boolean compactLayout,
      MultipleSelectionState selectionState, ListeCartesCallbacks callbacks,
      Function2 headerContent,
      CardUIOptions options, int $changed, int $changed1, int $changed2) {
    this.cards = cards;
    this.gridState = gridState;
    this.cardList = cardList;
    this.placeholder = placeholder;
    this.isSelectionMode = isSelectionMode;
    this.showPrices = showPrices;
    this.compactLayout = compactLayout;
    this.selectionState = selectionState;
    this.callbacks = callbacks;
    this.headerContent = headerContent;
    this.options = options;
    // Flag words are kept as received, so repeated replays begin from identical values.
    this.$changed = $changed;
    this.$changed1 = $changed1;
    this.$changed2 = $changed2;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // Two change words and the default mask are forwarded as ListOfCards takes them; the
    // order is positional and must track its signature.
    SerieDetailsViewKtKt.ListOfCards(cards, gridState, cardList, placeholder, isSelectionMode, showPrices, compactLayout, selectionState, callbacks, headerContent, options, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags($changed | 1), RecomposeScopeImplKt.updateChangedFlags($changed1), $changed2);
    return Unit.INSTANCE;
  }

  public final DisplayCards cards;

  public final LazyGridState gridState;

  public final List cardList;

  public final Function2 placeholder;

  public final boolean isSelectionMode;

  public final boolean showPrices;

  public final boolean compactLayout;

  /**
   * selectionState and gridState are kept by reference, so any change made to those objects after
   * capture is seen by later replays.
   */
  public final MultipleSelectionState selectionState;

  public final ListeCartesCallbacks callbacks;

  public final Function2 headerContent;

  public final CardUIOptions options;

  public final int $changed;

  public final int $changed1;

  /**
   * It never passes through updateChangedFlags, so its bits reach ListOfCards exactly as the
   * original caller set them.
   */
  public final int $changed2;
}
