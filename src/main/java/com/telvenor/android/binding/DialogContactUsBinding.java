/*
 * Connects the dialog_contact_us layout to typed references for a send button, two text fields and
 * a close icon. inflate passes the inflated root to bind, which looks up the four ids in order. It
 * then builds the binding, or throws naming the first id that is absent. Only the three-argument
 * inflate is offered.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.telvenor.myeoapp.R;

public final class DialogContactUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final AppCompatEditText edtBody;

  @NonNull
  public final AppCompatEditText edtSubject;

  @NonNull
  public final AppCompatImageView ivClose;

  private DialogContactUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSend, @NonNull AppCompatEditText edtBody,
      @NonNull AppCompatEditText edtSubject, @NonNull AppCompatImageView ivClose) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edtBody = edtBody;
    this.edtSubject = edtSubject;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactUsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // The id is written before each lookup, so a break leaves the failing id in place for the
    // message below.
    missingId: {
      id = R.id.btnSend;
      MaterialButton btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edtBody;
      AppCompatEditText edtBody = rootView.findViewById(id);
      if (edtBody == null) {
        break missingId;
      }

      id = R.id.edtSubject;
      AppCompatEditText edtSubject = rootView.findViewById(id);
      if (edtSubject == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogContactUsBinding((ConstraintLayout) rootView, btnSend, edtBody, edtSubject,
          ivClose);
    }
    // For example, if only edtSubject is missing, btnSend and edtBody pass and the message names
    // the id edtSubject.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
