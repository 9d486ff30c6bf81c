/*
 * Binds the views of the quick-add confirmation sheet, so callers can fill in the title, picture,
 * name and warning and then handle the two buttons. Callers either inflate, which loads the layout
 * and binds it, or bind a tree that is already inflated. bind looks up six children by id in order
 * and returns an instance only if all are found. If one is absent, it throws an exception that
 * names that one.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

/**
 * Binds modal_bottom_sheet_ajout_rapide_carte: the quick add's title, the card's picture and name, its warning; cancel and add.
 */
public final class ModalBottomSheetAjoutRapideCarteBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the tree; getRoot returns it, and every other field is found
   * beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Uses modal_bottom_sheet_add_title, the same id the condition-selection sheet binds as its
   * title.
   */
  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView nameCard;

  /**
   * Bound from modal_bottom_sheet_add_text; the field is named for the warning it shows, not for
   * its id.
   */
  @NonNull
  public final TextView textWarning;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonValidate;

  /**
   * Takes the views as given; bind is what ensures none is null before calling this.
   */
  public ModalBottomSheetAjoutRapideCarteBinding(@NonNull LinearLayout rootView, @NonNull TextView textTitle, @NonNull ImageView picture, @NonNull TextView nameCard, @NonNull TextView textWarning, @NonNull Button buttonCancel, @NonNull Button buttonValidate) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.picture = picture;
    this.nameCard = nameCard;
    this.textWarning = textWarning;
    this.buttonCancel = buttonCancel;
    this.buttonValidate = buttonValidate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBottomSheetAjoutRapideCarteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so adding the view to a container is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetAjoutRapideCarteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attachment happens in the next step and fails with
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_ajout_rapide_carte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetAjoutRapideCarteBinding bind(@NonNull View rootView) {
    // Remembered outside the block so the failure path knows which lookup broke out.
    int id;
    // The title is looked up first, so a layout without it fails at once, whatever else is absent.
    missingId: {
      id = R.id.modal_bottom_sheet_add_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_name_card;
      TextView nameCard = ViewBindings.findChildViewById(rootView, id);
      if (nameCard == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_add_text;
      TextView textWarning = ViewBindings.findChildViewById(rootView, id);
      if (textWarning == null) {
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

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ModalBottomSheetAjoutRapideCarteBinding((LinearLayout) rootView, textTitle, picture, nameCard, textWarning, buttonCancel, buttonValidate);
    }
    // Maps the numeric id to its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
