package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

import com.telvenor.myeoapp.R;

/**
 * Binding for fragment_fingerprint_download: the views its screen reads, all required.
 */
public final class FragmentFingerprintDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final AppCompatTextView tvLastDownloaded;

  @NonNull
  public final MaterialButton btnDownload;

  private FragmentFingerprintDownloadBinding(@NonNull LinearLayout rootView, @NonNull ToolbarMainBinding toolbar, @NonNull AppCompatTextView tvLastDownloaded, @NonNull MaterialButton btnDownload) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvLastDownloaded = tvLastDownloaded;
    this.btnDownload = btnDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFingerprintDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFingerprintDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fingerprint_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFingerprintDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llToolbarMain;
      View llToolbarMainView = rootView.findViewById(id);
      if (llToolbarMainView == null) {
        break missingId;
      }
      ToolbarMainBinding toolbar = ToolbarMainBinding.bind(llToolbarMainView);

      id = R.id.tvLastDownloaded;
      AppCompatTextView tvLastDownloaded = rootView.findViewById(id);
      if (tvLastDownloaded == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      MaterialButton btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      return new FragmentFingerprintDownloadBinding((LinearLayout) rootView, toolbar, tvLastDownloaded, btnDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
