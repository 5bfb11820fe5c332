/*
 * Gives typed access to the views of the fragment_enrollment_school_detail layout under a
 * ConstraintLayout root. bind looks up two buttons, six cards, six status icons, two linear
 * layouts, an included toolbar, a NestedScrollView and four text views. inflate creates the tree
 * and passes it to bind, and bind searches in a fixed order and stops at the first child it cannot
 * find, throwing with that child's resource name. The included toolbar is wrapped in its own
 * ToolbarMainBinding instead of being kept as a plain view. The private constructor only copies
 * what bind found, and every field is final.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.telvenor.myeoapp.R;

public final class EnrollmentSchoolDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClearDraft;

  @NonNull
  public final MaterialButton btnFinalize;

  @NonNull
  public final CardView cvComments;

  @NonNull
  public final CardView cvCookInfo;

  @NonNull
  public final CardView cvHeadTeacherInfo;

  @NonNull
  public final CardView cvSbmcInfo;

  @NonNull
  public final CardView cvSchoolInfo;

  @NonNull
  public final CardView cvSchoolRepresentInfo;

  @NonNull
  public final AppCompatImageView ivStatusHeadTeacher;

  @NonNull
  public final AppCompatImageView ivStatusSchoolComment;

  @NonNull
  public final AppCompatImageView ivStatusSchoolCooks;

  @NonNull
  public final AppCompatImageView ivStatusSchoolDetail;

  @NonNull
  public final AppCompatImageView ivStatusSchoolRep;

  @NonNull
  public final AppCompatImageView ivStatusSchoolSbmc;

  @NonNull
  public final LinearLayout llControlBeforeStart;

  /**
   * Built by ToolbarMainBinding.bind from the view with ID llToolbarMain, so the toolbar's
   * children are reached through this nested binding.
   */
  @NonNull
  public final ToolbarMainBinding toolbarMain;

  /**
   * Found under the resource ID nlSchoolContent, not schoolContent.
   */
  @NonNull
  public final NestedScrollView schoolContent;

  @NonNull
  public final AppCompatTextView tvSchoolCode;

  @NonNull
  public final AppCompatTextView tvSchoolName;

  @NonNull
  public final AppCompatTextView tvSchoolStatus;

  @NonNull
  public final AppCompatTextView tvStateName;

  /**
   * The constructor is private, so bind is the only way to create an instance. It stores the views
   * bind found without checking them again.
   */
  private EnrollmentSchoolDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClearDraft, @NonNull MaterialButton btnFinalize,
      @NonNull CardView cvComments, @NonNull CardView cvCookInfo,
      @NonNull CardView cvHeadTeacherInfo, @NonNull CardView cvSbmcInfo,
      @NonNull CardView cvSchoolInfo, @NonNull CardView cvSchoolRepresentInfo,
      @NonNull AppCompatImageView ivStatusHeadTeacher,
      @NonNull AppCompatImageView ivStatusSchoolComment,
      @NonNull AppCompatImageView ivStatusSchoolCooks,
      @NonNull AppCompatImageView ivStatusSchoolDetail,
      @NonNull AppCompatImageView ivStatusSchoolRep,
      @NonNull AppCompatImageView ivStatusSchoolSbmc,
      @NonNull LinearLayout llControlBeforeStart, @NonNull LinearLayout llNoDataFound,
      @NonNull ToolbarMainBinding toolbarMain, @NonNull NestedScrollView schoolContent,
      @NonNull AppCompatTextView tvSchoolCode, @NonNull AppCompatTextView tvSchoolName,
      @NonNull AppCompatTextView tvSchoolStatus, @NonNull AppCompatTextView tvStateName) {
    this.rootView = rootView;
    this.btnClearDraft = btnClearDraft;
    this.btnFinalize = btnFinalize;
    this.cvComments = cvComments;
    this.cvCookInfo = cvCookInfo;
    this.cvHeadTeacherInfo = cvHeadTeacherInfo;
    this.cvSbmcInfo = cvSbmcInfo;
    this.cvSchoolInfo = cvSchoolInfo;
    this.cvSchoolRepresentInfo = cvSchoolRepresentInfo;
    this.ivStatusHeadTeacher = ivStatusHeadTeacher;
    this.ivStatusSchoolComment = ivStatusSchoolComment;
    this.ivStatusSchoolCooks = ivStatusSchoolCooks;
    this.ivStatusSchoolDetail = ivStatusSchoolDetail;
    this.ivStatusSchoolRep = ivStatusSchoolRep;
    this.ivStatusSchoolSbmc = ivStatusSchoolSbmc;
    this.llControlBeforeStart = llNoDataFound;
    this.toolbarMain = toolbarMain;
    this.schoolContent = schoolContent;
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
  public static EnrollmentSchoolDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent but
    // returns the inflated ConstraintLayout itself, which is what bind needs. Attaching is then
    // done by hand, so a true flag with a null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_enrollment_school_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnrollmentSchoolDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for a failed lookup. Each step sets id first and breaks
    // if the search returns null, so id still names the missing view when control reaches the
    // throw. If cvSbmcInfo is absent, for example, the buttons and cards before it are found, id
    // is R.id.cvSbmcInfo, and nothing after it is searched.
    missingId: {
      id = R.id.btnClearDraft;
      MaterialButton btnClearDraft = rootView.findViewById(id);
      if (btnClearDraft == null) {
        break missingId;
      }

      id = R.id.btnFinalize;
      MaterialButton btnFinalize = rootView.findViewById(id);
      if (btnFinalize == null) {
        break missingId;
      }

      id = R.id.cvComments;
      CardView cvComments = rootView.findViewById(id);
      if (cvComments == null) {
        break missingId;
      }

      id = R.id.cvCookInfo;
      CardView cvCookInfo = rootView.findViewById(id);
      if (cvCookInfo == null) {
        break missingId;
      }

      // The field cvHeadTeacherInfo takes the view found under the resource ID
      // R.id.cvHeadTecherInfo.
      id = R.id.cvHeadTecherInfo;
      CardView cvHeadTeacherInfo = rootView.findViewById(id);
      if (cvHeadTeacherInfo == null) {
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

      id = R.id.ivStatusHeadTeacher;
      AppCompatImageView ivStatusHeadTeacher = rootView.findViewById(id);
      if (ivStatusHeadTeacher == null) {
        break missingId;
      }

      id = R.id.ivStatusSchoolComment;
      AppCompatImageView ivStatusSchoolComment = rootView.findViewById(id);
      if (ivStatusSchoolComment == null) {
        break missingId;
      }

      id = R.id.ivStatusSchoolCooks;
      AppCompatImageView ivStatusSchoolCooks = rootView.findViewById(id);
      if (ivStatusSchoolCooks == null) {
        break missingId;
      }

      id = R.id.ivStatusSchoolDetail;
      AppCompatImageView ivStatusSchoolDetail = rootView.findViewById(id);
      if (ivStatusSchoolDetail == null) {
        break missingId;
      }

      id = R.id.ivStatusSchoolRep;
      AppCompatImageView ivStatusSchoolRep = rootView.findViewById(id);
      if (ivStatusSchoolRep == null) {
        break missingId;
      }

      id = R.id.ivStatusSchoolSbmc;
      AppCompatImageView ivStatusSchoolSbmc = rootView.findViewById(id);
      if (ivStatusSchoolSbmc == null) {
        break missingId;
      }

      id = R.id.llControlBeforeStart;
      LinearLayout llControlBeforeStart = rootView.findViewById(id);
      if (llControlBeforeStart == null) {
        break missingId;
      }

      id = R.id.llNoDataFound;
      LinearLayout llNoDataFound = rootView.findViewById(id);
      if (llNoDataFound == null) {
        break missingId;
      }

      // The included toolbar is first searched as a plain View, so only its presence is checked
      // here before it is wrapped.
      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      ToolbarMainBinding toolbarMain = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.nlSchoolContent;
      NestedScrollView schoolContent = rootView.findViewById(id);
      if (schoolContent == null) {
        break missingId;
      }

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

      // Arguments go by position and many share a type. Swapping two CardViews or two
      // AppCompatImageViews here still compiles but wires fields to the wrong views, so keep this
      // list in the constructor's parameter order.
      return new EnrollmentSchoolDetailBinding((ConstraintLayout) rootView, btnClearDraft,
          btnFinalize, cvComments, cvCookInfo, cvHeadTeacherInfo, cvSbmcInfo, cvSchoolInfo,
          cvSchoolRepresentInfo, ivStatusHeadTeacher, ivStatusSchoolComment, ivStatusSchoolCooks,
          ivStatusSchoolDetail, ivStatusSchoolRep, ivStatusSchoolSbmc, llControlBeforeStart,
          llNoDataFound, toolbarMain, schoolContent, tvSchoolCode, tvSchoolName, tvSchoolStatus,
          tvStateName);
    }
    // getResourceName gives the missing ID in its package:type/entry form for the message. An ID
    // unknown to the resources would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
