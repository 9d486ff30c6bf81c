/*
 * Holds direct references to the eighteen views of the sign-up layout, so an activity can reach
 * them without repeated id lookups. Callers start from one of the inflate methods, which inflate
 * R.layout.activity_inscription and pass the root to bind. bind can also be called on a root that
 * was inflated elsewhere. bind looks up each required id in turn. It either builds the binding
 * with every field set or throws, naming the first id it could not find, so a constructed instance
 * never holds a null view.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.application.pokecardex.R;

/**
 * Binds activity_inscription: the sign-up form, the page shown once the account is created and the loading overlay.
 */
public final class ActivityInscriptionBinding implements ViewBinding {
  /**
   * The layout's root, cast from the inflated view in bind. getRoot returns it, so this is the
   * view to pass to setContentView or to add to a parent.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button backHome;

  @NonNull
  public final CheckBox cguCheckBox;

  @NonNull
  public final TextView cguLink;

  /**
   * A TextInputLayout bound to confirm_password. The repeated-password edit text is the separate
   * field textInputPasswordRepeat.
   */
  @NonNull
  public final TextInputLayout confirmPassword;

  /**
   * A TextInputLayout bound to the email id. The edit text is the separate field textInputEmail.
   */
  @NonNull
  public final TextInputLayout email;

  @NonNull
  public final TextView emailValidated;

  @NonNull
  public final Button inscriptionButton;

  @NonNull
  public final LinearLayout inscriptionCheckView;

  @NonNull
  public final LinearLayout inscriptionForm;

  @NonNull
  public final TextView inscriptionPseudo;

  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final TextInputEditText textInputEmail;

  @NonNull
  public final TextInputLayout textInputLayoutPassword;

  @NonNull
  public final TextInputLayout textInputLayoutPseudo;

  @NonNull
  public final TextInputEditText textInputPassword;

  @NonNull
  public final TextInputEditText textInputPasswordRepeat;

  @NonNull
  public final TextInputEditText textInputPseudo;

  /**
   * Stores the views as given, without checking them. Only bind makes sure each one was found, so
   * code that calls this constructor directly must supply non-null views itself.
   */
  public ActivityInscriptionBinding(@NonNull FrameLayout rootView, @NonNull Button backHome, @NonNull CheckBox cguCheckBox, @NonNull TextView cguLink, @NonNull TextInputLayout confirmPassword, @NonNull TextInputLayout email, @NonNull TextView emailValidated, @NonNull Button inscriptionButton, @NonNull LinearLayout inscriptionCheckView, @NonNull LinearLayout inscriptionForm, @NonNull TextView inscriptionPseudo, @NonNull FrameLayout overlayLayout, @NonNull TextInputEditText textInputEmail, @NonNull TextInputLayout textInputLayoutPassword, @NonNull TextInputLayout textInputLayoutPseudo, @NonNull TextInputEditText textInputPassword, @NonNull TextInputEditText textInputPasswordRepeat, @NonNull TextInputEditText textInputPseudo) {
    this.rootView = rootView;
    this.backHome = backHome;
    this.cguCheckBox = cguCheckBox;
    this.cguLink = cguLink;
    this.confirmPassword = confirmPassword;
    this.email = email;
    this.emailValidated = emailValidated;
    this.inscriptionButton = inscriptionButton;
    this.inscriptionCheckView = inscriptionCheckView;
    this.inscriptionForm = inscriptionForm;
    this.inscriptionPseudo = inscriptionPseudo;
    this.overlayLayout = overlayLayout;
    this.textInputEmail = textInputEmail;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.textInputLayoutPseudo = textInputLayoutPseudo;
    this.textInputPassword = textInputPassword;
    this.textInputPasswordRepeat = textInputPasswordRepeat;
    this.textInputPseudo = textInputPseudo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the root are not resolved against
   * any container. That suits a root passed straight to setContentView.
   */
  @NonNull
  public static ActivityInscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only to build the root's layout parameters. Attaching is done
   * by hand with addView because inflating with attach set would return the parent instead of the
   * new root, and bind would then search and cast the wrong view. Passing attachToParent true with
   * a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityInscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_inscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInscriptionBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error path below, and
    // only a full run reaches the return. Lookups go in a fixed order, so when several views are
    // missing only the first in this order is reported. For example, with both cguLink and email
    // absent, the message names cguLink.
    missingId: {
      id = R.id.backHome;
      Button backHome = ViewBindings.findChildViewById(rootView, id);
      if (backHome == null) {
        break missingId;
      }

      id = R.id.cguCheckBox;
      CheckBox cguCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cguCheckBox == null) {
        break missingId;
      }

      id = R.id.cguLink;
      TextView cguLink = ViewBindings.findChildViewById(rootView, id);
      if (cguLink == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      TextInputLayout confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailValidated;
      TextView emailValidated = ViewBindings.findChildViewById(rootView, id);
      if (emailValidated == null) {
        break missingId;
      }

      id = R.id.inscriptionButton;
      Button inscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (inscriptionButton == null) {
        break missingId;
      }

      id = R.id.inscriptionCheckView;
      LinearLayout inscriptionCheckView = ViewBindings.findChildViewById(rootView, id);
      if (inscriptionCheckView == null) {
        break missingId;
      }

      id = R.id.inscriptionForm;
      LinearLayout inscriptionForm = ViewBindings.findChildViewById(rootView, id);
      if (inscriptionForm == null) {
        break missingId;
      }

      id = R.id.inscription_pseudo;
      TextView inscriptionPseudo = ViewBindings.findChildViewById(rootView, id);
      if (inscriptionPseudo == null) {
        break missingId;
      }

      id = R.id.overlay_layout;
      FrameLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.text_input_email;
      TextInputEditText textInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.text_input_layout_password;
      TextInputLayout textInputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.text_input_layout_pseudo;
      TextInputLayout textInputLayoutPseudo = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPseudo == null) {
        break missingId;
      }

      id = R.id.text_input_password;
      TextInputEditText textInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputPassword == null) {
        break missingId;
      }

      id = R.id.text_input_password_repeat;
      TextInputEditText textInputPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (textInputPasswordRepeat == null) {
        break missingId;
      }

      id = R.id.text_input_pseudo;
      TextInputEditText textInputPseudo = ViewBindings.findChildViewById(rootView, id);
      if (textInputPseudo == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child was found. A layout whose root is
      // another type fails here with ClassCastException rather than with the missing-view error.
      return new ActivityInscriptionBinding((FrameLayout) rootView, backHome, cguCheckBox, cguLink, confirmPassword, email, emailValidated, inscriptionButton, inscriptionCheckView, inscriptionForm, inscriptionPseudo, overlayLayout, textInputEmail, textInputLayoutPassword, textInputLayoutPseudo, textInputPassword, textInputPasswordRepeat, textInputPseudo);
    }
    // getResourceName turns the numeric id into its full resource name, so the failure names the
    // layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
