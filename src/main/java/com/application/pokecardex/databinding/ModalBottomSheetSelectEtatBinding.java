/*
 * Gives typed access to the sheet that asks for a card's condition: a title, a condition spinner,
 * and the cancel and validate buttons. inflate builds the layout and passes it to bind, and bind
 * also works on a tree built elsewhere. bind finds all four children by id before it creates an
 * instance, and throws on the first one it cannot find.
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
 * Binds modal_bottom_sheet_select_etat: the title, the condition spinner, cancel and validate.
 */
public final class ModalBottomSheetSelectEtatBinding implements ViewBinding {
  /**
   * Root LinearLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonValidate;

  /**
   * Bound from modal_bottom_sheet_etats, the same id the add-card sheet uses for its condition
   * spinner.
   */
  @NonNull
  public final Spinner spinnerEtat;

  /**
   * Bound from modal_bottom_sheet_add_title, an id shared with the quick-add sheet.
   */
  @NonNull
  public final TextView textTitle;

  /**
   * Parameters arrive in bind's lookup order, buttons first, and are stored without checks.
   */
  public ModalBottomSheetSelectEtatBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCancel, @NonNull Button buttonValidate, @NonNull Spinner spinnerEtat, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonValidate = buttonValidate;
    this.spinnerEtat = spinnerEtat;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBottomSheetSelectEtatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add the root view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetSelectEtatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the next step does, and it throws if parent is null
    // while attachToParent is true.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_select_etat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetSelectEtatBinding bind(@NonNull View rootView) {
    int id;
    // Buttons are searched for before the spinner and title, so when several views are absent the
    // error names a button first.
    missingId: {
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

      id = R.id.modal_bottom_sheet_etats;
      Spinner spinnerEtat = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEtat == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_add_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ModalBottomSheetSelectEtatBinding((LinearLayout) rootView, buttonCancel, buttonValidate, spinnerEtat, textTitle);
    }
    // Converts the failed id to its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
