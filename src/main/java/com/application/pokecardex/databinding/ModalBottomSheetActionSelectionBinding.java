/*
 * Binds the action sheet's LinearLayout root and its five buttons. Each field holds whatever view
 * bind finds at the same position. buttonSell holds add_collection and buttonNewEdition holds
 * add_collection_from_wishlist. buttonRectoVerso holds add_wishlist, buttonChangeFolder holds
 * remove_collection and buttonDelete holds remove_wishlist. A missing id stops the lookups with an
 * exception naming that id.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

/**
 * Binds modal_bottom_sheet_action_selection: the actions on the selected cards, each hidden until listed. R.java
 * has no ids named after these buttons, so they take the sheet's five action ids in order.
 */
public final class ModalBottomSheetActionSelectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button buttonSell;

  @NonNull
  public final Button buttonNewEdition;

  @NonNull
  public final Button buttonRectoVerso;

  @NonNull
  public final Button buttonChangeFolder;

  @NonNull
  public final Button buttonDelete;

  /**
   * Assigns the buttons by argument position without checks. Swapping arguments here or in bind
   * changes which action view a field refers to.
   */
  public ModalBottomSheetActionSelectionBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSell, @NonNull Button buttonNewEdition, @NonNull Button buttonRectoVerso, @NonNull Button buttonChangeFolder, @NonNull Button buttonDelete) {
    this.rootView = rootView;
    this.buttonSell = buttonSell;
    this.buttonNewEdition = buttonNewEdition;
    this.buttonRectoVerso = buttonRectoVerso;
    this.buttonChangeFolder = buttonChangeFolder;
    this.buttonDelete = buttonDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBottomSheetActionSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the inflater returns the sheet's root for bind. Attaching with a null
   * parent throws NullPointerException at addView.
   */
  @NonNull
  public static ModalBottomSheetActionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.modal_bottom_sheet_action_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetActionSelectionBinding bind(@NonNull View rootView) {
    // Keeps the id being searched, so the error names the first absent action button.
    int id;
    missingId: {
      // The field that receives each result is fixed by this order. Reordering these lookups or
      // the constructor arguments changes which button each field holds.
      id = R.id.modal_bottom_sheet_action_add_collection;
      Button buttonSell = ViewBindings.findChildViewById(rootView, id);
      if (buttonSell == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_action_add_collection_from_wishlist;
      Button buttonNewEdition = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewEdition == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_action_add_wishlist;
      Button buttonRectoVerso = ViewBindings.findChildViewById(rootView, id);
      if (buttonRectoVerso == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_action_remove_collection;
      Button buttonChangeFolder = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeFolder == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_action_remove_wishlist;
      Button buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      // All five buttons were found, so only the cast of the root to LinearLayout can still fail,
      // with ClassCastException.
      return new ModalBottomSheetActionSelectionBinding((LinearLayout) rootView, buttonSell, buttonNewEdition, buttonRectoVerso, buttonChangeFolder, buttonDelete);
    }
    // Converts the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
