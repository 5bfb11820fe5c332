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
 * Binding for fragment_fingerprint_tutorial: the views its screen reads, all required.
 */
public final class FragmentFingerprintTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final RecyclerView rvTutorial;

  private FragmentFingerprintTutorialBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarMainBinding toolbar, @NonNull RecyclerView rvTutorial) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rvTutorial = rvTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFingerprintTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFingerprintTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fingerprint_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFingerprintTutorialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llToolbarMain;
      View llToolbarMainView = rootView.findViewById(id);
      if (llToolbarMainView == null) {
        break missingId;
      }
      ToolbarMainBinding toolbar = ToolbarMainBinding.bind(llToolbarMainView);

      id = R.id.rvTutorial;
      RecyclerView rvTutorial = rootView.findViewById(id);
      if (rvTutorial == null) {
        break missingId;
      }

      return new FragmentFingerprintTutorialBinding((ConstraintLayout) rootView, toolbar, rvTutorial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
