/*
 * Holds typed references to every view of the add-card bottom sheet, so callers can read and wire
 * the form without repeated lookups. There are two ways in: inflate builds the view tree from the
 * layout and then binds it, and bind takes a tree that is already inflated. Both end in bind,
 * which looks up each child by id and builds an instance only when all fourteen views are found.
 * The fields are final, so one instance stays tied to one view tree for its whole life.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

/**
 * Binds modal_bottom_sheet_ajout_carte: the card's picture and name, its version, language, condition and quantity, or as a graded card its
 * company, grade, qualifier and comment; cancel and add.
 */
public final class ModalBottomSheetAjoutCarteBinding implements ViewBinding {
  /**
   * Top of the bound tree and the value getRoot returns; every other field is a view found beneath
   * it.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView nameCard;

  @NonNull
  public final Spinner spinnerVersion;

  @NonNull
  public final Spinner spinnerLangue;

  @NonNull
  public final Spinner spinnerEtat;

  @NonNull
  public final EditText quantite;

  /**
   * Bound from the id modal_bottom_sheet_group_switch_gradee, whose name is not the same as this
   * field's.
   */
  @NonNull
  public final SwitchCompat switchGradee;

  @NonNull
  public final Spinner spinnerSociete;

  @NonNull
  public final Spinner spinnerNotation;

  @NonNull
  public final Spinner spinnerQualifier;

  @NonNull
  public final EditText comment;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonValidate;

  /**
   * Stores the references exactly as passed, with no checks; bind is the path that guarantees none
   * is null.
   */
  public ModalBottomSheetAjoutCarteBinding(@NonNull NestedScrollView rootView, @NonNull ImageView picture, @NonNull TextView nameCard, @NonNull Spinner spinnerVersion, @NonNull Spinner spinnerLangue, @NonNull Spinner spinnerEtat, @NonNull EditText quantite, @NonNull SwitchCompat switchGradee, @NonNull Spinner spinnerSociete, @NonNull Spinner spinnerNotation, @NonNull Spinner spinnerQualifier, @NonNull EditText comment, @NonNull Button buttonCancel, @NonNull Button buttonValidate) {
    this.rootView = rootView;
    this.picture = picture;
    this.nameCard = nameCard;
    this.spinnerVersion = spinnerVersion;
    this.spinnerLangue = spinnerLangue;
    this.spinnerEtat = spinnerEtat;
    this.quantite = quantite;
    this.switchGradee = switchGradee;
    this.spinnerSociete = spinnerSociete;
    this.spinnerNotation = spinnerNotation;
    this.spinnerQualifier = spinnerQualifier;
    this.comment = comment;
    this.buttonCancel = buttonCancel;
    this.buttonValidate = buttonValidate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBottomSheetAjoutCarteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the new view is not attached anywhere; the caller must place
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetAjoutCarteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches afterwards. This lets the parent, when
    // given, shape the root's layout params while keeping attachment under this method's control;
    // with attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_ajout_carte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetAjoutCarteBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Lookups run in this fixed order and stop at the first view not found, so only that one is
    // reported; if both the version and language spinners were absent, the message would name
    // modal_bottom_sheet_version alone.
    missingId: {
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

      id = R.id.modal_bottom_sheet_etats;
      Spinner spinnerEtat = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEtat == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_quantite;
      EditText quantite = ViewBindings.findChildViewById(rootView, id);
      if (quantite == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_group_switch_gradee;
      SwitchCompat switchGradee = ViewBindings.findChildViewById(rootView, id);
      if (switchGradee == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_societe;
      Spinner spinnerSociete = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSociete == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_notation;
      Spinner spinnerNotation = ViewBindings.findChildViewById(rootView, id);
      if (spinnerNotation == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_qualifier;
      Spinner spinnerQualifier = ViewBindings.findChildViewById(rootView, id);
      if (spinnerQualifier == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_comment;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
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

      // The layout's root must be a NestedScrollView; any other root type makes this cast throw
      // ClassCastException even when every child was found.
      return new ModalBottomSheetAjoutCarteBinding((NestedScrollView) rootView, picture, nameCard, spinnerVersion, spinnerLangue, spinnerEtat, quantite, switchGradee, spinnerSociete, spinnerNotation, spinnerQualifier, comment, buttonCancel, buttonValidate);
    }
    // Only reached through a break; turns the saved numeric id into its readable resource name, of
    // the form package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no caller can ever hold an instance with a null field, which is what the
    // NonNull annotations promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
