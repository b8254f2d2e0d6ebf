/*
 * Binds the activity_publish_organize layout to typed final fields for its two text inputs, two
 * TagFlowLayout groups, submit button and title bar. inflate builds the tree and passes its root
 * to bind. bind looks up the six ids in a fixed order and builds the binding only if each one is
 * found; otherwise it throws, naming the first id that failed.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.lib.view.TitleBar;
import com.common.lib.view.flowlayout.TagFlowLayout;
import com.google.android.material.button.MaterialButton;
import com.bradelin.d5meta.R;

public final class ActivityPublishOrganizeBinding implements ViewBinding {

    /**
     * The root view of this module.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * View resource "etDescription"
     */
    @NonNull
    public final EditText etDescription;

    /**
     * View resource "etTitle"
     */
    @NonNull
    public final EditText etTitle;

    /**
     * View resource "flActivityConsumeType"
     */
    @NonNull
    public final TagFlowLayout flActivityConsumeType;

    /**
     * View resource "flActivityType"
     */
    @NonNull
    public final TagFlowLayout flActivityType;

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
     * The fields are set here once and never reassigned, so a binding always reflects the view
     * tree it was built from.
     */
    private ActivityPublishOrganizeBinding(
            @NonNull RelativeLayout rootView,
            @NonNull EditText etDescription,
            @NonNull EditText etTitle,
            @NonNull TagFlowLayout flActivityConsumeType,
            @NonNull TagFlowLayout flActivityType,
            @NonNull MaterialButton submitBtn,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.etDescription = etDescription;
        this.etTitle = etTitle;
        this.flActivityConsumeType = flActivityConsumeType;
        this.flActivityType = flActivityType;
        this.submitBtn = submitBtn;
        this.titleBar = titleBar;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPublishOrganizeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root comes back detached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPublishOrganizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself. Attachment, if wanted, is done by addView
        // just below, so bind always receives the bare root.
        View root = inflater.inflate(R.layout.activity_publish_organize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPublishOrganizeBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error below.
        int id;
        missingId: {
            id = R.id.etDescription;
            EditText etDescription = rootView.findViewById(id);
            if (etDescription == null) {
                break missingId;
            }

            id = R.id.etTitle;
            EditText etTitle = rootView.findViewById(id);
            if (etTitle == null) {
                break missingId;
            }

            // findViewById is generic, so a view with this id that is not a TagFlowLayout throws
            // ClassCastException on assignment rather than being treated as missing.
            id = R.id.flActivityConsumeType;
            TagFlowLayout flActivityConsumeType = rootView.findViewById(id);
            if (flActivityConsumeType == null) {
                break missingId;
            }

            id = R.id.flActivityType;
            TagFlowLayout flActivityType = rootView.findViewById(id);
            if (flActivityType == null) {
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

            // The RelativeLayout cast runs last; once the six views are found, an unexpected root
            // type is the only failure left.
            return new ActivityPublishOrganizeBinding((RelativeLayout) rootView, etDescription,
                    etTitle, flActivityConsumeType, flActivityType, submitBtn, titleBar);
        }
        // Reached only through a break, with id holding the lookup that returned null, for example
        // R.id.flActivityType when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
