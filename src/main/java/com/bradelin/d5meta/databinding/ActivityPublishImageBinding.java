/*
 * Wraps the activity_publish_image layout, which needs the same three views as the activity-image
 * publish binding: an AddPictureView, a submit button and a title bar. inflate loads the tree and
 * delegates to bind. bind finds each view by id under the root and only then calls the private
 * constructor, so every field of a finished instance is non-null.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.lib.view.AddPictureView;
import com.common.lib.view.TitleBar;
import com.google.android.material.button.MaterialButton;
import com.bradelin.d5meta.R;

public final class ActivityPublishImageBinding implements ViewBinding {

    /**
     * The root view of this module.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * View resource "addPicture"
     */
    @NonNull
    public final AddPictureView addPicture;

    /**
     * View resource "submitBtn"
     */
    @NonNull
    public final MaterialButton submitBtn;

    /**
     * View resource "title_bar"
     */
    @NonNull
    public final TitleBar titleBar;

    /**
     * Only reachable from bind, which keeps the fields' non-null guarantee.
     */
    private ActivityPublishImageBinding(
            @NonNull LinearLayout rootView,
            @NonNull AddPictureView addPicture,
            @NonNull MaterialButton submitBtn,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.addPicture = addPicture;
        this.submitBtn = submitBtn;
        this.titleBar = titleBar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPublishImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot build layout params, so the root's layout_
        // attributes are dropped and whatever container it is later added to supplies default
        // ones.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPublishImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_publish_image, parent, false);
        if (attachToParent) {
            // The root is added here, after inflation, rather than by the inflater, and only when
            // asked; parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPublishImageBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error below.
        int id;
        missingId: {
            id = R.id.addPicture;
            AddPictureView addPicture = rootView.findViewById(id);
            if (addPicture == null) {
                break missingId;
            }

            // Checked after addPicture, so if both views are missing the error names only
            // addPicture.
            id = R.id.submitBtn;
            MaterialButton submitBtn = rootView.findViewById(id);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            return new ActivityPublishImageBinding((LinearLayout) rootView, addPicture, submitBtn,
                    titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
