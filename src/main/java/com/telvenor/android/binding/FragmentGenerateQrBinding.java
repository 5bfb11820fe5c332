package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

import com.telvenor.myeoapp.R;

/**
 * Binding for fragment_generate_qr: the views its screen reads, all required.
 */
public final class FragmentGenerateQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarMainBinding toolbarLayout;

  @NonNull
  public final AppCompatEditText etQrText;

  @NonNull
  public final MaterialButton btnGenerate;

  @NonNull
  public final AppCompatImageView ivQr;

  @NonNull
  public final MaterialButton btnClearQr;

  private FragmentGenerateQrBinding(@NonNull LinearLayout rootView, @NonNull ToolbarMainBinding toolbarLayout, @NonNull AppCompatEditText etQrText, @NonNull MaterialButton btnGenerate, @NonNull AppCompatImageView ivQr, @NonNull MaterialButton btnClearQr) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.etQrText = etQrText;
    this.btnGenerate = btnGenerate;
    this.ivQr = ivQr;
    this.btnClearQr = btnClearQr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenerateQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenerateQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_generate_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenerateQrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarLayout;
      View toolbarLayoutView = rootView.findViewById(id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      ToolbarMainBinding toolbarLayout = ToolbarMainBinding.bind(toolbarLayoutView);

      id = R.id.etQrText;
      AppCompatEditText etQrText = rootView.findViewById(id);
      if (etQrText == null) {
        break missingId;
      }

      id = R.id.btnGenerate;
      MaterialButton btnGenerate = rootView.findViewById(id);
      if (btnGenerate == null) {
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

      return new FragmentGenerateQrBinding((LinearLayout) rootView, toolbarLayout, etQrText, btnGenerate, ivQr, btnClearQr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
