package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

import com.telvenor.myeoapp.R;

/**
 * Binding for item_school: the views its screen reads, all required.
 */
public final class ItemSchoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvAwbRef;

  @NonNull
  public final AppCompatTextView tvSchoolTitle;

  @NonNull
  public final AppCompatTextView tvSchoolCode;

  @NonNull
  public final AppCompatTextView tvFormType;

  @NonNull
  public final AppCompatTextView tvFormCount;

  @NonNull
  public final MaterialButton btnUpload;

  private ItemSchoolBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvAwbRef, @NonNull AppCompatTextView tvSchoolTitle, @NonNull AppCompatTextView tvSchoolCode, @NonNull AppCompatTextView tvFormType, @NonNull AppCompatTextView tvFormCount, @NonNull MaterialButton btnUpload) {
    this.rootView = rootView;
    this.tvAwbRef = tvAwbRef;
    this.tvSchoolTitle = tvSchoolTitle;
    this.tvSchoolCode = tvSchoolCode;
    this.tvFormType = tvFormType;
    this.tvFormCount = tvFormCount;
    this.btnUpload = btnUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchoolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvAwbRef;
      AppCompatTextView tvAwbRef = rootView.findViewById(id);
      if (tvAwbRef == null) {
        break missingId;
      }

      id = R.id.tvSchoolTitle;
      AppCompatTextView tvSchoolTitle = rootView.findViewById(id);
      if (tvSchoolTitle == null) {
        break missingId;
      }

      id = R.id.tvSchoolCode;
      AppCompatTextView tvSchoolCode = rootView.findViewById(id);
      if (tvSchoolCode == null) {
        break missingId;
      }

      id = R.id.tvFormType;
      AppCompatTextView tvFormType = rootView.findViewById(id);
      if (tvFormType == null) {
        break missingId;
      }

      id = R.id.tvFormCount;
      AppCompatTextView tvFormCount = rootView.findViewById(id);
      if (tvFormCount == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      MaterialButton btnUpload = rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      return new ItemSchoolBinding((LinearLayout) rootView, tvAwbRef, tvSchoolTitle, tvSchoolCode, tvFormType, tvFormCount, btnUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
