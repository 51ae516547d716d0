/*
 * Binds the views of the activity_main layout into one object of typed, final fields, so callers
 * read them without repeated lookups. Each inflate overload inflates the layout and hands its root
 * to bind. bind looks up every required child by id in a fixed order and builds the object only
 * when all fourteen are found. A missing child stops the lookup and raises a NullPointerException
 * naming that id. The root must be a ConstraintLayout, because bind casts it once the lookups
 * succeed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zz.timeapp.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomNav;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The tab views come in four matching sets, each an ImageView, a LinearLayout and a TextView,
   * told apart by the suffixes Alarm, Mine, Sleep and Tools.
   */
  @NonNull
  public final ImageView ivTabAlarm;

  @NonNull
  public final ImageView ivTabMine;

  @NonNull
  public final ImageView ivTabSleep;

  @NonNull
  public final ImageView ivTabTools;

  @NonNull
  public final LinearLayout llTabAlarm;

  @NonNull
  public final LinearLayout llTabMine;

  @NonNull
  public final LinearLayout llTabSleep;

  @NonNull
  public final LinearLayout llTabTools;

  @NonNull
  public final TextView tvTabAlarm;

  @NonNull
  public final TextView tvTabMine;

  @NonNull
  public final TextView tvTabSleep;

  @NonNull
  public final TextView tvTabTools;

  /**
   * Private, so instances come only from bind after every view has been found; the constructor
   * only stores the references and checks nothing itself.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomNav,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivTabAlarm,
      @NonNull ImageView ivTabMine, @NonNull ImageView ivTabSleep, @NonNull ImageView ivTabTools,
      @NonNull LinearLayout llTabAlarm, @NonNull LinearLayout llTabMine,
      @NonNull LinearLayout llTabSleep, @NonNull LinearLayout llTabTools,
      @NonNull TextView tvTabAlarm, @NonNull TextView tvTabMine, @NonNull TextView tvTabSleep,
      @NonNull TextView tvTabTools) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.fragmentContainer = fragmentContainer;
    this.ivTabAlarm = ivTabAlarm;
    this.ivTabMine = ivTabMine;
    this.ivTabSleep = ivTabSleep;
    this.ivTabTools = ivTabTools;
    this.llTabAlarm = llTabAlarm;
    this.llTabMine = llTabMine;
    this.llTabSleep = llTabSleep;
    this.llTabTools = llTabTools;
    this.tvTabAlarm = tvTabAlarm;
    this.tvTabMine = tvTabMine;
    this.tvTabSleep = tvTabSleep;
    this.tvTabTools = tvTabTools;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root
    // element's layout_ attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand, because attaching
    // through the inflater would return the parent instead of the layout root, and bind needs the
    // layout root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Passing attachToParent as true requires a non-null parent, since addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_nav;
      // findChildViewById is generic, so its result is cast to the declared type; a view with this
      // id but of another type raises ClassCastException here instead of yielding null.
      LinearLayout bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_tab_alarm;
      ImageView ivTabAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivTabAlarm == null) {
        break missingId;
      }

      id = R.id.iv_tab_mine;
      ImageView ivTabMine = ViewBindings.findChildViewById(rootView, id);
      if (ivTabMine == null) {
        break missingId;
      }

      id = R.id.iv_tab_sleep;
      ImageView ivTabSleep = ViewBindings.findChildViewById(rootView, id);
      if (ivTabSleep == null) {
        break missingId;
      }

      id = R.id.iv_tab_tools;
      ImageView ivTabTools = ViewBindings.findChildViewById(rootView, id);
      if (ivTabTools == null) {
        break missingId;
      }

      id = R.id.ll_tab_alarm;
      LinearLayout llTabAlarm = ViewBindings.findChildViewById(rootView, id);
      if (llTabAlarm == null) {
        break missingId;
      }

      id = R.id.ll_tab_mine;
      LinearLayout llTabMine = ViewBindings.findChildViewById(rootView, id);
      if (llTabMine == null) {
        break missingId;
      }

      id = R.id.ll_tab_sleep;
      LinearLayout llTabSleep = ViewBindings.findChildViewById(rootView, id);
      if (llTabSleep == null) {
        break missingId;
      }

      id = R.id.ll_tab_tools;
      LinearLayout llTabTools = ViewBindings.findChildViewById(rootView, id);
      if (llTabTools == null) {
        break missingId;
      }

      id = R.id.tv_tab_alarm;
      TextView tvTabAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvTabAlarm == null) {
        break missingId;
      }

      id = R.id.tv_tab_mine;
      TextView tvTabMine = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMine == null) {
        break missingId;
      }

      id = R.id.tv_tab_sleep;
      TextView tvTabSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvTabSleep == null) {
        break missingId;
      }

      id = R.id.tv_tab_tools;
      TextView tvTabTools = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTools == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout runs only after all fourteen lookups pass, so a
      // wrong root type shows up as a ClassCastException, not as a missing id.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNav, fragmentContainer,
          ivTabAlarm, ivTabMine, ivTabSleep, ivTabTools, llTabAlarm, llTabMine, llTabSleep,
          llTabTools, tvTabAlarm, tvTabMine, tvTabSleep, tvTabTools);
    }
    // id still holds the id whose lookup failed. For example, if bottom_nav is found but
    // fragment_container is not, the name of fragment_container is reported. getResourceName
    // returns the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover from an incomplete layout must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
