package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.telvenor.myeoapp.R;

/**
 * Binding for student_bio: the views its screen reads, all required.
 */
public final class StudentBioBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatSpinner spinnerStudentRelationship;

  @NonNull
  public final TextInputLayout tilRelationOther;

  @NonNull
  public final TextInputEditText editTextStudentOtherName;

  @NonNull
  public final TextInputEditText editTextStudentFirstName;

  @NonNull
  public final TextInputEditText editTextStudentMiddleName;

  @NonNull
  public final TextInputEditText editTextStudentLastName;

  @NonNull
  public final TextInputEditText editTextStudentDob;

  @NonNull
  public final TextInputEditText editTextStudentPhone;

  @NonNull
  public final TextInputEditText editTextStudentEmail;

  @NonNull
  public final TextInputEditText editTextStudentNin;

  @NonNull
  public final TextInputEditText editTextStudentAddress;

  @NonNull
  public final TextInputEditText textViewStudentStateOfOrigin;

  @NonNull
  public final TextInputEditText textViewStudentLGAOfOrigin;

  @NonNull
  public final TextInputEditText textViewStateOfResidence;

  @NonNull
  public final TextInputEditText textViewLgaOfResidence;

  @NonNull
  public final AppCompatSpinner spinnerStudentProgram;

  @NonNull
  public final AppCompatSpinner spinnerStudentCertificate;

  @NonNull
  public final AppCompatSpinner spinnerHasDisability;

  @NonNull
  public final AppCompatSpinner spinnerNSIPProgram;

  @NonNull
  public final MaterialButton buttonSubmitStudent;

  private StudentBioBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatSpinner spinnerStudentRelationship, @NonNull TextInputLayout tilRelationOther, @NonNull TextInputEditText editTextStudentOtherName, @NonNull TextInputEditText editTextStudentFirstName, @NonNull TextInputEditText editTextStudentMiddleName, @NonNull TextInputEditText editTextStudentLastName, @NonNull TextInputEditText editTextStudentDob, @NonNull TextInputEditText editTextStudentPhone, @NonNull TextInputEditText editTextStudentEmail, @NonNull TextInputEditText editTextStudentNin, @NonNull TextInputEditText editTextStudentAddress, @NonNull TextInputEditText textViewStudentStateOfOrigin, @NonNull TextInputEditText textViewStudentLGAOfOrigin, @NonNull TextInputEditText textViewStateOfResidence, @NonNull TextInputEditText textViewLgaOfResidence, @NonNull AppCompatSpinner spinnerStudentProgram, @NonNull AppCompatSpinner spinnerStudentCertificate, @NonNull AppCompatSpinner spinnerHasDisability, @NonNull AppCompatSpinner spinnerNSIPProgram, @NonNull MaterialButton buttonSubmitStudent) {
    this.rootView = rootView;
    this.spinnerStudentRelationship = spinnerStudentRelationship;
    this.tilRelationOther = tilRelationOther;
    this.editTextStudentOtherName = editTextStudentOtherName;
    this.editTextStudentFirstName = editTextStudentFirstName;
    this.editTextStudentMiddleName = editTextStudentMiddleName;
    this.editTextStudentLastName = editTextStudentLastName;
    this.editTextStudentDob = editTextStudentDob;
    this.editTextStudentPhone = editTextStudentPhone;
    this.editTextStudentEmail = editTextStudentEmail;
    this.editTextStudentNin = editTextStudentNin;
    this.editTextStudentAddress = editTextStudentAddress;
    this.textViewStudentStateOfOrigin = textViewStudentStateOfOrigin;
    this.textViewStudentLGAOfOrigin = textViewStudentLGAOfOrigin;
    this.textViewStateOfResidence = textViewStateOfResidence;
    this.textViewLgaOfResidence = textViewLgaOfResidence;
    this.spinnerStudentProgram = spinnerStudentProgram;
    this.spinnerStudentCertificate = spinnerStudentCertificate;
    this.spinnerHasDisability = spinnerHasDisability;
    this.spinnerNSIPProgram = spinnerNSIPProgram;
    this.buttonSubmitStudent = buttonSubmitStudent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentBioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.student_bio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentBioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.spinnerStudentRelationship;
      AppCompatSpinner spinnerStudentRelationship = rootView.findViewById(id);
      if (spinnerStudentRelationship == null) {
        break missingId;
      }

      id = R.id.tilRelationOther;
      TextInputLayout tilRelationOther = rootView.findViewById(id);
      if (tilRelationOther == null) {
        break missingId;
      }

      id = R.id.editTextStudentOtherName;
      TextInputEditText editTextStudentOtherName = rootView.findViewById(id);
      if (editTextStudentOtherName == null) {
        break missingId;
      }

      id = R.id.editTextStudentFirstName;
      TextInputEditText editTextStudentFirstName = rootView.findViewById(id);
      if (editTextStudentFirstName == null) {
        break missingId;
      }

      id = R.id.editTextStudentMiddleName;
      TextInputEditText editTextStudentMiddleName = rootView.findViewById(id);
      if (editTextStudentMiddleName == null) {
        break missingId;
      }

      id = R.id.editTextStudentLastName;
      TextInputEditText editTextStudentLastName = rootView.findViewById(id);
      if (editTextStudentLastName == null) {
        break missingId;
      }

      id = R.id.editTextStudentDob;
      TextInputEditText editTextStudentDob = rootView.findViewById(id);
      if (editTextStudentDob == null) {
        break missingId;
      }

      id = R.id.editTextStudentPhone;
      TextInputEditText editTextStudentPhone = rootView.findViewById(id);
      if (editTextStudentPhone == null) {
        break missingId;
      }

      id = R.id.editTextStudentEmail;
      TextInputEditText editTextStudentEmail = rootView.findViewById(id);
      if (editTextStudentEmail == null) {
        break missingId;
      }

      id = R.id.editTextStudentNin;
      TextInputEditText editTextStudentNin = rootView.findViewById(id);
      if (editTextStudentNin == null) {
        break missingId;
      }

      id = R.id.editTextStudentAddress;
      TextInputEditText editTextStudentAddress = rootView.findViewById(id);
      if (editTextStudentAddress == null) {
        break missingId;
      }

      id = R.id.textViewStudentStateOfOrigin;
      TextInputEditText textViewStudentStateOfOrigin = rootView.findViewById(id);
      if (textViewStudentStateOfOrigin == null) {
        break missingId;
      }

      id = R.id.textViewStudentLGAOfOrigin;
      TextInputEditText textViewStudentLGAOfOrigin = rootView.findViewById(id);
      if (textViewStudentLGAOfOrigin == null) {
        break missingId;
      }

      id = R.id.textViewStateOfResidence;
      TextInputEditText textViewStateOfResidence = rootView.findViewById(id);
      if (textViewStateOfResidence == null) {
        break missingId;
      }

      id = R.id.textViewLgaOfResidence;
      TextInputEditText textViewLgaOfResidence = rootView.findViewById(id);
      if (textViewLgaOfResidence == null) {
        break missingId;
      }

      id = R.id.spinnerStudentProgram;
      AppCompatSpinner spinnerStudentProgram = rootView.findViewById(id);
      if (spinnerStudentProgram == null) {
        break missingId;
      }

      id = R.id.spinnerStudentCertificate;
      AppCompatSpinner spinnerStudentCertificate = rootView.findViewById(id);
      if (spinnerStudentCertificate == null) {
        break missingId;
      }

      id = R.id.spinnerHasDisability;
      AppCompatSpinner spinnerHasDisability = rootView.findViewById(id);
      if (spinnerHasDisability == null) {
        break missingId;
      }

      id = R.id.spinnerNSIPProgram;
      AppCompatSpinner spinnerNSIPProgram = rootView.findViewById(id);
      if (spinnerNSIPProgram == null) {
        break missingId;
      }

      id = R.id.buttonSubmitStudent;
      MaterialButton buttonSubmitStudent = rootView.findViewById(id);
      if (buttonSubmitStudent == null) {
        break missingId;
      }

      return new StudentBioBinding((NestedScrollView) rootView, spinnerStudentRelationship, tilRelationOther, editTextStudentOtherName, editTextStudentFirstName, editTextStudentMiddleName, editTextStudentLastName, editTextStudentDob, editTextStudentPhone, editTextStudentEmail, editTextStudentNin, editTextStudentAddress, textViewStudentStateOfOrigin, textViewStudentLGAOfOrigin, textViewStateOfResidence, textViewLgaOfResidence, spinnerStudentProgram, spinnerStudentCertificate, spinnerHasDisability, spinnerNSIPProgram, buttonSubmitStudent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
