package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

import com.telvenor.myeoapp.R;

/**
 * Binding for fragment_student: the views its screen reads, all required.
 */
public final class FragmentStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final NestedScrollView nlSchoolContent;

  @NonNull
  public final TextInputEditText edStateName;

  @NonNull
  public final TextInputEditText edSchoolTitle;

  @NonNull
  public final AppCompatTextView txtSchoolTitle;

  @NonNull
  public final AppCompatTextView txtCode;

  @NonNull
  public final AppCompatTextView txtStatus;

  @NonNull
  public final AppCompatTextView txtSchoolAddress;

  @NonNull
  public final MaterialButton btnValidate;

  @NonNull
  public final LinearLayout nlStudentContent;

  @NonNull
  public final AppCompatTextView txtStudentSchoolTitle;

  @NonNull
  public final AppCompatTextView txtStudentSchoolCode;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final MaterialButton btnCamera;

  @NonNull
  public final MaterialButton btnFetch;

  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final MaterialButton btnRefresh;

  @NonNull
  public final MaterialButton btnInfo;

  @NonNull
  public final MaterialButton btnEmptyDraft;

  @NonNull
  public final AppCompatTextView tvRestore;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentStudentBinding(@NonNull LinearLayout rootView, @NonNull ToolbarMainBinding toolbar, @NonNull NestedScrollView nlSchoolContent, @NonNull TextInputEditText edStateName, @NonNull TextInputEditText edSchoolTitle, @NonNull AppCompatTextView txtSchoolTitle, @NonNull AppCompatTextView txtCode, @NonNull AppCompatTextView txtStatus, @NonNull AppCompatTextView txtSchoolAddress, @NonNull MaterialButton btnValidate, @NonNull LinearLayout nlStudentContent, @NonNull AppCompatTextView txtStudentSchoolTitle, @NonNull AppCompatTextView txtStudentSchoolCode, @NonNull MaterialButton btnAdd, @NonNull MaterialButton btnCamera, @NonNull MaterialButton btnFetch, @NonNull MaterialButton btnDownload, @NonNull MaterialButton btnRefresh, @NonNull MaterialButton btnInfo, @NonNull MaterialButton btnEmptyDraft, @NonNull AppCompatTextView tvRestore, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.nlSchoolContent = nlSchoolContent;
    this.edStateName = edStateName;
    this.edSchoolTitle = edSchoolTitle;
    this.txtSchoolTitle = txtSchoolTitle;
    this.txtCode = txtCode;
    this.txtStatus = txtStatus;
    this.txtSchoolAddress = txtSchoolAddress;
    this.btnValidate = btnValidate;
    this.nlStudentContent = nlStudentContent;
    this.txtStudentSchoolTitle = txtStudentSchoolTitle;
    this.txtStudentSchoolCode = txtStudentSchoolCode;
    this.btnAdd = btnAdd;
    this.btnCamera = btnCamera;
    this.btnFetch = btnFetch;
    this.btnDownload = btnDownload;
    this.btnRefresh = btnRefresh;
    this.btnInfo = btnInfo;
    this.btnEmptyDraft = btnEmptyDraft;
    this.tvRestore = tvRestore;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llToolbarMain;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarMainBinding toolbar = ToolbarMainBinding.bind(toolbarView);

      id = R.id.nlSchoolContent;
      NestedScrollView nlSchoolContent = rootView.findViewById(id);
      if (nlSchoolContent == null) {
        break missingId;
      }

      id = R.id.edStateName;
      TextInputEditText edStateName = rootView.findViewById(id);
      if (edStateName == null) {
        break missingId;
      }

      id = R.id.edSchoolTitle;
      TextInputEditText edSchoolTitle = rootView.findViewById(id);
      if (edSchoolTitle == null) {
        break missingId;
      }

      id = R.id.txtSchoolTitle;
      AppCompatTextView txtSchoolTitle = rootView.findViewById(id);
      if (txtSchoolTitle == null) {
        break missingId;
      }

      id = R.id.txtCode;
      AppCompatTextView txtCode = rootView.findViewById(id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      AppCompatTextView txtStatus = rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtSchoolAddress;
      AppCompatTextView txtSchoolAddress = rootView.findViewById(id);
      if (txtSchoolAddress == null) {
        break missingId;
      }

      id = R.id.btnValidate;
      MaterialButton btnValidate = rootView.findViewById(id);
      if (btnValidate == null) {
        break missingId;
      }

      id = R.id.nlStudentContent;
      LinearLayout nlStudentContent = rootView.findViewById(id);
      if (nlStudentContent == null) {
        break missingId;
      }

      id = R.id.txtStudentSchoolTitle;
      AppCompatTextView txtStudentSchoolTitle = rootView.findViewById(id);
      if (txtStudentSchoolTitle == null) {
        break missingId;
      }

      id = R.id.txtStudentSchoolCode;
      AppCompatTextView txtStudentSchoolCode = rootView.findViewById(id);
      if (txtStudentSchoolCode == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      MaterialButton btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnCamera;
      MaterialButton btnCamera = rootView.findViewById(id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnFetch;
      MaterialButton btnFetch = rootView.findViewById(id);
      if (btnFetch == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      MaterialButton btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      MaterialButton btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      MaterialButton btnInfo = rootView.findViewById(id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnEmptyDraft;
      MaterialButton btnEmptyDraft = rootView.findViewById(id);
      if (btnEmptyDraft == null) {
        break missingId;
      }

      id = R.id.tvRestore;
      AppCompatTextView tvRestore = rootView.findViewById(id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentStudentBinding((LinearLayout) rootView, toolbar, nlSchoolContent, edStateName, edSchoolTitle, txtSchoolTitle, txtCode, txtStatus, txtSchoolAddress, btnValidate, nlStudentContent, txtStudentSchoolTitle, txtStudentSchoolCode, btnAdd, btnCamera, btnFetch, btnDownload, btnRefresh, btnInfo, btnEmptyDraft, tvRestore, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
