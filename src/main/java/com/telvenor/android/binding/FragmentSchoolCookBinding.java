package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

import com.telvenor.myeoapp.R;

/**
 * Binding for fragment_school_cook: the views its screen reads, all required.
 */
public final class FragmentSchoolCookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final SwitchCompat noOnsiteCookSwitch;

  @NonNull
  public final MaterialButton qrScanButton;

  @NonNull
  public final MaterialButton addCookButton;

  @NonNull
  public final NoDataFoundBinding llNoDataFound;

  @NonNull
  public final RecyclerView cookList;

  @NonNull
  public final MaterialButton saveButton;

  private FragmentSchoolCookBinding(@NonNull LinearLayout rootView, @NonNull ToolbarMainBinding toolbar, @NonNull SwitchCompat noOnsiteCookSwitch, @NonNull MaterialButton qrScanButton, @NonNull MaterialButton addCookButton, @NonNull NoDataFoundBinding llNoDataFound, @NonNull RecyclerView cookList, @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.noOnsiteCookSwitch = noOnsiteCookSwitch;
    this.qrScanButton = qrScanButton;
    this.addCookButton = addCookButton;
    this.llNoDataFound = llNoDataFound;
    this.cookList = cookList;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolCookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolCookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_school_cook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolCookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llToolbarMain;
      View llToolbarMainView = rootView.findViewById(id);
      if (llToolbarMainView == null) {
        break missingId;
      }
      ToolbarMainBinding toolbar = ToolbarMainBinding.bind(llToolbarMainView);

      id = R.id.noOnsiteCookSwitch;
      SwitchCompat noOnsiteCookSwitch = rootView.findViewById(id);
      if (noOnsiteCookSwitch == null) {
        break missingId;
      }

      id = R.id.qrScanButton;
      MaterialButton qrScanButton = rootView.findViewById(id);
      if (qrScanButton == null) {
        break missingId;
      }

      id = R.id.addCookButton;
      MaterialButton addCookButton = rootView.findViewById(id);
      if (addCookButton == null) {
        break missingId;
      }

      id = R.id.llNoDataFound;
      View llNoDataFoundView = rootView.findViewById(id);
      if (llNoDataFoundView == null) {
        break missingId;
      }
      NoDataFoundBinding llNoDataFound = NoDataFoundBinding.bind(llNoDataFoundView);

      id = R.id.cookList;
      RecyclerView cookList = rootView.findViewById(id);
      if (cookList == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      return new FragmentSchoolCookBinding((LinearLayout) rootView, toolbar, noOnsiteCookSwitch, qrScanButton, addCookButton, llNoDataFound, cookList, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
