/*
 * Binds the activity_school_detail layout to typed view references. inflate builds the view tree
 * and hands it to bind. bind looks up each required child by resource ID and throws a
 * NullPointerException naming the first one that is absent; if all are present it builds the
 * holder. The toolbar is wrapped in its own ToolbarMainBinding, so its children are reached
 * through llToolbarMain. getRoot returns the same view that bind received, cast to
 * ConstraintLayout.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.telvenor.myeoapp.R;

public final class ActivitySchoolDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnStartSubmission;

  /**
   * Holds a nested binding rather than a view, so the toolbar's child views are reached as fields
   * of this object.
   */
  @NonNull
  public final ToolbarMainBinding llToolbarMain;

  @NonNull
  public final AppCompatTextView tvSchoolCode;

  @NonNull
  public final AppCompatTextView tvSchoolName;

  @NonNull
  public final AppCompatTextView tvSchoolStatus;

  @NonNull
  public final AppCompatTextView tvStateName;

  /**
   * Private, so instances come only from bind, which has already found every argument non-null
   * before calling it.
   */
  private ActivitySchoolDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnStartSubmission, @NonNull CardView cvCookInfo,
      @NonNull CardView cvHeadTecherInfo, @NonNull CardView cvSbmcInfo,
      @NonNull CardView cvSchoolInfo, @NonNull CardView cvSchoolRepresentInfo,
      @NonNull LinearLayout llControlBeforeStart, @NonNull ToolbarMainBinding llToolbarMain,
      @NonNull AppCompatTextView tvSchoolCode, @NonNull AppCompatTextView tvSchoolName,
      @NonNull AppCompatTextView tvSchoolStatus, @NonNull AppCompatTextView tvStateName) {
    this.rootView = rootView;
    this.btnStartSubmission = btnStartSubmission;
    this.llToolbarMain = llToolbarMain;
    this.tvSchoolCode = tvSchoolCode;
    this.tvSchoolName = tvSchoolName;
    this.tvSchoolStatus = tvSchoolStatus;
    this.tvStateName = tvStateName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching is done below with addView, so the view
    // returned is always the inflated root. A non-null parent still lets the inflater build layout
    // params that suit it.
    View root = inflater.inflate(R.layout.activity_school_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolDetailBinding bind(@NonNull View rootView) {
    // Set before every lookup, so when the block is left by break it holds the ID of the view that
    // was not found.
    int id;
    // Labeled block used as a forward jump: any missing view breaks out to the error path below,
    // and reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.btnStartSubmission;
      MaterialButton btnStartSubmission = rootView.findViewById(id);
      if (btnStartSubmission == null) {
        break missingId;
      }

      id = R.id.cvCookInfo;
      CardView cvCookInfo = rootView.findViewById(id);
      if (cvCookInfo == null) {
        break missingId;
      }

      id = R.id.cvHeadTecherInfo;
      CardView cvHeadTecherInfo = rootView.findViewById(id);
      if (cvHeadTecherInfo == null) {
        break missingId;
      }

      id = R.id.cvSbmcInfo;
      CardView cvSbmcInfo = rootView.findViewById(id);
      if (cvSbmcInfo == null) {
        break missingId;
      }

      id = R.id.cvSchoolInfo;
      CardView cvSchoolInfo = rootView.findViewById(id);
      if (cvSchoolInfo == null) {
        break missingId;
      }

      id = R.id.cvSchoolRepresentInfo;
      CardView cvSchoolRepresentInfo = rootView.findViewById(id);
      if (cvSchoolRepresentInfo == null) {
        break missingId;
      }

      id = R.id.llControlBeforeStart;
      LinearLayout llControlBeforeStart = rootView.findViewById(id);
      if (llControlBeforeStart == null) {
        break missingId;
      }

      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      // Reached only once the toolbar view exists; any failure while binding the toolbar's own
      // children comes from ToolbarMainBinding, not from this block.
      ToolbarMainBinding binding_llToolbarMain = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.tvSchoolCode;
      AppCompatTextView tvSchoolCode = rootView.findViewById(id);
      if (tvSchoolCode == null) {
        break missingId;
      }

      id = R.id.tvSchoolName;
      AppCompatTextView tvSchoolName = rootView.findViewById(id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tvSchoolStatus;
      AppCompatTextView tvSchoolStatus = rootView.findViewById(id);
      if (tvSchoolStatus == null) {
        break missingId;
      }

      id = R.id.tvStateName;
      AppCompatTextView tvStateName = rootView.findViewById(id);
      if (tvStateName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type gives
      // ClassCastException instead of the missing-view error.
      return new ActivitySchoolDetailBinding((ConstraintLayout) rootView, btnStartSubmission,
          cvCookInfo, cvHeadTecherInfo, cvSbmcInfo, cvSchoolInfo, cvSchoolRepresentInfo,
          llControlBeforeStart, binding_llToolbarMain, tvSchoolCode, tvSchoolName, tvSchoolStatus,
          tvStateName);
    }
    // Lookups run in a fixed order, so only the first absent view is reported. For example, if
    // tvSchoolCode and tvStateName are both missing, the message names tvSchoolCode alone.
    // getResourceName gives the fully qualified package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
