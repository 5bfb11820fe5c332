package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

import com.telvenor.myeoapp.R;

/**
 * Binding for fragment_generate_missing_qr: the views its screen reads, all required.
 */
public final class FragmentGenerateMissingQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarMainBinding toolbarLayout;

  @NonNull
  public final AppCompatSpinner spGroup;

  @NonNull
  public final MaterialButton btnGenerate;

  @NonNull
  public final AppCompatTextView tvQrCode;

  @NonNull
  public final AppCompatTextView tvBatchCode;

  @NonNull
  public final AppCompatImageView ivQr;

  @NonNull
  public final MaterialButton btnClearQr;

  private FragmentGenerateMissingQrBinding(@NonNull LinearLayout rootView, @NonNull ToolbarMainBinding toolbarLayout, @NonNull AppCompatSpinner spGroup, @NonNull MaterialButton btnGenerate, @NonNull AppCompatTextView tvQrCode, @NonNull AppCompatTextView tvBatchCode, @NonNull AppCompatImageView ivQr, @NonNull MaterialButton btnClearQr) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.spGroup = spGroup;
    this.btnGenerate = btnGenerate;
    this.tvQrCode = tvQrCode;
    this.tvBatchCode = tvBatchCode;
    this.ivQr = ivQr;
    this.btnClearQr = btnClearQr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenerateMissingQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenerateMissingQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_generate_missing_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenerateMissingQrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarLayout;
      View toolbarLayoutView = rootView.findViewById(id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      ToolbarMainBinding toolbarLayout = ToolbarMainBinding.bind(toolbarLayoutView);

      id = R.id.spGroup;
      AppCompatSpinner spGroup = rootView.findViewById(id);
      if (spGroup == null) {
        break missingId;
      }

      id = R.id.btnGenerate;
      MaterialButton btnGenerate = rootView.findViewById(id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.tvQrCode;
      AppCompatTextView tvQrCode = rootView.findViewById(id);
      if (tvQrCode == null) {
        break missingId;
      }

      id = R.id.tvBatchCode;
      AppCompatTextView tvBatchCode = rootView.findViewById(id);
      if (tvBatchCode == null) {
        break missingId;
      }

      id = R.id.ivQr;
      AppCompatImageView ivQr = rootView.findViewById(id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.btnClearQr;
      MaterialButton btnClearQr = rootView.findViewById(id);
      if (btnClearQr == null) {
        break missingId;
      }

      return new FragmentGenerateMissingQrBinding((LinearLayout) rootView, toolbarLayout, spGroup, btnGenerate, tvQrCode, tvBatchCode, ivQr, btnClearQr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
