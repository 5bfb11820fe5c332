/*
 * Wraps the student basic-info edit layout and exposes seventeen of its views, including buttons,
 * text inputs, images, layouts, spinners and status texts, as public final fields. inflate creates
 * the tree and delegates to bind. bind walks the ids in a fixed order and stops at the first
 * lookup that returns null, reporting that id by its resource name. It builds the binding only
 * when every lookup succeeds, so a caller never receives a binding with a null field.
 */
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.telvenor.myeoapp.R;

public final class EditStudentBasicInfoBinding implements ViewBinding {
  /**
   * Holds the same object that bind received, cast to ConstraintLayout, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton fingerPrintLeftButton;

  @NonNull
  public final MaterialButton fingerPrintRightButton;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextInputEditText dobEdit;

  @NonNull
  public final TextInputEditText firstNameEdit;

  @NonNull
  public final TextInputEditText surNameEdit;

  @NonNull
  public final AppCompatImageView fingerPrintLeftImage;

  @NonNull
  public final AppCompatImageView fingerPrintRightImage;

  @NonNull
  public final AppCompatImageView profileImage;

  @NonNull
  public final AppCompatImageView profilePlusImage;

  @NonNull
  public final LinearLayout fingerprintsLayout;

  @NonNull
  public final LinearLayout profilePhotoLayout;

  @NonNull
  public final AppCompatSpinner classSpinner;

  @NonNull
  public final AppCompatSpinner genderSpinner;

  @NonNull
  public final AppCompatTextView directDeviceStatusText;

  @NonNull
  public final AppCompatTextView fingerPrintText;

  @NonNull
  public final AppCompatTextView usbDeviceStatusText;

  /**
   * Arguments are matched by position, not by name. Several share a type, such as three
   * MaterialButtons, three TextInputEditTexts and four AppCompatImageViews, so swapping two of
   * them still compiles but binds the wrong view to a field.
   */
  private EditStudentBasicInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton fingerPrintLeftButton,
      @NonNull MaterialButton fingerPrintRightButton, @NonNull MaterialButton saveButton,
      @NonNull TextInputEditText dobEdit, @NonNull TextInputEditText firstNameEdit,
      @NonNull TextInputEditText surNameEdit, @NonNull AppCompatImageView fingerPrintLeftImage,
      @NonNull AppCompatImageView fingerPrintRightImage, @NonNull AppCompatImageView profileImage,
      @NonNull AppCompatImageView profilePlusImage, @NonNull LinearLayout fingerprintsLayout,
      @NonNull LinearLayout profilePhotoLayout, @NonNull AppCompatSpinner classSpinner,
      @NonNull AppCompatSpinner genderSpinner, @NonNull AppCompatTextView directDeviceStatusText,
      @NonNull AppCompatTextView fingerPrintText, @NonNull AppCompatTextView usbDeviceStatusText) {
    this.rootView = rootView;
    this.fingerPrintLeftButton = fingerPrintLeftButton;
    this.fingerPrintRightButton = fingerPrintRightButton;
    this.saveButton = saveButton;
    this.dobEdit = dobEdit;
    this.firstNameEdit = firstNameEdit;
    this.surNameEdit = surNameEdit;
    this.fingerPrintLeftImage = fingerPrintLeftImage;
    this.fingerPrintRightImage = fingerPrintRightImage;
    this.profileImage = profileImage;
    this.profilePlusImage = profilePlusImage;
    this.fingerprintsLayout = fingerprintsLayout;
    this.profilePhotoLayout = profilePhotoLayout;
    this.classSpinner = classSpinner;
    this.genderSpinner = genderSpinner;
    this.directDeviceStatusText = directDeviceStatusText;
    this.fingerPrintText = fingerPrintText;
    this.usbDeviceStatusText = usbDeviceStatusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditStudentBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives the root layout params derived from the parent
    // without adding it. The manual addView below is the only attaching step, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_student_basic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditStudentBasicInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // The check order decides which id the exception names. If both btnSave and
      // tvUsbDeviceStatus are absent, btnSave is reported because it is checked first.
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

      id = R.id.btnSave;
      MaterialButton saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.edtDob;
      TextInputEditText dobEdit = rootView.findViewById(id);
      if (dobEdit == null) {
        break missingId;
      }

      id = R.id.edtFirstName;
      TextInputEditText firstNameEdit = rootView.findViewById(id);
      if (firstNameEdit == null) {
        break missingId;
      }

      // The field name does not have to match the id. Each local below is paired with its id only
      // by the assignment just before the lookup, so both must change together.
      id = R.id.edtSurName;
      TextInputEditText surNameEdit = rootView.findViewById(id);
      if (surNameEdit == null) {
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

      // The two LinearLayout containers are required like the leaf views; a missing container
      // aborts the bind even if its children exist elsewhere.
      id = R.id.llFingerprints;
      LinearLayout fingerprintsLayout = rootView.findViewById(id);
      if (fingerprintsLayout == null) {
        break missingId;
      }

      id = R.id.llProfilePhoto;
      LinearLayout profilePhotoLayout = rootView.findViewById(id);
      if (profilePhotoLayout == null) {
        break missingId;
      }

      id = R.id.spinnerClass;
      AppCompatSpinner classSpinner = rootView.findViewById(id);
      if (classSpinner == null) {
        break missingId;
      }

      id = R.id.spinnerGender;
      AppCompatSpinner genderSpinner = rootView.findViewById(id);
      if (genderSpinner == null) {
        break missingId;
      }

      id = R.id.tvDirectDeviceStatus;
      AppCompatTextView directDeviceStatusText = rootView.findViewById(id);
      if (directDeviceStatusText == null) {
        break missingId;
      }

      id = R.id.tvFingerPrint;
      AppCompatTextView fingerPrintText = rootView.findViewById(id);
      if (fingerPrintText == null) {
        break missingId;
      }

      // Last of the seventeen checks. Reaching the return below means every lookup returned a
      // non-null view.
      id = R.id.tvUsbDeviceStatus;
      AppCompatTextView usbDeviceStatusText = rootView.findViewById(id);
      if (usbDeviceStatusText == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameter order exactly, since it is the
      // only thing tying each found view to its field.
      return new EditStudentBasicInfoBinding((ConstraintLayout) rootView, fingerPrintLeftButton,
          fingerPrintRightButton, saveButton, dobEdit, firstNameEdit, surNameEdit,
          fingerPrintLeftImage, fingerPrintRightImage, profileImage, profilePlusImage,
          fingerprintsLayout, profilePhotoLayout, classSpinner, genderSpinner,
          directDeviceStatusText, fingerPrintText, usbDeviceStatusText);
    }
    // Runs only after a break, so id is always the one that failed. For example, if only
    // spinnerGender is missing, the message ends in "id/spinnerGender".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
