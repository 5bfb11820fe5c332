/*
 * Binds fragment_donwoad_upto_school to typed references: groups made of an edit field, a button
 * and a divider named city, lga, ward and school, plus a state field, a completion panel and a
 * nested toolbar. inflate creates the tree and passes it to bind. bind resolves every child by ID
 * in a fixed order and throws NullPointerException carrying the resource name of the first one
 * that is absent. This includes the row containers and TextInputLayout wrappers as well as the
 * views kept as public fields. Once every lookup succeeds, the private constructor stores them,
 * and getRoot returns the ConstraintLayout root.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvenor.myeoapp.R;

public final class FragmentDonwoadUptoSchoolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind checks each button before construction, so none of these fields is null on a binding that
   * was built.
   */
  @NonNull
  public final MaterialButton btnDownloadCity;

  @NonNull
  public final MaterialButton btnDownloadLga;

  @NonNull
  public final MaterialButton btnDownloadSchool;

  @NonNull
  public final MaterialButton btnDownloadWard;

  /**
   * Typed as plain View, so any view class declared with this ID satisfies the lookup without a
   * cast failure.
   */
  @NonNull
  public final View dividerCity;

  @NonNull
  public final View dividerLga;

  @NonNull
  public final View dividerSchool;

  @NonNull
  public final View dividerWard;

  /**
   * Unlike the other edit fields, the state entry has no matching button or divider in this
   * binding.
   */
  @NonNull
  public final TextInputEditText edtCity;

  @NonNull
  public final TextInputEditText edtLga;

  @NonNull
  public final TextInputEditText edtSchool;

  @NonNull
  public final TextInputEditText edtState;

  @NonNull
  public final TextInputEditText edtWard;

  /**
   * Resolved as a LinearLayout; if the layout declares another class under this ID, the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llDownloadCompleted;

  @NonNull
  public final ToolbarMainBinding llToolbarMain;

  @NonNull
  public final AppCompatTextView tvStateName;

  /**
   * Private and reached only from bind after every argument has been found, which is what backs
   * the NonNull annotations.
   */
  private FragmentDonwoadUptoSchoolBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDownloadCity, @NonNull MaterialButton btnDownloadLga,
      @NonNull MaterialButton btnDownloadSchool, @NonNull MaterialButton btnDownloadWard,
      @NonNull View dividerCity, @NonNull View dividerLga, @NonNull View dividerSchool,
      @NonNull View dividerWard, @NonNull TextInputEditText edtCity,
      @NonNull TextInputEditText edtLga, @NonNull TextInputEditText edtSchool,
      @NonNull TextInputEditText edtState, @NonNull TextInputEditText edtWard,
      @NonNull LinearLayout llCity, @NonNull LinearLayout llDownloadCompleted,
      @NonNull LinearLayout llLga, @NonNull LinearLayout llSchool,
      @NonNull ToolbarMainBinding llToolbarMain, @NonNull LinearLayout llWard,
      @NonNull TextInputLayout tilCity, @NonNull TextInputLayout tilLga,
      @NonNull TextInputLayout tilSchool, @NonNull TextInputLayout tilState,
      @NonNull TextInputLayout tilWard, @NonNull AppCompatTextView tvStateName) {
    this.rootView = rootView;
    this.btnDownloadCity = btnDownloadCity;
    this.btnDownloadLga = btnDownloadLga;
    this.btnDownloadSchool = btnDownloadSchool;
    this.btnDownloadWard = btnDownloadWard;
    this.dividerCity = dividerCity;
    this.dividerLga = dividerLga;
    this.dividerSchool = dividerSchool;
    this.dividerWard = dividerWard;
    this.edtCity = edtCity;
    this.edtLga = edtLga;
    this.edtSchool = edtSchool;
    this.edtState = edtState;
    this.edtWard = edtWard;
    this.llDownloadCompleted = llDownloadCompleted;
    this.llToolbarMain = llToolbarMain;
    this.tvStateName = tvStateName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDonwoadUptoSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets suitable layout params, but attaching is done below
    // with addView, so the binding wraps the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_donwoad_upto_school, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDonwoadUptoSchoolBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each null lookup breaks out with id still set to that view's ID and skips the
    // constructor; falling through to the return means every view was found.
    missingId: {
      id = R.id.btnDownloadCity;
      MaterialButton btnDownloadCity = rootView.findViewById(id);
      if (btnDownloadCity == null) {
        break missingId;
      }

      id = R.id.btnDownloadLga;
      MaterialButton btnDownloadLga = rootView.findViewById(id);
      if (btnDownloadLga == null) {
        break missingId;
      }

      id = R.id.btnDownloadSchool;
      MaterialButton btnDownloadSchool = rootView.findViewById(id);
      if (btnDownloadSchool == null) {
        break missingId;
      }

      id = R.id.btnDownloadWard;
      MaterialButton btnDownloadWard = rootView.findViewById(id);
      if (btnDownloadWard == null) {
        break missingId;
      }

      id = R.id.dividerCity;
      View dividerCity = rootView.findViewById(id);
      if (dividerCity == null) {
        break missingId;
      }

      id = R.id.dividerLga;
      View dividerLga = rootView.findViewById(id);
      if (dividerLga == null) {
        break missingId;
      }

      id = R.id.dividerSchool;
      View dividerSchool = rootView.findViewById(id);
      if (dividerSchool == null) {
        break missingId;
      }

      id = R.id.dividerWard;
      View dividerWard = rootView.findViewById(id);
      if (dividerWard == null) {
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

      id = R.id.edtSchool;
      TextInputEditText edtSchool = rootView.findViewById(id);
      if (edtSchool == null) {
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

      // The container lookups must succeed for bind to return, in the same way as the views kept
      // as fields.
      id = R.id.llCity;
      LinearLayout llCity = rootView.findViewById(id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.llDownloadCompleted;
      LinearLayout llDownloadCompleted = rootView.findViewById(id);
      if (llDownloadCompleted == null) {
        break missingId;
      }

      id = R.id.llLga;
      LinearLayout llLga = rootView.findViewById(id);
      if (llLga == null) {
        break missingId;
      }

      id = R.id.llSchool;
      LinearLayout llSchool = rootView.findViewById(id);
      if (llSchool == null) {
        break missingId;
      }

      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      // ToolbarMainBinding.bind resolves the toolbar's child views against the toolbar view found
      // here, not against this root.
      ToolbarMainBinding binding_llToolbarMain = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.llWard;
      LinearLayout llWard = rootView.findViewById(id);
      if (llWard == null) {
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

      id = R.id.tilSchool;
      TextInputLayout tilSchool = rootView.findViewById(id);
      if (tilSchool == null) {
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

      id = R.id.tvStateName;
      AppCompatTextView tvStateName = rootView.findViewById(id);
      if (tvStateName == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many of them share a type, so a
      // swapped pair still compiles but binds the wrong view to a field.
      return new FragmentDonwoadUptoSchoolBinding((ConstraintLayout) rootView, btnDownloadCity,
          btnDownloadLga, btnDownloadSchool, btnDownloadWard, dividerCity, dividerLga,
          dividerSchool, dividerWard, edtCity, edtLga, edtSchool, edtState, edtWard, llCity,
          llDownloadCompleted, llLga, llSchool, binding_llToolbarMain, llWard, tilCity, tilLga,
          tilSchool, tilState, tilWard, tvStateName);
    }
    // Lookups run in the order above, so when several views are missing the message names only the
    // first. For example, a layout missing both dividerLga and tilWard reports dividerLga.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
