/*
 * Binds the update_appli layout, a RelativeLayout root holding a single Button, to a typed holder.
 * inflate builds the tree and defers to bind. bind needs only one lookup, so it checks it inline
 * instead of using a labelled block.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

public final class UpdateAppliBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button synchroUpdate;

  public UpdateAppliBinding(@NonNull RelativeLayout rootView, @NonNull Button synchroUpdate) {
    this.rootView = rootView;
    this.synchroUpdate = synchroUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateAppliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateAppliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.update_appli, parent, false);
    // attachToParent true with a null parent throws here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateAppliBinding bind(@NonNull View rootView) {
    int id = R.id.synchro_update;
    Button synchroUpdate = ViewBindings.findChildViewById(rootView, id);
    // The throw names synchro_update by its resource name. When the button is found, the cast
    // below still requires the root to be a RelativeLayout.
    if (synchroUpdate == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new UpdateAppliBinding((RelativeLayout) rootView, synchroUpdate);
  }
}
