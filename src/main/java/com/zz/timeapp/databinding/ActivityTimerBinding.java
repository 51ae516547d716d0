/*
 * Holds typed references to the views of the activity_timer layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated tree straight to bind. bind looks
 * up twenty-one child views by id, one after another, and builds the binding only when every one
 * is found. Otherwise it throws, naming the first id that was missing. The root is kept privately
 * and returned by getRoot.
 */
package com.zz.timeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zz.timeapp.R;
import com.zz.timeapp.view.PomodoroProgressView;
import com.zz.timeapp.view.WheelView;

public final class ActivityTimerBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to LinearLayout in bind. It is private so it is reached only
   * through getRoot, which meets the ViewBinding contract with a narrower return type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field below is final and non-null. It is assigned once in the constructor
   * from a lookup that bind has already checked against null, so callers need no null checks.
   */
  @NonNull
  public final FrameLayout flTimer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCz1;

  @NonNull
  public final ImageView ivCz2;

  @NonNull
  public final ImageView ivJc;

  @NonNull
  public final ImageView ivStart1;

  @NonNull
  public final ImageView ivStart2;

  @NonNull
  public final ImageView ivTx;

  @NonNull
  public final LinearLayout llContact1;

  @NonNull
  public final LinearLayout llContact2;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final PomodoroProgressView progressView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvTabHoliday;

  @NonNull
  public final TextView tvTabSolar;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final WheelView wheelHour;

  @NonNull
  public final WheelView wheelMinute;

  @NonNull
  public final WheelView wheelSeconds;

  /**
   * Private, so bind is the only way to build an instance, and it just stores the references in
   * the order bind passes them. Many parameters share a type, such as seven ImageViews and four
   * TextViews, so swapping two arguments would still compile but would bind the wrong views.
   */
  private ActivityTimerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTimer,
      @NonNull ImageView ivBack, @NonNull ImageView ivCz1, @NonNull ImageView ivCz2,
      @NonNull ImageView ivJc, @NonNull ImageView ivStart1, @NonNull ImageView ivStart2,
      @NonNull ImageView ivTx, @NonNull LinearLayout llContact1, @NonNull LinearLayout llContact2,
      @NonNull LinearLayout llList, @NonNull LinearLayout llTime,
      @NonNull PomodoroProgressView progressView, @NonNull RecyclerView rvContent,
      @NonNull TextView tvTabHoliday, @NonNull TextView tvTabSolar, @NonNull TextView tvTime,
      @NonNull TextView tvTimer, @NonNull WheelView wheelHour, @NonNull WheelView wheelMinute,
      @NonNull WheelView wheelSeconds) {
    this.rootView = rootView;
    this.flTimer = flTimer;
    this.ivBack = ivBack;
    this.ivCz1 = ivCz1;
    this.ivCz2 = ivCz2;
    this.ivJc = ivJc;
    this.ivStart1 = ivStart1;
    this.ivStart2 = ivStart2;
    this.ivTx = ivTx;
    this.llContact1 = llContact1;
    this.llContact2 = llContact2;
    this.llList = llList;
    this.llTime = llTime;
    this.progressView = progressView;
    this.rvContent = rvContent;
    this.tvTabHoliday = tvTabHoliday;
    this.tvTabSolar = tvTabSolar;
    this.tvTime = tvTime;
    this.tvTimer = tvTimer;
    this.wheelHour = wheelHour;
    this.wheelMinute = wheelMinute;
    this.wheelSeconds = wheelSeconds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because when it is true the parent is
   * dereferenced to add the root.
   */
  @NonNull
  public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root view rather
    // than the parent. bind needs that view to cast it to LinearLayout, while the parent still
    // supplies matching layout params.
    View root = inflater.inflate(R.layout.activity_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree from any source. The root must be a LinearLayout, or the cast at the end
   * throws ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static ActivityTimerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is a single exit for every failed lookup: each step writes id before
    // searching, so after a break id still names the view that was not found. If, say, ivCz1 and
    // ivJc were both absent, the break happens at ivCz1, id keeps R.id.ivCz1, and only that name
    // reaches the message.
    missingId: {
      id = R.id.flTimer;
      // findChildViewById returns null when no view under rootView carries the id. Each such null
      // leaves the block at once, so later lookups are skipped.
      FrameLayout flTimer = ViewBindings.findChildViewById(rootView, id);
      if (flTimer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCz1;
      ImageView ivCz1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCz1 == null) {
        break missingId;
      }

      id = R.id.ivCz2;
      ImageView ivCz2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCz2 == null) {
        break missingId;
      }

      id = R.id.ivJc;
      ImageView ivJc = ViewBindings.findChildViewById(rootView, id);
      if (ivJc == null) {
        break missingId;
      }

      id = R.id.ivStart1;
      ImageView ivStart1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStart1 == null) {
        break missingId;
      }

      id = R.id.ivStart2;
      ImageView ivStart2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStart2 == null) {
        break missingId;
      }

      id = R.id.ivTx;
      ImageView ivTx = ViewBindings.findChildViewById(rootView, id);
      if (ivTx == null) {
        break missingId;
      }

      id = R.id.llContact1;
      LinearLayout llContact1 = ViewBindings.findChildViewById(rootView, id);
      if (llContact1 == null) {
        break missingId;
      }

      id = R.id.llContact2;
      LinearLayout llContact2 = ViewBindings.findChildViewById(rootView, id);
      if (llContact2 == null) {
        break missingId;
      }

      id = R.id.llList;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // The typed local lets the generic lookup return the custom PomodoroProgressView directly.
      // If the view with this id is of another class, the implicit cast throws ClassCastException
      // here rather than later at use.
      PomodoroProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_tab_holiday;
      TextView tvTabHoliday = ViewBindings.findChildViewById(rootView, id);
      if (tvTabHoliday == null) {
        break missingId;
      }

      id = R.id.tv_tab_solar;
      TextView tvTabSolar = ViewBindings.findChildViewById(rootView, id);
      if (tvTabSolar == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.wheel_hour;
      WheelView wheelHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelHour == null) {
        break missingId;
      }

      id = R.id.wheel_minute;
      WheelView wheelMinute = ViewBindings.findChildViewById(rootView, id);
      if (wheelMinute == null) {
        break missingId;
      }

      id = R.id.wheel_seconds;
      WheelView wheelSeconds = ViewBindings.findChildViewById(rootView, id);
      if (wheelSeconds == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded, and the argument order must match the
      // constructor's parameter list.
      return new ActivityTimerBinding((LinearLayout) rootView, flTimer, ivBack, ivCz1, ivCz2, ivJc,
          ivStart1, ivStart2, ivTx, llContact1, llContact2, llList, llTime, progressView,
          rvContent, tvTabHoliday, tvTabSolar, tvTime, tvTimer, wheelHour, wheelMinute,
          wheelSeconds);
    }
    // Turns the numeric id into its full resource name for the message, so a missing ivTx is
    // reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, because every public field is declared
    // non-null and callers rely on that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
