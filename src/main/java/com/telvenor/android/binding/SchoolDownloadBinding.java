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
import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;
import com.google.android.material.button.MaterialButton;

import com.telvenor.myeoapp.R;

/**
 * Binding for school_download: the views its screen reads, all required.
 */
public final class SchoolDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarMainBinding toolbarLayout;

  @NonNull
  public final AppCompatTextView tvSummary;

  @NonNull
  public final MaterialButton btnRefresh;

  @NonNull
  public final MaterialButton btnScanUpdate;

  @NonNull
  public final MaterialButton btnScanAdd;

  @NonNull
  public final MaterialButton btnInfo;

  @NonNull
  public final CircularProgressIndicator percentageView;

  @NonNull
  public final RecyclerView recyclerView;

  private SchoolDownloadBinding(@NonNull LinearLayout rootView, @NonNull ToolbarMainBinding toolbarLayout, @NonNull AppCompatTextView tvSummary, @NonNull MaterialButton btnRefresh, @NonNull MaterialButton btnScanUpdate, @NonNull MaterialButton btnScanAdd, @NonNull MaterialButton btnInfo, @NonNull CircularProgressIndicator percentageView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.tvSummary = tvSummary;
    this.btnRefresh = btnRefresh;
    this.btnScanUpdate = btnScanUpdate;
    this.btnScanAdd = btnScanAdd;
    this.btnInfo = btnInfo;
    this.percentageView = percentageView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.school_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llToolbarMain;
      View llToolbarMainView = rootView.findViewById(id);
      if (llToolbarMainView == null) {
        break missingId;
      }
      ToolbarMainBinding toolbarLayout = ToolbarMainBinding.bind(llToolbarMainView);

      id = R.id.tvSummary;
      AppCompatTextView tvSummary = rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      MaterialButton btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnScanUpdate;
      MaterialButton btnScanUpdate = rootView.findViewById(id);
      if (btnScanUpdate == null) {
        break missingId;
      }

      id = R.id.btnScanAdd;
      MaterialButton btnScanAdd = rootView.findViewById(id);
      if (btnScanAdd == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      MaterialButton btnInfo = rootView.findViewById(id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.percentageView;
      CircularProgressIndicator percentageView = rootView.findViewById(id);
      if (percentageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new SchoolDownloadBinding((LinearLayout) rootView, toolbarLayout, tvSummary, btnRefresh, btnScanUpdate, btnScanAdd, btnInfo, percentageView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
