package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.telvenor.myeoapp.R;

/**
 * Binding for activity_common_selection: the views its screen reads, all required.
 */
public final class ActivityCommonSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarMainBinding llToolbarMain;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final AppCompatImageView ivRedownload;

  @NonNull
  public final AppCompatTextView tvProgressPercentage;

  @NonNull
  public final CircularProgressIndicator percentageView;

  @NonNull
  public final AppCompatTextView tvDataFound;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NoDataFoundBinding llNoDataFound;

  @NonNull
  public final BottomNavigationView navigation;

  private ActivityCommonSelectionBinding(@NonNull LinearLayout rootView, @NonNull ToolbarMainBinding llToolbarMain, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatEditText edtSearch, @NonNull AppCompatImageView ivRedownload, @NonNull AppCompatTextView tvProgressPercentage, @NonNull CircularProgressIndicator percentageView, @NonNull AppCompatTextView tvDataFound, @NonNull RecyclerView recyclerView, @NonNull NoDataFoundBinding llNoDataFound, @NonNull BottomNavigationView navigation) {
    this.rootView = rootView;
    this.llToolbarMain = llToolbarMain;
    this.tvTitle = tvTitle;
    this.edtSearch = edtSearch;
    this.ivRedownload = ivRedownload;
    this.tvProgressPercentage = tvProgressPercentage;
    this.percentageView = percentageView;
    this.tvDataFound = tvDataFound;
    this.recyclerView = recyclerView;
    this.llNoDataFound = llNoDataFound;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_common_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llToolbarMain;
      View llToolbarMainView = rootView.findViewById(id);
      if (llToolbarMainView == null) {
        break missingId;
      }
      ToolbarMainBinding llToolbarMain = ToolbarMainBinding.bind(llToolbarMainView);

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      AppCompatEditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ivRedownload;
      AppCompatImageView ivRedownload = rootView.findViewById(id);
      if (ivRedownload == null) {
        break missingId;
      }

      id = R.id.tvProgressPercentage;
      AppCompatTextView tvProgressPercentage = rootView.findViewById(id);
      if (tvProgressPercentage == null) {
        break missingId;
      }

      id = R.id.percentageView;
      CircularProgressIndicator percentageView = rootView.findViewById(id);
      if (percentageView == null) {
        break missingId;
      }

      id = R.id.tvDataFound;
      AppCompatTextView tvDataFound = rootView.findViewById(id);
      if (tvDataFound == null) {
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

      id = R.id.navigation;
      BottomNavigationView navigation = rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      return new ActivityCommonSelectionBinding((LinearLayout) rootView, llToolbarMain, tvTitle, edtSearch, ivRedownload, tvProgressPercentage, percentageView, tvDataFound, recyclerView, llNoDataFound, navigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
