/*
 * Binds the activity_publish_activity_image layout and exposes its add-picture view, submit button
 * and title bar as typed final fields, so callers need no repeated lookups. Either inflate
 * overload builds the view tree and hands its root to bind, and bind can also be called on a root
 * that already exists. bind checks all three views before it builds the object, so no instance
 * holds a null field.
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

public final class ActivityPublishActivityImageBinding implements ViewBinding {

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
     * Private, so every instance comes from bind after each argument has been found non-null.
     */
    private ActivityPublishActivityImageBinding(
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
    public static ActivityPublishActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPublishActivityImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // This always passes false, so the parent only supplies layout params for the root.
        // Attaching, when asked for, happens in the next step, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_publish_activity_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPublishActivityImageBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error below.
        int id;
        missingId: {
            id = R.id.addPicture;
            AddPictureView addPicture = rootView.findViewById(id);
            if (addPicture == null) {
                break missingId;
            }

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

            // The cast requires the layout's root to be a LinearLayout. It runs only after all
            // three lookups succeed, so a missing view is reported before a wrong root type.
            return new ActivityPublishActivityImageBinding((LinearLayout) rootView, addPicture,
                    submitBtn, titleBar);
        }
        // Turns the int id into its full resource name, so the message shows the title_bar entry
        // rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
