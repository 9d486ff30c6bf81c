/*
 * Wraps one row of the rarity picker, built from rarete_selection_view, and exposes its check box,
 * icon and name as fields. inflate creates the row from the layout, adds it to a parent only when
 * asked, and then calls bind. bind looks each view up by id and returns the binding only when all
 * three are present; otherwise it throws with the missing view's resource name.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

/**
 * Binds rarete_selection_view: the rarity's icon, its name and its check box.
 */
public final class RareteSelectionViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox rareteSelectionCheckbox;

  @NonNull
  public final ImageView rareteSelectionIcon;

  @NonNull
  public final TextView rareteSelectionName;

  public RareteSelectionViewBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox rareteSelectionCheckbox, @NonNull ImageView rareteSelectionIcon, @NonNull TextView rareteSelectionName) {
    this.rootView = rootView;
    this.rareteSelectionCheckbox = rareteSelectionCheckbox;
    this.rareteSelectionIcon = rareteSelectionIcon;
    this.rareteSelectionName = rareteSelectionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RareteSelectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RareteSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent so that the inflated root, not the parent, reaches
    // bind; the parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.rarete_selection_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RareteSelectionViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the view that was missing; the check box
    // is tried first, then the icon, then the name, so only the first missing one is reported.
    missingId: {
      id = R.id.rarete_selection_checkbox;
      CheckBox rareteSelectionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rareteSelectionCheckbox == null) {
        break missingId;
      }

      id = R.id.rarete_selection_icon;
      ImageView rareteSelectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (rareteSelectionIcon == null) {
        break missingId;
      }

      id = R.id.rarete_selection_name;
      TextView rareteSelectionName = ViewBindings.findChildViewById(rootView, id);
      if (rareteSelectionName == null) {
        break missingId;
      }

      // rootView must be the layout's ConstraintLayout root, or the cast throws
      // ClassCastException.
      return new RareteSelectionViewBinding((ConstraintLayout) rootView, rareteSelectionCheckbox, rareteSelectionIcon, rareteSelectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
