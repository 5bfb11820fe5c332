package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

import com.telvenor.myeoapp.R;

/**
 * Binding for fragment_backup: the views its screen reads, all required.
 */
public final class FragmentBackupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoDataFoundBinding llNoDataFound;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton btnManualBackup;

  private FragmentBackupBinding(@NonNull LinearLayout rootView, @NonNull NoDataFoundBinding llNoDataFound, @NonNull RecyclerView recyclerView, @NonNull MaterialButton btnManualBackup) {
    this.rootView = rootView;
    this.llNoDataFound = llNoDataFound;
    this.recyclerView = recyclerView;
    this.btnManualBackup = btnManualBackup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llNoDataFound;
      View llNoDataFoundView = rootView.findViewById(id);
      if (llNoDataFoundView == null) {
        break missingId;
      }
      NoDataFoundBinding llNoDataFound = NoDataFoundBinding.bind(llNoDataFoundView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.btnManualBackup;
      MaterialButton btnManualBackup = rootView.findViewById(id);
      if (btnManualBackup == null) {
        break missingId;
      }

      return new FragmentBackupBinding((LinearLayout) rootView, llNoDataFound, recyclerView, btnManualBackup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
