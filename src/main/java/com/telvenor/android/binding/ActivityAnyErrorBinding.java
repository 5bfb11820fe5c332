/*
 * Binds the views of the activity_any_error layout: inflate builds the view tree and passes its
 * root to bind, which finds the toolbar container and the error text view and returns an object
 * that holds them. If a view is absent, bind throws an exception with that view's resource name.
 * The constructor is private and every field is final, so bind is the only way to get an instance,
 * and each instance has all of its references set.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvenor.myeoapp.R;

public final class ActivityAnyErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final AppCompatTextView txtErrorMsg;

  private ActivityAnyErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarMainBinding toolbar, @NonNull AppCompatTextView txtErrorMsg) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.txtErrorMsg = txtErrorMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnyErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater ignores the root's layout_ attributes, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnyErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it. Attaching
    // is done separately by addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_any_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnyErrorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Control leaves this block only by break, and id still holds the id whose lookup returned
    // null at that point.
    missingId: {
      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      // The container is checked for null before this call, so a missing toolbar is reported under
      // llToolbarMain rather than passed on as null.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.txt_error_msg;
      AppCompatTextView txtErrorMsg = rootView.findViewById(id);
      if (txtErrorMsg == null) {
        break missingId;
      }

      return new ActivityAnyErrorBinding((ConstraintLayout) rootView, binding_toolbar, txtErrorMsg);
    }
    // For example, if txt_error_msg is absent, id is R.id.txt_error_msg here, and getResourceName
    // turns it into the package:type/name text added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
