/*
 * Binds fragment_profile, whose root is a NestedScrollView, to typed references for a button, text
 * fields, image views and a nested toolbar binding. inflate creates the tree without attaching it,
 * then adds it to a parent if asked and calls bind. bind resolves each child by ID in a fixed
 * order and throws NullPointerException naming the first missing view. If all are found, the
 * private constructor stores them in final public fields, and getRoot returns the scroll view.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telvenor.myeoapp.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Declared as NestedScrollView, so callers of getRoot get the scroll container without casting.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final TextInputEditText edtAccountId;

  @NonNull
  public final TextInputEditText edtInvitationCode;

  @NonNull
  public final TextInputEditText edtMobile;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final AppCompatImageView ivImport1;

  @NonNull
  public final AppCompatImageView ivImport2;

  @NonNull
  public final AppCompatImageView ivImport3;

  /**
   * Typed with the RoundedImageView library class; the layout must declare that class or a
   * subclass under this ID, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivProfile;

  @NonNull
  public final AppCompatImageView ivQrCodeAccountId;

  /**
   * Nested binding; the toolbar's children are reached through it rather than through separate
   * fields here.
   */
  @NonNull
  public final ToolbarMainBinding llToolbarMain;

  private FragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnLogout, @NonNull TextInputEditText edtAccountId,
      @NonNull TextInputEditText edtInvitationCode, @NonNull TextInputEditText edtMobile,
      @NonNull TextInputEditText edtName, @NonNull AppCompatImageView ivImport1,
      @NonNull AppCompatImageView ivImport2, @NonNull AppCompatImageView ivImport3,
      @NonNull RoundedImageView ivProfile, @NonNull AppCompatImageView ivQrCodeAccountId,
      @NonNull ToolbarMainBinding llToolbarMain, @NonNull TextInputLayout tilAccountId,
      @NonNull TextInputLayout tilInvitationCode, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilPhone, @NonNull View viewBack) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.edtAccountId = edtAccountId;
    this.edtInvitationCode = edtInvitationCode;
    this.edtMobile = edtMobile;
    this.edtName = edtName;
    this.ivImport1 = ivImport1;
    this.ivImport2 = ivImport2;
    this.ivImport3 = ivImport3;
    this.ivProfile = ivProfile;
    this.ivQrCodeAccountId = ivQrCodeAccountId;
    this.llToolbarMain = llToolbarMain;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself; the parent, if
    // any, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // Every check stores its ID in id first, so breaking out carries the failing ID to the error
    // code after the block.
    missingId: {
      id = R.id.btnLogout;
      MaterialButton btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.edtAccountId;
      TextInputEditText edtAccountId = rootView.findViewById(id);
      if (edtAccountId == null) {
        break missingId;
      }

      id = R.id.edtInvitationCode;
      TextInputEditText edtInvitationCode = rootView.findViewById(id);
      if (edtInvitationCode == null) {
        break missingId;
      }

      id = R.id.edtMobile;
      TextInputEditText edtMobile = rootView.findViewById(id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.edtName;
      TextInputEditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.ivImport1;
      AppCompatImageView ivImport1 = rootView.findViewById(id);
      if (ivImport1 == null) {
        break missingId;
      }

      id = R.id.ivImport2;
      AppCompatImageView ivImport2 = rootView.findViewById(id);
      if (ivImport2 == null) {
        break missingId;
      }

      id = R.id.ivImport3;
      AppCompatImageView ivImport3 = rootView.findViewById(id);
      if (ivImport3 == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      RoundedImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      // The resource ID contains an underscore that the field name drops, so a search of the
      // layout for the field name will not find this view.
      id = R.id.ivQrCode_AccountId;
      AppCompatImageView ivQrCodeAccountId = rootView.findViewById(id);
      if (ivQrCodeAccountId == null) {
        break missingId;
      }

      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      // The toolbar's own child lookups happen inside ToolbarMainBinding.bind and run against the
      // toolbar view, not this root.
      ToolbarMainBinding binding_llToolbarMain = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.tilAccountId;
      TextInputLayout tilAccountId = rootView.findViewById(id);
      if (tilAccountId == null) {
        break missingId;
      }

      id = R.id.tilInvitationCode;
      TextInputLayout tilInvitationCode = rootView.findViewById(id);
      if (tilInvitationCode == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = rootView.findViewById(id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      TextInputLayout tilPhone = rootView.findViewById(id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.viewBack;
      View viewBack = rootView.findViewById(id);
      if (viewBack == null) {
        break missingId;
      }

      // The cast to NestedScrollView throws ClassCastException if the layout root is another type,
      // a failure separate from the missing-view path.
      return new FragmentProfileBinding((NestedScrollView) rootView, btnLogout, edtAccountId,
          edtInvitationCode, edtMobile, edtName, ivImport1, ivImport2, ivImport3, ivProfile,
          ivQrCodeAccountId, binding_llToolbarMain, tilAccountId, tilInvitationCode, tilName,
          tilPhone, viewBack);
    }
    // getResourceName turns the int ID into readable package:id/name text, so a missing viewBack
    // is reported by name rather than number. Only the first missing view in lookup order appears
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
