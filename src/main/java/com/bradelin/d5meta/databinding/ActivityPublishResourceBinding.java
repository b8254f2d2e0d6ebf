/*
 * Binds the activity_publish_resource layout and exposes eleven required views as typed final
 * fields: two AddPictureView pickers, a TagFlowLayout, three EditText inputs, three type
 * TextViews, a submit button and a title bar. inflate loads the layout and passes its root to
 * bind, which resolves each id in a fixed order beneath that root. bind calls the private
 * constructor only when every lookup succeeds, so a returned binding has no null field; otherwise
 * it throws, naming the first missing view.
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
import com.common.lib.view.flowlayout.TagFlowLayout;
import com.google.android.material.button.MaterialButton;
import com.bradelin.d5meta.R;

public final class ActivityPublishResourceBinding implements ViewBinding {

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
     * View resource "addStillsPicture"
     */
    @NonNull
    public final AddPictureView addStillsPicture;

    /**
     * View resource "addressTabFlow"
     */
    @NonNull
    public final TagFlowLayout addressTabFlow;

    /**
     * View resource "etAddress"
     */
    @NonNull
    public final EditText etAddress;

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
     * View resource "tvAreaType"
     */
    @NonNull
    public final TextView tvAreaType;

    /**
     * View resource "tvBisinessType"
     */
    @NonNull
    public final TextView tvBisinessType;

    /**
     * View resource "tvYearsType"
     */
    @NonNull
    public final TextView tvYearsType;

    /**
     * Takes the eleven views in the same order bind finds them, and is private so bind's checks
     * cannot be bypassed.
     */
    private ActivityPublishResourceBinding(
            @NonNull RelativeLayout rootView,
            @NonNull AddPictureView addPicture,
            @NonNull AddPictureView addStillsPicture,
            @NonNull TagFlowLayout addressTabFlow,
            @NonNull EditText etAddress,
            @NonNull EditText etEvaluation,
            @NonNull EditText etTitle,
            @NonNull MaterialButton submitBtn,
            @NonNull TitleBar titleBar,
            @NonNull TextView tvAreaType,
            @NonNull TextView tvBisinessType,
            @NonNull TextView tvYearsType) {
        this.rootView = rootView;
        this.addPicture = addPicture;
        this.addStillsPicture = addStillsPicture;
        this.addressTabFlow = addressTabFlow;
        this.etAddress = etAddress;
        this.etEvaluation = etEvaluation;
        this.etTitle = etTitle;
        this.submitBtn = submitBtn;
        this.titleBar = titleBar;
        this.tvAreaType = tvAreaType;
        this.tvBisinessType = tvBisinessType;
        this.tvYearsType = tvYearsType;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand with no parent and no attaching, so the caller receives a root it must place
     * itself.
     */
    @NonNull
    public static ActivityPublishResourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPublishResourceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false always stops the inflater from attaching; the parent, if any, is used only to
        // build the root's layout params.
        View root = inflater.inflate(R.layout.activity_publish_resource, parent, false);
        if (attachToParent) {
            // Attaching is a separate step and needs parent to be non-null when attachToParent is
            // true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPublishResourceBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error below.
        int id;
        missingId: {
            id = R.id.addPicture;
            AddPictureView addPicture = rootView.findViewById(id);
            if (addPicture == null) {
                break missingId;
            }

            // addPicture and addStillsPicture are separate ids of the same class and both are
            // required, so finding one does not satisfy the other.
            id = R.id.addStillsPicture;
            AddPictureView addStillsPicture = rootView.findViewById(id);
            if (addStillsPicture == null) {
                break missingId;
            }

            // If the view under addressTabFlow exists but is not a TagFlowLayout, the generic
            // findViewById assignment throws ClassCastException rather than breaking out.
            id = R.id.addressTabFlow;
            TagFlowLayout addressTabFlow = rootView.findViewById(id);
            if (addressTabFlow == null) {
                break missingId;
            }

            id = R.id.etAddress;
            EditText etAddress = rootView.findViewById(id);
            if (etAddress == null) {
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

            id = R.id.tvAreaType;
            TextView tvAreaType = rootView.findViewById(id);
            if (tvAreaType == null) {
                break missingId;
            }

            // Example of the first-failure rule: with tvAreaType present but tvBisinessType and
            // tvYearsType both absent, the block breaks here and only tvBisinessType is reported.
            id = R.id.tvBisinessType;
            TextView tvBisinessType = rootView.findViewById(id);
            if (tvBisinessType == null) {
                break missingId;
            }

            id = R.id.tvYearsType;
            TextView tvYearsType = rootView.findViewById(id);
            if (tvYearsType == null) {
                break missingId;
            }

            // The RelativeLayout cast is the final check; a root of another type throws
            // ClassCastException after all eleven views were found.
            return new ActivityPublishResourceBinding((RelativeLayout) rootView, addPicture,
                    addStillsPicture, addressTabFlow, etAddress, etEvaluation, etTitle, submitBtn,
                    titleBar, tvAreaType, tvBisinessType, tvYearsType);
        }
        // Converts the id left by the failed lookup into a package:type/entry name for the
        // message; this line is reached only through a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
