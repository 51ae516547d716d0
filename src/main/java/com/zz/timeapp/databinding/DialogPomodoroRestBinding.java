/*
 * Inflates the dialog_pomodoro_rest layout and exposes its single RecyclerView, rvRestOptions,
 * alongside the LinearLayout root. inflate builds the view tree and hands it to bind. bind checks
 * that rv_rest_options exists before creating the binding, so callers can use rvRestOptions
 * without a null check.
 */
package com.zz.timeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zz.timeapp.R;

public final class DialogPomodoroRestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRestOptions;

  private DialogPomodoroRestBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRestOptions) {
    this.rootView = rootView;
    this.rvRestOptions = rvRestOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPomodoroRestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPomodoroRestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The parent only supplies layout params, and
    // the conditional addView does the attaching.
    View root = inflater.inflate(R.layout.dialog_pomodoro_rest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPomodoroRestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_rest_options;
      RecyclerView rvRestOptions = ViewBindings.findChildViewById(rootView, id);
      // With only one lookup, a failure here can only report rv_rest_options.
      if (rvRestOptions == null) {
        break missingId;
      }

      return new DialogPomodoroRestBinding((LinearLayout) rootView, rvRestOptions);
    }
    // getResourceName yields the full package:type/entry name of the id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
