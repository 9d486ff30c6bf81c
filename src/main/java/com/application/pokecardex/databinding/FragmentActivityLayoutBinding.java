/*
 * Wraps the LinearLayout root of fragment_activity_layout together with its toolbar and the
 * fragment container frame. inflate reads the layout and passes the root to bind. bind requires
 * both ids beneath that root and throws naming whichever is missing first, checking fragment_view
 * before toolbar.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

/**
 * Binds fragment_activity_layout: a toolbar over the fragment container.
 */
public final class FragmentActivityLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentView;

  @NonNull
  public final Toolbar toolbar;

  public FragmentActivityLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fragmentView = fragmentView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added by hand, so bind receives the new root rather than the
   * parent. Passing attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static FragmentActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being searched, so the error message after the block names the missing view.
    int id;
    missingId: {
      id = R.id.fragment_view;
      FrameLayout fragmentView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Both children were found by this point. The root is cast to LinearLayout, which throws
      // ClassCastException if the layout's root is another type.
      return new FragmentActivityLayoutBinding((LinearLayout) rootView, fragmentView, toolbar);
    }
    // Turns the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
