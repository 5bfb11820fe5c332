package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

import com.telvenor.myeoapp.R;

/**
 * Binding for fragment_new_conversation: the views its screen reads, all required.
 */
public final class FragmentNewConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarMainBinding toolbarInclude;

  @NonNull
  public final AppCompatSpinner spinnerSubject;

  @NonNull
  public final AppCompatTextView tvSubject;

  @NonNull
  public final AppCompatEditText etMessage;

  @NonNull
  public final RecyclerView recyclerFiles;

  @NonNull
  public final MaterialButton attachButton;

  @NonNull
  public final MaterialButton sendButton;

  private FragmentNewConversationBinding(@NonNull LinearLayout rootView, @NonNull ToolbarMainBinding toolbarInclude, @NonNull AppCompatSpinner spinnerSubject, @NonNull AppCompatTextView tvSubject, @NonNull AppCompatEditText etMessage, @NonNull RecyclerView recyclerFiles, @NonNull MaterialButton attachButton, @NonNull MaterialButton sendButton) {
    this.rootView = rootView;
    this.toolbarInclude = toolbarInclude;
    this.spinnerSubject = spinnerSubject;
    this.tvSubject = tvSubject;
    this.etMessage = etMessage;
    this.recyclerFiles = recyclerFiles;
    this.attachButton = attachButton;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewConversationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarInclude;
      View toolbarIncludeView = rootView.findViewById(id);
      if (toolbarIncludeView == null) {
        break missingId;
      }
      ToolbarMainBinding toolbarInclude = ToolbarMainBinding.bind(toolbarIncludeView);

      id = R.id.spinnerSubject;
      AppCompatSpinner spinnerSubject = rootView.findViewById(id);
      if (spinnerSubject == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      AppCompatTextView tvSubject = rootView.findViewById(id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.etMessage;
      AppCompatEditText etMessage = rootView.findViewById(id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.recyclerFiles;
      RecyclerView recyclerFiles = rootView.findViewById(id);
      if (recyclerFiles == null) {
        break missingId;
      }

      id = R.id.attachButton;
      MaterialButton attachButton = rootView.findViewById(id);
      if (attachButton == null) {
        break missingId;
      }

      id = R.id.sendButton;
      MaterialButton sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      return new FragmentNewConversationBinding((LinearLayout) rootView, toolbarInclude, spinnerSubject, tvSubject, etMessage, recyclerFiles, attachButton, sendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
