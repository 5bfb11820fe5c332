package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import com.telvenor.myeoapp.R;

/**
 * Binding for school_setup: the views its screen reads, all required.
 */
public final class SchoolSetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final AppCompatAutoCompleteTextView schoolSearchInput;

  @NonNull
  public final TextInputEditText stateInput;

  @NonNull
  public final TextInputEditText lgaInput;

  @NonNull
  public final TextInputEditText wardInput;

  @NonNull
  public final TextInputEditText pollingUnitInput;

  @NonNull
  public final TextInputEditText schoolInput;

  @NonNull
  public final MaterialButton proceedButton;

  private SchoolSetupBinding(@NonNull LinearLayout rootView, @NonNull ToolbarMainBinding toolbar, @NonNull AppCompatAutoCompleteTextView schoolSearchInput, @NonNull TextInputEditText stateInput, @NonNull TextInputEditText lgaInput, @NonNull TextInputEditText wardInput, @NonNull TextInputEditText pollingUnitInput, @NonNull TextInputEditText schoolInput, @NonNull MaterialButton proceedButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.schoolSearchInput = schoolSearchInput;
    this.stateInput = stateInput;
    this.lgaInput = lgaInput;
    this.wardInput = wardInput;
    this.pollingUnitInput = pollingUnitInput;
    this.schoolInput = schoolInput;
    this.proceedButton = proceedButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.school_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolSetupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llToolbarMain;
      View llToolbarMainView = rootView.findViewById(id);
      if (llToolbarMainView == null) {
        break missingId;
      }
      ToolbarMainBinding toolbar = ToolbarMainBinding.bind(llToolbarMainView);

      id = R.id.schoolSearchInput;
      AppCompatAutoCompleteTextView schoolSearchInput = rootView.findViewById(id);
      if (schoolSearchInput == null) {
        break missingId;
      }

      id = R.id.stateInput;
      TextInputEditText stateInput = rootView.findViewById(id);
      if (stateInput == null) {
        break missingId;
      }

      id = R.id.lgaInput;
      TextInputEditText lgaInput = rootView.findViewById(id);
      if (lgaInput == null) {
        break missingId;
      }

      id = R.id.wardInput;
      TextInputEditText wardInput = rootView.findViewById(id);
      if (wardInput == null) {
        break missingId;
      }

      id = R.id.pollingUnitInput;
      TextInputEditText pollingUnitInput = rootView.findViewById(id);
      if (pollingUnitInput == null) {
        break missingId;
      }

      id = R.id.schoolInput;
      TextInputEditText schoolInput = rootView.findViewById(id);
      if (schoolInput == null) {
        break missingId;
      }

      id = R.id.proceedButton;
      MaterialButton proceedButton = rootView.findViewById(id);
      if (proceedButton == null) {
        break missingId;
      }

      return new SchoolSetupBinding((LinearLayout) rootView, toolbar, schoolSearchInput, stateInput, lgaInput, wardInput, pollingUnitInput, schoolInput, proceedButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
