package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvenor.myeoapp.R;

/**
 * Binding for fragment_menu: the views its screen reads, all required.
 */
public final class MenuFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final AppCompatTextView tvDeviceCode;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final AppCompatTextView tvAppVersion;

  @NonNull
  public final AppCompatImageView versionButton;

  private MenuFragmentBinding(@NonNull LinearLayout rootView, @NonNull ToolbarMainBinding toolbar, @NonNull AppCompatTextView tvDeviceCode, @NonNull RecyclerView menuList, @NonNull AppCompatTextView tvAppVersion, @NonNull AppCompatImageView versionButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvDeviceCode = tvDeviceCode;
    this.menuList = menuList;
    this.tvAppVersion = tvAppVersion;
    this.versionButton = versionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarMainBinding toolbar = ToolbarMainBinding.bind(toolbarView);

      id = R.id.tvDeviceCode;
      AppCompatTextView tvDeviceCode = rootView.findViewById(id);
      if (tvDeviceCode == null) {
        break missingId;
      }

      id = R.id.menuList;
      RecyclerView menuList = rootView.findViewById(id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      AppCompatTextView tvAppVersion = rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.versionButton;
      AppCompatImageView versionButton = rootView.findViewById(id);
      if (versionButton == null) {
        break missingId;
      }

      return new MenuFragmentBinding((LinearLayout) rootView, toolbar, tvDeviceCode, menuList, tvAppVersion, versionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
