/*
 * Holds every argument of one FiltersSelectionContent call so the Compose runtime can run it
 * again. The constructor captures the six selection lists, the filter state, the expansion flag,
 * five callbacks and two change-flag words. invoke casts its first argument to Composer and
 * repeats the call with those same values. Each time, $changed gets its low bit set with | 1
 * before updateChangedFlags, while $changed1 goes through updateChangedFlags as stored.
 */
package com.application.pokecardex.ui.series.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.application.pokecardex.ui.series.vm.QuickFilters;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Re-invokes FiltersSelectionContent with the captured arguments.
public final class FiltersSelectionComposable implements Function2 {
  /**
   * Six separate selection lists are held; because they share the List type, a reordered argument
   * still compiles, so the order must match FiltersSelectionContent.
   */
  public FiltersSelectionComposable(List selectedSets,
      List selectedRarities, List selectedTypes,
      List selectedVariants, List selectedEnergies,
      List selectedTags, QuickFilters filters, boolean expanded,
      Function1 onDismiss,
      Function2 onApply,
      Function2 onReset,
      Function1 onFilterChange,
      Function1 onSelectionChange, int $changed, int $changed1) {
    this.selectedSets = selectedSets;
    this.selectedRarities = selectedRarities;
    this.selectedTypes = selectedTypes;
    this.selectedVariants = selectedVariants;
    this.selectedEnergies = selectedEnergies;
    this.selectedTags = selectedTags;
    this.filters = filters;
    this.expanded = expanded;
    this.onDismiss = onDismiss;
    this.onApply = onApply;
    this.onReset = onReset;
    this.onFilterChange = onFilterChange;
    this.onSelectionChange = onSelectionChange;
    // The flag words are stored exactly as received. All adjustment happens inside invoke, so
    // every replay starts from the same raw values.
    this.$changed = $changed;
    this.$changed1 = $changed1;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // onApply and onReset are two-argument callbacks while the others take one; keep them in the
    // same positions as FiltersSelectionContent declares.
    FiltersSelectionBottomScreenKt.FiltersSelectionContent(selectedSets, selectedRarities, selectedTypes, selectedVariants, selectedEnergies, selectedTags, filters, expanded, onDismiss, onApply, onReset, onFilterChange, onSelectionChange, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags($changed | 1), RecomposeScopeImplKt.updateChangedFlags($changed1));
    // FiltersSelectionContent does its work through the call itself. Unit.INSTANCE is returned
    // only because Function2.invoke must return an Object.
    return Unit.INSTANCE;
  }

  /**
   * The fields are public final: other code can read them, but they are fixed for the life of this
   * instance, so each replay passes the same references.
   */
  public final List selectedSets;

  public final List selectedRarities;

  public final List selectedTypes;

  public final List selectedVariants;

  public final List selectedEnergies;

  public final List selectedTags;

  public final QuickFilters filters;

  public final boolean expanded;

  public final Function1 onDismiss;

  public final Function2 onApply;

  public final Function2 onReset;

  public final Function1 onFilterChange;

  public final Function1 onSelectionChange;

  /**
   * For example, a stored $changed of 4 reaches updateChangedFlags as 5 after the | 1, while
   * $changed1 receives no such change.
   */
  public final int $changed;

  public final int $changed1;
}
