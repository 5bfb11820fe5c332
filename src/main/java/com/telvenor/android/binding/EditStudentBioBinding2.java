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
 * Binding for fragment_edit_student_bio2: the views its screen reads, all required.
 */
public final class EditStudentBioBinding2 implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatSpinner relationSpinner;

  @NonNull
  public final TextInputLayout relationOtherLayout;

  @NonNull
  public final TextInputEditText relationOtherEdit;

  @NonNull
  public final TextInputEditText firstNameEdit;

  @NonNull
  public final TextInputEditText middleNameEdit;

  @NonNull
  public final TextInputEditText surNameEdit;

  @NonNull
  public final TextInputEditText mobileEdit;

  @NonNull
  public final TextInputEditText dobEdit;

  @NonNull
  public final TextInputEditText ninEdit;

  @NonNull
  public final TextInputEditText originStateEdit;

  @NonNull
  public final TextInputEditText originLgaEdit;

  @NonNull
  public final AppCompatSpinner maritalStatusSpinner;

  @NonNull
  public final AppCompatSpinner occupationSpinner;

  @NonNull
  public final TextInputEditText stateResidenceEdit;

  @NonNull
  public final TextInputEditText lgaResidenceEdit;

  @NonNull
  public final TextInputEditText addressEdit;

  @NonNull
  public final TextInputEditText mealCountEdit;

  @NonNull
  public final AppCompatSpinner nsipBenefitSpinner;

  @NonNull
  public final AppCompatSpinner nsipProgramSpinner;

  @NonNull
  public final MaterialButton saveButton;

  private EditStudentBioBinding2(@NonNull NestedScrollView rootView, @NonNull AppCompatSpinner relationSpinner, @NonNull TextInputLayout relationOtherLayout, @NonNull TextInputEditText relationOtherEdit, @NonNull TextInputEditText firstNameEdit, @NonNull TextInputEditText middleNameEdit, @NonNull TextInputEditText surNameEdit, @NonNull TextInputEditText mobileEdit, @NonNull TextInputEditText dobEdit, @NonNull TextInputEditText ninEdit, @NonNull TextInputEditText originStateEdit, @NonNull TextInputEditText originLgaEdit, @NonNull AppCompatSpinner maritalStatusSpinner, @NonNull AppCompatSpinner occupationSpinner, @NonNull TextInputEditText stateResidenceEdit, @NonNull TextInputEditText lgaResidenceEdit, @NonNull TextInputEditText addressEdit, @NonNull TextInputEditText mealCountEdit, @NonNull AppCompatSpinner nsipBenefitSpinner, @NonNull AppCompatSpinner nsipProgramSpinner, @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.relationSpinner = relationSpinner;
    this.relationOtherLayout = relationOtherLayout;
    this.relationOtherEdit = relationOtherEdit;
    this.firstNameEdit = firstNameEdit;
    this.middleNameEdit = middleNameEdit;
    this.surNameEdit = surNameEdit;
    this.mobileEdit = mobileEdit;
    this.dobEdit = dobEdit;
    this.ninEdit = ninEdit;
    this.originStateEdit = originStateEdit;
    this.originLgaEdit = originLgaEdit;
    this.maritalStatusSpinner = maritalStatusSpinner;
    this.occupationSpinner = occupationSpinner;
    this.stateResidenceEdit = stateResidenceEdit;
    this.lgaResidenceEdit = lgaResidenceEdit;
    this.addressEdit = addressEdit;
    this.mealCountEdit = mealCountEdit;
    this.nsipBenefitSpinner = nsipBenefitSpinner;
    this.nsipProgramSpinner = nsipProgramSpinner;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditStudentBioBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditStudentBioBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_student_bio2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditStudentBioBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.relationSpinner;
      AppCompatSpinner relationSpinner = rootView.findViewById(id);
      if (relationSpinner == null) {
        break missingId;
      }

      id = R.id.relationOtherLayout;
      TextInputLayout relationOtherLayout = rootView.findViewById(id);
      if (relationOtherLayout == null) {
        break missingId;
      }

      id = R.id.relationOtherEdit;
      TextInputEditText relationOtherEdit = rootView.findViewById(id);
      if (relationOtherEdit == null) {
        break missingId;
      }

      id = R.id.firstNameEdit;
      TextInputEditText firstNameEdit = rootView.findViewById(id);
      if (firstNameEdit == null) {
        break missingId;
      }

      id = R.id.middleNameEdit;
      TextInputEditText middleNameEdit = rootView.findViewById(id);
      if (middleNameEdit == null) {
        break missingId;
      }

      id = R.id.surNameEdit;
      TextInputEditText surNameEdit = rootView.findViewById(id);
      if (surNameEdit == null) {
        break missingId;
      }

      id = R.id.mobileEdit;
      TextInputEditText mobileEdit = rootView.findViewById(id);
      if (mobileEdit == null) {
        break missingId;
      }

      id = R.id.dobEdit;
      TextInputEditText dobEdit = rootView.findViewById(id);
      if (dobEdit == null) {
        break missingId;
      }

      id = R.id.ninEdit;
      TextInputEditText ninEdit = rootView.findViewById(id);
      if (ninEdit == null) {
        break missingId;
      }

      id = R.id.originStateEdit;
      TextInputEditText originStateEdit = rootView.findViewById(id);
      if (originStateEdit == null) {
        break missingId;
      }

      id = R.id.originLgaEdit;
      TextInputEditText originLgaEdit = rootView.findViewById(id);
      if (originLgaEdit == null) {
        break missingId;
      }

      id = R.id.maritalStatusSpinner;
      AppCompatSpinner maritalStatusSpinner = rootView.findViewById(id);
      if (maritalStatusSpinner == null) {
        break missingId;
      }

      id = R.id.occupationSpinner;
      AppCompatSpinner occupationSpinner = rootView.findViewById(id);
      if (occupationSpinner == null) {
        break missingId;
      }

      id = R.id.stateResidenceEdit;
      TextInputEditText stateResidenceEdit = rootView.findViewById(id);
      if (stateResidenceEdit == null) {
        break missingId;
      }

      id = R.id.lgaResidenceEdit;
      TextInputEditText lgaResidenceEdit = rootView.findViewById(id);
      if (lgaResidenceEdit == null) {
        break missingId;
      }

      id = R.id.addressEdit;
      TextInputEditText addressEdit = rootView.findViewById(id);
      if (addressEdit == null) {
        break missingId;
      }

      id = R.id.mealCountEdit;
      TextInputEditText mealCountEdit = rootView.findViewById(id);
      if (mealCountEdit == null) {
        break missingId;
      }

      id = R.id.nsipBenefitSpinner;
      AppCompatSpinner nsipBenefitSpinner = rootView.findViewById(id);
      if (nsipBenefitSpinner == null) {
        break missingId;
      }

      id = R.id.nsipProgramSpinner;
      AppCompatSpinner nsipProgramSpinner = rootView.findViewById(id);
      if (nsipProgramSpinner == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      return new EditStudentBioBinding2((NestedScrollView) rootView, relationSpinner, relationOtherLayout, relationOtherEdit, firstNameEdit, middleNameEdit, surNameEdit, mobileEdit, dobEdit, ninEdit, originStateEdit, originLgaEdit, maritalStatusSpinner, occupationSpinner, stateResidenceEdit, lgaResidenceEdit, addressEdit, mealCountEdit, nsipBenefitSpinner, nsipProgramSpinner, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
