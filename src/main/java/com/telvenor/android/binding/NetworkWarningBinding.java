package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.telvenor.myeoapp.R;

/**
 * Binding for layout_network_warning: the views its screen reads, all required.
 */
public final class NetworkWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvNetworkStatus;

  private NetworkWarningBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvNetworkStatus) {
    this.rootView = rootView;
    this.tvNetworkStatus = tvNetworkStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_network_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkWarningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvNetworkStatus;
      AppCompatTextView tvNetworkStatus = rootView.findViewById(id);
      if (tvNetworkStatus == null) {
        break missingId;
      }

      return new NetworkWarningBinding((LinearLayout) rootView, tvNetworkStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
