/*
 * Binds the activity_publish_qa layout to typed final fields for an AddPictureView, three EditText
 * inputs (evaluation, tag, title), a submit button and a title bar. inflate turns the layout
 * resource into a LinearLayout-rooted tree and passes the root to bind, and bind can also wrap a
 * root inflated elsewhere. The six lookups run in a fixed order, and the object is built only when
 * none of them returns null.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.lib.view.AddPictureView;
import com.common.lib.view.TitleBar;
import com.google.android.material.button.MaterialButton;
import com.bradelin.d5meta.R;

public final class ActivityPublishQaBinding implements ViewBinding {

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
     * View resource "etEvaluation"
     */
    @NonNull
    public final EditText etEvaluation;

    /**
     * View resource "etTag"
     */
    @NonNull
    public final EditText etTag;

    /**
     * View resource "etTitle"
     */
    @NonNull
    public final EditText etTitle;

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
     * Only bind calls this, after all six views are known to exist.
     */
    private ActivityPublishQaBinding(
            @NonNull LinearLayout rootView,
            @NonNull AddPictureView addPicture,
            @NonNull EditText etEvaluation,
            @NonNull EditText etTag,
            @NonNull EditText etTitle,
            @NonNull MaterialButton submitBtn,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.addPicture = addPicture;
        this.etEvaluation = etEvaluation;
        this.etTag = etTag;
        this.etTitle = etTitle;
        this.submitBtn = submitBtn;
        this.titleBar = titleBar;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout and returns the same root reference that
     * bind was given.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPublishQaBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form, the same as passing a null parent and false, which gives a detached
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPublishQaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent lets the inflater apply the root's layout_ attributes against it,
        // while false keeps the inflater from attaching the view itself.
        View root = inflater.inflate(R.layout.activity_publish_qa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPublishQaBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error below.
        int id;
        missingId: {
            id = R.id.addPicture;
            AddPictureView addPicture = rootView.findViewById(id);
            if (addPicture == null) {
                break missingId;
            }

            id = R.id.etEvaluation;
            EditText etEvaluation = rootView.findViewById(id);
            if (etEvaluation == null) {
                break missingId;
            }

            // etTag sits between etEvaluation and etTitle in the lookup order, so if etTag and
            // etTitle are both missing, only etTag is named.
            id = R.id.etTag;
            EditText etTag = rootView.findViewById(id);
            if (etTag == null) {
                break missingId;
            }

            id = R.id.etTitle;
            EditText etTitle = rootView.findViewById(id);
            if (etTitle == null) {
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

            // The LinearLayout cast fails with ClassCastException for any other root type, and it
            // is reached only once every lookup above has succeeded.
            return new ActivityPublishQaBinding((LinearLayout) rootView, addPicture, etEvaluation,
                    etTag, etTitle, submitBtn, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than returning null, so bind's @NonNull result
        // holds; the message ends with the missing view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
