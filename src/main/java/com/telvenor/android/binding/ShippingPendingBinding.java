/*
 * Gives typed access to the views of the fragment_shipping_pending layout under a ConstraintLayout
 * root: seven MaterialButtons, an included no-data view, a RecyclerView, three text views and
 * school layouts. inflate creates the tree and hands it to bind. bind finds each child by ID in a
 * fixed order and builds the holder only if all are present, otherwise throwing with the first
 * missing ID's name. The included no-data view is exposed through its own NoDataFoundBinding
 * rather than as a plain view.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.telvenor.myeoapp.R;

public final class ShippingPendingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddShipment;

  @NonNull
  public final MaterialButton btnEdit;

  @NonNull
  public final MaterialButton btnFinalize;

  @NonNull
  public final MaterialButton btnRemoveShipment;

  @NonNull
  public final MaterialButton btnScanCode;

  @NonNull
  public final MaterialButton btnScanCodeContinuous;

  @NonNull
  public final MaterialButton btnTempGenerateForms;

  /**
   * Created by NoDataFoundBinding.bind from the view under ID llNoDataFound, so the include's
   * children are reached through this nested binding.
   */
  @NonNull
  public final NoDataFoundBinding noDataFound;

  @NonNull
  public final LinearLayout llSchool;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvNoSchoolFound;

  @NonNull
  public final AppCompatTextView tvSchoolCodeStudent;

  @NonNull
  public final AppCompatTextView tvSchoolNameStudent;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every looked-up view is non-null.
   */
  private ShippingPendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddShipment, @NonNull MaterialButton btnEdit,
      @NonNull MaterialButton btnFinalize, @NonNull MaterialButton btnRemoveShipment,
      @NonNull MaterialButton btnScanCode, @NonNull MaterialButton btnScanCodeContinuous,
      @NonNull MaterialButton btnTempGenerateForms, @NonNull NoDataFoundBinding noDataFound,
      @NonNull LinearLayout llSchool, @NonNull LinearLayout llSchoolContent,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvNoSchoolFound,
      @NonNull AppCompatTextView tvSchoolCodeStudent,
      @NonNull AppCompatTextView tvSchoolNameStudent) {
    this.rootView = rootView;
    this.btnAddShipment = btnAddShipment;
    this.btnEdit = btnEdit;
    this.btnFinalize = btnFinalize;
    this.btnRemoveShipment = btnRemoveShipment;
    this.btnScanCode = btnScanCode;
    this.btnScanCodeContinuous = btnScanCodeContinuous;
    this.btnTempGenerateForms = btnTempGenerateForms;
    this.noDataFound = noDataFound;
    this.llSchool = llSchoolContent;
    this.recyclerView = recyclerView;
    this.tvNoSchoolFound = tvNoSchoolFound;
    this.tvSchoolCodeStudent = tvSchoolCodeStudent;
    this.tvSchoolNameStudent = tvSchoolNameStudent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but without attaching, so root is the inflated
    // ConstraintLayout and not parent. With attachToParent true, parent must not be null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_shipping_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShippingPendingBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means that when a lookup returns null and breaks out, id
    // already holds the ID that failed. With btnScanCode missing, for example, the four buttons
    // before it are found, id equals R.id.btnScanCode, and the remaining lookups never run.
    missingId: {
      id = R.id.btnAddShipment;
      MaterialButton btnAddShipment = rootView.findViewById(id);
      if (btnAddShipment == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      MaterialButton btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnFinalize;
      MaterialButton btnFinalize = rootView.findViewById(id);
      if (btnFinalize == null) {
        break missingId;
      }

      id = R.id.btnRemoveShipment;
      MaterialButton btnRemoveShipment = rootView.findViewById(id);
      if (btnRemoveShipment == null) {
        break missingId;
      }

      id = R.id.btnScanCode;
      MaterialButton btnScanCode = rootView.findViewById(id);
      if (btnScanCode == null) {
        break missingId;
      }

      id = R.id.btnScanCodeContinuous;
      MaterialButton btnScanCodeContinuous = rootView.findViewById(id);
      if (btnScanCodeContinuous == null) {
        break missingId;
      }

      id = R.id.btnTempGenerateForms;
      MaterialButton btnTempGenerateForms = rootView.findViewById(id);
      if (btnTempGenerateForms == null) {
        break missingId;
      }

      // Looked up as a plain View because it is an include. It is checked for null here and then
      // wrapped.
      id = R.id.llNoDataFound;
      View llNoDataFound = rootView.findViewById(id);
      if (llNoDataFound == null) {
        break missingId;
      }
      NoDataFoundBinding noDataFound = NoDataFoundBinding.bind(llNoDataFound);

      id = R.id.llSchool;
      LinearLayout llSchool = rootView.findViewById(id);
      if (llSchool == null) {
        break missingId;
      }

      id = R.id.llSchoolContent;
      LinearLayout llSchoolContent = rootView.findViewById(id);
      if (llSchoolContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNoSchoolFound;
      AppCompatTextView tvNoSchoolFound = rootView.findViewById(id);
      if (tvNoSchoolFound == null) {
        break missingId;
      }

      id = R.id.tvSchoolCodeStudent;
      AppCompatTextView tvSchoolCodeStudent = rootView.findViewById(id);
      if (tvSchoolCodeStudent == null) {
        break missingId;
      }

      id = R.id.tvSchoolNameStudent;
      AppCompatTextView tvSchoolNameStudent = rootView.findViewById(id);
      if (tvSchoolNameStudent == null) {
        break missingId;
      }

      // Seven MaterialButtons are passed in a row by position. Reordering them here or in the
      // constructor still compiles but binds fields to the wrong buttons, so keep both lists in
      // step.
      return new ShippingPendingBinding((ConstraintLayout) rootView, btnAddShipment, btnEdit,
          btnFinalize, btnRemoveShipment, btnScanCode, btnScanCodeContinuous, btnTempGenerateForms,
          noDataFound, llSchool, llSchoolContent, recyclerView, tvNoSchoolFound,
          tvSchoolCodeStudent, tvSchoolNameStudent);
    }
    // The message names the missing view by the full resource name that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
