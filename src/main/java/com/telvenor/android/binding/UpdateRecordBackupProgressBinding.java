/*
 * Binds the views of the fragment_updaterecord_backup_progress layout. inflate builds the tree,
 * and bind looks up the toolbar container, a linear progress indicator, a circular indicator, a
 * relative layout and two text views in that order. bind then builds the object or throws with the
 * name of the first id it cannot find. The toolbar is exposed as a nested ToolbarMainBinding and
 * is not a plain view.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.telvenor.myeoapp.R;

public final class UpdateRecordBackupProgressBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout with a different root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This binding is built by ToolbarMainBinding.bind from the view with id llToolbarMain, after
   * that view has been checked for null.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  /**
   * bind finds this view under the id percentageView and requires it to be the circular progress
   * indicator type imported above. This class sets neither its progress nor its maximum.
   */
  @NonNull
  public final CircularProgressIndicator percentageView;

  /**
   * bind finds this text view under the id tvCount. Its text is set elsewhere, not here.
   */
  @NonNull
  public final AppCompatTextView tvCount;

  private UpdateRecordBackupProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarMainBinding toolbar, @NonNull LinearProgressIndicator lpiSchoolDetail,
      @NonNull CircularProgressIndicator percentageView, @NonNull RelativeLayout rlCount,
      @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvTitle) {
    // The constructor only stores references. bind has already confirmed that each one is
    // non-null.
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.percentageView = percentageView;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateRecordBackupProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout attributes resolve. addView attaches the root
    // when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_updaterecord_backup_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateRecordBackupProgressBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks to the code after this block with id still holding the id that was
    // searched. For example, if rlCount is absent, the three earlier lookups have passed and
    // R.id.rlCount is the id reported.
    missingId: {
      id = R.id.llToolbarMain;
      // The toolbar container is checked first, so a layout without it fails here before any other
      // view is examined.
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.lpiSchoolDetail;
      LinearProgressIndicator lpiSchoolDetail = rootView.findViewById(id);
      if (lpiSchoolDetail == null) {
        break missingId;
      }

      id = R.id.percentageView;
      CircularProgressIndicator percentageView = rootView.findViewById(id);
      if (percentageView == null) {
        break missingId;
      }

      id = R.id.rlCount;
      RelativeLayout rlCount = rootView.findViewById(id);
      if (rlCount == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppCompatTextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. tvCount and tvTitle share a
      // type, so swapping them would still compile.
      return new UpdateRecordBackupProgressBinding((ConstraintLayout) rootView, binding_toolbar,
          lpiSchoolDetail, percentageView, rlCount, tvCount, tvTitle);
    }
    // getResourceName converts the failed numeric id into its package:type/name text for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
