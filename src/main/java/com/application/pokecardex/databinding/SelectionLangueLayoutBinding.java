/*
 * Wraps the selection_langue_layout tree, a ConstraintLayout root, in typed references to thirteen
 * child views: two LottieAnimationView, two CardView, three ImageView and six TextView. By id name
 * the views form a japan group and a world group of six each (animation, card, series text, last
 * serie text, logo and name), plus one standalone logo. inflate builds the tree and passes the
 * root to bind. bind resolves each id in turn and either returns a fully populated binding or
 * throws NullPointerException for the first id it cannot resolve.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.application.pokecardex.R;

public final class SelectionLangueLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView japanAnimation;

  @NonNull
  public final TextView japanSeries;

  @NonNull
  public final CardView langThemeJapan;

  @NonNull
  public final CardView langThemeWorld;

  @NonNull
  public final TextView lastJapanSerie;

  @NonNull
  public final ImageView lastJapanSerieLogo;

  @NonNull
  public final TextView lastJapanSerieName;

  @NonNull
  public final TextView lastWorldSerie;

  @NonNull
  public final ImageView lastWorldSerieLogo;

  @NonNull
  public final TextView lastWorldSerieName;

  /**
   * SynchronizationLayoutBinding also looks up R.id.logo. Each binding searches only under its own
   * root, so the two lookups do not clash.
   */
  @NonNull
  public final ImageView logo;

  @NonNull
  public final LottieAnimationView worldAnimation;

  @NonNull
  public final TextView worldSeries;

  /**
   * Thirteen positional view parameters, several of the same type. The order here must match the
   * argument order in bind's return statement, because a swap between two TextView or two
   * ImageView arguments would still compile.
   */
  public SelectionLangueLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView japanAnimation, @NonNull TextView japanSeries,
      @NonNull CardView langThemeJapan, @NonNull CardView langThemeWorld,
      @NonNull TextView lastJapanSerie, @NonNull ImageView lastJapanSerieLogo,
      @NonNull TextView lastJapanSerieName, @NonNull TextView lastWorldSerie,
      @NonNull ImageView lastWorldSerieLogo, @NonNull TextView lastWorldSerieName,
      @NonNull ImageView logo, @NonNull LottieAnimationView worldAnimation,
      @NonNull TextView worldSeries) {
    this.rootView = rootView;
    this.japanAnimation = japanAnimation;
    this.japanSeries = japanSeries;
    this.langThemeJapan = langThemeJapan;
    this.langThemeWorld = langThemeWorld;
    this.lastJapanSerie = lastJapanSerie;
    this.lastJapanSerieLogo = lastJapanSerieLogo;
    this.lastJapanSerieName = lastJapanSerieName;
    this.lastWorldSerie = lastWorldSerie;
    this.lastWorldSerieLogo = lastWorldSerieLogo;
    this.lastWorldSerieName = lastWorldSerieName;
    this.logo = logo;
    this.worldAnimation = worldAnimation;
    this.worldSeries = worldSeries;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionLangueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionLangueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies only layout params; the tree is added to it below and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.selection_langue_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, before any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionLangueLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that failed. For
    // example, if lang_theme_world cannot be found, the three lookups before it have already
    // succeeded, the nine after it are skipped, and the message names lang_theme_world.
    missingId: {
      id = R.id.japan_animation;
      LottieAnimationView japanAnimation = ViewBindings.findChildViewById(rootView, id);
      if (japanAnimation == null) {
        break missingId;
      }

      id = R.id.japan_series;
      TextView japanSeries = ViewBindings.findChildViewById(rootView, id);
      if (japanSeries == null) {
        break missingId;
      }

      id = R.id.lang_theme_japan;
      CardView langThemeJapan = ViewBindings.findChildViewById(rootView, id);
      if (langThemeJapan == null) {
        break missingId;
      }

      id = R.id.lang_theme_world;
      CardView langThemeWorld = ViewBindings.findChildViewById(rootView, id);
      if (langThemeWorld == null) {
        break missingId;
      }

      id = R.id.last_japan_serie;
      TextView lastJapanSerie = ViewBindings.findChildViewById(rootView, id);
      if (lastJapanSerie == null) {
        break missingId;
      }

      id = R.id.last_japan_serie_logo;
      ImageView lastJapanSerieLogo = ViewBindings.findChildViewById(rootView, id);
      if (lastJapanSerieLogo == null) {
        break missingId;
      }

      id = R.id.last_japan_serie_name;
      TextView lastJapanSerieName = ViewBindings.findChildViewById(rootView, id);
      if (lastJapanSerieName == null) {
        break missingId;
      }

      id = R.id.last_world_serie;
      TextView lastWorldSerie = ViewBindings.findChildViewById(rootView, id);
      if (lastWorldSerie == null) {
        break missingId;
      }

      id = R.id.last_world_serie_logo;
      ImageView lastWorldSerieLogo = ViewBindings.findChildViewById(rootView, id);
      if (lastWorldSerieLogo == null) {
        break missingId;
      }

      id = R.id.last_world_serie_name;
      TextView lastWorldSerieName = ViewBindings.findChildViewById(rootView, id);
      if (lastWorldSerieName == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.world_animation;
      LottieAnimationView worldAnimation = ViewBindings.findChildViewById(rootView, id);
      if (worldAnimation == null) {
        break missingId;
      }

      id = R.id.world_series;
      TextView worldSeries = ViewBindings.findChildViewById(rootView, id);
      if (worldSeries == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null. The cast requires the root to be
      // a ConstraintLayout.
      return new SelectionLangueLayoutBinding((ConstraintLayout) rootView, japanAnimation,
          japanSeries, langThemeJapan, langThemeWorld, lastJapanSerie, lastJapanSerieLogo,
          lastJapanSerieName, lastWorldSerie, lastWorldSerieLogo, lastWorldSerieName, logo,
          worldAnimation, worldSeries);
    }
    // getResourceName gives the id's package:type/entry name, so the error identifies the absent
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
