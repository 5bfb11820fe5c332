package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvenor.myeoapp.R;

/**
 * Binding for activity_device_activation_selection: the views its screen reads, all required.
 */
public final class ActivityDeviceActivationSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarMainBinding llToolbarMain;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatButton btnLoginIssue;

  private ActivityDeviceActivationSelectionBinding(@NonNull LinearLayout rootView, @NonNull ToolbarMainBinding llToolbarMain, @NonNull RecyclerView recyclerView, @NonNull AppCompatButton btnLoginIssue) {
    this.rootView = rootView;
    this.llToolbarMain = llToolbarMain;
    this.recyclerView = recyclerView;
    this.btnLoginIssue = btnLoginIssue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceActivationSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceActivationSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_activation_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceActivationSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llToolbarMain;
      View llToolbarMainView = rootView.findViewById(id);
      if (llToolbarMainView == null) {
        break missingId;
      }
      ToolbarMainBinding llToolbarMain = ToolbarMainBinding.bind(llToolbarMainView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.btnLoginIssue;
      AppCompatButton btnLoginIssue = rootView.findViewById(id);
      if (btnLoginIssue == null) {
        break missingId;
      }

      return new ActivityDeviceActivationSelectionBinding((LinearLayout) rootView, llToolbarMain, recyclerView, btnLoginIssue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
