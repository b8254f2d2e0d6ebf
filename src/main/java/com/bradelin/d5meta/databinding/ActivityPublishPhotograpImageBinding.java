/*
 * Binds the activity_publish_photograp_image layout and exposes an image view, a RecyclerView
 * list, a tips text view, a submit button and a title bar as typed final fields. Here addPicture
 * is looked up as a plain ImageView, not as the AddPictureView that the other bindings here use
 * for that id. Both inflate overloads end in bind, which requires all five views and throws on the
 * first one it cannot find.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.common.lib.view.TitleBar;
import com.google.android.material.button.MaterialButton;
import com.bradelin.d5meta.R;

public final class ActivityPublishPhotograpImageBinding implements ViewBinding {

    /**
     * The root view of this module.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * View resource "addPicture"
     */
    @NonNull
    public final ImageView addPicture;

    /**
     * View resource "rvList"
     */
    @NonNull
    public final RecyclerView rvList;

    /**
     * View resource "submitBtn"
     */
    @NonNull
    public final MaterialButton submitBtn;

    /**
     * View resource "tips"
     */
    @NonNull
    public final TextView tips;

    /**
     * View resource "title_bar"
     */
    @NonNull
    public final TitleBar titleBar;

    /**
     * Private, so bind sets the five view fields only after every lookup has succeeded.
     */
    private ActivityPublishPhotograpImageBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView addPicture,
            @NonNull RecyclerView rvList,
            @NonNull MaterialButton submitBtn,
            @NonNull TextView tips,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.addPicture = addPicture;
        this.rvList = rvList;
        this.submitBtn = submitBtn;
        this.tips = tips;
        this.titleBar = titleBar;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPublishPhotograpImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPublishPhotograpImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_publish_photograp_image, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; inflation itself never attaches, so this is the only place
            // the root joins the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPublishPhotograpImageBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error below.
        int id;
        missingId: {
            id = R.id.addPicture;
            // Typed as ImageView here: if the layout holds a different view class under
            // addPicture, the assignment throws ClassCastException instead of reporting the view
            // as missing.
            ImageView addPicture = rootView.findViewById(id);
            if (addPicture == null) {
                break missingId;
            }

            id = R.id.rvList;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.submitBtn;
            MaterialButton submitBtn = rootView.findViewById(id);
            if (submitBtn == null) {
                break missingId;
            }

            // tips is checked after submitBtn, so if both are absent the message names submitBtn.
            id = R.id.tips;
            TextView tips = rootView.findViewById(id);
            if (tips == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // Requires a RelativeLayout root; the cast is the last check, made after all five
            // views have resolved.
            return new ActivityPublishPhotograpImageBinding((RelativeLayout) rootView, addPicture,
                    rvList, submitBtn, tips, titleBar);
        }
        // The numeric id from the failed lookup is converted to its resource name so the error
        // identifies the view, for example the rvList entry when the list is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
