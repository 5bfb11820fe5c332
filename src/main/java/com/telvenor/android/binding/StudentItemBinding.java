package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.telvenor.myeoapp.R;

/**
 * Binding for student_item: the views its screen reads, all required.
 */
public final class StudentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvFormId;

  @NonNull
  public final AppCompatImageView btnDelete;

  private StudentItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvFormId, @NonNull AppCompatImageView btnDelete) {
    this.rootView = rootView;
    this.tvFormId = tvFormId;
    this.btnDelete = btnDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.student_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvFormId;
      AppCompatTextView tvFormId = rootView.findViewById(id);
      if (tvFormId == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      AppCompatImageView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      return new StudentItemBinding((LinearLayout) rootView, tvFormId, btnDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
