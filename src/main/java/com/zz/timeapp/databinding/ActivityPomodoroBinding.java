/*
 * Holds typed references to the thirteen child views of the activity_pomodoro layout, which has a
 * LinearLayout root. The inflate overloads inflate that layout and pass the root to bind. bind
 * finds each child by id in declaration order and builds the binding only if none is missing. The
 * first absent id ends the search and is named in a NullPointerException. All references are
 * final, so one binding stays tied to one inflated view tree.
 */
package com.zz.timeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zz.timeapp.R;
import com.zz.timeapp.view.PomodoroProgressView;

public final class ActivityPomodoroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnReset;

  @NonNull
  public final ImageView btnSettings;

  /**
   * btnSkipRest and btnStartRest are TextViews, while the other btn fields are ImageViews, so code
   * that handles all buttons alike must allow for both types.
   */
  @NonNull
  public final TextView btnSkipRest;

  @NonNull
  public final ImageView btnStart;

  @NonNull
  public final TextView btnStartRest;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llRestButtons;

  /**
   * Typed as the app's own PomodoroProgressView, so the layout must place that class, or a
   * subclass, at progress_view.
   */
  @NonNull
  public final PomodoroProgressView progressView;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as an EditText even though the name begins with tv; the layout must hold an EditText
   * or a subclass at this id.
   */
  @NonNull
  public final EditText tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so only bind creates instances, and it does so only once all thirteen views are
   * found.
   */
  private ActivityPomodoroBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnReset,
      @NonNull ImageView btnSettings, @NonNull TextView btnSkipRest, @NonNull ImageView btnStart,
      @NonNull TextView btnStartRest, @NonNull ImageView ivBack, @NonNull ImageView ivEdit,
      @NonNull LinearLayout llButton, @NonNull LinearLayout llRestButtons,
      @NonNull PomodoroProgressView progressView, @NonNull TextView tvTime,
      @NonNull EditText tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSettings = btnSettings;
    this.btnSkipRest = btnSkipRest;
    this.btnStart = btnStart;
    this.btnStartRest = btnStartRest;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.llButton = llButton;
    this.llRestButtons = llRestButtons;
    this.progressView = progressView;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPomodoroBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved against any ViewGroup at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPomodoroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_pomodoro, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPomodoroBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_reset;
      ImageView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btn_skip_rest;
      TextView btnSkipRest = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipRest == null) {
        break missingId;
      }

      id = R.id.btn_start;
      ImageView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_start_rest;
      TextView btnStartRest = ViewBindings.findChildViewById(rootView, id);
      if (btnStartRest == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // This id is written in camel case, as are llButton, llRestButtons, tvTitle and tvType,
      // while the rest use underscores; renaming one in the layout means changing the R.id
      // reference here to match.
      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.llRestButtons;
      LinearLayout llRestButtons = ViewBindings.findChildViewById(rootView, id);
      if (llRestButtons == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // The generic lookup casts to PomodoroProgressView on assignment, so a different view type
      // at this id throws ClassCastException rather than being reported as missing.
      PomodoroProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      EditText tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child lookup has passed.
      return new ActivityPomodoroBinding((LinearLayout) rootView, btnReset, btnSettings,
          btnSkipRest, btnStart, btnStartRest, ivBack, ivEdit, llButton, llRestButtons, progressView,
          tvTime, tvTitle, tvType);
    }
    // id names the first lookup that failed, so when several views are missing only the earliest
    // in this order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
