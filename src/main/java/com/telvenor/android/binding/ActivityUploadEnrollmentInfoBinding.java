/*
 * Connects the activity_upload_enrollment_info layout to typed references, so callers reach its
 * widgets without looking them up by id. inflate builds the view tree, optionally adds it to a
 * parent, and passes the root to bind. bind looks up each required view in a fixed order and
 * either builds the binding or throws, naming the first id it could not find. The toolbar include
 * is wrapped in its own ToolbarMainBinding, built from that view. Every field is final and set
 * once by the private constructor, so a binding always describes the one tree it was bound to.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.pitt.library.fresh.FreshDownloadView;
import com.telvenor.myeoapp.R;

public final class ActivityUploadEnrollmentInfoBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; bind casts the view it receives to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnProceed;

  @NonNull
  public final FreshDownloadView freshDownload;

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

  /**
   * A nested binding built from the included view with id llToolbarMain, not a widget; toolbar
   * children are reached through it.
   */
  @NonNull
  public final ToolbarMainBinding llToolbarMain;

  @NonNull
  public final LinearLayout llUploadComplete;

  /**
   * Held as a NestedScrollView, the type bind asks findViewById for under this id.
   */
  @NonNull
  public final NestedScrollView llUploadingContent;

  /**
   * Each of the six sections has two progress views: a LinearProgressIndicator and a ProgressBar
   * whose name adds Cir. Both are looked up and kept, and the two share no state here.
   */
  @NonNull
  public final LinearProgressIndicator lpiSchoolComment;

  @NonNull
  public final ProgressBar lpiSchoolCommentCir;

  @NonNull
  public final LinearProgressIndicator lpiSchoolCookInfo;

  @NonNull
  public final ProgressBar lpiSchoolCookInfoCir;

  @NonNull
  public final LinearProgressIndicator lpiSchoolDetail;

  @NonNull
  public final ProgressBar lpiSchoolDetailCir;

  @NonNull
  public final LinearProgressIndicator lpiSchoolHeadTeacher;

  @NonNull
  public final ProgressBar lpiSchoolHeadTeacherCir;

  @NonNull
  public final LinearProgressIndicator lpiSchoolRepInfo;

  @NonNull
  public final ProgressBar lpiSchoolRepInfoCir;

  @NonNull
  public final LinearProgressIndicator lpiSchoolSbmc;

  @NonNull
  public final ProgressBar lpiSchoolSbmcCir;

  /**
   * Six upload buttons, one per section, typed as AppCompatButton. They are checked in bind after
   * every progress view.
   */
  @NonNull
  public final AppCompatButton tvUploadCK;

  @NonNull
  public final AppCompatButton tvUploadComment;

  @NonNull
  public final AppCompatButton tvUploadHT;

  @NonNull
  public final AppCompatButton tvUploadSM;

  @NonNull
  public final AppCompatButton tvUploadSR;

  @NonNull
  public final AppCompatButton tvUploadSchoolDetail;

  /**
   * Stores each argument that has a matching field. The six CardView arguments have no field and
   * are not kept past this call.
   */
  private ActivityUploadEnrollmentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnProceed, @NonNull CardView cvComments,
      @NonNull CardView cvCookInfo, @NonNull CardView cvHeadTecherInfo,
      @NonNull CardView cvSbmcInfo, @NonNull CardView cvSchoolInfo,
      @NonNull CardView cvSchoolRepresentInfo, @NonNull FreshDownloadView freshDownload,
      @NonNull AppCompatImageView ivStatusHeadTeacher,
      @NonNull AppCompatImageView ivStatusSchoolComment,
      @NonNull AppCompatImageView ivStatusSchoolCooks,
      @NonNull AppCompatImageView ivStatusSchoolDetail,
      @NonNull AppCompatImageView ivStatusSchoolRep,
      @NonNull AppCompatImageView ivStatusSchoolSbmc, @NonNull ToolbarMainBinding llToolbarMain,
      @NonNull LinearLayout llUploadComplete, @NonNull NestedScrollView llUploadingContent,
      @NonNull LinearProgressIndicator lpiSchoolComment,
      @NonNull ProgressBar lpiSchoolCommentCir,
      @NonNull LinearProgressIndicator lpiSchoolCookInfo,
      @NonNull ProgressBar lpiSchoolCookInfoCir,
      @NonNull LinearProgressIndicator lpiSchoolDetail, @NonNull ProgressBar lpiSchoolDetailCir,
      @NonNull LinearProgressIndicator lpiSchoolHeadTeacher,
      @NonNull ProgressBar lpiSchoolHeadTeacherCir,
      @NonNull LinearProgressIndicator lpiSchoolRepInfo, @NonNull ProgressBar lpiSchoolRepInfoCir,
      @NonNull LinearProgressIndicator lpiSchoolSbmc, @NonNull ProgressBar lpiSchoolSbmcCir,
      @NonNull AppCompatButton tvUploadCK, @NonNull AppCompatButton tvUploadComment,
      @NonNull AppCompatButton tvUploadHT, @NonNull AppCompatButton tvUploadSM,
      @NonNull AppCompatButton tvUploadSR, @NonNull AppCompatButton tvUploadSchoolDetail) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.freshDownload = freshDownload;
    this.ivStatusHeadTeacher = ivStatusHeadTeacher;
    this.ivStatusSchoolComment = ivStatusSchoolComment;
    this.ivStatusSchoolCooks = ivStatusSchoolCooks;
    this.ivStatusSchoolDetail = ivStatusSchoolDetail;
    this.ivStatusSchoolRep = ivStatusSchoolRep;
    this.ivStatusSchoolSbmc = ivStatusSchoolSbmc;
    this.llToolbarMain = llToolbarMain;
    this.llUploadComplete = llUploadComplete;
    this.llUploadingContent = llUploadingContent;
    this.lpiSchoolComment = lpiSchoolComment;
    this.lpiSchoolCommentCir = lpiSchoolCommentCir;
    this.lpiSchoolCookInfo = lpiSchoolCookInfo;
    this.lpiSchoolCookInfoCir = lpiSchoolCookInfoCir;
    this.lpiSchoolDetail = lpiSchoolDetail;
    this.lpiSchoolDetailCir = lpiSchoolDetailCir;
    this.lpiSchoolHeadTeacher = lpiSchoolHeadTeacher;
    this.lpiSchoolHeadTeacherCir = lpiSchoolHeadTeacherCir;
    this.lpiSchoolRepInfo = lpiSchoolRepInfo;
    this.lpiSchoolRepInfoCir = lpiSchoolRepInfoCir;
    this.lpiSchoolSbmc = lpiSchoolSbmc;
    this.lpiSchoolSbmcCir = lpiSchoolSbmcCir;
    this.tvUploadCK = tvUploadCK;
    this.tvUploadComment = tvUploadComment;
    this.tvUploadHT = tvUploadHT;
    this.tvUploadSM = tvUploadSM;
    this.tvUploadSR = tvUploadSR;
    this.tvUploadSchoolDetail = tvUploadSchoolDetail;
  }

  /**
   * Returns the same ConstraintLayout object bind was given, so repeated calls never build a new
   * view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. The root's layout_ attributes then get no parent to
   * build layout params from.
   */
  @NonNull
  public static ActivityUploadEnrollmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadEnrollmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, with attaching left to the step
    // below. Parent may be null only when attachToParent is false, because addView is then called
    // on it.
    View root = inflater.inflate(R.layout.activity_upload_enrollment_info, parent, false);
    if (attachToParent) {
      // Adding the view here instead of inside inflate keeps root as the inflated layout itself.
      // With attachToRoot true, inflate would return the parent, and bind would then search the
      // wrong tree.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout. findViewById searches rootView and all
   * its descendants, so the required ids may sit at any depth.
   */
  @NonNull
  public static ActivityUploadEnrollmentInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Each step stores its id in id before the lookup. So after a break, id holds exactly the id
    // that failed, and the code after the block can report it.
    missingId: {
      id = R.id.btnProceed;
      MaterialButton btnProceed = rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      // The card views are required like the rest: a layout without cvComments makes bind throw
      // here, even though no field keeps it.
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

      id = R.id.freshDownload;
      FreshDownloadView freshDownload = rootView.findViewById(id);
      if (freshDownload == null) {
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

      // Only the toolbar view's existence is checked here. Its type is left as plain View because
      // the next line wraps it.
      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      // Nothing here catches what ToolbarMainBinding.bind throws, so a failure inside the toolbar
      // include propagates out of this bind unchanged.
      ToolbarMainBinding binding_llToolbarMain = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.llUploadComplete;
      LinearLayout llUploadComplete = rootView.findViewById(id);
      if (llUploadComplete == null) {
        break missingId;
      }

      id = R.id.llUploadingContent;
      NestedScrollView llUploadingContent = rootView.findViewById(id);
      if (llUploadingContent == null) {
        break missingId;
      }

      id = R.id.lpiSchoolComment;
      LinearProgressIndicator lpiSchoolComment = rootView.findViewById(id);
      if (lpiSchoolComment == null) {
        break missingId;
      }

      id = R.id.lpiSchoolCommentCir;
      ProgressBar lpiSchoolCommentCir = rootView.findViewById(id);
      if (lpiSchoolCommentCir == null) {
        break missingId;
      }

      id = R.id.lpiSchoolCookInfo;
      LinearProgressIndicator lpiSchoolCookInfo = rootView.findViewById(id);
      if (lpiSchoolCookInfo == null) {
        break missingId;
      }

      id = R.id.lpiSchoolCookInfoCir;
      ProgressBar lpiSchoolCookInfoCir = rootView.findViewById(id);
      if (lpiSchoolCookInfoCir == null) {
        break missingId;
      }

      id = R.id.lpiSchoolDetail;
      LinearProgressIndicator lpiSchoolDetail = rootView.findViewById(id);
      if (lpiSchoolDetail == null) {
        break missingId;
      }

      id = R.id.lpiSchoolDetailCir;
      ProgressBar lpiSchoolDetailCir = rootView.findViewById(id);
      if (lpiSchoolDetailCir == null) {
        break missingId;
      }

      id = R.id.lpiSchoolHeadTeacher;
      LinearProgressIndicator lpiSchoolHeadTeacher = rootView.findViewById(id);
      if (lpiSchoolHeadTeacher == null) {
        break missingId;
      }

      id = R.id.lpiSchoolHeadTeacherCir;
      ProgressBar lpiSchoolHeadTeacherCir = rootView.findViewById(id);
      if (lpiSchoolHeadTeacherCir == null) {
        break missingId;
      }

      id = R.id.lpiSchoolRepInfo;
      LinearProgressIndicator lpiSchoolRepInfo = rootView.findViewById(id);
      if (lpiSchoolRepInfo == null) {
        break missingId;
      }

      id = R.id.lpiSchoolRepInfoCir;
      ProgressBar lpiSchoolRepInfoCir = rootView.findViewById(id);
      if (lpiSchoolRepInfoCir == null) {
        break missingId;
      }

      id = R.id.lpiSchoolSbmc;
      LinearProgressIndicator lpiSchoolSbmc = rootView.findViewById(id);
      if (lpiSchoolSbmc == null) {
        break missingId;
      }

      id = R.id.lpiSchoolSbmcCir;
      ProgressBar lpiSchoolSbmcCir = rootView.findViewById(id);
      if (lpiSchoolSbmcCir == null) {
        break missingId;
      }

      id = R.id.tvUploadCK;
      AppCompatButton tvUploadCK = rootView.findViewById(id);
      if (tvUploadCK == null) {
        break missingId;
      }

      id = R.id.tvUploadComment;
      AppCompatButton tvUploadComment = rootView.findViewById(id);
      if (tvUploadComment == null) {
        break missingId;
      }

      id = R.id.tvUploadHT;
      AppCompatButton tvUploadHT = rootView.findViewById(id);
      if (tvUploadHT == null) {
        break missingId;
      }

      id = R.id.tvUploadSM;
      AppCompatButton tvUploadSM = rootView.findViewById(id);
      if (tvUploadSM == null) {
        break missingId;
      }

      id = R.id.tvUploadSR;
      AppCompatButton tvUploadSR = rootView.findViewById(id);
      if (tvUploadSR == null) {
        break missingId;
      }

      id = R.id.tvUploadSchoolDetail;
      AppCompatButton tvUploadSchoolDetail = rootView.findViewById(id);
      if (tvUploadSchoolDetail == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast throws ClassCastException if rootView is
      // not a ConstraintLayout, so bind must get the layout's root and not a child of it.
      return new ActivityUploadEnrollmentInfoBinding((ConstraintLayout) rootView, btnProceed,
          cvComments, cvCookInfo, cvHeadTecherInfo, cvSbmcInfo, cvSchoolInfo,
          cvSchoolRepresentInfo, freshDownload, ivStatusHeadTeacher, ivStatusSchoolComment,
          ivStatusSchoolCooks, ivStatusSchoolDetail, ivStatusSchoolRep, ivStatusSchoolSbmc,
          binding_llToolbarMain, llUploadComplete, llUploadingContent, lpiSchoolComment,
          lpiSchoolCommentCir, lpiSchoolCookInfo, lpiSchoolCookInfoCir, lpiSchoolDetail,
          lpiSchoolDetailCir, lpiSchoolHeadTeacher, lpiSchoolHeadTeacherCir, lpiSchoolRepInfo,
          lpiSchoolRepInfoCir, lpiSchoolSbmc, lpiSchoolSbmcCir, tvUploadCK, tvUploadComment,
          tvUploadHT, tvUploadSM, tvUploadSR, tvUploadSchoolDetail);
    }
    // Turns the id left by the break into its resource name. For example, if every view before
    // tvUploadSR exists but tvUploadSR does not, id is R.id.tvUploadSR and the message ends with a
    // name of the form package:id/tvUploadSR.
    String missingId = rootView.getResources().getResourceName(id);
    // The type alone does not say which view is missing; only the message carries that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
