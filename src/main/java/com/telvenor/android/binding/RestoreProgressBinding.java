package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;
import com.google.android.material.button.MaterialButton;
import com.pitt.library.fresh.FreshDownloadView;

import com.telvenor.myeoapp.R;

/**
 * Binding for restore_progress: the views its screen reads, all required.
 */
public final class RestoreProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final AppCompatTextView tvSchoolName;

  @NonNull
  public final AppCompatTextView tvSchoolCode;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final CircularProgressIndicator percentageView;

  @NonNull
  public final LinearLayout llUploadComplete;

  @NonNull
  public final FreshDownloadView completeProgressView;

  @NonNull
  public final MaterialButton btnDone;

  private RestoreProgressBinding(@NonNull LinearLayout rootView, @NonNull ToolbarMainBinding toolbar, @NonNull AppCompatTextView tvSchoolName, @NonNull AppCompatTextView tvSchoolCode, @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvTitle, @NonNull CircularProgressIndicator percentageView, @NonNull LinearLayout llUploadComplete, @NonNull FreshDownloadView completeProgressView, @NonNull MaterialButton btnDone) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvSchoolName = tvSchoolName;
    this.tvSchoolCode = tvSchoolCode;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.percentageView = percentageView;
    this.llUploadComplete = llUploadComplete;
    this.completeProgressView = completeProgressView;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestoreProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestoreProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.restore_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestoreProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llToolbarMain;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarMainBinding toolbar = ToolbarMainBinding.bind(toolbarView);

      id = R.id.tvSchoolName;
      AppCompatTextView tvSchoolName = rootView.findViewById(id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tvSchoolCode;
      AppCompatTextView tvSchoolCode = rootView.findViewById(id);
      if (tvSchoolCode == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.percentageView;
      CircularProgressIndicator percentageView = rootView.findViewById(id);
      if (percentageView == null) {
        break missingId;
      }

      id = R.id.llUploadComplete;
      LinearLayout llUploadComplete = rootView.findViewById(id);
      if (llUploadComplete == null) {
        break missingId;
      }

      id = R.id.completeProgressView;
      FreshDownloadView completeProgressView = rootView.findViewById(id);
      if (completeProgressView == null) {
        break missingId;
      }

      id = R.id.btnDone;
      MaterialButton btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      return new RestoreProgressBinding((LinearLayout) rootView, toolbar, tvSchoolName, tvSchoolCode, tvDate, tvTitle, percentageView, llUploadComplete, completeProgressView, btnDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
