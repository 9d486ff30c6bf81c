/*
 * Finds the three views of privacy_layout that the screen uses and keeps them with the root, so
 * callers reach them as fields instead of looking them up. Both inflate overloads inflate the
 * layout and hand its root to bind. bind either returns a complete binding or throws, so no
 * binding is built with a view missing.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

/**
 * Binds privacy_layout: the toolbar, the privacy text and the consent button.
 */
public final class PrivacyLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView appPrivacyPolicy;

  @NonNull
  public final Button changeConsent;

  @NonNull
  public final Toolbar toolbar;

  public PrivacyLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView appPrivacyPolicy, @NonNull Button changeConsent, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appPrivacyPolicy = appPrivacyPolicy;
    this.changeConsent = changeConsent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params
    // while still returning the root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.privacy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last looked up, so a break out of this block leaves the exception
    // naming the first required view that was not found, in the order app_privacy_policy,
    // change_consent, toolbar.
    missingId: {
      id = R.id.app_privacy_policy;
      TextView appPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (appPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.change_consent;
      Button changeConsent = ViewBindings.findChildViewById(rootView, id);
      if (changeConsent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new PrivacyLayoutBinding((LinearLayout) rootView, appPrivacyPolicy, changeConsent, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
