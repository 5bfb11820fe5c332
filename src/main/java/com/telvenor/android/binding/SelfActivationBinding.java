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

import com.telvenor.myeoapp.R;

/**
 * Binding for self_activation: the views its screen reads, all required.
 */
public final class SelfActivationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etMobile;

  @NonNull
  public final AppCompatEditText etPin;

  @NonNull
  public final AppCompatButton btnClearPin;

  @NonNull
  public final AppCompatButton btnSubmit;

  private SelfActivationBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etMobile, @NonNull AppCompatEditText etPin, @NonNull AppCompatButton btnClearPin, @NonNull AppCompatButton btnSubmit) {
    this.rootView = rootView;
    this.etMobile = etMobile;
    this.etPin = etPin;
    this.btnClearPin = btnClearPin;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.self_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfActivationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etMobile;
      AppCompatEditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etPin;
      AppCompatEditText etPin = rootView.findViewById(id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.btnClearPin;
      AppCompatButton btnClearPin = rootView.findViewById(id);
      if (btnClearPin == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      return new SelfActivationBinding((LinearLayout) rootView, etMobile, etPin, btnClearPin, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
