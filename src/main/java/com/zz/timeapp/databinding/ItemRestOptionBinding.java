/*
 * Binds a rest-option item made of one TextView, exposed both as the root and as tvRestOption so
 * callers can reach it through the named field. Inflation goes through bind, which needs no id
 * lookups.
 */
package com.zz.timeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zz.timeapp.R;

public final class ItemRestOptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvRestOption;

  private ItemRestOptionBinding(@NonNull TextView rootView, @NonNull TextView tvRestOption) {
    this.rootView = rootView;
    this.tvRestOption = tvRestOption;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRestOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRestOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rest_option, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRestOptionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the option view; both fields end up pointing at the same object.
    TextView tvRestOption = (TextView) rootView;

    return new ItemRestOptionBinding((TextView) rootView, tvRestOption);
  }
}
