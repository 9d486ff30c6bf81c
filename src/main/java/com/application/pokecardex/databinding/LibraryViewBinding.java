/*
 * Binds one library_view row: a LinearLayout root that holds a title text view and a link text
 * view. inflate creates the row from R.layout.library_view and passes it to bind. bind requires
 * both ids under the root, checking title first, and throws with the name of the first one
 * missing.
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
 * Binds library_view: the library's title and its link.
 */
public final class LibraryViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView link;

  public LibraryViewBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView link) {
    this.rootView = rootView;
    this.title = title;
    this.link = link;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation, so bind works on the row itself rather than on
   * the parent. With attachToParent true, the parent must not be null.
   */
  @NonNull
  public static LibraryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.library_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryViewBinding bind(@NonNull View rootView) {
    // Keeps the id being searched, so the throw after the block names whichever view was not
    // found.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout, or ClassCastException is thrown.
      return new LibraryViewBinding((LinearLayout) rootView, title, link);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
