/*
 * Binds the activity_birthday layout to typed fields. inflate builds the view tree, attaching it
 * to a parent if asked, then hands the root to bind. bind looks up each of the seven child views
 * by id in a fixed order and passes them, with the root, to the private constructor. Callers read
 * the public final fields and use getRoot as the content view. A layout that lacks any of these
 * ids fails in bind with a NullPointerException naming the first absent id, so the layout and this
 * binding must stay in step.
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

/**
 * Typed handles for activity_birthday, rooted at a ConstraintLayout. The birthday and anniversary
 * lists share it, so the title and the empty-state views are set from code.
 */
public final class ActivityBirthdayBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, which returns it already typed as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmptyB;

  @NonNull
  public final RecyclerView rvBirthday;

  @NonNull
  public final TextView tvEmp;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: instances come only from bind, which has already checked that each view is non-null.
   */
  private ActivityBirthdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull FloatingActionButton fabAdd,
      @NonNull ImageView ivBack, @NonNull ImageView ivEmptyB, @NonNull RecyclerView rvBirthday,
      @NonNull TextView tvEmp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.fabAdd = fabAdd;
    this.ivBack = ivBack;
    this.ivEmptyB = ivEmptyB;
    this.rvBirthday = rvBirthday;
    this.tvEmp = tvEmp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given a container's layout params, so the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params. The root is attached by addView afterwards, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBirthdayBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The lookup order only decides which id is reported when several are missing; it has no
      // effect on the binding that is built.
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_empty_b;
      ImageView ivEmptyB = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyB == null) {
        break missingId;
      }

      id = R.id.rv_birthday;
      RecyclerView rvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (rvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_emp;
      TextView tvEmp = ViewBindings.findChildViewById(rootView, id);
      if (tvEmp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ActivityBirthdayBinding((ConstraintLayout) rootView, clEmpty, fabAdd, ivBack,
          ivEmptyB, rvBirthday, tvEmp, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, such as
    // com.zz.timeapp:id/tv_title, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also escapes inflate, so a mismatched layout fails as soon as the screen is
    // created instead of at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
