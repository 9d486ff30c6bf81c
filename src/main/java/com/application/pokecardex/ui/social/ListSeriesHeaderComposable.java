/*
 * Captures one DisplaySeries call so the Compose runtime can replay it. The constructor stores the
 * series items, a nullable favorite flag, a display mode, translations, two callbacks, a news
 * item, the header, footer, loading and actions flags, retry and refresh actions and a list state,
 * plus three change-flag words. invoke casts its first argument to Composer and repeats the call.
 * $changed gets its low bit set before updateChangedFlags, $changed1 goes through
 * updateChangedFlags as stored, and $changed2 is passed raw.
 */
package com.application.pokecardex.ui.social;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.application.pokecardex.networking.response.NewsItem;
import com.application.pokecardex.ui.series.adapter.BlocDisplay;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Re-invokes DisplaySeries with the captured arguments.
public final class ListSeriesHeaderComposable implements Function2 {
  public ListSeriesHeaderComposable(List items,
      Boolean isFavorite, BlocDisplay display,
      Map translations,
      Function1 onItemClick,
      NewsItem item, boolean showHeader, boolean showFooter,
      boolean isLoading, Function1 onShare,
      Function0 onRetry,
      Function0 onRefresh, boolean showActions,
      LazyListState listState, int $changed, int $changed1, int $changed2) {
    this.items = items;
    // A boxed Boolean, so a null favorite state can be captured and is forwarded as null.
    this.isFavorite = isFavorite;
    this.display = display;
    this.translations = translations;
    this.onItemClick = onItemClick;
    this.item = item;
    this.showHeader = showHeader;
    this.showFooter = showFooter;
    this.isLoading = isLoading;
    this.onShare = onShare;
    // onRetry and onRefresh are both Function0 and sit next to each other, so the compiler cannot
    // catch them being swapped.
    this.onRetry = onRetry;
    this.onRefresh = onRefresh;
    this.showActions = showActions;
    this.listState = listState;
    this.$changed = $changed;
    this.$changed1 = $changed1;
    this.$changed2 = $changed2;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // Fourteen values plus three change-flag words go to DisplaySeries in declared order;
    // keep both in step.
    ListSeriesKt.DisplaySeries(items, isFavorite, display, translations, onItemClick, item, showHeader, showFooter, isLoading, onShare, onRetry, onRefresh, showActions, listState, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags($changed | 1), RecomposeScopeImplKt.updateChangedFlags($changed1), $changed2);
    return Unit.INSTANCE;
  }

  public final List items;

  public final Boolean isFavorite;

  public final BlocDisplay display;

  public final Map translations;

  public final Function1 onItemClick;

  public final NewsItem item;

  public final boolean showHeader;

  public final boolean showFooter;

  public final boolean isLoading;

  public final Function1 onShare;

  public final Function0 onRetry;

  public final Function0 onRefresh;

  public final boolean showActions;

  /**
   * Kept by reference, so scrolling done after capture is seen by later replays.
   */
  public final LazyListState listState;

  public final int $changed;

  public final int $changed1;

  public final int $changed2;
}
