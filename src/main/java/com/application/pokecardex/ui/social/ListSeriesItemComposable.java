/*
 * Captures one ListSeries call so the Compose runtime can replay it. The constructor stores the
 * items, a display mode, a language theme, the loading flag, translations, a news item, the
 * actions and expanded flags, a list state and eight callbacks of three arities, along with three
 * change-flag words. invoke casts its first argument to Composer and repeats the call with the
 * same values. $changed has its low bit set before updateChangedFlags, $changed1 is only passed
 * through updateChangedFlags, and $changed2 is forwarded raw.
 */
package com.application.pokecardex.ui.social;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.application.pokecardex.base.LangTheme;
import com.application.pokecardex.networking.response.NewsItem;
import com.application.pokecardex.ui.series.adapter.BlocDisplay;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Re-invokes ListSeries with the captured arguments.
public final class ListSeriesItemComposable implements Function2 {
  public ListSeriesItemComposable(List items,
      BlocDisplay display, LangTheme theme, boolean isLoading,
      Map translations,
      Function1 onItemClick,
      Function0 onRetry,
      Function2 onFavorite,
      Function2 onShare,
      NewsItem item, boolean showActions, boolean expanded,
      Function1 onExpand,
      Function0 onLoadMore,
      Function0 onRefresh,
      Function0 onOpen,
      LazyListState listState, int $changed, int $changed1, int $changed2) {
    this.items = items;
    this.display = display;
    this.theme = theme;
    this.isLoading = isLoading;
    this.translations = translations;
    this.onItemClick = onItemClick;
    this.onRetry = onRetry;
    // Here onFavorite and onShare take two arguments, whereas ListSeriesHeaderComposable's onShare
    // is a Function1, so a callback written for one does not fit the other's parameter.
    this.onFavorite = onFavorite;
    this.onShare = onShare;
    this.item = item;
    this.showActions = showActions;
    this.expanded = expanded;
    this.onExpand = onExpand;
    // onLoadMore, onRefresh and onOpen are three adjacent Function0 values. A swap among them
    // still compiles, so their order must be checked by hand against ListSeries.
    this.onLoadMore = onLoadMore;
    this.onRefresh = onRefresh;
    this.onOpen = onOpen;
    this.listState = listState;
    this.$changed = $changed;
    this.$changed1 = $changed1;
    this.$changed2 = $changed2;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // Twenty arguments are forwarded positionally to ListSeries; any change to that
    // function's parameter list needs the same change here.
    ListSeriesKt.ListSeries(items, display, theme, isLoading, translations, onItemClick, onRetry, onFavorite, onShare, item, showActions, expanded, onExpand, onLoadMore, onRefresh, onOpen, listState, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags($changed | 1), RecomposeScopeImplKt.updateChangedFlags($changed1), $changed2);
    return Unit.INSTANCE;
  }

  public final List items;

  public final BlocDisplay display;

  public final LangTheme theme;

  public final boolean isLoading;

  public final Map translations;

  public final Function1 onItemClick;

  public final Function0 onRetry;

  public final Function2 onFavorite;

  public final Function2 onShare;

  public final NewsItem item;

  public final boolean showActions;

  public final boolean expanded;

  public final Function1 onExpand;

  public final Function0 onLoadMore;

  public final Function0 onRefresh;

  public final Function0 onOpen;

  /**
   * Kept by reference, so scroll changes made after capture are seen on every replay.
   */
  public final LazyListState listState;

  /**
   * The flag words are stored unchanged and every invoke applies the same adjustment, so repeated
   * replays pass identical flag values.
   */
  public final int $changed;

  public final int $changed1;

  public final int $changed2;
}
