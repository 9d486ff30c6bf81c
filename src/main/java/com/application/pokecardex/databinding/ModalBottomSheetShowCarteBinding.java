/*
 * Binds the sheet that displays a card picture inside its own frame. inflate loads the layout and
 * passes it to bind, and bind accepts a tree built elsewhere. Both the frame and the image must be
 * found by id, or bind throws instead of returning an instance.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

/**
 * Binds modal_bottom_sheet_show_carte: the card picture in its container, hidden until loaded.
 */
public final class ModalBottomSheetShowCarteBinding implements ViewBinding {
  /**
   * Outer FrameLayout that getRoot returns; the container and image both sit beneath it.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * A FrameLayout distinct from the root, bound from modal_bottom_sheet_card_picture_layout.
   */
  @NonNull
  public final FrameLayout cardContainer;

  @NonNull
  public final ImageView cardImage;

  /**
   * Assigns the three references without checking them; bind checks them first.
   */
  public ModalBottomSheetShowCarteBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cardContainer, @NonNull ImageView cardImage) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.cardImage = cardImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBottomSheetShowCarteBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached with no parent, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetShowCarteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done afterwards by hand and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_show_carte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetShowCarteBinding bind(@NonNull View rootView) {
    int id;
    // The container is looked up before the image, so if both are absent, only the container is
    // reported.
    missingId: {
      id = R.id.modal_bottom_sheet_card_picture_layout;
      FrameLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_card_picture;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new ModalBottomSheetShowCarteBinding((FrameLayout) rootView, cardContainer, cardImage);
    }
    // Gives the failed id's full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
