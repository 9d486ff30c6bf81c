/*
 * Holds the root LinearLayout of the no_connexion layout and creates it either by inflating that
 * layout or by wrapping a view already inflated from it; both inflate overloads end in bind.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.pokecardex.R;

/**
 * Binds no_connexion, which names no view of its own.
 */
public final class NoConnexionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NoConnexionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoConnexionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoConnexionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is left false so
    // inflate returns the root itself, not the parent, which bind needs.
    View root = inflater.inflate(R.layout.no_connexion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoConnexionBinding bind(@NonNull View rootView) {
    return new NoConnexionBinding((LinearLayout) rootView);
  }
}
