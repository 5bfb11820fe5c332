package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.telvenor.myeoapp.R;

/**
 * Binding for device_activation: the views its screen reads, all required.
 */
public final class DeviceActivationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarMainBinding toolbarLayout;

  @NonNull
  public final TextInputLayout tilMobile;

  @NonNull
  public final TextInputEditText etMobile;

  @NonNull
  public final LinearLayout llActivationManual;

  @NonNull
  public final AppCompatEditText etAccountId;

  @NonNull
  public final AppCompatEditText etInvitationCode;

  @NonNull
  public final AppCompatEditText etVerificationPin;

  @NonNull
  public final LinearLayout llActivationQR;

  @NonNull
  public final AppCompatEditText etInvitationQr;

  @NonNull
  public final AppCompatButton btnScanQr;

  @NonNull
  public final LinearLayout llAdvanceActivationQR;

  @NonNull
  public final AppCompatEditText etAdvanceQr;

  @NonNull
  public final AppCompatButton btnScanAgain;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatButton btnSelfActivation;

  @NonNull
  public final AppCompatButton btnActivationBySms;

  private DeviceActivationBinding(@NonNull LinearLayout rootView, @NonNull ToolbarMainBinding toolbarLayout, @NonNull TextInputLayout tilMobile, @NonNull TextInputEditText etMobile, @NonNull LinearLayout llActivationManual, @NonNull AppCompatEditText etAccountId, @NonNull AppCompatEditText etInvitationCode, @NonNull AppCompatEditText etVerificationPin, @NonNull LinearLayout llActivationQR, @NonNull AppCompatEditText etInvitationQr, @NonNull AppCompatButton btnScanQr, @NonNull LinearLayout llAdvanceActivationQR, @NonNull AppCompatEditText etAdvanceQr, @NonNull AppCompatButton btnScanAgain, @NonNull AppCompatButton btnSubmit, @NonNull AppCompatButton btnSelfActivation, @NonNull AppCompatButton btnActivationBySms) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.tilMobile = tilMobile;
    this.etMobile = etMobile;
    this.llActivationManual = llActivationManual;
    this.etAccountId = etAccountId;
    this.etInvitationCode = etInvitationCode;
    this.etVerificationPin = etVerificationPin;
    this.llActivationQR = llActivationQR;
    this.etInvitationQr = etInvitationQr;
    this.btnScanQr = btnScanQr;
    this.llAdvanceActivationQR = llAdvanceActivationQR;
    this.etAdvanceQr = etAdvanceQr;
    this.btnScanAgain = btnScanAgain;
    this.btnSubmit = btnSubmit;
    this.btnSelfActivation = btnSelfActivation;
    this.btnActivationBySms = btnActivationBySms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarLayout;
      View toolbarLayoutView = rootView.findViewById(id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      ToolbarMainBinding toolbarLayout = ToolbarMainBinding.bind(toolbarLayoutView);

      id = R.id.tilMobile;
      TextInputLayout tilMobile = rootView.findViewById(id);
      if (tilMobile == null) {
        break missingId;
      }

      id = R.id.etMobile;
      TextInputEditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.llActivationManual;
      LinearLayout llActivationManual = rootView.findViewById(id);
      if (llActivationManual == null) {
        break missingId;
      }

      id = R.id.etAccountId;
      AppCompatEditText etAccountId = rootView.findViewById(id);
      if (etAccountId == null) {
        break missingId;
      }

      id = R.id.etInvitationCode;
      AppCompatEditText etInvitationCode = rootView.findViewById(id);
      if (etInvitationCode == null) {
        break missingId;
      }

      id = R.id.etVerificationPin;
      AppCompatEditText etVerificationPin = rootView.findViewById(id);
      if (etVerificationPin == null) {
        break missingId;
      }

      id = R.id.llActivationQR;
      LinearLayout llActivationQR = rootView.findViewById(id);
      if (llActivationQR == null) {
        break missingId;
      }

      id = R.id.etInvitationQr;
      AppCompatEditText etInvitationQr = rootView.findViewById(id);
      if (etInvitationQr == null) {
        break missingId;
      }

      id = R.id.btnScanQr;
      AppCompatButton btnScanQr = rootView.findViewById(id);
      if (btnScanQr == null) {
        break missingId;
      }

      id = R.id.llAdvanceActivationQR;
      LinearLayout llAdvanceActivationQR = rootView.findViewById(id);
      if (llAdvanceActivationQR == null) {
        break missingId;
      }

      id = R.id.etAdvanceQr;
      AppCompatEditText etAdvanceQr = rootView.findViewById(id);
      if (etAdvanceQr == null) {
        break missingId;
      }

      id = R.id.btnScanAgain;
      AppCompatButton btnScanAgain = rootView.findViewById(id);
      if (btnScanAgain == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnSelfActivation;
      AppCompatButton btnSelfActivation = rootView.findViewById(id);
      if (btnSelfActivation == null) {
        break missingId;
      }

      id = R.id.btnActivationBySms;
      AppCompatButton btnActivationBySms = rootView.findViewById(id);
      if (btnActivationBySms == null) {
        break missingId;
      }

      return new DeviceActivationBinding((LinearLayout) rootView, toolbarLayout, tilMobile, etMobile, llActivationManual, etAccountId, etInvitationCode, etVerificationPin, llActivationQR, etInvitationQr, btnScanQr, llAdvanceActivationQR, etAdvanceQr, btnScanAgain, btnSubmit, btnSelfActivation, btnActivationBySms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
