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
import com.makeramen.roundedimageview.RoundedImageView;

import com.telvenor.myeoapp.R;

/**
 * Binding for item_student: the views its screen reads, all required.
 */
public final class ItemStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final AppCompatTextView tvDetails;

  @NonNull
  public final AppCompatTextView tvMobile;

  @NonNull
  public final AppCompatTextView tvSummary;

  @NonNull
  public final AppCompatTextView tvCode;

  @NonNull
  public final AppCompatTextView tvSkey;

  @NonNull
  public final AppCompatImageView ivBackup;

  @NonNull
  public final AppCompatTextView tvBackup;

  @NonNull
  public final AppCompatTextView tvDelete;

  private ItemStudentBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivImage, @NonNull LinearLayout layoutDetails, @NonNull AppCompatTextView tvDetails, @NonNull AppCompatTextView tvMobile, @NonNull AppCompatTextView tvSummary, @NonNull AppCompatTextView tvCode, @NonNull AppCompatTextView tvSkey, @NonNull AppCompatImageView ivBackup, @NonNull AppCompatTextView tvBackup, @NonNull AppCompatTextView tvDelete) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.layoutDetails = layoutDetails;
    this.tvDetails = tvDetails;
    this.tvMobile = tvMobile;
    this.tvSummary = tvSummary;
    this.tvCode = tvCode;
    this.tvSkey = tvSkey;
    this.ivBackup = ivBackup;
    this.tvBackup = tvBackup;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivImage;
      RoundedImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layoutDetails;
      LinearLayout layoutDetails = rootView.findViewById(id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      AppCompatTextView tvDetails = rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      AppCompatTextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      AppCompatTextView tvSummary = rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tvCode;
      AppCompatTextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvSkey;
      AppCompatTextView tvSkey = rootView.findViewById(id);
      if (tvSkey == null) {
        break missingId;
      }

      id = R.id.ivBackup;
      AppCompatImageView ivBackup = rootView.findViewById(id);
      if (ivBackup == null) {
        break missingId;
      }

      id = R.id.tvBackup;
      AppCompatTextView tvBackup = rootView.findViewById(id);
      if (tvBackup == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      AppCompatTextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      return new ItemStudentBinding((LinearLayout) rootView, ivImage, layoutDetails, tvDetails, tvMobile, tvSummary, tvCode, tvSkey, ivBackup, tvBackup, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
