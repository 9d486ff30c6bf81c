/*
 * Gives the log-in screen typed access to its two buttons, two edit texts, three text views and
 * the overlay frame. inflate reads R.layout.activity_login and passes the root to bind. bind finds
 * every required id under that root in a fixed order. It either returns a fully populated binding
 * or throws, naming the first id it did not find.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

/**
 * Binds activity_login: the log-in form, its links and the loading overlay.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button connexion;

  @NonNull
  public final Button inscription;

  @NonNull
  public final TextView loginIssues;

  @NonNull
  public final TextView maintenance;

  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText pseudo;

  @NonNull
  public final TextView signUpLater;

  /**
   * Assigns without checks. Only bind verifies that the views exist, so direct callers must supply
   * non-null views.
   */
  public ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull Button connexion, @NonNull Button inscription, @NonNull TextView loginIssues, @NonNull TextView maintenance, @NonNull FrameLayout overlayLayout, @NonNull EditText password, @NonNull EditText pseudo, @NonNull TextView signUpLater) {
    this.rootView = rootView;
    this.connexion = connexion;
    this.inscription = inscription;
    this.loginIssues = loginIssues;
    this.maintenance = maintenance;
    this.overlayLayout = overlayLayout;
    this.password = password;
    this.pseudo = pseudo;
    this.signUpLater = signUpLater;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so it returns the new root for bind rather than the parent. The
   * optional addView then does the attaching, and it needs a non-null parent when attachToParent
   * is true.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so the error path below names the view that broke out of the
    // block.
    int id;
    // Lookups run from connexion to signUpLater, and the first null breaks out to the shared
    // throw. So if both password and pseudo are missing, only password is reported.
    missingId: {
      id = R.id.connexion;
      Button connexion = ViewBindings.findChildViewById(rootView, id);
      if (connexion == null) {
        break missingId;
      }

      id = R.id.inscription;
      Button inscription = ViewBindings.findChildViewById(rootView, id);
      if (inscription == null) {
        break missingId;
      }

      id = R.id.login_issues;
      TextView loginIssues = ViewBindings.findChildViewById(rootView, id);
      if (loginIssues == null) {
        break missingId;
      }

      id = R.id.maintenance;
      TextView maintenance = ViewBindings.findChildViewById(rootView, id);
      if (maintenance == null) {
        break missingId;
      }

      id = R.id.overlay_layout;
      FrameLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.pseudo;
      EditText pseudo = ViewBindings.findChildViewById(rootView, id);
      if (pseudo == null) {
        break missingId;
      }

      id = R.id.signUpLater;
      TextView signUpLater = ViewBindings.findChildViewById(rootView, id);
      if (signUpLater == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all eight children were found. A root of
      // another type therefore throws ClassCastException, not the missing-view error.
      return new ActivityLoginBinding((FrameLayout) rootView, connexion, inscription, loginIssues, maintenance, overlayLayout, password, pseudo, signUpLater);
    }
    // Converts the numeric id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
