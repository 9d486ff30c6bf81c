/*
 * Captures thirteen values describing the series list and applies them to a LazyListScope when
 * invoked. The values are the header, footer, loading and actions flags, a news item, the items,
 * two no-argument actions, translations, a display mode, two callbacks and a nullable favorite
 * flag. Unlike the Function2 replay wrappers, this is a Function1 that takes no Composer and no
 * change flags. It returns whatever BuildSeriesList returns rather than Unit.
 */
package com.application.pokecardex.ui.social;

import androidx.compose.foundation.lazy.LazyListScope;

import com.application.pokecardex.networking.response.NewsItem;
import com.application.pokecardex.ui.series.adapter.BlocDisplay;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Builds the series list content on the given LazyListScope.
public final class ListSeriesContentBuilder implements Function1 {
  public ListSeriesContentBuilder(boolean showHeader, boolean showFooter, boolean isLoading,
      NewsItem newsItem, List items, boolean showActions,
      Function0 onRetry, Function0 onRefresh,
      Map translations, BlocDisplay display,
      Function1 onItemClick,
      Function1 onFavorite, Boolean isFavorite) {
    this.showHeader = showHeader;
    this.showFooter = showFooter;
    this.isLoading = isLoading;
    this.newsItem = newsItem;
    this.items = items;
    this.showActions = showActions;
    this.onRetry = onRetry;
    this.onRefresh = onRefresh;
    this.translations = translations;
    this.display = display;
    this.onItemClick = onItemClick;
    this.onFavorite = onFavorite;
    this.isFavorite = isFavorite;
  }

  @Override
  public final Object invoke(Object p1) {
    // The argument is cast to LazyListScope without a check, so anything else throws
    // ClassCastException. The scope is passed last, after all the captured values.
    return ListSeriesKt.BuildSeriesList(showHeader, showFooter, isLoading, newsItem, items, showActions, onRetry, onRefresh, translations, display, onItemClick, onFavorite, isFavorite, (LazyListScope) p1);
  }

  public final boolean showHeader;

  public final boolean showFooter;

  public final boolean isLoading;

  public final NewsItem newsItem;

  public final List items;

  public final boolean showActions;

  public final Function0 onRetry;

  public final Function0 onRefresh;

  public final Map translations;

  public final BlocDisplay display;

  public final Function1 onItemClick;

  public final Function1 onFavorite;

  /**
   * A boxed Boolean, so null is allowed and reaches BuildSeriesList as null.
   */
  public final Boolean isFavorite;
}
