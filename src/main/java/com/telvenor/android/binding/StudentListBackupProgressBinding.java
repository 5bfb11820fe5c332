/*
 * Binds the student-list backup progress screen, exposing the toolbar binding, a circular
 * percentage indicator and a count text view. inflate builds the layout and passes its root to
 * bind. bind finds six views by id, with the toolbar first, and throws a NullPointerException
 * naming the first one it cannot find. A binding is therefore only built when all six exist,
 * including those without a public field.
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

public final class StudentListBackupProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarMainBinding toolbar;

  /**
   * This CircularProgressIndicator is the type from the imported circularprogressindicator
   * package, not the Material one, and is found under id percentageView.
   */
  @NonNull
  public final CircularProgressIndicator percentage;

  /**
   * Holds the view with id tvCount; error messages use that id name, not this field's.
   */
  @NonNull
  public final AppCompatTextView count;

  private StudentListBackupProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarMainBinding toolbar, @NonNull LinearProgressIndicator lpiSchoolDetail,
      @NonNull CircularProgressIndicator percentage, @NonNull RelativeLayout rlCount,
      @NonNull AppCompatTextView count, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.percentage = percentage;
    this.count = count;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentListBackupProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_studentlist_backup_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentListBackupProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The toolbar is looked up first here, so if it and other views are missing, the error names
      // llToolbarMain.
      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(llToolbarMain);

      // lpiSchoolDetail, rlCount and tvTitle are required by this check sequence even though
      // callers get no fields for them.
      id = R.id.lpiSchoolDetail;
      LinearProgressIndicator lpiSchoolDetail = rootView.findViewById(id);
      if (lpiSchoolDetail == null) {
        break missingId;
      }

      id = R.id.percentageView;
      CircularProgressIndicator percentage = rootView.findViewById(id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.rlCount;
      RelativeLayout rlCount = rootView.findViewById(id);
      if (rlCount == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppCompatTextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new StudentListBackupProgressBinding((ConstraintLayout) rootView, binding_toolbar,
          lpiSchoolDetail, percentage, rlCount, count, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
