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
 * Binding for fragment_school_finalize2: the views its screen reads, all required.
 */
public final class SchoolFinalizeBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarMainBinding originToolbar;

  @NonNull
  public final AppCompatImageView ivProfile;

  @NonNull
  public final AppCompatImageView ivProfilePlus;

  @NonNull
  public final MaterialButton btnScan;

  @NonNull
  public final AppCompatImageView ivScanDocument;

  @NonNull
  public final MaterialButton btnScanDocument;

  @NonNull
  public final TextInputEditText schoolAddress;

  @NonNull
  public final TextInputEditText ubebCode;

  @NonNull
  public final TextInputEditText formId;

  @NonNull
  public final MaterialButton btnScanForm;

  @NonNull
  public final TextInputEditText etState;

  @NonNull
  public final TextInputEditText etLga;

  @NonNull
  public final TextInputEditText etWard;

  @NonNull
  public final MaterialButton wardPicker;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final MaterialButton cityPicker;

  @NonNull
  public final TextInputEditText class1;

  @NonNull
  public final TextInputEditText class2;

  @NonNull
  public final TextInputEditText class3;

  @NonNull
  public final TextInputEditText etLocation;

  @NonNull
  public final MaterialButton btnSubmit;

  private SchoolFinalizeBinding2(@NonNull LinearLayout rootView, @NonNull ToolbarMainBinding originToolbar, @NonNull AppCompatImageView ivProfile, @NonNull AppCompatImageView ivProfilePlus, @NonNull MaterialButton btnScan, @NonNull AppCompatImageView ivScanDocument, @NonNull MaterialButton btnScanDocument, @NonNull TextInputEditText schoolAddress, @NonNull TextInputEditText ubebCode, @NonNull TextInputEditText formId, @NonNull MaterialButton btnScanForm, @NonNull TextInputEditText etState, @NonNull TextInputEditText etLga, @NonNull TextInputEditText etWard, @NonNull MaterialButton wardPicker, @NonNull TextInputEditText etCity, @NonNull MaterialButton cityPicker, @NonNull TextInputEditText class1, @NonNull TextInputEditText class2, @NonNull TextInputEditText class3, @NonNull TextInputEditText etLocation, @NonNull MaterialButton btnSubmit) {
    this.rootView = rootView;
    this.originToolbar = originToolbar;
    this.ivProfile = ivProfile;
    this.ivProfilePlus = ivProfilePlus;
    this.btnScan = btnScan;
    this.ivScanDocument = ivScanDocument;
    this.btnScanDocument = btnScanDocument;
    this.schoolAddress = schoolAddress;
    this.ubebCode = ubebCode;
    this.formId = formId;
    this.btnScanForm = btnScanForm;
    this.etState = etState;
    this.etLga = etLga;
    this.etWard = etWard;
    this.wardPicker = wardPicker;
    this.etCity = etCity;
    this.cityPicker = cityPicker;
    this.class1 = class1;
    this.class2 = class2;
    this.class3 = class3;
    this.etLocation = etLocation;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolFinalizeBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolFinalizeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_school_finalize2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolFinalizeBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llToolbarMain;
      View llToolbarMainView = rootView.findViewById(id);
      if (llToolbarMainView == null) {
        break missingId;
      }
      ToolbarMainBinding originToolbar = ToolbarMainBinding.bind(llToolbarMainView);

      id = R.id.ivProfile;
      AppCompatImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivProfilePlus;
      AppCompatImageView ivProfilePlus = rootView.findViewById(id);
      if (ivProfilePlus == null) {
        break missingId;
      }

      id = R.id.btnScan;
      MaterialButton btnScan = rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.ivScanDocument;
      AppCompatImageView ivScanDocument = rootView.findViewById(id);
      if (ivScanDocument == null) {
        break missingId;
      }

      id = R.id.btnScanDocument;
      MaterialButton btnScanDocument = rootView.findViewById(id);
      if (btnScanDocument == null) {
        break missingId;
      }

      id = R.id.schoolAddress;
      TextInputEditText schoolAddress = rootView.findViewById(id);
      if (schoolAddress == null) {
        break missingId;
      }

      id = R.id.ubebCode;
      TextInputEditText ubebCode = rootView.findViewById(id);
      if (ubebCode == null) {
        break missingId;
      }

      id = R.id.formId;
      TextInputEditText formId = rootView.findViewById(id);
      if (formId == null) {
        break missingId;
      }

      id = R.id.btnScanForm;
      MaterialButton btnScanForm = rootView.findViewById(id);
      if (btnScanForm == null) {
        break missingId;
      }

      id = R.id.etState;
      TextInputEditText etState = rootView.findViewById(id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.etLga;
      TextInputEditText etLga = rootView.findViewById(id);
      if (etLga == null) {
        break missingId;
      }

      id = R.id.etWard;
      TextInputEditText etWard = rootView.findViewById(id);
      if (etWard == null) {
        break missingId;
      }

      id = R.id.wardPicker;
      MaterialButton wardPicker = rootView.findViewById(id);
      if (wardPicker == null) {
        break missingId;
      }

      id = R.id.etCity;
      TextInputEditText etCity = rootView.findViewById(id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.cityPicker;
      MaterialButton cityPicker = rootView.findViewById(id);
      if (cityPicker == null) {
        break missingId;
      }

      id = R.id.class1;
      TextInputEditText class1 = rootView.findViewById(id);
      if (class1 == null) {
        break missingId;
      }

      id = R.id.class2;
      TextInputEditText class2 = rootView.findViewById(id);
      if (class2 == null) {
        break missingId;
      }

      id = R.id.class3;
      TextInputEditText class3 = rootView.findViewById(id);
      if (class3 == null) {
        break missingId;
      }

      id = R.id.etLocation;
      TextInputEditText etLocation = rootView.findViewById(id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      return new SchoolFinalizeBinding2((LinearLayout) rootView, originToolbar, ivProfile, ivProfilePlus, btnScan, ivScanDocument, btnScanDocument, schoolAddress, ubebCode, formId, btnScanForm, etState, etLga, etWard, wardPicker, etCity, cityPicker, class1, class2, class3, etLocation, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
