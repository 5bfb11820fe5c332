/*
 * Gives typed access to the fragment_shipping_upload layout: an included no-data view, wrapped in
 * a NoDataFoundBinding, and a RecyclerView under a ConstraintLayout root. inflate builds the tree
 * and calls bind, which returns a holder only when both children are found and otherwise throws
 * naming the missing ID.
 */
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

public final class ShippingUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoDataFoundBinding noDataFound;

  @NonNull
  public final RecyclerView recyclerView;

  private ShippingUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoDataFoundBinding noDataFound, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.noDataFound = noDataFound;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so inflate returns the root itself. A true attachToParent then adds the
    // root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shipping_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShippingUploadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llNoDataFound;
      View llNoDataFound = rootView.findViewById(id);
      if (llNoDataFound == null) {
        break missingId;
      }
      // NoDataFoundBinding.bind runs before recyclerView is searched, so it runs even when that
      // later lookup fails.
      NoDataFoundBinding noDataFound = NoDataFoundBinding.bind(llNoDataFound);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ShippingUploadBinding((ConstraintLayout) rootView, noDataFound, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
