/*
 * Wraps the shipment-uploading layout and exposes its proceed button, download view,
 * upload-complete container, circular percentage indicator, total text and a nested toolbar
 * binding. inflate creates the tree and calls bind. bind finds each child by id in a fixed order
 * and throws, naming the first id it misses. The toolbar child is found as a plain View and turned
 * into its own ToolbarMainBinding before the later ids are checked.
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

public final class ShipmentUploadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton proceedButton;

  @NonNull
  public final FreshDownloadView downloadView;

  /**
   * A nested binding built from the llToolbarMain view rather than a single view, so the toolbar's
   * own children are reached through it.
   */
  @NonNull
  public final ToolbarMainBinding toolbarMain;

  @NonNull
  public final LinearLayout uploadCompleteLayout;

  @NonNull
  public final CircularProgressIndicator percentageIndicator;

  @NonNull
  public final AppCompatTextView totalText;

  private ShipmentUploadingBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static ShipmentUploadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Attaching happens by the manual addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shipment_uploading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipmentUploadingBinding bind(@NonNull View rootView) {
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
      // Looked up as a plain View because only ToolbarMainBinding.bind uses it. If it is missing,
      // the break reports llToolbarMain and the nested bind never runs.
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      // Runs before the remaining checks, so the nested binding is built even when a later id such
      // as tvTotal turns out to be missing.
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

      // The cast requires the layout root to be a ConstraintLayout. Arguments are positional and
      // must match the constructor's order.
      return new ShipmentUploadingBinding((ConstraintLayout) rootView, proceedButton, downloadView,
          toolbarMain, uploadCompleteLayout, percentageIndicator, totalText);
    }
    // Only a break reaches here, so id is the failed lookup. For example, if only percentageView
    // is absent, the message ends in "id/percentageView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
