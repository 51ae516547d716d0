/*
 * Inflates the dialog_pomodoro_duration layout and holds typed references to its save TextView and
 * duration EditText under a LinearLayout root. The inflate overloads build the view tree and then
 * delegate to bind. Callers can also call bind directly on a view they already have. Either way,
 * bind finds both children before the constructor runs, so a returned instance never holds a null
 * view.
 */
package com.zz.timeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zz.timeapp.R;

public final class DialogPomodoroDurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSaveDuration;

  @NonNull
  public final EditText etDuration;

  private DialogPomodoroDurationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSaveDuration, @NonNull EditText etDuration) {
    this.rootView = rootView;
    this.btnSaveDuration = btnSaveDuration;
    this.etDuration = etDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPomodoroDurationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPomodoroDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params.
    // Attaching happens through addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_pomodoro_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPomodoroDurationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this block leaves id holding the view that was not found. For example, if
    // btn_save_duration exists but et_duration does not, the exception names et_duration.
    missingId: {
      id = R.id.btn_save_duration;
      TextView btnSaveDuration = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveDuration == null) {
        break missingId;
      }

      id = R.id.et_duration;
      EditText etDuration = ViewBindings.findChildViewById(rootView, id);
      if (etDuration == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogPomodoroDurationBinding((LinearLayout) rootView, btnSaveDuration, etDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
