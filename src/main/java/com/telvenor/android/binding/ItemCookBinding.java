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
 * Binding for item_cook: the views its screen reads, all required.
 */
public final class ItemCookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final AppCompatTextView cookNameText;

  @NonNull
  public final AppCompatTextView cookQualification;

  @NonNull
  public final AppCompatTextView cookIccNo;

  @NonNull
  public final AppCompatImageView syncStatusImage;

  @NonNull
  public final AppCompatImageView delete;

  private ItemCookBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivImage, @NonNull AppCompatTextView cookNameText, @NonNull AppCompatTextView cookQualification, @NonNull AppCompatTextView cookIccNo, @NonNull AppCompatImageView syncStatusImage, @NonNull AppCompatImageView delete) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.cookNameText = cookNameText;
    this.cookQualification = cookQualification;
    this.cookIccNo = cookIccNo;
    this.syncStatusImage = syncStatusImage;
    this.delete = delete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivImage;
      RoundedImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.cookNameText;
      AppCompatTextView cookNameText = rootView.findViewById(id);
      if (cookNameText == null) {
        break missingId;
      }

      id = R.id.cookQualification;
      AppCompatTextView cookQualification = rootView.findViewById(id);
      if (cookQualification == null) {
        break missingId;
      }

      id = R.id.cookIccNo;
      AppCompatTextView cookIccNo = rootView.findViewById(id);
      if (cookIccNo == null) {
        break missingId;
      }

      id = R.id.syncStatusImage;
      AppCompatImageView syncStatusImage = rootView.findViewById(id);
      if (syncStatusImage == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      return new ItemCookBinding((LinearLayout) rootView, ivImage, cookNameText, cookQualification, cookIccNo, syncStatusImage, delete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
