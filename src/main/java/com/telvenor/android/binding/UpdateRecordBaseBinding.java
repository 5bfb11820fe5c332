/*
 * Binds the views of the fragment_update_record_base layout. This includes three buttons, a tab
 * layout, a ViewPager, job information views, a no-job text view and a nested toolbar binding.
 * inflate builds the tree, and bind checks each required id in a fixed order, wraps the
 * llToolbarMain view with ToolbarMainBinding, and passes everything to the private constructor. If
 * any lookup returns null, bind throws a NullPointerException with that id's resource name, so a
 * returned instance always has every field set.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.telvenor.myeoapp.R;

public final class UpdateRecordBaseBinding implements ViewBinding {
  /**
   * The root reaches this field through a cast in bind, so the layout's root element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The add-student, start-new-job and upload-all buttons are found under ids that match their
   * field names. This class attaches no click handling.
   */
  @NonNull
  public final MaterialButton btnAddStudent;

  @NonNull
  public final MaterialButton btnStartNewJob;

  @NonNull
  public final MaterialButton btnUploadAll;

  /**
   * bind finds this LinearLayout under the id llJobInfo. Any visibility switching between it and
   * tvNoJobFound is done by the caller.
   */
  @NonNull
  public final LinearLayout llJobInfo;

  /**
   * This is a nested binding from ToolbarMainBinding.bind on the view with id llToolbarMain. The
   * field name toolbarMain differs from both that id and the toolbar field used in the other
   * bindings.
   */
  @NonNull
  public final ToolbarMainBinding toolbarMain;

  /**
   * bind finds the tab layout and the ViewPager separately. Connecting the two, and giving the
   * pager an adapter, is left to the caller.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * bind finds these two text views under the ids tvJobInfoDetail and tvNoJobFound and sets no
   * text on them.
   */
  @NonNull
  public final AppCompatTextView tvJobInfoDetail;

  @NonNull
  public final AppCompatTextView tvNoJobFound;

  /**
   * This is the androidx.viewpager ViewPager, not ViewPager2, so code that drives it must use that
   * class's adapter API.
   */
  @NonNull
  public final ViewPager viewPager;

  private UpdateRecordBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddStudent, @NonNull MaterialButton btnStartNewJob,
      @NonNull MaterialButton btnUploadAll, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llJobInfo, @NonNull ToolbarMainBinding toolbarMain,
      @NonNull TabLayout tabLayout, @NonNull AppCompatTextView tvJobInfo,
      @NonNull AppCompatTextView tvJobInfoDetail, @NonNull AppCompatTextView tvNoJobFound,
      @NonNull ViewPager viewPager) {
    // The constructor only stores references. Every null check has already passed in bind.
    this.rootView = rootView;
    this.btnAddStudent = btnAddStudent;
    this.btnStartNewJob = btnStartNewJob;
    this.btnUploadAll = btnUploadAll;
    this.llJobInfo = llJobInfo;
    this.toolbarMain = toolbarMain;
    this.tabLayout = tabLayout;
    this.tvJobInfoDetail = tvJobInfoDetail;
    this.tvNoJobFound = tvNoJobFound;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateRecordBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params resolve, with attachToRoot false. When attachToParent
    // is true, addView attaches the root and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_update_record_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateRecordBaseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks to the code after this block, and id then names that lookup. For
    // example, if llContent and viewPager are both missing, llContent comes first and is the one
    // reported.
    missingId: {
      id = R.id.btnAddStudent;
      MaterialButton btnAddStudent = rootView.findViewById(id);
      if (btnAddStudent == null) {
        break missingId;
      }

      id = R.id.btnStartNewJob;
      MaterialButton btnStartNewJob = rootView.findViewById(id);
      if (btnStartNewJob == null) {
        break missingId;
      }

      id = R.id.btnUploadAll;
      MaterialButton btnUploadAll = rootView.findViewById(id);
      if (btnUploadAll == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llJobInfo;
      LinearLayout llJobInfo = rootView.findViewById(id);
      if (llJobInfo == null) {
        break missingId;
      }

      id = R.id.llToolbarMain;
      // The container is a plain View because it is only passed to ToolbarMainBinding.bind, which
      // happens after the null check.
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      // Only the nested binding is kept, so callers reach the toolbar's views through toolbarMain
      // rather than through llToolbarMain.
      ToolbarMainBinding binding_toolbarMain = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvJobInfo;
      AppCompatTextView tvJobInfo = rootView.findViewById(id);
      if (tvJobInfo == null) {
        break missingId;
      }

      id = R.id.tvJobInfoDetail;
      AppCompatTextView tvJobInfoDetail = rootView.findViewById(id);
      if (tvJobInfoDetail == null) {
        break missingId;
      }

      id = R.id.tvNoJobFound;
      AppCompatTextView tvNoJobFound = rootView.findViewById(id);
      if (tvNoJobFound == null) {
        break missingId;
      }

      // viewPager is the last check, so when it fails, every earlier id in the list has been
      // found.
      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The arguments must match the constructor's parameter order. The three buttons and the two
      // LinearLayout arguments share types and could be swapped without a compile error.
      return new UpdateRecordBaseBinding((ConstraintLayout) rootView, btnAddStudent, btnStartNewJob,
          btnUploadAll, llContent, llJobInfo, binding_toolbarMain, tabLayout, tvJobInfo,
          tvJobInfoDetail, tvNoJobFound, viewPager);
    }
    // getResourceName converts the failed numeric id into its package:type/name text, which is
    // added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
