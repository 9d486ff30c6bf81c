/*
 * Binds the three buttons of the sheet that removes normal or reverse copies of a card. inflate
 * loads the layout and binds it, and bind can also take a tree built elsewhere. bind finds the
 * buttons by id and builds an instance only if all three are present; otherwise it throws, naming
 * the first one it could not find.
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
 * Binds modal_bottom_sheet_delete_cartes: remove the normal copies, the reverse ones, or cancel.
 */
public final class ModalBottomSheetDeleteCartesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  /**
   * Bound from modal_bottom_sheet_remove_normale.
   */
  @NonNull
  public final Button deleteOneButton;

  /**
   * Bound from modal_bottom_sheet_remove_reverse.
   */
  @NonNull
  public final Button deleteTwoButton;

  /**
   * No null checks here; bind performs them before it calls this.
   */
  public ModalBottomSheetDeleteCartesBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton, @NonNull Button deleteOneButton, @NonNull Button deleteTwoButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.deleteOneButton = deleteOneButton;
    this.deleteTwoButton = deleteTwoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBottomSheetDeleteCartesBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetDeleteCartesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_delete_cartes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetDeleteCartesBinding bind(@NonNull View rootView) {
    int id;
    // The cancel button is looked up first, so a layout without it is reported as lacking cancel
    // even if the remove buttons are also absent.
    missingId: {
      id = R.id.modal_bottom_sheet_cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_remove_normale;
      Button deleteOneButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteOneButton == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_remove_reverse;
      Button deleteTwoButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteTwoButton == null) {
        break missingId;
      }

      // ClassCastException if the root is anything but a LinearLayout.
      return new ModalBottomSheetDeleteCartesBinding((LinearLayout) rootView, cancelButton, deleteOneButton, deleteTwoButton);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
