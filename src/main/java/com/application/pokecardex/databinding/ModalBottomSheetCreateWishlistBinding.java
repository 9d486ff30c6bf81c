/*
 * Gives direct access to the views of the sheet that creates a wishlist: the preview icon, the
 * name field, the icon choices, and the two buttons. inflate loads the layout and passes it to
 * bind, and bind also accepts a tree built elsewhere. Every child must be found by id, or no
 * instance is created. The fields are final, so an instance is good only for the one tree it was
 * built from.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

/**
 * Binds modal_bottom_sheet_create_wishlist: the chosen icon and the name, the icons to choose from; cancel and create.
 */
public final class ModalBottomSheetCreateWishlistBinding implements ViewBinding {
  /**
   * Root LinearLayout returned by getRoot; it encloses all the views bound below.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconWishlist;

  @NonNull
  public final EditText nameWishlist;

  /**
   * A plain LinearLayout container, not a list widget, so the icons are its child views and are
   * read or added through it.
   */
  @NonNull
  public final LinearLayout iconsList;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonValidate;

  /**
   * Stores the references unchecked; going through bind is what guarantees they are present.
   */
  public ModalBottomSheetCreateWishlistBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconWishlist, @NonNull EditText nameWishlist, @NonNull LinearLayout iconsList, @NonNull Button buttonCancel, @NonNull Button buttonValidate) {
    this.rootView = rootView;
    this.iconWishlist = iconWishlist;
    this.nameWishlist = nameWishlist;
    this.iconsList = iconsList;
    this.buttonCancel = buttonCancel;
    this.buttonValidate = buttonValidate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBottomSheetCreateWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must add getRoot() to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetCreateWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_create_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetCreateWishlistBinding bind(@NonNull View rootView) {
    // Holds the id being searched for, so that after a break it names the absent view.
    int id;
    // Stops at the first failure, searching from the icon preview down to the validate button.
    missingId: {
      id = R.id.modal_bottom_sheet_icon_wishlist;
      ImageView iconWishlist = ViewBindings.findChildViewById(rootView, id);
      if (iconWishlist == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_name_wishlist;
      EditText nameWishlist = ViewBindings.findChildViewById(rootView, id);
      if (nameWishlist == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_icons_list;
      LinearLayout iconsList = ViewBindings.findChildViewById(rootView, id);
      if (iconsList == null) {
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

      // The layout's root has to be a LinearLayout, or this cast throws ClassCastException.
      return new ModalBottomSheetCreateWishlistBinding((LinearLayout) rootView, iconWishlist, nameWishlist, iconsList, buttonCancel, buttonValidate);
    }
    // Builds a readable name for the failed id, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
