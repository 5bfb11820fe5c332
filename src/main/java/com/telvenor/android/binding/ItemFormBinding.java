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
 * Binding for item_form: the views its screen reads, all required.
 */
public final class ItemFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvAwbRefCode;

  @NonNull
  public final AppCompatTextView tvAwbDate;

  @NonNull
  public final AppCompatTextView tvSchoolName;

  @NonNull
  public final AppCompatTextView tvSchoolCode;

  @NonNull
  public final AppCompatTextView tvFoType;

  @NonNull
  public final AppCompatTextView tvQty;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final MaterialButton btnUpload;

  private ItemFormBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvAwbRefCode, @NonNull AppCompatTextView tvAwbDate, @NonNull AppCompatTextView tvSchoolName, @NonNull AppCompatTextView tvSchoolCode, @NonNull AppCompatTextView tvFoType, @NonNull AppCompatTextView tvQty, @NonNull AppCompatTextView tvStatus, @NonNull MaterialButton btnUpload) {
    this.rootView = rootView;
    this.tvAwbRefCode = tvAwbRefCode;
    this.tvAwbDate = tvAwbDate;
    this.tvSchoolName = tvSchoolName;
    this.tvSchoolCode = tvSchoolCode;
    this.tvFoType = tvFoType;
    this.tvQty = tvQty;
    this.tvStatus = tvStatus;
    this.btnUpload = btnUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvAwbRefCode;
      AppCompatTextView tvAwbRefCode = rootView.findViewById(id);
      if (tvAwbRefCode == null) {
        break missingId;
      }

      id = R.id.tvAwbDate;
      AppCompatTextView tvAwbDate = rootView.findViewById(id);
      if (tvAwbDate == null) {
        break missingId;
      }

      id = R.id.tvSchoolName;
      AppCompatTextView tvSchoolName = rootView.findViewById(id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tvSchoolCode;
      AppCompatTextView tvSchoolCode = rootView.findViewById(id);
      if (tvSchoolCode == null) {
        break missingId;
      }

      id = R.id.tvFoType;
      AppCompatTextView tvFoType = rootView.findViewById(id);
      if (tvFoType == null) {
        break missingId;
      }

      id = R.id.tvQty;
      AppCompatTextView tvQty = rootView.findViewById(id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      MaterialButton btnUpload = rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      return new ItemFormBinding((LinearLayout) rootView, tvAwbRefCode, tvAwbDate, tvSchoolName, tvSchoolCode, tvFoType, tvQty, tvStatus, btnUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
