/*
 * Gives typed access to seven views of the activity_schedule layout under a ConstraintLayout root.
 * These include a nested ConstraintLayout, a Material FloatingActionButton and a RecyclerView. The
 * inflate overloads inflate the layout and call bind. bind checks each id in a fixed order and
 * either returns a complete binding or throws a NullPointerException naming the first missing id.
 */
package com.zz.timeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zz.timeapp.R;

public final class ActivityScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Although also a ConstraintLayout, this is a child found by id; the root is cast separately at
   * the end of bind.
   */
  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmptyS;

  @NonNull
  public final RecyclerView rvSchedule;

  @NonNull
  public final TextView tvEmptyHint;

  @NonNull
  public final TextView tvTitle;

  private ActivityScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull FloatingActionButton fabAdd,
      @NonNull ImageView ivBack, @NonNull ImageView ivEmptyS, @NonNull RecyclerView rvSchedule,
      @NonNull TextView tvEmptyHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.fabAdd = fabAdd;
    this.ivBack = ivBack;
    this.ivEmptyS = ivEmptyS;
    this.rvSchedule = rvSchedule;
    this.tvEmptyHint = tvEmptyHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, which bind requires.
    View root = inflater.inflate(R.layout.activity_schedule, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.cl_empty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.fab_add;
      // Assignment casts the found view to the Material FloatingActionButton, so the layout must
      // use that class or a subclass at fab_add.
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_empty_s;
      ImageView ivEmptyS = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyS == null) {
        break missingId;
      }

      id = R.id.rv_schedule;
      RecyclerView rvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rvSchedule == null) {
        break missingId;
      }

      id = R.id.tv_empty_hint;
      TextView tvEmptyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes last, so a wrong root type fails only once all
      // seven children are present.
      return new ActivityScheduleBinding((ConstraintLayout) rootView, clEmpty, fabAdd, ivBack,
          ivEmptyS, rvSchedule, tvEmptyHint, tvTitle);
    }
    // id holds the lookup that failed; for example, with cl_empty and fab_add found but iv_back
    // absent, the message names iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
