/*
 * Inflates the fragment_alarm layout and exposes a ConstraintLayout root with an empty-state
 * container and image, an add button, a RecyclerView and a title TextView. The inflate overloads
 * build the tree without attaching, add the root to the parent when asked, and then call bind.
 * bind resolves all five children before construction, so a binding never holds a null view and a
 * missing id fails at once with its name. Unlike the dialog bindings, the root and getRoot are
 * typed as ConstraintLayout.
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

public final class FragmentAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clEmpty and ivEmpty are separate views, each looked up by its own id; bind does not check
   * whether one contains the other.
   */
  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rvAlarm;

  @NonNull
  public final TextView tvTitle;

  private FragmentAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull FloatingActionButton fabAdd,
      @NonNull ImageView ivEmpty, @NonNull RecyclerView rvAlarm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.fabAdd = fabAdd;
    this.ivEmpty = ivEmpty;
    this.rvAlarm = rvAlarm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; with a non-null parent, the root still gets layout params from
    // it.
    View root = inflater.inflate(R.layout.fragment_alarm, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is cl_empty, fab_add, iv_empty, rv_alarm, tvTitle, which is string order of the id
    // names. For example, with both iv_empty and tvTitle absent, only iv_empty is reported.
    missingId: {
      id = R.id.cl_empty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.fab_add;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rv_alarm;
      RecyclerView rvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (rvAlarm == null) {
        break missingId;
      }

      // This id is camelCase (tvTitle) rather than snake_case, so the exception for it ends in
      // id/tvTitle.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root of fragment_alarm to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new FragmentAlarmBinding((ConstraintLayout) rootView, clEmpty, fabAdd, ivEmpty, rvAlarm,
          tvTitle);
    }
    // Runs only after a break; the resource name comes from the id left by the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
