/*
 * Binds activity_calendar to eleven typed views under a LinearLayout root. inflate builds the tree
 * from the layout resource and optionally attaches it, then bind resolves each child id in turn;
 * the constructor only stores what bind found. findChildViewById returns a generic type, so the
 * cast happens at each typed assignment. An id that points at a different widget class, for
 * example at something other than the library CalendarView, therefore fails with
 * ClassCastException at that line. A missing id aborts with a NullPointerException that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.othershe.calendarview.weiget.CalendarView;
import com.zz.timeapp.R;

/**
 * Typed handles for activity_calendar, rooted at a LinearLayout: the month view, the selected day
 * with its list, and the card of the next festival or solar term.
 */
public final class ActivityCalendarBinding implements ViewBinding {
  /**
   * Held as a LinearLayout so that getRoot can return the narrower type without a cast at the call
   * sites.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivBack;

  /**
   * A LinearLayout rather than a single TextView, so a caller can show or hide the whole
   * next-event card through one view.
   */
  @NonNull
  public final LinearLayout llNextEvent;

  @NonNull
  public final RecyclerView rvDetails;

  @NonNull
  public final TextView tvEmptyHint;

  @NonNull
  public final TextView tvNextCountdown;

  @NonNull
  public final TextView tvNextDate;

  @NonNull
  public final TextView tvNextDesc;

  @NonNull
  public final TextView tvNextTitle;

  @NonNull
  public final TextView tvNextWeek;

  @NonNull
  public final TextView tvSelectedDate;

  /**
   * The parameter order must match the constructor call at the end of bind, where every argument
   * has already been checked for null.
   */
  private ActivityCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llNextEvent, @NonNull RecyclerView rvDetails,
      @NonNull TextView tvEmptyHint, @NonNull TextView tvNextCountdown,
      @NonNull TextView tvNextDate, @NonNull TextView tvNextDesc, @NonNull TextView tvNextTitle,
      @NonNull TextView tvNextWeek, @NonNull TextView tvSelectedDate) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivBack = ivBack;
    this.llNextEvent = llNextEvent;
    this.rvDetails = rvDetails;
    this.tvEmptyHint = tvEmptyHint;
    this.tvNextCountdown = tvNextCountdown;
    this.tvNextDate = tvNextDate;
    this.tvNextDesc = tvNextDesc;
    this.tvNextTitle = tvNextTitle;
    this.tvNextWeek = tvNextWeek;
    this.tvSelectedDate = tvSelectedDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no parent until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params. The root is attached by addView afterwards, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that, after a break, id still names the view that
      // failed. Because calendar_view comes first, a layout missing it is reported before any
      // other gap.
      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // iv_back is an id used by other layouts too; the lookup searches only under rootView, so
      // the same id on other screens does not interfere.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_next_event;
      LinearLayout llNextEvent = ViewBindings.findChildViewById(rootView, id);
      if (llNextEvent == null) {
        break missingId;
      }

      id = R.id.rv_details;
      RecyclerView rvDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvDetails == null) {
        break missingId;
      }

      id = R.id.tv_empty_hint;
      TextView tvEmptyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      id = R.id.tv_next_countdown;
      TextView tvNextCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvNextCountdown == null) {
        break missingId;
      }

      id = R.id.tv_next_date;
      TextView tvNextDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNextDate == null) {
        break missingId;
      }

      id = R.id.tv_next_desc;
      TextView tvNextDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNextDesc == null) {
        break missingId;
      }

      id = R.id.tv_next_title;
      TextView tvNextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTitle == null) {
        break missingId;
      }

      id = R.id.tv_next_week;
      TextView tvNextWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvNextWeek == null) {
        break missingId;
      }

      id = R.id.tv_selected_date;
      TextView tvSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDate == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityCalendarBinding((LinearLayout) rootView, calendarView, ivBack, llNextEvent,
          rvDetails, tvEmptyHint, tvNextCountdown, tvNextDate, tvNextDesc, tvNextTitle, tvNextWeek,
          tvSelectedDate);
    }
    // Reached only through a break; the message uses the readable resource name rather than the
    // raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
