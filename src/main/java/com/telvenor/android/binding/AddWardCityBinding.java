/*
 * Binds the ward and city entry layout: the save button, city and ward name fields, the ward input
 * layout and the toolbar. Two inflate overloads build the view tree and both end in bind. bind
 * checks each required view by id in turn and throws a NullPointerException naming the first one
 * missing, so any instance it returns holds non-null views.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvenor.myeoapp.R;

public final class AddWardCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText edtCity;

  @NonNull
  public final TextInputEditText edtWardName;

  @NonNull
  public final ToolbarMainBinding toolbar;

  /**
   * Holds the view with id tilWard; a missing one is reported under that id rather than this
   * field's name.
   */
  @NonNull
  public final TextInputLayout wardLayout;

  private AddWardCityBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSave,
      @NonNull TextInputEditText edtCity, @NonNull TextInputEditText edtWardName,
      @NonNull ToolbarMainBinding toolbar, @NonNull TextInputLayout tilCity,
      @NonNull TextInputLayout wardLayout) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtCity = edtCity;
    this.edtWardName = edtWardName;
    this.toolbar = toolbar;
    this.wardLayout = wardLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the attach branch is skipped and the root comes back
   * unattached; with no parent, LayoutInflater does not apply the root's layout_ attributes.
   */
  @NonNull
  public static AddWardCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddWardCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout's own root and not the parent
    // LayoutInflater would return when attaching.
    View root = inflater.inflate(R.layout.activity_add_ward_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddWardCityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnSave;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtCity;
      TextInputEditText edtCity = rootView.findViewById(id);
      if (edtCity == null) {
        break missingId;
      }

      id = R.id.edtWardName;
      TextInputEditText edtWardName = rootView.findViewById(id);
      if (edtWardName == null) {
        break missingId;
      }

      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(llToolbarMain);

      // tilCity must exist for bind to succeed, even though no field exposes it.
      id = R.id.tilCity;
      TextInputLayout tilCity = rootView.findViewById(id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.tilWard;
      TextInputLayout wardLayout = rootView.findViewById(id);
      if (wardLayout == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new AddWardCityBinding((ConstraintLayout) rootView, btnSave, edtCity, edtWardName,
          binding_toolbar, tilCity, wardLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
