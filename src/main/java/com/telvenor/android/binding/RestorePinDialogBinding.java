package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import com.telvenor.myeoapp.R;

/**
 * Binding for restore_pin_dialog: the views its screen reads, all required.
 */
public final class RestorePinDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextInputEditText etSchoolCode;

  @NonNull
  public final TextInputEditText etSchoolPin;

  @NonNull
  public final MaterialButton btnVerify;

  private RestorePinDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull TextInputEditText etSchoolCode, @NonNull TextInputEditText etSchoolPin, @NonNull MaterialButton btnVerify) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.etSchoolCode = etSchoolCode;
    this.etSchoolPin = etSchoolPin;
    this.btnVerify = btnVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestorePinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestorePinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.restore_pin_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestorePinDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.etSchoolCode;
      TextInputEditText etSchoolCode = rootView.findViewById(id);
      if (etSchoolCode == null) {
        break missingId;
      }

      id = R.id.etSchoolPin;
      TextInputEditText etSchoolPin = rootView.findViewById(id);
      if (etSchoolPin == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      MaterialButton btnVerify = rootView.findViewById(id);
      if (btnVerify == null) {
        break missingId;
      }

      return new RestorePinDialogBinding((LinearLayout) rootView, ivBack, etSchoolCode, etSchoolPin, btnVerify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
