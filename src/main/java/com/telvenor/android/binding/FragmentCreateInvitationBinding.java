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
 * Binding for fragment_create_invitation: the views its screen reads, all required.
 */
public final class FragmentCreateInvitationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarMainBinding layoutToolbar;

  @NonNull
  public final AppCompatTextView tvAccountId;

  @NonNull
  public final AppCompatTextView tvInvitationCode;

  @NonNull
  public final AppCompatTextView tvInvitationPin;

  private FragmentCreateInvitationBinding(@NonNull LinearLayout rootView, @NonNull ToolbarMainBinding layoutToolbar, @NonNull AppCompatTextView tvAccountId, @NonNull AppCompatTextView tvInvitationCode, @NonNull AppCompatTextView tvInvitationPin) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.tvAccountId = tvAccountId;
    this.tvInvitationCode = tvInvitationCode;
    this.tvInvitationPin = tvInvitationPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateInvitationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutToolbar;
      View layoutToolbarView = rootView.findViewById(id);
      if (layoutToolbarView == null) {
        break missingId;
      }
      ToolbarMainBinding layoutToolbar = ToolbarMainBinding.bind(layoutToolbarView);

      id = R.id.tvAccountId;
      AppCompatTextView tvAccountId = rootView.findViewById(id);
      if (tvAccountId == null) {
        break missingId;
      }

      id = R.id.tvInvitationCode;
      AppCompatTextView tvInvitationCode = rootView.findViewById(id);
      if (tvInvitationCode == null) {
        break missingId;
      }

      id = R.id.tvInvitationPin;
      AppCompatTextView tvInvitationPin = rootView.findViewById(id);
      if (tvInvitationPin == null) {
        break missingId;
      }

      return new FragmentCreateInvitationBinding((LinearLayout) rootView, layoutToolbar, tvAccountId, tvInvitationCode, tvInvitationPin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
