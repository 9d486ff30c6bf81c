/*
 * Wraps the views of the sheet that adds cards to a chosen wishlist, offering separate normal and
 * reverse actions. There are two ways in: inflate to build the layout first, or bind for a tree
 * already built. Both reach bind, which finds the five children by id and returns an instance only
 * if every one is present. The references never change afterwards, so one instance belongs to a
 * single view tree.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

/**
 * Binds modal_bottom_sheet_ajout_carte_wishlist_global: the wishlist (or a new one), then add the cards in normal, in reverse, or cancel.
 */
public final class ModalBottomSheetAjoutCarteWishlistGlobalBinding implements ViewBinding {
  /**
   * The tree's LinearLayout root; getRoot hands it out for use as the sheet's content.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Spinner spinnerWishlist;

  /**
   * Shares the id modal_bottom_sheet_create_wishlist with the single-card wishlist sheet.
   */
  @NonNull
  public final Button buttonCreateWishlist;

  @NonNull
  public final Button buttonNormale;

  @NonNull
  public final Button buttonReverse;

  @NonNull
  public final Button buttonCancel;

  /**
   * No checks here; callers that build an instance directly take on the non-null rule that bind
   * enforces.
   */
  public ModalBottomSheetAjoutCarteWishlistGlobalBinding(@NonNull LinearLayout rootView, @NonNull Spinner spinnerWishlist, @NonNull Button buttonCreateWishlist, @NonNull Button buttonNormale, @NonNull Button buttonReverse, @NonNull Button buttonCancel) {
    this.rootView = rootView;
    this.spinnerWishlist = spinnerWishlist;
    this.buttonCreateWishlist = buttonCreateWishlist;
    this.buttonNormale = buttonNormale;
    this.buttonReverse = buttonReverse;
    this.buttonCancel = buttonCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBottomSheetAjoutCarteWishlistGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root is free-standing until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetAjoutCarteWishlistGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the step below does it, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_ajout_carte_wishlist_global, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetAjoutCarteWishlistGlobalBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup so the code after the block can report it.
    int id;
    // Lookups run from the wishlist spinner down to cancel; the first one that fails ends the
    // block, and the remaining views are not searched for.
    missingId: {
      id = R.id.modal_bottom_sheet_wishlist_selection;
      Spinner spinnerWishlist = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWishlist == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_create_wishlist;
      Button buttonCreateWishlist = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateWishlist == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_add_normale;
      Button buttonNormale = ViewBindings.findChildViewById(rootView, id);
      if (buttonNormale == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_add_reverse;
      Button buttonReverse = ViewBindings.findChildViewById(rootView, id);
      if (buttonReverse == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_cancel_button;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or ClassCastException is thrown.
      return new ModalBottomSheetAjoutCarteWishlistGlobalBinding((LinearLayout) rootView, spinnerWishlist, buttonCreateWishlist, buttonNormale, buttonReverse, buttonCancel);
    }
    // getResourceName turns the saved int into package:id/name, for example ending in
    // id/modal_bottom_sheet_add_reverse when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
