package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

import com.telvenor.myeoapp.R;

/**
 * Binding for fragment_fingerprint_settings: the views its screen reads, all required.
 */
public final class FragmentFingerprintSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final AppCompatSpinner spinnerOption;

  @NonNull
  public final MaterialButton btnSave;

  private FragmentFingerprintSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarMainBinding toolbar, @NonNull AppCompatSpinner spinnerOption, @NonNull MaterialButton btnSave) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.spinnerOption = spinnerOption;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFingerprintSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFingerprintSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fingerprint_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFingerprintSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llToolbarMain;
      View llToolbarMainView = rootView.findViewById(id);
      if (llToolbarMainView == null) {
        break missingId;
      }
      ToolbarMainBinding toolbar = ToolbarMainBinding.bind(llToolbarMainView);

      id = R.id.spinnerOption;
      AppCompatSpinner spinnerOption = rootView.findViewById(id);
      if (spinnerOption == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      return new FragmentFingerprintSettingsBinding((ConstraintLayout) rootView, toolbar, spinnerOption, btnSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
