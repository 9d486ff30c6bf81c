/*
 * Holds typed references into the synchronization_layout tree: a TextView, a LottieAnimationView,
 * an ImageView and a Guideline under a ConstraintLayout root. inflate creates the tree and passes
 * its root to bind. bind resolves the four ids in order and then builds the binding, or throws
 * NullPointerException naming the first id it cannot find.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.application.pokecardex.R;

public final class SynchronizationLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView infoSynchronization;

  @NonNull
  public final LottieAnimationView loadingIcon;

  @NonNull
  public final ImageView logo;

  /**
   * A Guideline is itself a View, so the same child lookup that finds the other fields returns it.
   */
  @NonNull
  public final Guideline middlePage;

  public SynchronizationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView infoSynchronization, @NonNull LottieAnimationView loadingIcon,
      @NonNull ImageView logo, @NonNull Guideline middlePage) {
    this.rootView = rootView;
    this.infoSynchronization = infoSynchronization;
    this.loadingIcon = loadingIcon;
    this.logo = logo;
    this.middlePage = middlePage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SynchronizationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached and its layout_ attributes are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SynchronizationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.synchronization_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SynchronizationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If loadingIcon is absent, infoSynchronization has already been found, id holds
    // R.id.loadingIcon at the break, and logo and middle_page are never looked up.
    missingId: {
      id = R.id.infoSynchronization;
      TextView infoSynchronization = ViewBindings.findChildViewById(rootView, id);
      if (infoSynchronization == null) {
        break missingId;
      }

      id = R.id.loadingIcon;
      LottieAnimationView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.middle_page;
      Guideline middlePage = ViewBindings.findChildViewById(rootView, id);
      if (middlePage == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new SynchronizationLayoutBinding((ConstraintLayout) rootView, infoSynchronization,
          loadingIcon, logo, middlePage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
