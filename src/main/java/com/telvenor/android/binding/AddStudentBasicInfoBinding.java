/*
 * Binds the views of the fragment_add_student_basic_info layout into final public fields. The flow
 * is the same as in the other bindings: inflate creates the tree, and bind looks up each required
 * id in a fixed order, wraps the llToolbarMain view with ToolbarMainBinding, and passes everything
 * to the private constructor. If any lookup returns null, no instance is created, and a
 * NullPointerException names the first id that failed. Because of this, each field of a returned
 * object refers to a view found under the root.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.telvenor.myeoapp.R;

public final class AddStudentBasicInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The left and right fingerprint buttons and the save button are MaterialButton views that bind
   * finds by ids of the same names. This class attaches no listeners.
   */
  @NonNull
  public final MaterialButton btnFingerPrintLeft;

  @NonNull
  public final MaterialButton btnFingerPrintRight;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * bind finds this check box under the id cbDobUnknown. It is only held here; any link to edtDob
   * is made elsewhere.
   */
  @NonNull
  public final AppCompatCheckBox cbDobUnknown;

  /**
   * The five TextInputEditText fields hold the live input views, so their text is read at the
   * moment the caller asks for it, not captured when the binding is made.
   */
  @NonNull
  public final TextInputEditText edtDob;

  @NonNull
  public final TextInputEditText edtFirstName;

  @NonNull
  public final TextInputEditText edtFormId;

  @NonNull
  public final TextInputEditText edtLocation;

  @NonNull
  public final TextInputEditText edtSurName;

  /**
   * The five image views, and the two LinearLayout containers that follow, are found by ids that
   * match their field names.
   */
  @NonNull
  public final AppCompatImageView ivFingerPrintLeft;

  @NonNull
  public final AppCompatImageView ivFingerPrintRight;

  @NonNull
  public final AppCompatImageView ivProfile;

  @NonNull
  public final AppCompatImageView ivProfilePlus;

  @NonNull
  public final AppCompatImageView ivQrFormId;

  @NonNull
  public final LinearLayout llFingerprints;

  @NonNull
  public final LinearLayout llProfilePhoto;

  /**
   * This is a nested binding, not a view. It is the result of ToolbarMainBinding.bind on the view
   * with id llToolbarMain, so the field name does not match the id that was searched.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  /**
   * bind requires both spinners to be AppCompatSpinner instances under the ids spinnerClass and
   * spinnerGender. It sets no adapter on either.
   */
  @NonNull
  public final AppCompatSpinner spinnerClass;

  @NonNull
  public final AppCompatSpinner spinnerGender;

  /**
   * The three status text views are held as found, and nothing here writes their text.
   */
  @NonNull
  public final AppCompatTextView tvDirectDeviceStatus;

  @NonNull
  public final AppCompatTextView tvFingerPrint;

  @NonNull
  public final AppCompatTextView tvUsbDeviceStatus;

  private AddStudentBasicInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnFingerPrintLeft, @NonNull MaterialButton btnFingerPrintRight,
      @NonNull MaterialButton btnSave, @NonNull AppCompatCheckBox cbDobUnknown,
      @NonNull TextInputEditText edtDob, @NonNull TextInputEditText edtFirstName,
      @NonNull TextInputEditText edtFormId, @NonNull TextInputEditText edtLocation,
      @NonNull TextInputEditText edtSurName, @NonNull AppCompatImageView ivFingerPrintLeft,
      @NonNull AppCompatImageView ivFingerPrintRight, @NonNull AppCompatImageView ivProfile,
      @NonNull AppCompatImageView ivProfilePlus, @NonNull AppCompatImageView ivQrFormId,
      @NonNull LinearLayout llFingerprints, @NonNull LinearLayout llProfilePhoto,
      @NonNull ToolbarMainBinding toolbar, @NonNull AppCompatSpinner spinnerClass,
      @NonNull AppCompatSpinner spinnerGender, @NonNull AppCompatTextView tvDirectDeviceStatus,
      @NonNull AppCompatTextView tvFingerPrint, @NonNull AppCompatTextView tvUsbDeviceStatus) {
    // The constructor only stores references. All lookups and null checks happen in bind before
    // this runs.
    this.rootView = rootView;
    this.btnFingerPrintLeft = btnFingerPrintLeft;
    this.btnFingerPrintRight = btnFingerPrintRight;
    this.btnSave = btnSave;
    this.cbDobUnknown = cbDobUnknown;
    this.edtDob = edtDob;
    this.edtFirstName = edtFirstName;
    this.edtFormId = edtFormId;
    this.edtLocation = edtLocation;
    this.edtSurName = edtSurName;
    this.ivFingerPrintLeft = ivFingerPrintLeft;
    this.ivFingerPrintRight = ivFingerPrintRight;
    this.ivProfile = ivProfile;
    this.ivProfilePlus = ivProfilePlus;
    this.ivQrFormId = ivQrFormId;
    this.llFingerprints = llFingerprints;
    this.llProfilePhoto = llProfilePhoto;
    this.toolbar = toolbar;
    this.spinnerClass = spinnerClass;
    this.spinnerGender = spinnerGender;
    this.tvDirectDeviceStatus = tvDirectDeviceStatus;
    this.tvFingerPrint = tvFingerPrint;
    this.tvUsbDeviceStatus = tvUsbDeviceStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddStudentBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Attaching is left to the
    // addView call below, which fails on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_student_basic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddStudentBasicInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed check breaks out of this block. The code after the block then reads id, which is
    // the last value assigned, so it matches the lookup that returned null.
    missingId: {
      // The order of these checks decides which id is named when several views are missing. For
      // example, if both btnSave and edtDob are absent, btnSave is checked first and is the one
      // reported.
      id = R.id.btnFingerPrintLeft;
      MaterialButton btnFingerPrintLeft = rootView.findViewById(id);
      if (btnFingerPrintLeft == null) {
        break missingId;
      }

      id = R.id.btnFingerPrintRight;
      MaterialButton btnFingerPrintRight = rootView.findViewById(id);
      if (btnFingerPrintRight == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cbDobUnknown;
      AppCompatCheckBox cbDobUnknown = rootView.findViewById(id);
      if (cbDobUnknown == null) {
        break missingId;
      }

      id = R.id.edtDob;
      TextInputEditText edtDob = rootView.findViewById(id);
      if (edtDob == null) {
        break missingId;
      }

      id = R.id.edtFirstName;
      TextInputEditText edtFirstName = rootView.findViewById(id);
      if (edtFirstName == null) {
        break missingId;
      }

      id = R.id.edtFormId;
      TextInputEditText edtFormId = rootView.findViewById(id);
      if (edtFormId == null) {
        break missingId;
      }

      id = R.id.edtLocation;
      TextInputEditText edtLocation = rootView.findViewById(id);
      if (edtLocation == null) {
        break missingId;
      }

      id = R.id.edtSurName;
      TextInputEditText edtSurName = rootView.findViewById(id);
      if (edtSurName == null) {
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

      id = R.id.ivQrFormId;
      AppCompatImageView ivQrFormId = rootView.findViewById(id);
      if (ivQrFormId == null) {
        break missingId;
      }

      id = R.id.llFingerprints;
      LinearLayout llFingerprints = rootView.findViewById(id);
      if (llFingerprints == null) {
        break missingId;
      }

      id = R.id.llProfilePhoto;
      LinearLayout llProfilePhoto = rootView.findViewById(id);
      if (llProfilePhoto == null) {
        break missingId;
      }

      id = R.id.llToolbarMain;
      // The toolbar container is looked up as a plain View because it is only passed to
      // ToolbarMainBinding.bind and is not stored.
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      // This runs only after the null check, so ToolbarMainBinding.bind is never given a null view
      // from here.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.spinnerClass;
      AppCompatSpinner spinnerClass = rootView.findViewById(id);
      if (spinnerClass == null) {
        break missingId;
      }

      id = R.id.spinnerGender;
      AppCompatSpinner spinnerGender = rootView.findViewById(id);
      if (spinnerGender == null) {
        break missingId;
      }

      id = R.id.tvDirectDeviceStatus;
      AppCompatTextView tvDirectDeviceStatus = rootView.findViewById(id);
      if (tvDirectDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tvFingerPrint;
      AppCompatTextView tvFingerPrint = rootView.findViewById(id);
      if (tvFingerPrint == null) {
        break missingId;
      }

      id = R.id.tvUsbDeviceStatus;
      AppCompatTextView tvUsbDeviceStatus = rootView.findViewById(id);
      if (tvUsbDeviceStatus == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Because many parameters
      // share a type, swapping two of them would still compile and would bind the wrong view.
      return new AddStudentBasicInfoBinding((ConstraintLayout) rootView, btnFingerPrintLeft,
          btnFingerPrintRight, btnSave, cbDobUnknown, edtDob, edtFirstName, edtFormId, edtLocation,
          edtSurName, ivFingerPrintLeft, ivFingerPrintRight, ivProfile, ivProfilePlus, ivQrFormId,
          llFingerprints, llProfilePhoto, binding_toolbar, spinnerClass, spinnerGender,
          tvDirectDeviceStatus, tvFingerPrint, tvUsbDeviceStatus);
    }
    // getResourceName gives the full package:type/name form, so the message identifies both the id
    // and the package that owns it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
