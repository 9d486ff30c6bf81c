/*
 * Captures one CommonCardsListView call so the Compose runtime can repeat it. The constructor
 * stores the grid state, the item list, the column count, an enabled flag, padding, both
 * arrangements, and the header, footer and per-item content slots. invoke then replays them with
 * the Composer taken from its first argument.
 */
package com.application.pokecardex.ui.series.compose;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Re-invokes CommonCardsListView with the captured arguments.
public final class SerieDetailsGridComposable implements Function2 {
  public SerieDetailsGridComposable(LazyGridState gridState,
      List items, int columnCount, boolean enabled,
      PaddingValues contentPadding, Arrangement.Vertical verticalArrangement,
      Arrangement.Horizontal horizontalArrangement,
      Function2 headerContent,
      Function2 footerContent,
      Function3 itemContent,
      int $changed, int $changed1) {
    this.gridState = gridState;
    this.items = items;
    this.columnCount = columnCount;
    this.enabled = enabled;
    this.contentPadding = contentPadding;
    this.verticalArrangement = verticalArrangement;
    this.horizontalArrangement = horizontalArrangement;
    this.headerContent = headerContent;
    this.footerContent = footerContent;
    this.itemContent = itemContent;
    this.$changed = $changed;
    this.$changed1 = $changed1;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // Only $changed is adjusted: its low bit is set with | 1 before updateChangedFlags. $changed1
    // is passed untouched as the trailing int that CommonCardsListView takes.
    SerieDetailsViewKtKt.CommonCardsListView(gridState, items, columnCount, enabled, contentPadding,
        verticalArrangement, horizontalArrangement, headerContent, footerContent, itemContent,
        (Composer) p1, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $changed1);
    return Unit.INSTANCE;
  }

  public final LazyGridState gridState;

  public final List items;

  /**
   * Stored as given with no range check here, so a zero or negative count reaches
   * CommonCardsListView unchanged.
   */
  public final int columnCount;

  public final boolean enabled;

  public final PaddingValues contentPadding;

  public final Arrangement.Vertical verticalArrangement;

  public final Arrangement.Horizontal horizontalArrangement;

  public final Function2 headerContent;

  public final Function2 footerContent;

  /**
   * This is a Function3, while the header and footer slots are Function2, so it takes one more
   * argument per call than they do.
   */
  public final Function3 itemContent;

  public final int $changed;

  public final int $changed1;
}
