/*
 * Inflates the dialog_pomodoro_settings layout and gives typed access to its save button, sound
 * and vibrate images, the rest row and the rest-duration text, all under a LinearLayout root.
 * inflate inflates without attaching, adds the root to the parent if asked, and then calls bind.
 * bind looks up each child in turn. It either builds the binding with all five views or throws,
 * naming the first one it could not find.
 */
package com.zz.timeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zz.timeapp.R;

public final class DialogPomodoroSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSaveSettings;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final ImageView ivVibrate;

  /**
   * Typed as LinearLayout, so the view with id row_rest must be a LinearLayout or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rowRest;

  @NonNull
  public final TextView tvRestDuration;

  private DialogPomodoroSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSaveSettings, @NonNull ImageView ivSound, @NonNull ImageView ivVibrate,
      @NonNull LinearLayout rowRest, @NonNull TextView tvRestDuration) {
    this.rootView = rootView;
    this.btnSaveSettings = btnSaveSettings;
    this.ivSound = ivSound;
    this.ivVibrate = ivVibrate;
    this.rowRest = rowRest;
    this.tvRestDuration = tvRestDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPomodoroSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPomodoroSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pomodoro_settings, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; with attachToParent false the parent may be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPomodoroSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in string order of the id names: btn_save_settings, iv_sound, iv_vibrate,
    // row_rest, tv_rest_duration. If both iv_vibrate and tv_rest_duration were absent, only
    // iv_vibrate would be reported.
    missingId: {
      id = R.id.btn_save_settings;
      TextView btnSaveSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSettings == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.iv_vibrate;
      ImageView ivVibrate = ViewBindings.findChildViewById(rootView, id);
      if (ivVibrate == null) {
        break missingId;
      }

      id = R.id.row_rest;
      LinearLayout rowRest = ViewBindings.findChildViewById(rootView, id);
      if (rowRest == null) {
        break missingId;
      }

      id = R.id.tv_rest_duration;
      TextView tvRestDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRestDuration == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views.
      return new DialogPomodoroSettingsBinding((LinearLayout) rootView, btnSaveSettings, ivSound,
          ivVibrate, rowRest, tvRestDuration);
    }
    // Runs only when a break left the block; on success the return inside the block has already
    // exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
