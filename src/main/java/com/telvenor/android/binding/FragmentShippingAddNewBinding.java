/*
 * Connects the fragment_shipping_add_new layout to typed references for a save button, three text
 * inputs, a spinner and the included toolbar. inflate passes the inflated root to bind. bind looks
 * up nine ids in a fixed order and either constructs the binding or throws naming the first
 * missing one. The toolbar view is wrapped in its own ToolbarMainBinding. The three
 * TextInputLayout views are required by bind but are not stored.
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

public final class FragmentShippingAddNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText edtFormCount;

  @NonNull
  public final TextInputEditText edtSchool;

  @NonNull
  public final TextInputEditText edtState;

  @NonNull
  public final ToolbarMainBinding llToolbarMain;

  @NonNull
  public final AppCompatSpinner spinnerFormType;

  /**
   * The three TextInputLayout arguments have no field and are dropped here. Only the edit texts
   * inside them are kept.
   */
  private FragmentShippingAddNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull TextInputEditText edtFormCount,
      @NonNull TextInputEditText edtSchool, @NonNull TextInputEditText edtState,
      @NonNull ToolbarMainBinding llToolbarMain, @NonNull AppCompatSpinner spinnerFormType,
      @NonNull TextInputLayout tilFormCount, @NonNull TextInputLayout tilSchool,
      @NonNull TextInputLayout tilState) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtFormCount = edtFormCount;
    this.edtSchool = edtSchool;
    this.edtState = edtState;
    this.llToolbarMain = llToolbarMain;
    this.spinnerFormType = spinnerFormType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShippingAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only. A null parent is allowed only with attachToParent false,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_shipping_add_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShippingAddNewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Each step sets id before searching, so a break leaves the failing id for the message after
    // the block.
    missingId: {
      id = R.id.btnSave;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtFormCount;
      TextInputEditText edtFormCount = rootView.findViewById(id);
      if (edtFormCount == null) {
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

      // The toolbar is fetched as a plain View. Only its presence is checked before it is wrapped.
      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      // Nothing here catches what ToolbarMainBinding.bind throws, so a failure inside the toolbar
      // include propagates out of this bind.
      ToolbarMainBinding binding_llToolbarMain = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.spinnerFormType;
      AppCompatSpinner spinnerFormType = rootView.findViewById(id);
      if (spinnerFormType == null) {
        break missingId;
      }

      // The text input layouts come last in the order. A layout missing tilState, with all else
      // present, throws naming tilState, even though the binding exposes no field for it.
      id = R.id.tilFormCount;
      TextInputLayout tilFormCount = rootView.findViewById(id);
      if (tilFormCount == null) {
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

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentShippingAddNewBinding((ConstraintLayout) rootView, btnSave, edtFormCount,
          edtSchool, edtState, binding_llToolbarMain, spinnerFormType, tilFormCount, tilSchool,
          tilState);
    }
    // For example, if edtSchool is absent, btnSave and edtFormCount pass, id is R.id.edtSchool,
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
