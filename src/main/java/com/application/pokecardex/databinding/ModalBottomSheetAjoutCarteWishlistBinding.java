/*
 * Gives typed access to the views of the sheet that adds one card to a wishlist. Callers either
 * inflate the layout, which then binds it, or bind a tree they already have; both paths finish in
 * bind. bind resolves seven children by id in a fixed order, and it returns an instance only when
 * all of them exist. Otherwise it throws, naming the first id it could not find.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

/**
 * Binds modal_bottom_sheet_ajout_carte_wishlist: the card's name, its version and language, the wishlist (or a new one); cancel and add.
 */
public final class ModalBottomSheetAjoutCarteWishlistBinding implements ViewBinding {
  /**
   * LinearLayout at the top of the tree, returned by getRoot; the seven views below are all looked
   * up inside it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView nameCard;

  @NonNull
  public final Spinner spinnerVersion;

  @NonNull
  public final Spinner spinnerLangue;

  /**
   * Bound from modal_bottom_sheet_wishlist_selection, the same id the global wishlist sheet uses
   * for its spinner.
   */
  @NonNull
  public final Spinner spinnerWishlist;

  @NonNull
  public final Button buttonCreateWishlist;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonValidate;

  /**
   * Assigns the references without checking them; only bind makes sure each one is non-null.
   */
  public ModalBottomSheetAjoutCarteWishlistBinding(@NonNull LinearLayout rootView, @NonNull TextView nameCard, @NonNull Spinner spinnerVersion, @NonNull Spinner spinnerLangue, @NonNull Spinner spinnerWishlist, @NonNull Button buttonCreateWishlist, @NonNull Button buttonCancel, @NonNull Button buttonValidate) {
    this.rootView = rootView;
    this.nameCard = nameCard;
    this.spinnerVersion = spinnerVersion;
    this.spinnerLangue = spinnerLangue;
    this.spinnerWishlist = spinnerWishlist;
    this.buttonCreateWishlist = buttonCreateWishlist;
    this.buttonCancel = buttonCancel;
    this.buttonValidate = buttonValidate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBottomSheetAjoutCarteWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attachment, so the caller must add the
    // root view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetAjoutCarteWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater; asking for it with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_ajout_carte_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetAjoutCarteWishlistBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a break leaves the block, it names the view that was
    // not found.
    int id;
    // Stops at the first absent view; for example, if the name text is absent, none of the
    // spinners or buttons are searched for.
    missingId: {
      id = R.id.modal_bottom_sheet_name_card;
      TextView nameCard = ViewBindings.findChildViewById(rootView, id);
      if (nameCard == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_version;
      Spinner spinnerVersion = ViewBindings.findChildViewById(rootView, id);
      if (spinnerVersion == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_langue;
      Spinner spinnerLangue = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLangue == null) {
        break missingId;
      }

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

      id = R.id.modal_bottom_sheet_cancel_button;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_validate_button;
      Button buttonValidate = ViewBindings.findChildViewById(rootView, id);
      if (buttonValidate == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ModalBottomSheetAjoutCarteWishlistBinding((LinearLayout) rootView, nameCard, spinnerVersion, spinnerLangue, spinnerWishlist, buttonCreateWishlist, buttonCancel, buttonValidate);
    }
    // Converts the failed id into its full resource name so the message is readable rather than
    // numeric.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
