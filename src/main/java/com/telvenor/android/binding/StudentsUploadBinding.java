/*
 * Wraps the R.layout.activity_students_upload layout and exposes a proceed button, download view,
 * upload-complete container, circular percentage indicator, total text and a nested toolbar
 * binding. It looks up the same ids as the shipment-uploading binding. An extra inflate overload
 * with no parent delegates to the three-argument form, which creates the tree and calls bind. bind
 * checks each id in order and throws, naming the first one absent, so a returned binding has every
 * field set.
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

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.google.android.material.button.MaterialButton;
import com.pitt.library.fresh.FreshDownloadView;
import com.telvenor.myeoapp.R;

public final class StudentsUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton proceedButton;

  @NonNull
  public final FreshDownloadView downloadView;

  /**
   * Built from the llToolbarMain view by ToolbarMainBinding.bind, so it gives access to the
   * toolbar's children rather than being one view itself.
   */
  @NonNull
  public final ToolbarMainBinding toolbarMain;

  @NonNull
  public final LinearLayout uploadCompleteLayout;

  @NonNull
  public final CircularProgressIndicator percentageIndicator;

  @NonNull
  public final AppCompatTextView totalText;

  private StudentsUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton proceedButton, @NonNull FreshDownloadView downloadView,
      @NonNull ToolbarMainBinding toolbarMain, @NonNull LinearLayout uploadCompleteLayout,
      @NonNull CircularProgressIndicator percentageIndicator,
      @NonNull AppCompatTextView totalText) {
    this.rootView = rootView;
    this.proceedButton = proceedButton;
    this.downloadView = downloadView;
    this.toolbarMain = toolbarMain;
    this.uploadCompleteLayout = uploadCompleteLayout;
    this.percentageIndicator = percentageIndicator;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The root therefore gets no parent-derived layout params and is
   * never attached, which avoids the addView path that needs a parent.
   */
  @NonNull
  public static StudentsUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentsUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate from attaching. The addView below does it instead, and
    // fails if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.activity_students_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentsUploadBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.btnProceed;
      MaterialButton proceedButton = rootView.findViewById(id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.freshDownload;
      FreshDownloadView downloadView = rootView.findViewById(id);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.llToolbarMain;
      // Kept as a plain View because it is only handed to ToolbarMainBinding.bind. A null result
      // breaks out and reports llToolbarMain.
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      // The nested binding is created before llUploadComplete, percentageView and tvTotal are
      // checked, so it is built even if one of those later lookups fails.
      ToolbarMainBinding toolbarMain = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.llUploadComplete;
      LinearLayout uploadCompleteLayout = rootView.findViewById(id);
      if (uploadCompleteLayout == null) {
        break missingId;
      }

      id = R.id.percentageView;
      CircularProgressIndicator percentageIndicator = rootView.findViewById(id);
      if (percentageIndicator == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      AppCompatTextView totalText = rootView.findViewById(id);
      if (totalText == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or the cast throws. The arguments are
      // positional and must follow the constructor's parameter order.
      return new StudentsUploadBinding((ConstraintLayout) rootView, proceedButton, downloadView,
          toolbarMain, uploadCompleteLayout, percentageIndicator, totalText);
    }
    // Only a break reaches this line, so id holds the failed lookup. For example, if just tvTotal
    // is absent, the message ends in "id/tvTotal".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
