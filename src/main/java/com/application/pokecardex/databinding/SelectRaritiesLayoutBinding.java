/*
 * Gives typed access to the select_rarities_layout tree: a ConstraintLayout root holding one
 * appcompat Toolbar and fourteen RareteSelectionView instances, one per field. inflate creates the
 * view tree and delegates to bind, which resolves the fifteen child ids one at a time and builds
 * the holder only when every one is found. The constructor, the lookups and the final call all
 * list the views in alphabetical order of their ids, which places the toolbar between
 * selection_secretes and selection_ultra. Adding a view means inserting it at the same position in
 * all three places.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;
import com.application.pokecardex.ui.views.RareteSelectionView;

/**
 * Every field is final and marked NonNull. Only bind checks for null; the constructor accepts
 * whatever views it is given.
 */
public final class SelectRaritiesLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RareteSelectionView selectionChromatiqueRare;

  @NonNull
  public final RareteSelectionView selectionChromatiqueUltraRare;

  @NonNull
  public final RareteSelectionView selectionCommune;

  @NonNull
  public final RareteSelectionView selectionDoubleRare;

  @NonNull
  public final RareteSelectionView selectionFullArt;

  @NonNull
  public final RareteSelectionView selectionHighTech;

  @NonNull
  public final RareteSelectionView selectionHolo;

  @NonNull
  public final RareteSelectionView selectionRare;

  @NonNull
  public final RareteSelectionView selectionSecretes;

  /**
   * The only field whose type is not RareteSelectionView. select_fragment_layout uses the same
   * selection_toolbar id, but each binding searches only its own root, so the two never resolve to
   * each other's toolbar.
   */
  @NonNull
  public final Toolbar selectionToolbar;

  @NonNull
  public final RareteSelectionView selectionUltra;

  @NonNull
  public final RareteSelectionView selectionUltraFaAlt;

  @NonNull
  public final RareteSelectionView selectionUltraFullArt;

  @NonNull
  public final RareteSelectionView selectionUltraGold;

  @NonNull
  public final RareteSelectionView selectionUnco;

  /**
   * The parameters are positional and fourteen of them share one type. Swapping two
   * RareteSelectionView arguments still compiles but wires the wrong view to a field, so bind's
   * final call must keep exactly this order.
   */
  public SelectRaritiesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RareteSelectionView selectionChromatiqueRare,
      @NonNull RareteSelectionView selectionChromatiqueUltraRare,
      @NonNull RareteSelectionView selectionCommune, @NonNull RareteSelectionView selectionDoubleRare,
      @NonNull RareteSelectionView selectionFullArt, @NonNull RareteSelectionView selectionHighTech,
      @NonNull RareteSelectionView selectionHolo, @NonNull RareteSelectionView selectionRare,
      @NonNull RareteSelectionView selectionSecretes, @NonNull Toolbar selectionToolbar,
      @NonNull RareteSelectionView selectionUltra,
      @NonNull RareteSelectionView selectionUltraFaAlt,
      @NonNull RareteSelectionView selectionUltraFullArt,
      @NonNull RareteSelectionView selectionUltraGold, @NonNull RareteSelectionView selectionUnco) {
    this.rootView = rootView;
    this.selectionChromatiqueRare = selectionChromatiqueRare;
    this.selectionChromatiqueUltraRare = selectionChromatiqueUltraRare;
    this.selectionCommune = selectionCommune;
    this.selectionDoubleRare = selectionDoubleRare;
    this.selectionFullArt = selectionFullArt;
    this.selectionHighTech = selectionHighTech;
    this.selectionHolo = selectionHolo;
    this.selectionRare = selectionRare;
    this.selectionSecretes = selectionSecretes;
    this.selectionToolbar = selectionToolbar;
    this.selectionUltra = selectionUltra;
    this.selectionUltraFaAlt = selectionUltraFaAlt;
    this.selectionUltraFullArt = selectionUltraFullArt;
    this.selectionUltraGold = selectionUltraGold;
    this.selectionUnco = selectionUnco;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectRaritiesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached and its layout_ attributes are not
    // applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectRaritiesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is a separate step, so bind sees the same
    // unattached root whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.select_rarities_layout, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectRaritiesLayoutBinding bind(@NonNull View rootView) {
    int id;
    // All fifteen lookups share this labelled block, and the first null jumps past the return with
    // id still set to that view's id. For example, if selection_holo is absent, the six lookups
    // before it succeed, the message names selection_holo, and the eight ids after it are not
    // searched.
    missingId: {
      id = R.id.selection_chromatique_rare;
      RareteSelectionView selectionChromatiqueRare = ViewBindings.findChildViewById(rootView, id);
      if (selectionChromatiqueRare == null) {
        break missingId;
      }

      id = R.id.selection_chromatique_ultra_rare;
      RareteSelectionView selectionChromatiqueUltraRare = ViewBindings.findChildViewById(rootView, id);
      if (selectionChromatiqueUltraRare == null) {
        break missingId;
      }

      id = R.id.selection_commune;
      RareteSelectionView selectionCommune = ViewBindings.findChildViewById(rootView, id);
      if (selectionCommune == null) {
        break missingId;
      }

      id = R.id.selection_double_rare;
      RareteSelectionView selectionDoubleRare = ViewBindings.findChildViewById(rootView, id);
      if (selectionDoubleRare == null) {
        break missingId;
      }

      id = R.id.selection_full_art;
      RareteSelectionView selectionFullArt = ViewBindings.findChildViewById(rootView, id);
      if (selectionFullArt == null) {
        break missingId;
      }

      id = R.id.selection_high_tech;
      RareteSelectionView selectionHighTech = ViewBindings.findChildViewById(rootView, id);
      if (selectionHighTech == null) {
        break missingId;
      }

      id = R.id.selection_holo;
      RareteSelectionView selectionHolo = ViewBindings.findChildViewById(rootView, id);
      if (selectionHolo == null) {
        break missingId;
      }

      id = R.id.selection_rare;
      RareteSelectionView selectionRare = ViewBindings.findChildViewById(rootView, id);
      if (selectionRare == null) {
        break missingId;
      }

      id = R.id.selection_secretes;
      RareteSelectionView selectionSecretes = ViewBindings.findChildViewById(rootView, id);
      if (selectionSecretes == null) {
        break missingId;
      }

      // The toolbar lookup sits in the alphabetical run of selection ids, so its place here
      // follows its id name rather than its type.
      id = R.id.selection_toolbar;
      Toolbar selectionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (selectionToolbar == null) {
        break missingId;
      }

      id = R.id.selection_ultra;
      RareteSelectionView selectionUltra = ViewBindings.findChildViewById(rootView, id);
      if (selectionUltra == null) {
        break missingId;
      }

      id = R.id.selection_ultra_fa_alt;
      RareteSelectionView selectionUltraFaAlt = ViewBindings.findChildViewById(rootView, id);
      if (selectionUltraFaAlt == null) {
        break missingId;
      }

      id = R.id.selection_ultra_full_art;
      RareteSelectionView selectionUltraFullArt = ViewBindings.findChildViewById(rootView, id);
      if (selectionUltraFullArt == null) {
        break missingId;
      }

      id = R.id.selection_ultra_gold;
      RareteSelectionView selectionUltraGold = ViewBindings.findChildViewById(rootView, id);
      if (selectionUltraGold == null) {
        break missingId;
      }

      id = R.id.selection_unco;
      RareteSelectionView selectionUnco = ViewBindings.findChildViewById(rootView, id);
      if (selectionUnco == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. The cast requires
      // the root view to be a ConstraintLayout.
      return new SelectRaritiesLayoutBinding((ConstraintLayout) rootView, selectionChromatiqueRare,
          selectionChromatiqueUltraRare, selectionCommune, selectionDoubleRare, selectionFullArt,
          selectionHighTech, selectionHolo, selectionRare, selectionSecretes, selectionToolbar,
          selectionUltra, selectionUltraFaAlt, selectionUltraFullArt, selectionUltraGold,
          selectionUnco);
    }
    // Builds the exception text from the last id tried, in the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
