/*
 * Exposes the main screen's drawer root, its NavigationView, the ComposeView, and the ad container
 * with its AdView. inflate reads R.layout.menu_layout and passes the root to bind. bind needs all
 * four child ids beneath that root and throws, naming the first one missing. The root itself is
 * not looked up by id: it is cast to DrawerLayout and stored under two field names.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

/**
 * Binds menu_layout: the main screen's drawer, its sections' Compose view and the banner ad.
 */
public final class MenuLayoutBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  /**
   * The same object as rootView, assigned in the constructor, so calls through either field act on
   * the one root view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView drawerContainer;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FrameLayout adviewContainer;

  @NonNull
  public final AdView mainActivityAdview;

  /**
   * Takes no separate drawer argument because drawerLayout is always set to the root.
   */
  public MenuLayoutBinding(@NonNull DrawerLayout rootView, @NonNull NavigationView drawerContainer,
      @NonNull ComposeView composeView, @NonNull FrameLayout adviewContainer, @NonNull AdView mainActivityAdview) {
    this.rootView = rootView;
    this.drawerLayout = rootView;
    this.drawerContainer = drawerContainer;
    this.composeView = composeView;
    this.adviewContainer = adviewContainer;
    this.mainActivityAdview = mainActivityAdview;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches with addView, so bind gets the DrawerLayout root rather than
   * the parent. A null parent with attachToParent true throws NullPointerException.
   */
  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order drawer_container, compose_view, adview_container,
    // main_activity_adview, and the first null breaks to the shared throw. So a missing
    // drawer_container is reported even if the ad view is missing too.
    missingId: {
      id = R.id.drawer_container;
      NavigationView drawerContainer = ViewBindings.findChildViewById(rootView, id);
      if (drawerContainer == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.adview_container;
      FrameLayout adviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adviewContainer == null) {
        break missingId;
      }

      id = R.id.main_activity_adview;
      AdView mainActivityAdview = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityAdview == null) {
        break missingId;
      }

      // The DrawerLayout cast runs only after all four children were found, so a root of another
      // type throws ClassCastException.
      return new MenuLayoutBinding((DrawerLayout) rootView, drawerContainer, composeView, adviewContainer,
          mainActivityAdview);
    }
    // Names the missing id by its resource name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
