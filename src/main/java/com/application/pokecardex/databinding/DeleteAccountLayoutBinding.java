/*
 * Collects the account-deletion screen's views into final fields: the toolbar, the password field,
 * two check boxes, the delete button, two text views and the loading overlay frame. Both inflate
 * overloads read R.layout.delete_account_layout and route the root to bind. bind searches for each
 * required id under that root and builds the binding only when all eight are present. Otherwise it
 * throws with the name of the first absent id.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

/**
 * Binds delete_account_layout: the password, the two boxes, the button and the loading overlay.
 */
public final class DeleteAccountLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CheckBox confirmDelete;

  @NonNull
  public final Button deleteAccountButton;

  @NonNull
  public final CheckBox keepMyCollection;

  @NonNull
  public final FrameLayout overlayLayout;

  /**
   * ActivityLoginBinding binds a view under the same id name. bind searches only under the root it
   * is given, so each binding gets the view from its own layout.
   */
  @NonNull
  public final EditText password;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView wrongPassword;

  /**
   * No null checks here. bind is what ensures each view was found before calling this constructor.
   */
  public DeleteAccountLayoutBinding(@NonNull FrameLayout rootView, @NonNull CheckBox confirmDelete, @NonNull Button deleteAccountButton, @NonNull CheckBox keepMyCollection, @NonNull FrameLayout overlayLayout, @NonNull EditText password, @NonNull TextView textView, @NonNull Toolbar toolbar, @NonNull TextView wrongPassword) {
    this.rootView = rootView;
    this.confirmDelete = confirmDelete;
    this.deleteAccountButton = deleteAccountButton;
    this.keepMyCollection = keepMyCollection;
    this.overlayLayout = overlayLayout;
    this.password = password;
    this.textView = textView;
    this.toolbar = toolbar;
    this.wrongPassword = wrongPassword;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, so the inflater hands back the new root rather than the parent. When
   * attachToParent is true, the root is added by hand, which throws NullPointerException if parent
   * is null.
   */
  @NonNull
  public static DeleteAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delete_account_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the throw after the block reports the one that
    // failed.
    int id;
    // Every failed lookup breaks out of this block to the shared throw, and reaching the return
    // means all eight views exist. The order decides which id is reported when several are
    // missing. For example, confirm_delete is named before keep_my_collection.
    missingId: {
      id = R.id.confirm_delete;
      CheckBox confirmDelete = ViewBindings.findChildViewById(rootView, id);
      if (confirmDelete == null) {
        break missingId;
      }

      id = R.id.deleteAccountButton;
      Button deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.keep_my_collection;
      CheckBox keepMyCollection = ViewBindings.findChildViewById(rootView, id);
      if (keepMyCollection == null) {
        break missingId;
      }

      id = R.id.overlay_layout;
      FrameLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wrongPassword;
      TextView wrongPassword = ViewBindings.findChildViewById(rootView, id);
      if (wrongPassword == null) {
        break missingId;
      }

      // The root is cast to FrameLayout last, so a root of another type shows up as
      // ClassCastException after all children were found.
      return new DeleteAccountLayoutBinding((FrameLayout) rootView, confirmDelete, deleteAccountButton, keepMyCollection, overlayLayout, password, textView, toolbar, wrongPassword);
    }
    // Resolves the id left in id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
