/*
 * Binds the three text links shown when login fails. inflate loads the layout and binds it, and
 * bind accepts an already inflated tree. bind requires all three links to be found by id and
 * throws if any is absent. Unlike the other sheets, these ids do not carry the modal_bottom_sheet_
 * prefix.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

/**
 * Binds modal_bottom_sheet_login_issues: the three help links.
 */
public final class ModalBottomSheetLoginIssuesBinding implements ViewBinding {
  /**
   * LinearLayout root, which getRoot returns for use as the sheet's content.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView resendPassword;

  @NonNull
  public final TextView usernameLost;

  @NonNull
  public final TextView weblink;

  /**
   * Stores the three links unchecked; bind is the path that makes sure each one exists.
   */
  public ModalBottomSheetLoginIssuesBinding(@NonNull LinearLayout rootView, @NonNull TextView resendPassword, @NonNull TextView usernameLost, @NonNull TextView weblink) {
    this.rootView = rootView;
    this.resendPassword = resendPassword;
    this.usernameLost = usernameLost;
    this.weblink = weblink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBottomSheetLoginIssuesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching it, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetLoginIssuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached manually afterwards; attachToParent true requires a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_login_issues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetLoginIssuesBinding bind(@NonNull View rootView) {
    // Kept across the block so the failure path can name the link it could not find.
    int id;
    // Searches for resendPassword, then usernameLost, then weblink, and breaks at the first one
    // that is absent.
    missingId: {
      id = R.id.resendPassword;
      TextView resendPassword = ViewBindings.findChildViewById(rootView, id);
      if (resendPassword == null) {
        break missingId;
      }

      id = R.id.usernameLost;
      TextView usernameLost = ViewBindings.findChildViewById(rootView, id);
      if (usernameLost == null) {
        break missingId;
      }

      id = R.id.weblink;
      TextView weblink = ViewBindings.findChildViewById(rootView, id);
      if (weblink == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a LinearLayout.
      return new ModalBottomSheetLoginIssuesBinding((LinearLayout) rootView, resendPassword, usernameLost, weblink);
    }
    // Resolves the failed id to a name such as package:id/weblink for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
