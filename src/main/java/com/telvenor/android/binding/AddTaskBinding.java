/*
 * Binds the task-entry layout, exposing its save button, task name field and toolbar binding as
 * typed fields. inflate creates the view tree and passes its root to bind. bind looks up each
 * required view by id and throws a NullPointerException naming the first one missing, so a
 * returned instance always holds non-null views.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvenor.myeoapp.R;

public final class AddTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under id btnSave, so the field name and the id name in any error message differ.
   */
  @NonNull
  public final MaterialButton saveButton;

  /**
   * Holds the view with id edtTaskName; a missing one is reported under that id, not this field
   * name.
   */
  @NonNull
  public final TextInputEditText taskNameInput;

  @NonNull
  public final ToolbarMainBinding toolbar;

  private AddTaskBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton saveButton,
      @NonNull TextInputEditText taskNameInput, @NonNull ToolbarMainBinding toolbar,
      @NonNull TextInputLayout tilTaskName) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.taskNameInput = taskNameInput;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind always receives the layout's own root; attaching to parent,
    // when requested, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_add_start_updaterecord_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTaskBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnSave;
      MaterialButton saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.edtTaskName;
      TextInputEditText taskNameInput = rootView.findViewById(id);
      if (taskNameInput == null) {
        break missingId;
      }

      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(llToolbarMain);

      // tilTaskName must exist for bind to return, even though callers get no field for it.
      id = R.id.tilTaskName;
      TextInputLayout tilTaskName = rootView.findViewById(id);
      if (tilTaskName == null) {
        break missingId;
      }

      return new AddTaskBinding((ConstraintLayout) rootView, saveButton, taskNameInput,
          binding_toolbar, tilTaskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
