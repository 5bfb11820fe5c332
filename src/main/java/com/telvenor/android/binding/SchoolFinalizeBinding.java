package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import com.telvenor.myeoapp.R;

/**
 * Binding for fragment_school_finalize: the views its screen reads, all required.
 */
public final class SchoolFinalizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarMainBinding toolbarLayout;

  @NonNull
  public final AppCompatSpinner genderSpinner;

  @NonNull
  public final AppCompatSpinner childMealSpinner;

  @NonNull
  public final TextInputEditText bankAccountNameInput;

  @NonNull
  public final TextInputEditText bankSelectedInput;

  @NonNull
  public final TextInputEditText accountNumberInput;

  @NonNull
  public final TextInputEditText bvnInput;

  @NonNull
  public final AppCompatSpinner incomeOtherSpinner;

  @NonNull
  public final AppCompatSpinner activitiesSpinner;

  @NonNull
  public final TextInputEditText howLongCookingInput;

  @NonNull
  public final TextInputEditText howOftenFeedInput;

  @NonNull
  public final AppCompatSpinner freeMealSpinner;

  @NonNull
  public final TextInputEditText howManyFeedInput;

  @NonNull
  public final TextInputEditText incomeFromSchoolInput;

  @NonNull
  public final TextInputEditText monthlyIncomeInput;

  @NonNull
  public final AppCompatSpinner cookMealSpinner;

  @NonNull
  public final AppCompatSpinner trainingSpinner;

  @NonNull
  public final AppCompatSpinner contractSpinner;

  @NonNull
  public final AppCompatSpinner liveFromSchoolSpinner;

  @NonNull
  public final MaterialButton submitButton;

  private SchoolFinalizeBinding(@NonNull LinearLayout rootView, @NonNull ToolbarMainBinding toolbarLayout, @NonNull AppCompatSpinner genderSpinner, @NonNull AppCompatSpinner childMealSpinner, @NonNull TextInputEditText bankAccountNameInput, @NonNull TextInputEditText bankSelectedInput, @NonNull TextInputEditText accountNumberInput, @NonNull TextInputEditText bvnInput, @NonNull AppCompatSpinner incomeOtherSpinner, @NonNull AppCompatSpinner activitiesSpinner, @NonNull TextInputEditText howLongCookingInput, @NonNull TextInputEditText howOftenFeedInput, @NonNull AppCompatSpinner freeMealSpinner, @NonNull TextInputEditText howManyFeedInput, @NonNull TextInputEditText incomeFromSchoolInput, @NonNull TextInputEditText monthlyIncomeInput, @NonNull AppCompatSpinner cookMealSpinner, @NonNull AppCompatSpinner trainingSpinner, @NonNull AppCompatSpinner contractSpinner, @NonNull AppCompatSpinner liveFromSchoolSpinner, @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.genderSpinner = genderSpinner;
    this.childMealSpinner = childMealSpinner;
    this.bankAccountNameInput = bankAccountNameInput;
    this.bankSelectedInput = bankSelectedInput;
    this.accountNumberInput = accountNumberInput;
    this.bvnInput = bvnInput;
    this.incomeOtherSpinner = incomeOtherSpinner;
    this.activitiesSpinner = activitiesSpinner;
    this.howLongCookingInput = howLongCookingInput;
    this.howOftenFeedInput = howOftenFeedInput;
    this.freeMealSpinner = freeMealSpinner;
    this.howManyFeedInput = howManyFeedInput;
    this.incomeFromSchoolInput = incomeFromSchoolInput;
    this.monthlyIncomeInput = monthlyIncomeInput;
    this.cookMealSpinner = cookMealSpinner;
    this.trainingSpinner = trainingSpinner;
    this.contractSpinner = contractSpinner;
    this.liveFromSchoolSpinner = liveFromSchoolSpinner;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolFinalizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolFinalizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_school_finalize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolFinalizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llToolbarMain;
      View llToolbarMainView = rootView.findViewById(id);
      if (llToolbarMainView == null) {
        break missingId;
      }
      ToolbarMainBinding toolbarLayout = ToolbarMainBinding.bind(llToolbarMainView);

      id = R.id.genderSpinner;
      AppCompatSpinner genderSpinner = rootView.findViewById(id);
      if (genderSpinner == null) {
        break missingId;
      }

      id = R.id.childMealSpinner;
      AppCompatSpinner childMealSpinner = rootView.findViewById(id);
      if (childMealSpinner == null) {
        break missingId;
      }

      id = R.id.bankAccountNameInput;
      TextInputEditText bankAccountNameInput = rootView.findViewById(id);
      if (bankAccountNameInput == null) {
        break missingId;
      }

      id = R.id.bankSelectedInput;
      TextInputEditText bankSelectedInput = rootView.findViewById(id);
      if (bankSelectedInput == null) {
        break missingId;
      }

      id = R.id.accountNumberInput;
      TextInputEditText accountNumberInput = rootView.findViewById(id);
      if (accountNumberInput == null) {
        break missingId;
      }

      id = R.id.bvnInput;
      TextInputEditText bvnInput = rootView.findViewById(id);
      if (bvnInput == null) {
        break missingId;
      }

      id = R.id.incomeOtherSpinner;
      AppCompatSpinner incomeOtherSpinner = rootView.findViewById(id);
      if (incomeOtherSpinner == null) {
        break missingId;
      }

      id = R.id.activitiesSpinner;
      AppCompatSpinner activitiesSpinner = rootView.findViewById(id);
      if (activitiesSpinner == null) {
        break missingId;
      }

      id = R.id.howLongCookingInput;
      TextInputEditText howLongCookingInput = rootView.findViewById(id);
      if (howLongCookingInput == null) {
        break missingId;
      }

      id = R.id.howOftenFeedInput;
      TextInputEditText howOftenFeedInput = rootView.findViewById(id);
      if (howOftenFeedInput == null) {
        break missingId;
      }

      id = R.id.freeMealSpinner;
      AppCompatSpinner freeMealSpinner = rootView.findViewById(id);
      if (freeMealSpinner == null) {
        break missingId;
      }

      id = R.id.howManyFeedInput;
      TextInputEditText howManyFeedInput = rootView.findViewById(id);
      if (howManyFeedInput == null) {
        break missingId;
      }

      id = R.id.incomeFromSchoolInput;
      TextInputEditText incomeFromSchoolInput = rootView.findViewById(id);
      if (incomeFromSchoolInput == null) {
        break missingId;
      }

      id = R.id.monthlyIncomeInput;
      TextInputEditText monthlyIncomeInput = rootView.findViewById(id);
      if (monthlyIncomeInput == null) {
        break missingId;
      }

      id = R.id.cookMealSpinner;
      AppCompatSpinner cookMealSpinner = rootView.findViewById(id);
      if (cookMealSpinner == null) {
        break missingId;
      }

      id = R.id.trainingSpinner;
      AppCompatSpinner trainingSpinner = rootView.findViewById(id);
      if (trainingSpinner == null) {
        break missingId;
      }

      id = R.id.contractSpinner;
      AppCompatSpinner contractSpinner = rootView.findViewById(id);
      if (contractSpinner == null) {
        break missingId;
      }

      id = R.id.liveFromSchoolSpinner;
      AppCompatSpinner liveFromSchoolSpinner = rootView.findViewById(id);
      if (liveFromSchoolSpinner == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      return new SchoolFinalizeBinding((LinearLayout) rootView, toolbarLayout, genderSpinner, childMealSpinner, bankAccountNameInput, bankSelectedInput, accountNumberInput, bvnInput, incomeOtherSpinner, activitiesSpinner, howLongCookingInput, howOftenFeedInput, freeMealSpinner, howManyFeedInput, incomeFromSchoolInput, monthlyIncomeInput, cookMealSpinner, trainingSpinner, contractSpinner, liveFromSchoolSpinner, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
