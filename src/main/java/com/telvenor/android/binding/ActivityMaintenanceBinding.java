package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.telvenor.myeoapp.R;

/**
 * Binding for activity_maintenance: the views its screen reads, all required.
 */
public final class ActivityMaintenanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarMainBinding llToolbarMain;

  @NonNull
  public final AppCompatTextView txtErrorMsg;

  @NonNull
  public final LinearLayout llMaintenance;

  @NonNull
  public final AppCompatTextView txtServerDateTime;

  @NonNull
  public final AppCompatTextView txtStartDateTime;

  @NonNull
  public final AppCompatTextView txtEndDateTime;

  @NonNull
  public final AppCompatButton btnRetry;

  private ActivityMaintenanceBinding(@NonNull LinearLayout rootView, @NonNull ToolbarMainBinding llToolbarMain, @NonNull AppCompatTextView txtErrorMsg, @NonNull LinearLayout llMaintenance, @NonNull AppCompatTextView txtServerDateTime, @NonNull AppCompatTextView txtStartDateTime, @NonNull AppCompatTextView txtEndDateTime, @NonNull AppCompatButton btnRetry) {
    this.rootView = rootView;
    this.llToolbarMain = llToolbarMain;
    this.txtErrorMsg = txtErrorMsg;
    this.llMaintenance = llMaintenance;
    this.txtServerDateTime = txtServerDateTime;
    this.txtStartDateTime = txtStartDateTime;
    this.txtEndDateTime = txtEndDateTime;
    this.btnRetry = btnRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llToolbarMain;
      View llToolbarMainView = rootView.findViewById(id);
      if (llToolbarMainView == null) {
        break missingId;
      }
      ToolbarMainBinding llToolbarMain = ToolbarMainBinding.bind(llToolbarMainView);

      id = R.id.txtErrorMsg;
      AppCompatTextView txtErrorMsg = rootView.findViewById(id);
      if (txtErrorMsg == null) {
        break missingId;
      }

      id = R.id.llMaintenance;
      LinearLayout llMaintenance = rootView.findViewById(id);
      if (llMaintenance == null) {
        break missingId;
      }

      id = R.id.txtServerDateTime;
      AppCompatTextView txtServerDateTime = rootView.findViewById(id);
      if (txtServerDateTime == null) {
        break missingId;
      }

      id = R.id.txtStartDateTime;
      AppCompatTextView txtStartDateTime = rootView.findViewById(id);
      if (txtStartDateTime == null) {
        break missingId;
      }

      id = R.id.txtEndDateTime;
      AppCompatTextView txtEndDateTime = rootView.findViewById(id);
      if (txtEndDateTime == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      AppCompatButton btnRetry = rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      return new ActivityMaintenanceBinding((LinearLayout) rootView, llToolbarMain, txtErrorMsg, llMaintenance, txtServerDateTime, txtStartDateTime, txtEndDateTime, btnRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
