/*
 * Finds and holds the views of the about_fragment layout so callers reach them as typed fields.
 * inflate builds the layout and hands it to bind, which looks up each required child by id and
 * builds the binding, or throws naming the first id not found. The root is cast to LinearLayout,
 * so the layout's root must be one.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

/**
 * Binds about_fragment: the toolbar, the about and contact texts and the version.
 */
public final class AboutFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView versionNumber;

  public AboutFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull Toolbar toolbar, @NonNull TextView versionNumber) {
    this.rootView = rootView;
    this.textView = textView;
    this.textView2 = textView2;
    this.toolbar = toolbar;
    this.versionNumber = versionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflated view itself is returned, then adds it by hand;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.about_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the view that was not found.
    int id;
    // Any break leaves this labeled block, skipping the return and reaching the throw below.
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.version_number;
      TextView versionNumber = ViewBindings.findChildViewById(rootView, id);
      if (versionNumber == null) {
        break missingId;
      }

      // A layout whose root is not a LinearLayout makes this cast throw ClassCastException.
      return new AboutFragmentBinding((LinearLayout) rootView, textView, textView2, toolbar, versionNumber);
    }
    // getResourceName gives the full package:type/name form, so the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
