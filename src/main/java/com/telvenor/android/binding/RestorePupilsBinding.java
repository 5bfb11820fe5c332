package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

import com.telvenor.myeoapp.R;

/**
 * Binding for restore_pupils: the views its screen reads, all required.
 */
public final class RestorePupilsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarMainBinding headerView;

  @NonNull
  public final AppCompatTextView schoolTitle;

  @NonNull
  public final AppCompatTextView schoolCodeType;

  @NonNull
  public final AppCompatTextView restoreDate;

  @NonNull
  public final AppCompatTextView pupilsCount;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NoDataFoundBinding llNoDataFound;

  @NonNull
  public final MaterialButton restoreButton;

  private RestorePupilsBinding(@NonNull LinearLayout rootView, @NonNull ToolbarMainBinding headerView, @NonNull AppCompatTextView schoolTitle, @NonNull AppCompatTextView schoolCodeType, @NonNull AppCompatTextView restoreDate, @NonNull AppCompatTextView pupilsCount, @NonNull RecyclerView recyclerView, @NonNull NoDataFoundBinding llNoDataFound, @NonNull MaterialButton restoreButton) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.schoolTitle = schoolTitle;
    this.schoolCodeType = schoolCodeType;
    this.restoreDate = restoreDate;
    this.pupilsCount = pupilsCount;
    this.recyclerView = recyclerView;
    this.llNoDataFound = llNoDataFound;
    this.restoreButton = restoreButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestorePupilsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestorePupilsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.restore_pupils, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestorePupilsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerView;
      View headerViewView = rootView.findViewById(id);
      if (headerViewView == null) {
        break missingId;
      }
      ToolbarMainBinding headerView = ToolbarMainBinding.bind(headerViewView);

      id = R.id.schoolTitle;
      AppCompatTextView schoolTitle = rootView.findViewById(id);
      if (schoolTitle == null) {
        break missingId;
      }

      id = R.id.schoolCodeType;
      AppCompatTextView schoolCodeType = rootView.findViewById(id);
      if (schoolCodeType == null) {
        break missingId;
      }

      id = R.id.restoreDate;
      AppCompatTextView restoreDate = rootView.findViewById(id);
      if (restoreDate == null) {
        break missingId;
      }

      id = R.id.pupilsCount;
      AppCompatTextView pupilsCount = rootView.findViewById(id);
      if (pupilsCount == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.llNoDataFound;
      View llNoDataFoundView = rootView.findViewById(id);
      if (llNoDataFoundView == null) {
        break missingId;
      }
      NoDataFoundBinding llNoDataFound = NoDataFoundBinding.bind(llNoDataFoundView);

      id = R.id.restoreButton;
      MaterialButton restoreButton = rootView.findViewById(id);
      if (restoreButton == null) {
        break missingId;
      }

      return new RestorePupilsBinding((LinearLayout) rootView, headerView, schoolTitle, schoolCodeType, restoreDate, pupilsCount, recyclerView, llNoDataFound, restoreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
