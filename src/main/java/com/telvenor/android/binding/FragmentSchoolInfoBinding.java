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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import com.telvenor.myeoapp.R;

/**
 * Binding for fragment_school_info: the views its screen reads, all required.
 */
public final class FragmentSchoolInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final SwitchCompat noOnsiteSwitch;

  @NonNull
  public final LinearLayout llInfoContent;

  @NonNull
  public final AppCompatImageView ivProfile;

  @NonNull
  public final MaterialButton btnPhoto;

  @NonNull
  public final AppCompatImageView ivDocument;

  @NonNull
  public final MaterialButton btnScanDocument;

  @NonNull
  public final TextInputEditText etSurname;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etNin;

  @NonNull
  public final TextInputEditText etState;

  @NonNull
  public final TextInputEditText etLga;

  @NonNull
  public final LinearLayout llWard;

  @NonNull
  public final TextInputEditText etWard;

  @NonNull
  public final MaterialButton wardPicker;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final MaterialButton cityPicker;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final LinearLayout llBank;

  @NonNull
  public final TextInputEditText etBank;

  @NonNull
  public final TextInputEditText etAccountNumber;

  @NonNull
  public final TextInputEditText etFormId;

  @NonNull
  public final MaterialButton btnScanForm;

  @NonNull
  public final LinearLayout llHeadTeacher;

  @NonNull
  public final AppCompatSpinner scfpBenefitSpinner;

  @NonNull
  public final TextInputEditText etScfpTimesMonth;

  @NonNull
  public final TextInputEditText etHgsfLastName;

  @NonNull
  public final TextInputEditText etHgsfFirstName;

  @NonNull
  public final TextInputEditText etHgsfPhone;

  @NonNull
  public final TextInputEditText etHgsfPosition;

  @NonNull
  public final LinearLayout llFingerprints;

  @NonNull
  public final AppCompatTextView usbDeviceStatusText;

  @NonNull
  public final MaterialButton fingerPrintLeftButton;

  @NonNull
  public final MaterialButton fingerPrintRightButton;

  @NonNull
  public final AppCompatImageView ivFingerPrintLeft;

  @NonNull
  public final AppCompatImageView ivFingerPrintRight;

  @NonNull
  public final MaterialButton saveButton;

  private FragmentSchoolInfoBinding(@NonNull LinearLayout rootView, @NonNull ToolbarMainBinding toolbar, @NonNull SwitchCompat noOnsiteSwitch, @NonNull LinearLayout llInfoContent, @NonNull AppCompatImageView ivProfile, @NonNull MaterialButton btnPhoto, @NonNull AppCompatImageView ivDocument, @NonNull MaterialButton btnScanDocument, @NonNull TextInputEditText etSurname, @NonNull TextInputEditText etFirstName, @NonNull TextInputEditText etPhone, @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etNin, @NonNull TextInputEditText etState, @NonNull TextInputEditText etLga, @NonNull LinearLayout llWard, @NonNull TextInputEditText etWard, @NonNull MaterialButton wardPicker, @NonNull TextInputEditText etCity, @NonNull MaterialButton cityPicker, @NonNull TextInputEditText etAddress, @NonNull LinearLayout llBank, @NonNull TextInputEditText etBank, @NonNull TextInputEditText etAccountNumber, @NonNull TextInputEditText etFormId, @NonNull MaterialButton btnScanForm, @NonNull LinearLayout llHeadTeacher, @NonNull AppCompatSpinner scfpBenefitSpinner, @NonNull TextInputEditText etScfpTimesMonth, @NonNull TextInputEditText etHgsfLastName, @NonNull TextInputEditText etHgsfFirstName, @NonNull TextInputEditText etHgsfPhone, @NonNull TextInputEditText etHgsfPosition, @NonNull LinearLayout llFingerprints, @NonNull AppCompatTextView usbDeviceStatusText, @NonNull MaterialButton fingerPrintLeftButton, @NonNull MaterialButton fingerPrintRightButton, @NonNull AppCompatImageView ivFingerPrintLeft, @NonNull AppCompatImageView ivFingerPrintRight, @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.noOnsiteSwitch = noOnsiteSwitch;
    this.llInfoContent = llInfoContent;
    this.ivProfile = ivProfile;
    this.btnPhoto = btnPhoto;
    this.ivDocument = ivDocument;
    this.btnScanDocument = btnScanDocument;
    this.etSurname = etSurname;
    this.etFirstName = etFirstName;
    this.etPhone = etPhone;
    this.etEmail = etEmail;
    this.etNin = etNin;
    this.etState = etState;
    this.etLga = etLga;
    this.llWard = llWard;
    this.etWard = etWard;
    this.wardPicker = wardPicker;
    this.etCity = etCity;
    this.cityPicker = cityPicker;
    this.etAddress = etAddress;
    this.llBank = llBank;
    this.etBank = etBank;
    this.etAccountNumber = etAccountNumber;
    this.etFormId = etFormId;
    this.btnScanForm = btnScanForm;
    this.llHeadTeacher = llHeadTeacher;
    this.scfpBenefitSpinner = scfpBenefitSpinner;
    this.etScfpTimesMonth = etScfpTimesMonth;
    this.etHgsfLastName = etHgsfLastName;
    this.etHgsfFirstName = etHgsfFirstName;
    this.etHgsfPhone = etHgsfPhone;
    this.etHgsfPosition = etHgsfPosition;
    this.llFingerprints = llFingerprints;
    this.usbDeviceStatusText = usbDeviceStatusText;
    this.fingerPrintLeftButton = fingerPrintLeftButton;
    this.fingerPrintRightButton = fingerPrintRightButton;
    this.ivFingerPrintLeft = ivFingerPrintLeft;
    this.ivFingerPrintRight = ivFingerPrintRight;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_school_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llToolbarMain;
      View llToolbarMainView = rootView.findViewById(id);
      if (llToolbarMainView == null) {
        break missingId;
      }
      ToolbarMainBinding toolbar = ToolbarMainBinding.bind(llToolbarMainView);

      id = R.id.noOnsiteSwitch;
      SwitchCompat noOnsiteSwitch = rootView.findViewById(id);
      if (noOnsiteSwitch == null) {
        break missingId;
      }

      id = R.id.llInfoContent;
      LinearLayout llInfoContent = rootView.findViewById(id);
      if (llInfoContent == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      AppCompatImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.btnPhoto;
      MaterialButton btnPhoto = rootView.findViewById(id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.ivDocument;
      AppCompatImageView ivDocument = rootView.findViewById(id);
      if (ivDocument == null) {
        break missingId;
      }

      id = R.id.btnScanDocument;
      MaterialButton btnScanDocument = rootView.findViewById(id);
      if (btnScanDocument == null) {
        break missingId;
      }

      id = R.id.etSurname;
      TextInputEditText etSurname = rootView.findViewById(id);
      if (etSurname == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      TextInputEditText etFirstName = rootView.findViewById(id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etNin;
      TextInputEditText etNin = rootView.findViewById(id);
      if (etNin == null) {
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

      id = R.id.llWard;
      LinearLayout llWard = rootView.findViewById(id);
      if (llWard == null) {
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

      id = R.id.etAddress;
      TextInputEditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.llBank;
      LinearLayout llBank = rootView.findViewById(id);
      if (llBank == null) {
        break missingId;
      }

      id = R.id.etBank;
      TextInputEditText etBank = rootView.findViewById(id);
      if (etBank == null) {
        break missingId;
      }

      id = R.id.etAccountNumber;
      TextInputEditText etAccountNumber = rootView.findViewById(id);
      if (etAccountNumber == null) {
        break missingId;
      }

      id = R.id.etFormId;
      TextInputEditText etFormId = rootView.findViewById(id);
      if (etFormId == null) {
        break missingId;
      }

      id = R.id.btnScanForm;
      MaterialButton btnScanForm = rootView.findViewById(id);
      if (btnScanForm == null) {
        break missingId;
      }

      id = R.id.llHeadTeacher;
      LinearLayout llHeadTeacher = rootView.findViewById(id);
      if (llHeadTeacher == null) {
        break missingId;
      }

      id = R.id.scfpBenefitSpinner;
      AppCompatSpinner scfpBenefitSpinner = rootView.findViewById(id);
      if (scfpBenefitSpinner == null) {
        break missingId;
      }

      id = R.id.etScfpTimesMonth;
      TextInputEditText etScfpTimesMonth = rootView.findViewById(id);
      if (etScfpTimesMonth == null) {
        break missingId;
      }

      id = R.id.etHgsfLastName;
      TextInputEditText etHgsfLastName = rootView.findViewById(id);
      if (etHgsfLastName == null) {
        break missingId;
      }

      id = R.id.etHgsfFirstName;
      TextInputEditText etHgsfFirstName = rootView.findViewById(id);
      if (etHgsfFirstName == null) {
        break missingId;
      }

      id = R.id.etHgsfPhone;
      TextInputEditText etHgsfPhone = rootView.findViewById(id);
      if (etHgsfPhone == null) {
        break missingId;
      }

      id = R.id.etHgsfPosition;
      TextInputEditText etHgsfPosition = rootView.findViewById(id);
      if (etHgsfPosition == null) {
        break missingId;
      }

      id = R.id.llFingerprints;
      LinearLayout llFingerprints = rootView.findViewById(id);
      if (llFingerprints == null) {
        break missingId;
      }

      id = R.id.usbDeviceStatusText;
      AppCompatTextView usbDeviceStatusText = rootView.findViewById(id);
      if (usbDeviceStatusText == null) {
        break missingId;
      }

      id = R.id.fingerPrintLeftButton;
      MaterialButton fingerPrintLeftButton = rootView.findViewById(id);
      if (fingerPrintLeftButton == null) {
        break missingId;
      }

      id = R.id.fingerPrintRightButton;
      MaterialButton fingerPrintRightButton = rootView.findViewById(id);
      if (fingerPrintRightButton == null) {
        break missingId;
      }

      id = R.id.ivFingerPrintLeft;
      AppCompatImageView ivFingerPrintLeft = rootView.findViewById(id);
      if (ivFingerPrintLeft == null) {
        break missingId;
      }

      id = R.id.ivFingerPrintRight;
      AppCompatImageView ivFingerPrintRight = rootView.findViewById(id);
      if (ivFingerPrintRight == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      return new FragmentSchoolInfoBinding((LinearLayout) rootView, toolbar, noOnsiteSwitch, llInfoContent, ivProfile, btnPhoto, ivDocument, btnScanDocument, etSurname, etFirstName, etPhone, etEmail, etNin, etState, etLga, llWard, etWard, wardPicker, etCity, cityPicker, etAddress, llBank, etBank, etAccountNumber, etFormId, btnScanForm, llHeadTeacher, scfpBenefitSpinner, etScfpTimesMonth, etHgsfLastName, etHgsfFirstName, etHgsfPhone, etHgsfPosition, llFingerprints, usbDeviceStatusText, fingerPrintLeftButton, fingerPrintRightButton, ivFingerPrintLeft, ivFingerPrintRight, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
