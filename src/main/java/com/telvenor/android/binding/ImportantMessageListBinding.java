package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvenor.myeoapp.R;

/**
 * Binding for important_message_list: the views its screen reads, all required.
 */
public final class ImportantMessageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarMainBinding layTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NoDataFoundBinding llNoDataFound;

  private ImportantMessageListBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarMainBinding layTitle, @NonNull RecyclerView recyclerView, @NonNull NoDataFoundBinding llNoDataFound) {
    this.rootView = rootView;
    this.layTitle = layTitle;
    this.recyclerView = recyclerView;
    this.llNoDataFound = llNoDataFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportantMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportantMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.important_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportantMessageListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layTitle;
      View layTitleView = rootView.findViewById(id);
      if (layTitleView == null) {
        break missingId;
      }
      ToolbarMainBinding layTitle = ToolbarMainBinding.bind(layTitleView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.llNoDataFound;
      View llNoDataFoundView = rootView.findViewById(id);
      if (llNoDataFoundView == null) {
        break missingId;
      }
      NoDataFoundBinding llNoDataFound = NoDataFoundBinding.bind(llNoDataFoundView);

      return new ImportantMessageListBinding((ConstraintLayout) rootView, layTitle, recyclerView, llNoDataFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
