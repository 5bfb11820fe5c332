/*
 * Binds the add-school layout's views to typed fields, so callers can read and fill in school
 * details without looking views up themselves. inflate builds the view tree from the layout and
 * hands its root to bind. bind looks up each required view by id in a fixed order and passes them
 * all to the private constructor once every one is found. The first lookup that returns null ends
 * the search, and bind throws a NullPointerException naming that view's resource, so an instance
 * exists only when every required view was present. The toolbar is exposed as a nested
 * ToolbarMainBinding rather than a single widget.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvenor.myeoapp.R;

public final class AddSchoolBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; bind casts the view it is given to this type,
   * so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText edtAddCity;

  @NonNull
  public final TextInputEditText edtAddWardCity;

  @NonNull
  public final TextInputEditText edtCity;

  @NonNull
  public final TextInputEditText edtLga;

  @NonNull
  public final TextInputEditText edtSchoolName;

  @NonNull
  public final TextInputEditText edtState;

  @NonNull
  public final TextInputEditText edtWard;

  /**
   * Nested binding for the included toolbar, built from the view with id llToolbarMain rather than
   * looked up as one widget.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final AppCompatSpinner spinnerSchoolCategory;

  @NonNull
  public final AppCompatSpinner spinnerSchoolLevel;

  @NonNull
  public final AppCompatSpinner spinnerSchoolLocation;

  @NonNull
  public final AppCompatSpinner spinnerSchoolOwnership;

  @NonNull
  public final AppCompatSpinner spinnerSchoolType;

  /**
   * Private, so instances come only from bind, after each view argument has been found.
   */
  private AddSchoolBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSave,
      @NonNull TextInputEditText edtAddCity, @NonNull TextInputEditText edtAddWardCity,
      @NonNull TextInputEditText edtCity, @NonNull TextInputEditText edtLga,
      @NonNull TextInputEditText edtSchoolName, @NonNull TextInputEditText edtState,
      @NonNull TextInputEditText edtWard, @NonNull ToolbarMainBinding toolbar,
      @NonNull AppCompatSpinner spinnerSchoolCategory, @NonNull AppCompatSpinner spinnerSchoolLevel,
      @NonNull AppCompatSpinner spinnerSchoolLocation,
      @NonNull AppCompatSpinner spinnerSchoolOwnership, @NonNull AppCompatSpinner spinnerSchoolType,
      @NonNull TextInputLayout tilAddCity, @NonNull TextInputLayout tilAddWardCity,
      @NonNull TextInputLayout tilCity, @NonNull TextInputLayout tilLga,
      @NonNull TextInputLayout tilState, @NonNull TextInputLayout tilWard) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtAddCity = edtAddCity;
    this.edtAddWardCity = edtAddWardCity;
    this.edtCity = edtCity;
    this.edtLga = edtLga;
    this.edtSchoolName = edtSchoolName;
    this.edtState = edtState;
    this.edtWard = edtWard;
    this.toolbar = toolbar;
    this.spinnerSchoolCategory = spinnerSchoolCategory;
    this.spinnerSchoolLevel = spinnerSchoolLevel;
    this.spinnerSchoolLocation = spinnerSchoolLocation;
    this.spinnerSchoolOwnership = spinnerSchoolOwnership;
    this.spinnerSchoolType = spinnerSchoolType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached (passing false) and then adds the root to parent itself when attachToParent
   * is true. LayoutInflater returns the parent, not the layout's root, when asked to attach, so
   * this keeps bind working on the layout's own root either way.
   */
  @NonNull
  public static AddSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable is reassigned before every lookup, so on a break it still holds the first
   * missing id; for example, if edtCity is absent, control leaves the block with id equal to
   * R.id.edtCity after btnSave, edtAddCity and edtAddWardCity were found.
   */
  @NonNull
  public static AddSchoolBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnSave;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtAddCity;
      TextInputEditText edtAddCity = rootView.findViewById(id);
      if (edtAddCity == null) {
        break missingId;
      }

      id = R.id.edtAddWardCity;
      TextInputEditText edtAddWardCity = rootView.findViewById(id);
      if (edtAddWardCity == null) {
        break missingId;
      }

      id = R.id.edtCity;
      TextInputEditText edtCity = rootView.findViewById(id);
      if (edtCity == null) {
        break missingId;
      }

      id = R.id.edtLga;
      TextInputEditText edtLga = rootView.findViewById(id);
      if (edtLga == null) {
        break missingId;
      }

      id = R.id.edtSchoolName;
      TextInputEditText edtSchoolName = rootView.findViewById(id);
      if (edtSchoolName == null) {
        break missingId;
      }

      id = R.id.edtState;
      TextInputEditText edtState = rootView.findViewById(id);
      if (edtState == null) {
        break missingId;
      }

      id = R.id.edtWard;
      TextInputEditText edtWard = rootView.findViewById(id);
      if (edtWard == null) {
        break missingId;
      }

      // The toolbar is an included layout, so its root is fetched as a plain View and wrapped by
      // ToolbarMainBinding.bind only after the null check has passed.
      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.spinnerSchoolCategory;
      AppCompatSpinner spinnerSchoolCategory = rootView.findViewById(id);
      if (spinnerSchoolCategory == null) {
        break missingId;
      }

      id = R.id.spinnerSchoolLevel;
      AppCompatSpinner spinnerSchoolLevel = rootView.findViewById(id);
      if (spinnerSchoolLevel == null) {
        break missingId;
      }

      id = R.id.spinnerSchoolLocation;
      AppCompatSpinner spinnerSchoolLocation = rootView.findViewById(id);
      if (spinnerSchoolLocation == null) {
        break missingId;
      }

      id = R.id.spinnerSchoolOwnership;
      AppCompatSpinner spinnerSchoolOwnership = rootView.findViewById(id);
      if (spinnerSchoolOwnership == null) {
        break missingId;
      }

      id = R.id.spinnerSchoolType;
      AppCompatSpinner spinnerSchoolType = rootView.findViewById(id);
      if (spinnerSchoolType == null) {
        break missingId;
      }

      // The TextInputLayout lookups below still gate construction: if any one is absent, bind
      // throws even though every view above was found.
      id = R.id.tilAddCity;
      TextInputLayout tilAddCity = rootView.findViewById(id);
      if (tilAddCity == null) {
        break missingId;
      }

      id = R.id.tilAddWardCity;
      TextInputLayout tilAddWardCity = rootView.findViewById(id);
      if (tilAddWardCity == null) {
        break missingId;
      }

      id = R.id.tilCity;
      TextInputLayout tilCity = rootView.findViewById(id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.tilLga;
      TextInputLayout tilLga = rootView.findViewById(id);
      if (tilLga == null) {
        break missingId;
      }

      id = R.id.tilState;
      TextInputLayout tilState = rootView.findViewById(id);
      if (tilState == null) {
        break missingId;
      }

      id = R.id.tilWard;
      TextInputLayout tilWard = rootView.findViewById(id);
      if (tilWard == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast assumes the root view is a
      // ConstraintLayout.
      return new AddSchoolBinding((ConstraintLayout) rootView, btnSave, edtAddCity, edtAddWardCity,
          edtCity, edtLga, edtSchoolName, edtState, edtWard, binding_toolbar, spinnerSchoolCategory,
          spinnerSchoolLevel, spinnerSchoolLocation, spinnerSchoolOwnership, spinnerSchoolType,
          tilAddCity, tilAddWardCity, tilCity, tilLga, tilState, tilWard);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
