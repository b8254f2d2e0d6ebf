/*
 * Binds the activity_publish_business layout and gives callers twelve required views as typed
 * final fields: an AddPictureView, title and evaluation text fields, three linkDetail inputs each
 * with a linkDetailType label, one more type label, a submit button and a title bar. inflate
 * builds the tree from the layout resource and passes the root to bind. bind resolves every id
 * beneath that root and builds the object only when all twelve are present. A failed lookup stops
 * the search at that view and throws, so no partly filled binding is returned.
 */
package com.bradelin.d5meta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.lib.view.AddPictureView;
import com.common.lib.view.TitleBar;
import com.google.android.material.button.MaterialButton;
import com.bradelin.d5meta.R;

public final class ActivityPublishBusinessBinding implements ViewBinding {

    /**
     * The root view of this module.
     */
    @NonNull
    private final RelativeLayout rootView;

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
     * View resource "etTitle"
     */
    @NonNull
    public final EditText etTitle;

    /**
     * View resource "linkDetail1"
     */
    @NonNull
    public final EditText linkDetail1;

    /**
     * View resource "linkDetail2"
     */
    @NonNull
    public final EditText linkDetail2;

    /**
     * View resource "linkDetail3"
     */
    @NonNull
    public final EditText linkDetail3;

    /**
     * View resource "linkDetailType1"
     */
    @NonNull
    public final TextView linkDetailType1;

    /**
     * View resource "linkDetailType2"
     */
    @NonNull
    public final TextView linkDetailType2;

    /**
     * View resource "linkDetailType3"
     */
    @NonNull
    public final TextView linkDetailType3;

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
     * View resource "tvBisinessType"
     */
    @NonNull
    public final TextView tvBisinessType;

    private ActivityPublishBusinessBinding(
            @NonNull RelativeLayout rootView,
            @NonNull AddPictureView addPicture,
            @NonNull EditText etEvaluation,
            @NonNull EditText etTitle,
            @NonNull EditText linkDetail1,
            @NonNull EditText linkDetail2,
            @NonNull EditText linkDetail3,
            @NonNull TextView linkDetailType1,
            @NonNull TextView linkDetailType2,
            @NonNull TextView linkDetailType3,
            @NonNull MaterialButton submitBtn,
            @NonNull TitleBar titleBar,
            @NonNull TextView tvBisinessType) {
        this.rootView = rootView;
        this.addPicture = addPicture;
        this.etEvaluation = etEvaluation;
        this.etTitle = etTitle;
        this.linkDetail1 = linkDetail1;
        this.linkDetail2 = linkDetail2;
        this.linkDetail3 = linkDetail3;
        this.linkDetailType1 = linkDetailType1;
        this.linkDetailType2 = linkDetailType2;
        this.linkDetailType3 = linkDetailType3;
        this.submitBtn = submitBtn;
        this.titleBar = titleBar;
        this.tvBisinessType = tvBisinessType;
    }

    /**
     * Returns the RelativeLayout root that bind received, narrowed from View so callers can use it
     * as that type without a cast.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPublishBusinessBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, which leaves the detached root for the caller
        // to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPublishBusinessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only lets the inflater create matching layout params for the
        // root; false keeps the inflater from adding the root itself.
        View root = inflater.inflate(R.layout.activity_publish_business, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPublishBusinessBinding bind(@NonNull View rootView) {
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

            id = R.id.etTitle;
            EditText etTitle = rootView.findViewById(id);
            if (etTitle == null) {
                break missingId;
            }

            // The three linkDetail ids are distinct views, each checked on its own, so a layout
            // holding only one or two of them fails here.
            id = R.id.linkDetail1;
            EditText linkDetail1 = rootView.findViewById(id);
            if (linkDetail1 == null) {
                break missingId;
            }

            id = R.id.linkDetail2;
            EditText linkDetail2 = rootView.findViewById(id);
            if (linkDetail2 == null) {
                break missingId;
            }

            id = R.id.linkDetail3;
            EditText linkDetail3 = rootView.findViewById(id);
            if (linkDetail3 == null) {
                break missingId;
            }

            // Example of the order rule: if linkDetailType2 and submitBtn are both absent,
            // linkDetailType2 is met first, so only linkDetailType2 appears in the message.
            id = R.id.linkDetailType1;
            TextView linkDetailType1 = rootView.findViewById(id);
            if (linkDetailType1 == null) {
                break missingId;
            }

            id = R.id.linkDetailType2;
            TextView linkDetailType2 = rootView.findViewById(id);
            if (linkDetailType2 == null) {
                break missingId;
            }

            id = R.id.linkDetailType3;
            TextView linkDetailType3 = rootView.findViewById(id);
            if (linkDetailType3 == null) {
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

            id = R.id.tvBisinessType;
            TextView tvBisinessType = rootView.findViewById(id);
            if (tvBisinessType == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException at this cast, which is
            // reached only after all twelve views have been found.
            return new ActivityPublishBusinessBinding((RelativeLayout) rootView, addPicture,
                    etEvaluation, etTitle, linkDetail1, linkDetail2, linkDetail3, linkDetailType1,
                    linkDetailType2, linkDetailType3, submitBtn, titleBar, tvBisinessType);
        }
        // getResourceName gives the full package:type/entry form of the id left by the failed
        // lookup, and that name becomes part of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
