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

import com.telvenor.myeoapp.R;

/**
 * Binding for restore_dates: the views its screen reads, all required.
 */
public final class RestoreDatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarMainBinding headerView;

  @NonNull
  public final AppCompatTextView schoolName;

  @NonNull
  public final AppCompatTextView schoolCodeType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NoDataFoundBinding llNoDataFound;

  private RestoreDatesBinding(@NonNull LinearLayout rootView, @NonNull ToolbarMainBinding headerView, @NonNull AppCompatTextView schoolName, @NonNull AppCompatTextView schoolCodeType, @NonNull RecyclerView recyclerView, @NonNull NoDataFoundBinding llNoDataFound) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.schoolName = schoolName;
    this.schoolCodeType = schoolCodeType;
    this.recyclerView = recyclerView;
    this.llNoDataFound = llNoDataFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestoreDatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestoreDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.restore_dates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestoreDatesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerView;
      View headerViewView = rootView.findViewById(id);
      if (headerViewView == null) {
        break missingId;
      }
      ToolbarMainBinding headerView = ToolbarMainBinding.bind(headerViewView);

      id = R.id.schoolName;
      AppCompatTextView schoolName = rootView.findViewById(id);
      if (schoolName == null) {
        break missingId;
      }

      id = R.id.schoolCodeType;
      AppCompatTextView schoolCodeType = rootView.findViewById(id);
      if (schoolCodeType == null) {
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

      return new RestoreDatesBinding((LinearLayout) rootView, headerView, schoolName, schoolCodeType, recyclerView, llNoDataFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
