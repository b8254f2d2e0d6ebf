/*
 * Binds the dialog_comment_edit_layout layout, exposing its EditText and MaterialButton under a
 * RelativeLayout root. The inflate overloads build the tree and pass its root to bind. bind checks
 * edit_text, then send_btn, and throws with the missing ID's resource name if either is absent.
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

import com.google.android.material.button.MaterialButton;
import com.bradelin.d5meta.R;

public final class DialogCommentEditLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final MaterialButton sendBtn;

  private DialogCommentEditLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editText, @NonNull MaterialButton sendBtn) {
    this.rootView = rootView;
    this.editText = editText;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams, and the root is attached below only on request, so
    // a null parent must come with attachToParent false.
    View root = inflater.inflate(R.layout.dialog_comment_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentEditLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With only two lookups, the exception can name just edit_text or send_btn; edit_text is
    // checked first, so it is the one reported when both are missing.
    missingId: {
      id = R.id.edit_text;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.send_btn;
      MaterialButton sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new DialogCommentEditLayoutBinding((RelativeLayout) rootView, editText, sendBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
