/*
 * Binds the views of the fragment_fingerprint layout. inflate builds the tree, and bind finds each
 * required id in a fixed order, wraps the llToolbarMain view with ToolbarMainBinding, and passes
 * everything to the private constructor. If any lookup returns null, bind throws a
 * NullPointerException with that id's resource name, and no instance is built. The exposed views
 * are a disconnect button, an image view, the toolbar binding and three text views.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.telvenor.myeoapp.R;

public final class FingerprintBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so this layout's root element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind finds this button under the id btnDisconnect. Any listener is attached by the caller.
   */
  @NonNull
  public final MaterialButton btnDisconnect;

  /**
   * bind finds this image view under the id ivImage, which is checked before llImage.
   */
  @NonNull
  public final AppCompatImageView ivImage;

  /**
   * This is a nested binding built by ToolbarMainBinding.bind from the view with id llToolbarMain,
   * not a view of this layout itself.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  /**
   * The name, number and USB status text views are found by ids that match their field names.
   * Their text is not set here.
   */
  @NonNull
  public final AppCompatTextView tvDeviceName;

  @NonNull
  public final AppCompatTextView tvDeviceNumber;

  @NonNull
  public final AppCompatTextView tvUsbDeviceStatus;

  private FingerprintBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDisconnect, @NonNull AppCompatImageView ivImage,
      @NonNull LinearLayout llImage, @NonNull ToolbarMainBinding toolbar,
      @NonNull AppCompatTextView tvDeviceName, @NonNull AppCompatTextView tvDeviceNumber,
      @NonNull AppCompatTextView tvUsbDeviceStatus) {
    // The constructor only assigns fields. All checks for missing views happen in bind before it
    // is called.
    this.rootView = rootView;
    this.btnDisconnect = btnDisconnect;
    this.ivImage = ivImage;
    this.toolbar = toolbar;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNumber = tvDeviceNumber;
    this.tvUsbDeviceStatus = tvUsbDeviceStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. A true attachToParent
    // makes addView attach the root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fingerprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FingerprintBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every id checked below must be present for an instance to be built. A failed check breaks
    // out of the block with id left at that lookup.
    missingId: {
      id = R.id.btnDisconnect;
      MaterialButton btnDisconnect = rootView.findViewById(id);
      if (btnDisconnect == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llImage;
      LinearLayout llImage = rootView.findViewById(id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.llToolbarMain;
      // The container is looked up as a plain View because it is only passed to
      // ToolbarMainBinding.bind, and only after the null check.
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(llToolbarMain);

      // The three text views are checked last. For example, if tvDeviceNumber is missing, all the
      // earlier lookups have succeeded and R.id.tvDeviceNumber is the id reported.
      id = R.id.tvDeviceName;
      AppCompatTextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvDeviceNumber;
      AppCompatTextView tvDeviceNumber = rootView.findViewById(id);
      if (tvDeviceNumber == null) {
        break missingId;
      }

      id = R.id.tvUsbDeviceStatus;
      AppCompatTextView tvUsbDeviceStatus = rootView.findViewById(id);
      if (tvUsbDeviceStatus == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Views of the same type, such
      // as the three text views, could be swapped without a compile error.
      return new FingerprintBinding((ConstraintLayout) rootView, btnDisconnect, ivImage, llImage,
          binding_toolbar, tvDeviceName, tvDeviceNumber, tvUsbDeviceStatus);
    }
    // getResourceName turns the failed numeric id into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
