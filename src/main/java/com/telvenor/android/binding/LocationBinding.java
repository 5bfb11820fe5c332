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
 * Binding for location: the views its screen reads, all required.
 */
public final class LocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarMainBinding toolbarLayout;

  @NonNull
  public final AppCompatTextView latitude;

  @NonNull
  public final AppCompatTextView longitude;

  private LocationBinding(@NonNull LinearLayout rootView, @NonNull ToolbarMainBinding toolbarLayout, @NonNull AppCompatTextView latitude, @NonNull AppCompatTextView longitude) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llToolbarMain;
      View llToolbarMainView = rootView.findViewById(id);
      if (llToolbarMainView == null) {
        break missingId;
      }
      ToolbarMainBinding toolbarLayout = ToolbarMainBinding.bind(llToolbarMainView);

      id = R.id.latitude;
      AppCompatTextView latitude = rootView.findViewById(id);
      if (latitude == null) {
        break missingId;
      }

      id = R.id.longitude;
      AppCompatTextView longitude = rootView.findViewById(id);
      if (longitude == null) {
        break missingId;
      }

      return new LocationBinding((LinearLayout) rootView, toolbarLayout, latitude, longitude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
