/*
 * Binds the fragment_tools layout, rooted in a ScrollView, to an ad container FrameLayout and
 * eight LinearLayouts. inflate delegates to bind, which resolves each view by id in a fixed order
 * and constructs the binding only if all nine are found, so every public field is non-null for the
 * binding's lifetime. A failed lookup ends in a NullPointerException whose message carries the
 * resource name of the first missing id.
 */
package com.zz.timeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zz.timeapp.R;

public final class FragmentToolsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout cardAnniversary;

  @NonNull
  public final LinearLayout cardBirthday;

  @NonNull
  public final LinearLayout cardSchedule;

  @NonNull
  public final LinearLayout itemCalendar;

  @NonNull
  public final LinearLayout itemFestival;

  @NonNull
  public final LinearLayout itemHoliday;

  @NonNull
  public final LinearLayout itemPomodoro;

  @NonNull
  public final LinearLayout itemTimer;

  /**
   * Private so that instances come only from bind, after every lookup succeeded.
   */
  private FragmentToolsBinding(@NonNull ScrollView rootView, @NonNull FrameLayout adContainer,
      @NonNull LinearLayout cardAnniversary, @NonNull LinearLayout cardBirthday,
      @NonNull LinearLayout cardSchedule, @NonNull LinearLayout itemCalendar,
      @NonNull LinearLayout itemFestival, @NonNull LinearLayout itemHoliday,
      @NonNull LinearLayout itemPomodoro, @NonNull LinearLayout itemTimer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.cardAnniversary = cardAnniversary;
    this.cardBirthday = cardBirthday;
    this.cardSchedule = cardSchedule;
    this.itemCalendar = itemCalendar;
    this.itemFestival = itemFestival;
    this.itemHoliday = itemHoliday;
    this.itemPomodoro = itemPomodoro;
    this.itemTimer = itemTimer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here stops the inflater from attaching; attachment happens only through the
    // addView below, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Example: if item_festival is missing, the five earlier lookups succeed, id is left at
    // R.id.item_festival, and item_holiday, item_pomodoro and item_timer are never checked.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.card_anniversary;
      LinearLayout cardAnniversary = ViewBindings.findChildViewById(rootView, id);
      if (cardAnniversary == null) {
        break missingId;
      }

      id = R.id.card_birthday;
      LinearLayout cardBirthday = ViewBindings.findChildViewById(rootView, id);
      if (cardBirthday == null) {
        break missingId;
      }

      id = R.id.card_schedule;
      LinearLayout cardSchedule = ViewBindings.findChildViewById(rootView, id);
      if (cardSchedule == null) {
        break missingId;
      }

      id = R.id.item_calendar;
      LinearLayout itemCalendar = ViewBindings.findChildViewById(rootView, id);
      if (itemCalendar == null) {
        break missingId;
      }

      id = R.id.item_festival;
      LinearLayout itemFestival = ViewBindings.findChildViewById(rootView, id);
      if (itemFestival == null) {
        break missingId;
      }

      id = R.id.item_holiday;
      LinearLayout itemHoliday = ViewBindings.findChildViewById(rootView, id);
      if (itemHoliday == null) {
        break missingId;
      }

      id = R.id.item_pomodoro;
      LinearLayout itemPomodoro = ViewBindings.findChildViewById(rootView, id);
      if (itemPomodoro == null) {
        break missingId;
      }

      id = R.id.item_timer;
      LinearLayout itemTimer = ViewBindings.findChildViewById(rootView, id);
      if (itemTimer == null) {
        break missingId;
      }

      return new FragmentToolsBinding((ScrollView) rootView, adContainer, cardAnniversary,
          cardBirthday, cardSchedule, itemCalendar, itemFestival, itemHoliday, itemPomodoro,
          itemTimer);
    }
    // The name comes from the view's resources; an id they do not know makes getResourceName throw
    // Resources.NotFoundException in place of the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
