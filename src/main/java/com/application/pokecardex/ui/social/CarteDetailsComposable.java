/*
 * Captures one CarteDetails call so the Compose runtime can replay it. The constructor stores a
 * view model factory, the details state, favorite, owned and show-details flags, a back action,
 * ten single-argument callbacks and a pager state, together with three change-flag words. invoke
 * casts its first argument to Composer and repeats the call with the same values each time.
 * $changed gets its low bit set and $changed1 is passed as stored, both through
 * updateChangedFlags, while $changed2 is forwarded raw.
 */
package com.application.pokecardex.ui.social;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.ViewModelProvider;

import com.application.pokecardex.ui.cartes.CarteDetailsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Re-invokes CarteDetails with the captured arguments.
public final class CarteDetailsComposable implements Function2 {
  /**
   * The view model factory is passed through rather than used here, so CarteDetails
   * controls how it is used.
   */
  public CarteDetailsComposable(ViewModelProvider.Factory viewModelFactory,
      CarteDetailsState state, boolean isFavorite, boolean isOwned,
      Function0 onBack, boolean showDetails,
      Function1 onCardClick,
      Function1 onPriceClick,
      Function1 onShare,
      Function1 onEdit,
      Function1 onDelete,
      Function1 onTabChange,
      Function1 onPageChange,
      Function1 onLanguageChange,
      Function1 onSetChange,
      Function1 onFilterChange,
      PagerState pagerState, int $changed, int $changed1, int $changed2) {
    // Assignments only; nothing is validated, so nulls reach CarteDetails unchanged.
    this.viewModelFactory = viewModelFactory;
    this.state = state;
    this.isFavorite = isFavorite;
    this.isOwned = isOwned;
    // onBack is the only Function0 here. Swapping it with a neighbouring Function1 fails to
    // compile, but swapping two Function1 callbacks does not.
    this.onBack = onBack;
    this.showDetails = showDetails;
    this.onCardClick = onCardClick;
    this.onPriceClick = onPriceClick;
    this.onShare = onShare;
    this.onEdit = onEdit;
    this.onDelete = onDelete;
    this.onTabChange = onTabChange;
    this.onPageChange = onPageChange;
    this.onLanguageChange = onLanguageChange;
    this.onSetChange = onSetChange;
    this.onFilterChange = onFilterChange;
    // The pager state is kept by reference, not as a snapshot, so paging done after capture is
    // visible to every later replay.
    this.pagerState = pagerState;
    this.$changed = $changed;
    this.$changed1 = $changed1;
    this.$changed2 = $changed2;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // Ten Function1 callbacks sit next to each other, so their order can only be checked
    // against CarteDetails's parameter list, not by the compiler.
    CarteDetailsKtKt.CarteDetails(viewModelFactory, state, isFavorite, isOwned, onBack, showDetails, onCardClick, onPriceClick, onShare, onEdit, onDelete, onTabChange, onPageChange, onLanguageChange, onSetChange, onFilterChange, pagerState, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags($changed | 1), RecomposeScopeImplKt.updateChangedFlags($changed1), $changed2);
    // Function2.invoke must return an Object, so Unit.INSTANCE is returned once CarteDetails has
    // run.
    return Unit.INSTANCE;
  }

  public final ViewModelProvider.Factory viewModelFactory;

  public final CarteDetailsState state;

  public final boolean isFavorite;

  public final boolean isOwned;

  public final Function0 onBack;

  public final boolean showDetails;

  public final Function1 onCardClick;

  public final Function1 onPriceClick;

  public final Function1 onShare;

  public final Function1 onEdit;

  public final Function1 onDelete;

  public final Function1 onTabChange;

  public final Function1 onPageChange;

  public final Function1 onLanguageChange;

  public final Function1 onSetChange;

  public final Function1 onFilterChange;

  public final PagerState pagerState;

  /**
   * These raw flag words from the original call are only read in invoke and never changed, so
   * repeated replays receive identical flag input.
   */
  public final int $changed;

  public final int $changed1;

  public final int $changed2;
}
