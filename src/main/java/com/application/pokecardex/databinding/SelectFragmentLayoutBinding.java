/*
 * Binds the select_fragment_layout tree, whose root is a RelativeLayout, to typed references for a
 * FrameLayout, a RecyclerView and an appcompat Toolbar. The one-argument inflate forwards to the
 * three-argument form with no parent, which inflates the layout and passes its root to bind. bind
 * resolves the three ids in order and throws NullPointerException naming the first one it cannot
 * find, so a returned binding always has every field set.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

public final class SelectFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout drawerContainer;

  @NonNull
  public final RecyclerView selectionListSeries;

  @NonNull
  public final Toolbar selectionToolbar;

  public SelectFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout drawerContainer, @NonNull RecyclerView selectionListSeries,
      @NonNull Toolbar selectionToolbar) {
    this.rootView = rootView;
    this.drawerContainer = drawerContainer;
    this.selectionListSeries = selectionListSeries;
    this.selectionToolbar = selectionToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container, and
    // the view stays detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_fragment_layout, parent, false);
    // addView is reached only when attachToParent is true. A null parent with true throws here,
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block to the shared throw below, with id still
    // holding the value that failed.
    missingId: {
      id = R.id.drawer_container;
      FrameLayout drawerContainer = ViewBindings.findChildViewById(rootView, id);
      if (drawerContainer == null) {
        break missingId;
      }

      id = R.id.selection_list_series;
      RecyclerView selectionListSeries = ViewBindings.findChildViewById(rootView, id);
      if (selectionListSeries == null) {
        break missingId;
      }

      id = R.id.selection_toolbar;
      Toolbar selectionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (selectionToolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new SelectFragmentLayoutBinding((RelativeLayout) rootView, drawerContainer,
          selectionListSeries, selectionToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
