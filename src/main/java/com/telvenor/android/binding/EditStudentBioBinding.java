/*
 * Wraps the student bio edit layout and exposes eighteen of its views, including the save button,
 * text inputs, the scan-document image and container, and spinners, as public final fields.
 * inflate creates the tree from R.layout.fragment_edit_student_bio and delegates to bind. bind
 * checks twenty-two ids in a fixed order, including four TextInputLayout ids, and stops at the
 * first that cannot be found. It throws with that id's resource name, or else passes every found
 * view to the private constructor. No lookups happen after construction, so the fields stay fixed
 * for the binding's lifetime.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvenor.myeoapp.R;

public final class EditStudentBioBinding implements ViewBinding {
  /**
   * The root returned by getRoot. It is the very view bind was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextInputEditText dobEdit;

  @NonNull
  public final TextInputEditText fatherNameEdit;

  @NonNull
  public final TextInputEditText firstNameEdit;

  @NonNull
  public final TextInputEditText lgaResidenceEdit;

  @NonNull
  public final TextInputEditText middleNameEdit;

  @NonNull
  public final TextInputEditText motherNameEdit;

  @NonNull
  public final TextInputEditText originLgaEdit;

  @NonNull
  public final TextInputEditText originStateEdit;

  @NonNull
  public final TextInputEditText stateResidenceEdit;

  @NonNull
  public final TextInputEditText studentAddressEdit;

  @NonNull
  public final TextInputEditText surNameEdit;

  @NonNull
  public final AppCompatImageView scanDocumentImage;

  @NonNull
  public final LinearLayout scanDocumentLayout;

  @NonNull
  public final AppCompatSpinner classSpinner;

  @NonNull
  public final AppCompatSpinner genderSpinner;

  @NonNull
  public final AppCompatSpinner mealSpinner;

  @NonNull
  public final AppCompatSpinner studentPositionSpinner;

  /**
   * Parameters are positional and many share a type; eleven are TextInputEditText, for instance.
   * Reordering them here or in the call at the end of bind binds the wrong input to a field
   * without any compile error.
   */
  private EditStudentBioBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton saveButton, @NonNull TextInputEditText dobEdit,
      @NonNull TextInputEditText fatherNameEdit, @NonNull TextInputEditText firstNameEdit,
      @NonNull TextInputEditText lgaResidenceEdit, @NonNull TextInputEditText middleNameEdit,
      @NonNull TextInputEditText motherNameEdit, @NonNull TextInputEditText originLgaEdit,
      @NonNull TextInputEditText originStateEdit, @NonNull TextInputEditText stateResidenceEdit,
      @NonNull TextInputEditText studentAddressEdit, @NonNull TextInputEditText surNameEdit,
      @NonNull AppCompatImageView scanDocumentImage, @NonNull LinearLayout scanDocumentLayout,
      @NonNull AppCompatSpinner classSpinner, @NonNull AppCompatSpinner genderSpinner,
      @NonNull AppCompatSpinner mealSpinner, @NonNull AppCompatSpinner studentPositionSpinner,
      @NonNull TextInputLayout tilLgaResidence, @NonNull TextInputLayout tilOriginLga,
      @NonNull TextInputLayout tilOriginState, @NonNull TextInputLayout tilStateResidence) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.dobEdit = dobEdit;
    this.fatherNameEdit = fatherNameEdit;
    this.firstNameEdit = firstNameEdit;
    this.lgaResidenceEdit = lgaResidenceEdit;
    this.middleNameEdit = middleNameEdit;
    this.motherNameEdit = motherNameEdit;
    this.originLgaEdit = originLgaEdit;
    this.originStateEdit = originStateEdit;
    this.stateResidenceEdit = stateResidenceEdit;
    this.studentAddressEdit = studentAddressEdit;
    this.surNameEdit = surNameEdit;
    this.scanDocumentImage = scanDocumentImage;
    this.scanDocumentLayout = scanDocumentLayout;
    this.classSpinner = classSpinner;
    this.genderSpinner = genderSpinner;
    this.mealSpinner = mealSpinner;
    this.studentPositionSpinner = studentPositionSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditStudentBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false only borrows the parent's layout params. When attachToParent is true,
    // addView below attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_student_bio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditStudentBioBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Checks run in this order, and the first missing id is the one reported. If edtDob and
      // spinnerMeal are both absent, edtDob is named.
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

      id = R.id.edtFatherName;
      TextInputEditText fatherNameEdit = rootView.findViewById(id);
      if (fatherNameEdit == null) {
        break missingId;
      }

      id = R.id.edtFirstName;
      TextInputEditText firstNameEdit = rootView.findViewById(id);
      if (firstNameEdit == null) {
        break missingId;
      }

      id = R.id.edtLgaResidence;
      TextInputEditText lgaResidenceEdit = rootView.findViewById(id);
      if (lgaResidenceEdit == null) {
        break missingId;
      }

      id = R.id.edtMiddleName;
      TextInputEditText middleNameEdit = rootView.findViewById(id);
      if (middleNameEdit == null) {
        break missingId;
      }

      id = R.id.edtMotherName;
      TextInputEditText motherNameEdit = rootView.findViewById(id);
      if (motherNameEdit == null) {
        break missingId;
      }

      id = R.id.edtOriginLga;
      TextInputEditText originLgaEdit = rootView.findViewById(id);
      if (originLgaEdit == null) {
        break missingId;
      }

      id = R.id.edtOriginState;
      TextInputEditText originStateEdit = rootView.findViewById(id);
      if (originStateEdit == null) {
        break missingId;
      }

      id = R.id.edtStateResidence;
      TextInputEditText stateResidenceEdit = rootView.findViewById(id);
      if (stateResidenceEdit == null) {
        break missingId;
      }

      id = R.id.edtStudentAddress;
      TextInputEditText studentAddressEdit = rootView.findViewById(id);
      if (studentAddressEdit == null) {
        break missingId;
      }

      id = R.id.edtSurName;
      TextInputEditText surNameEdit = rootView.findViewById(id);
      if (surNameEdit == null) {
        break missingId;
      }

      // The field names scanDocumentImage and scanDocumentLayout come from the ivScanDocument and
      // llScanDoc ids. The pairing is set only by the assignment above each lookup.
      id = R.id.ivScanDocument;
      AppCompatImageView scanDocumentImage = rootView.findViewById(id);
      if (scanDocumentImage == null) {
        break missingId;
      }

      id = R.id.llScanDoc;
      LinearLayout scanDocumentLayout = rootView.findViewById(id);
      if (scanDocumentLayout == null) {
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

      id = R.id.spinnerMeal;
      AppCompatSpinner mealSpinner = rootView.findViewById(id);
      if (mealSpinner == null) {
        break missingId;
      }

      // Fourth and last spinner check. All four spinners must exist before the TextInputLayout
      // checks run.
      id = R.id.spinnerStudentPosition;
      AppCompatSpinner studentPositionSpinner = rootView.findViewById(id);
      if (studentPositionSpinner == null) {
        break missingId;
      }

      // The four TextInputLayout ids are required exactly like the field views. If any of them is
      // missing, bind throws and no binding is built.
      id = R.id.tilLgaResidence;
      TextInputLayout tilLgaResidence = rootView.findViewById(id);
      if (tilLgaResidence == null) {
        break missingId;
      }

      id = R.id.tilOriginLga;
      TextInputLayout tilOriginLga = rootView.findViewById(id);
      if (tilOriginLga == null) {
        break missingId;
      }

      id = R.id.tilOriginState;
      TextInputLayout tilOriginState = rootView.findViewById(id);
      if (tilOriginState == null) {
        break missingId;
      }

      id = R.id.tilStateResidence;
      TextInputLayout tilStateResidence = rootView.findViewById(id);
      if (tilStateResidence == null) {
        break missingId;
      }

      // The order here must follow the constructor's parameter list one-for-one, including the
      // four TextInputLayout arguments at the end.
      return new EditStudentBioBinding((ConstraintLayout) rootView, saveButton, dobEdit,
          fatherNameEdit, firstNameEdit, lgaResidenceEdit, middleNameEdit, motherNameEdit,
          originLgaEdit, originStateEdit, stateResidenceEdit, studentAddressEdit, surNameEdit,
          scanDocumentImage, scanDocumentLayout, classSpinner, genderSpinner, mealSpinner,
          studentPositionSpinner, tilLgaResidence, tilOriginLga, tilOriginState, tilStateResidence);
    }
    // Reached only by a break, so id names the failed lookup. For example, if only tilOriginState
    // is absent, the message ends in "id/tilOriginState".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
