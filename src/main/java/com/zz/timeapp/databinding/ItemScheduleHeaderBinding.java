/*
 * Binds a schedule date header whose layout is a lone TextView, offered as the root and again as
 * tvDateHeader. bind wraps the given view directly without searching for children.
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

public final class ItemScheduleHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDateHeader;

  private ItemScheduleHeaderBinding(@NonNull TextView rootView, @NonNull TextView tvDateHeader) {
    this.rootView = rootView;
    this.tvDateHeader = tvDateHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_schedule_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleHeaderBinding bind(@NonNull View rootView) {
    // Annotations do not stop a null argument at run time, hence the explicit check before
    // casting.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; the cast fails for any root that is not a TextView.
    TextView tvDateHeader = (TextView) rootView;

    return new ItemScheduleHeaderBinding((TextView) rootView, tvDateHeader);
  }
}
