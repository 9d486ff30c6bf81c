/*
 * Binds the scans_bloc layout, whose root FrameLayout always holds the blocs list and in some
 * configurations a side layout. bind requires only listeBlocs and throws, naming its resource,
 * when it is absent. The side layout is looked up without a check, so callers must handle it being
 * null.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

/**
 * Binds scans_bloc: the list of blocs, and the side panel for the series where the screen is wide enough to have one.
 */
public final class ScansBlocBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView listeBlocs;

  @Nullable
  public final FrameLayout scansSidelayout;

  public ScansBlocBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView listeBlocs, @Nullable FrameLayout scansSidelayout) {
    this.rootView = rootView;
    this.listeBlocs = listeBlocs;
    this.scansSidelayout = scansSidelayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScansBlocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScansBlocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but never attached by the inflater, so bind
    // receives the root; the parent is added to only when asked and must then be non-null.
    View root = inflater.inflate(R.layout.scans_bloc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScansBlocBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listeBlocs;
      RecyclerView listeBlocs = ViewBindings.findChildViewById(rootView, id);
      if (listeBlocs == null) {
        break missingId;
      }

      // No break here: a missing scans_sidelayout is allowed and yields a null field rather than
      // an exception.
      FrameLayout scansSidelayout = ViewBindings.findChildViewById(rootView, R.id.scans_sidelayout);

      return new ScansBlocBinding((FrameLayout) rootView, listeBlocs, scansSidelayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
