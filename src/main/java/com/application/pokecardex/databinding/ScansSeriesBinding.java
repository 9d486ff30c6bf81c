/*
 * Keeps direct references to the views of the scans_series layout: a ConstraintLayout root with an
 * ImageView, a CardView, a RecyclerView, a TextView and two Buttons. inflate builds the layout and
 * hands its root to bind. bind looks up each child id in a fixed order and either builds the
 * holder or throws for the first id it cannot find. After construction the public final fields and
 * getRoot give callers the view tree.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

public final class ScansSeriesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowBloc;

  @NonNull
  public final CardView blocCardView;

  @NonNull
  public final RecyclerView listeSeries;

  @NonNull
  public final TextView nomBloc;

  @NonNull
  public final Button telechargerHD;

  @NonNull
  public final Button telechargerSD;

  public ScansSeriesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowBloc,
      @NonNull CardView blocCardView, @NonNull RecyclerView listeSeries,
      @NonNull TextView nomBloc, @NonNull Button telechargerHD, @NonNull Button telechargerSD) {
    this.rootView = rootView;
    this.arrowBloc = arrowBloc;
    this.blocCardView = blocCardView;
    this.listeSeries = listeSeries;
    this.nomBloc = nomBloc;
    this.telechargerHD = telechargerHD;
    this.telechargerSD = telechargerSD;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScansSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with attach set to false lets the inflater take layout params from the
    // parent without adding the view. Adding is done separately below and only on request, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.scans_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScansSeriesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. For
    // example, if arrow_bloc is found but bloc_card_view_scan is not, the message names
    // bloc_card_view_scan and the four later ids are never searched.
    missingId: {
      id = R.id.arrow_bloc;
      ImageView arrowBloc = ViewBindings.findChildViewById(rootView, id);
      if (arrowBloc == null) {
        break missingId;
      }

      id = R.id.bloc_card_view_scan;
      CardView blocCardView = ViewBindings.findChildViewById(rootView, id);
      if (blocCardView == null) {
        break missingId;
      }

      id = R.id.liste_series;
      RecyclerView listeSeries = ViewBindings.findChildViewById(rootView, id);
      if (listeSeries == null) {
        break missingId;
      }

      id = R.id.nom_bloc;
      TextView nomBloc = ViewBindings.findChildViewById(rootView, id);
      if (nomBloc == null) {
        break missingId;
      }

      id = R.id.telechargerHD;
      Button telechargerHD = ViewBindings.findChildViewById(rootView, id);
      if (telechargerHD == null) {
        break missingId;
      }

      id = R.id.telechargerSD;
      Button telechargerSD = ViewBindings.findChildViewById(rootView, id);
      if (telechargerSD == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast needs the inflated root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new ScansSeriesBinding((ConstraintLayout) rootView, arrowBloc, blocCardView,
          listeSeries, nomBloc, telechargerHD, telechargerSD);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
