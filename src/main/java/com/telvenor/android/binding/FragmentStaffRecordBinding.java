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
import com.google.android.material.textfield.TextInputEditText;

import com.telvenor.myeoapp.R;

/**
 * Binding for fragment_staff_record: the views its screen reads, all required.
 */
public final class FragmentStaffRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final AppCompatSpinner typeSpinner;

  @NonNull
  public final TextInputEditText telephoneEdit;

  @NonNull
  public final LinearLayout profilePhotoLayout;

  @NonNull
  public final AppCompatImageView profileImage;

  @NonNull
  public final AppCompatImageView profilePlusImage;

  @NonNull
  public final AppCompatTextView usbDeviceStatusText;

  @NonNull
  public final AppCompatTextView directDeviceStatusText;

  @NonNull
  public final MaterialButton fingerPrintLeftButton;

  @NonNull
  public final MaterialButton fingerPrintRightButton;

  @NonNull
  public final AppCompatImageView fingerPrintLeftImage;

  @NonNull
  public final AppCompatImageView fingerPrintRightImage;

  @NonNull
  public final MaterialButton saveButton;

  private FragmentStaffRecordBinding(@NonNull LinearLayout rootView, @NonNull ToolbarMainBinding toolbar, @NonNull AppCompatSpinner typeSpinner, @NonNull TextInputEditText telephoneEdit, @NonNull LinearLayout profilePhotoLayout, @NonNull AppCompatImageView profileImage, @NonNull AppCompatImageView profilePlusImage, @NonNull AppCompatTextView usbDeviceStatusText, @NonNull AppCompatTextView directDeviceStatusText, @NonNull MaterialButton fingerPrintLeftButton, @NonNull MaterialButton fingerPrintRightButton, @NonNull AppCompatImageView fingerPrintLeftImage, @NonNull AppCompatImageView fingerPrintRightImage, @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.typeSpinner = typeSpinner;
    this.telephoneEdit = telephoneEdit;
    this.profilePhotoLayout = profilePhotoLayout;
    this.profileImage = profileImage;
    this.profilePlusImage = profilePlusImage;
    this.usbDeviceStatusText = usbDeviceStatusText;
    this.directDeviceStatusText = directDeviceStatusText;
    this.fingerPrintLeftButton = fingerPrintLeftButton;
    this.fingerPrintRightButton = fingerPrintRightButton;
    this.fingerPrintLeftImage = fingerPrintLeftImage;
    this.fingerPrintRightImage = fingerPrintRightImage;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStaffRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStaffRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_staff_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStaffRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llToolbarMain;
      View llToolbarMainView = rootView.findViewById(id);
      if (llToolbarMainView == null) {
        break missingId;
      }
      ToolbarMainBinding toolbar = ToolbarMainBinding.bind(llToolbarMainView);

      id = R.id.spinnerType;
      AppCompatSpinner typeSpinner = rootView.findViewById(id);
      if (typeSpinner == null) {
        break missingId;
      }

      id = R.id.edtTelephone;
      TextInputEditText telephoneEdit = rootView.findViewById(id);
      if (telephoneEdit == null) {
        break missingId;
      }

      id = R.id.llProfilePhoto;
      LinearLayout profilePhotoLayout = rootView.findViewById(id);
      if (profilePhotoLayout == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      AppCompatImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.ivProfilePlus;
      AppCompatImageView profilePlusImage = rootView.findViewById(id);
      if (profilePlusImage == null) {
        break missingId;
      }

      id = R.id.tvUsbDeviceStatus;
      AppCompatTextView usbDeviceStatusText = rootView.findViewById(id);
      if (usbDeviceStatusText == null) {
        break missingId;
      }

      id = R.id.tvDirectDeviceStatus;
      AppCompatTextView directDeviceStatusText = rootView.findViewById(id);
      if (directDeviceStatusText == null) {
        break missingId;
      }

      id = R.id.btnFingerPrintLeft;
      MaterialButton fingerPrintLeftButton = rootView.findViewById(id);
      if (fingerPrintLeftButton == null) {
        break missingId;
      }

      id = R.id.btnFingerPrintRight;
      MaterialButton fingerPrintRightButton = rootView.findViewById(id);
      if (fingerPrintRightButton == null) {
        break missingId;
      }

      id = R.id.ivFingerPrintLeft;
      AppCompatImageView fingerPrintLeftImage = rootView.findViewById(id);
      if (fingerPrintLeftImage == null) {
        break missingId;
      }

      id = R.id.ivFingerPrintRight;
      AppCompatImageView fingerPrintRightImage = rootView.findViewById(id);
      if (fingerPrintRightImage == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      return new FragmentStaffRecordBinding((LinearLayout) rootView, toolbar, typeSpinner, telephoneEdit, profilePhotoLayout, profileImage, profilePlusImage, usbDeviceStatusText, directDeviceStatusText, fingerPrintLeftButton, fingerPrintRightButton, fingerPrintLeftImage, fingerPrintRightImage, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
