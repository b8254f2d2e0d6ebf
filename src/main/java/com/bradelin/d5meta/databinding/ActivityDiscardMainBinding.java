/*
 * Binds the activity_discard_main layout, a RelativeLayout root with nineteen required children.
 * These are a banner, a text field, two images, a title row, a radio group with four buttons, four
 * relative layouts, four recycler views and a SmartRefreshLayout. inflate builds the tree and
 * passes the root to bind, which looks each child up in declaration order and stops at the first
 * absent ID. The returned holder keeps every reference final, so a rebuilt view tree needs a new
 * binding rather than an update to this one.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.common.lib.view.banner.Banner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bradelin.d5meta.R;

public final class ActivityDiscardMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView icMessage;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * The four RadioButtons are bound as fields of their own next to rgGroup. bind checks only their
   * IDs, not that they sit inside that group.
   */
  @NonNull
  public final RadioButton rbGroup;

  @NonNull
  public final RadioButton rbLook;

  @NonNull
  public final RadioButton rbQa;

  @NonNull
  public final RadioButton rbResource;

  @NonNull
  public final RadioGroup rgGroup;

  /**
   * rlGroup, rlLook, rlQa and rlResource are bound as plain RelativeLayouts; nothing here links
   * each to the radio button with the same suffix.
   */
  @NonNull
  public final RelativeLayout rlGroup;

  @NonNull
  public final RelativeLayout rlLook;

  @NonNull
  public final RelativeLayout rlQa;

  @NonNull
  public final RelativeLayout rlResource;

  /**
   * These are four separate RecyclerViews. Each needs its own adapter and layout manager set by
   * the caller, since this class sets none.
   */
  @NonNull
  public final RecyclerView rvHotActivity;

  @NonNull
  public final RecyclerView rvHotQa;

  @NonNull
  public final RecyclerView rvTodayNew;

  @NonNull
  public final RecyclerView rvTodayResource;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * The parameter order must match the call in bind exactly. Several neighbouring parameters share
   * a type, so a swap would still compile but wire the wrong views.
   */
  private ActivityDiscardMainBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull EditText etContent, @NonNull ImageView icMessage, @NonNull ImageView ivPublish,
      @NonNull LinearLayout llTitle, @NonNull RadioButton rbGroup, @NonNull RadioButton rbLook,
      @NonNull RadioButton rbQa, @NonNull RadioButton rbResource, @NonNull RadioGroup rgGroup,
      @NonNull RelativeLayout rlGroup, @NonNull RelativeLayout rlLook, @NonNull RelativeLayout rlQa,
      @NonNull RelativeLayout rlResource, @NonNull RecyclerView rvHotActivity,
      @NonNull RecyclerView rvHotQa, @NonNull RecyclerView rvTodayNew,
      @NonNull RecyclerView rvTodayResource, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.banner = banner;
    this.etContent = etContent;
    this.icMessage = icMessage;
    this.ivPublish = ivPublish;
    this.llTitle = llTitle;
    this.rbGroup = rbGroup;
    this.rbLook = rbLook;
    this.rbQa = rbQa;
    this.rbResource = rbResource;
    this.rgGroup = rgGroup;
    this.rlGroup = rlGroup;
    this.rlLook = rlLook;
    this.rlQa = rlQa;
    this.rlResource = rlResource;
    this.rvHotActivity = rvHotActivity;
    this.rvHotQa = rvHotQa;
    this.rvTodayNew = rvTodayNew;
    this.rvTodayResource = rvTodayResource;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscardMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscardMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that container
    // while still returning the root, not the parent.
    View root = inflater.inflate(R.layout.activity_discard_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscardMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in field order, so the first absent ID in that order is the one reported. For
    // example, with rv_hot_qa and smartRefresh both missing, rv_hot_qa is named.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      // Typed ImageView, and findViewById's result is cast at the assignment. A view with this ID
      // but of another class throws ClassCastException instead of reaching the missing-ID path.
      id = R.id.ic_message;
      ImageView icMessage = rootView.findViewById(id);
      if (icMessage == null) {
        break missingId;
      }

      id = R.id.iv_publish;
      ImageView ivPublish = rootView.findViewById(id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rb_group;
      RadioButton rbGroup = rootView.findViewById(id);
      if (rbGroup == null) {
        break missingId;
      }

      id = R.id.rb_look;
      RadioButton rbLook = rootView.findViewById(id);
      if (rbLook == null) {
        break missingId;
      }

      id = R.id.rb_qa;
      RadioButton rbQa = rootView.findViewById(id);
      if (rbQa == null) {
        break missingId;
      }

      id = R.id.rb_resource;
      RadioButton rbResource = rootView.findViewById(id);
      if (rbResource == null) {
        break missingId;
      }

      id = R.id.rg_group;
      RadioGroup rgGroup = rootView.findViewById(id);
      if (rgGroup == null) {
        break missingId;
      }

      id = R.id.rl_group;
      RelativeLayout rlGroup = rootView.findViewById(id);
      if (rlGroup == null) {
        break missingId;
      }

      id = R.id.rl_look;
      RelativeLayout rlLook = rootView.findViewById(id);
      if (rlLook == null) {
        break missingId;
      }

      id = R.id.rl_qa;
      RelativeLayout rlQa = rootView.findViewById(id);
      if (rlQa == null) {
        break missingId;
      }

      id = R.id.rl_resource;
      RelativeLayout rlResource = rootView.findViewById(id);
      if (rlResource == null) {
        break missingId;
      }

      id = R.id.rv_hot_activity;
      RecyclerView rvHotActivity = rootView.findViewById(id);
      if (rvHotActivity == null) {
        break missingId;
      }

      id = R.id.rv_hot_qa;
      RecyclerView rvHotQa = rootView.findViewById(id);
      if (rvHotQa == null) {
        break missingId;
      }

      id = R.id.rv_today_new;
      RecyclerView rvTodayNew = rootView.findViewById(id);
      if (rvTodayNew == null) {
        break missingId;
      }

      id = R.id.rv_today_resource;
      RecyclerView rvTodayResource = rootView.findViewById(id);
      if (rvTodayResource == null) {
        break missingId;
      }

      // Uses the camel-case ID smartRefresh, unlike the snake-case IDs above, so the layout must
      // declare exactly that name.
      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout assumes the layout root type. Calling bind on any other
      // root fails here, and only after every child was found.
      return new ActivityDiscardMainBinding((RelativeLayout) rootView, banner, etContent, icMessage,
          ivPublish, llTitle, rbGroup, rbLook, rbQa, rbResource, rgGroup, rlGroup, rlLook, rlQa,
          rlResource, rvHotActivity, rvHotQa, rvTodayNew, rvTodayResource, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name; for example, it names rl_qa if
    // that is the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
