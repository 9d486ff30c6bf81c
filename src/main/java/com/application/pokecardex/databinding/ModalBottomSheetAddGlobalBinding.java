/*
 * Binds the add sheet's LinearLayout root together with its title, its explanation text and three
 * buttons. inflate reads R.layout.modal_bottom_sheet_add_global and passes the root to bind. bind
 * looks up the five ids, from the title to the cancel button. It returns a binding only when all
 * of them exist, and otherwise throws, naming the first one missing.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

/**
 * Binds modal_bottom_sheet_add_global: the title and what is added, then add the normal copies, the reverse ones, or cancel.
 */
public final class ModalBottomSheetAddGlobalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textExplication;

  @NonNull
  public final Button buttonNormale;

  @NonNull
  public final Button buttonReverse;

  @NonNull
  public final Button buttonCancel;

  /**
   * Stores the views without checks. bind guarantees they are non-null, and direct callers must do
   * the same.
   */
  public ModalBottomSheetAddGlobalBinding(@NonNull LinearLayout rootView, @NonNull TextView textTitle, @NonNull TextView textExplication, @NonNull Button buttonNormale, @NonNull Button buttonReverse, @NonNull Button buttonCancel) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.textExplication = textExplication;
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
  public static ModalBottomSheetAddGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation. Attaching is a separate addView,
   * so bind receives the sheet's root rather than the parent, and a null parent with
   * attachToParent true throws NullPointerException.
   */
  @NonNull
  public static ModalBottomSheetAddGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.modal_bottom_sheet_add_global, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetAddGlobalBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress for the error message.
    int id;
    // Any null lookup breaks to the shared throw. Because the order runs title, text, normale,
    // reverse, cancel, a sheet missing both the reverse and cancel buttons reports only
    // modal_bottom_sheet_add_reverse.
    missingId: {
      id = R.id.modal_bottom_sheet_add_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_add_text;
      TextView textExplication = ViewBindings.findChildViewById(rootView, id);
      if (textExplication == null) {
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

      // The root is cast to LinearLayout only after all five children were found. A root of
      // another type throws ClassCastException.
      return new ModalBottomSheetAddGlobalBinding((LinearLayout) rootView, textTitle, textExplication, buttonNormale, buttonReverse, buttonCancel);
    }
    // Resolves the missing id to its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
