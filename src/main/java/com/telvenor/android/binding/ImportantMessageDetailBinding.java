package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvenor.myeoapp.R;

/**
 * Binding for important_message_detail: the views its screen reads, all required.
 */
public final class ImportantMessageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarMainBinding layTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvQuestion;

  @NonNull
  public final AppCompatTextView tvDate;

  private ImportantMessageDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarMainBinding layTitle, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvQuestion, @NonNull AppCompatTextView tvDate) {
    this.rootView = rootView;
    this.layTitle = layTitle;
    this.tvTitle = tvTitle;
    this.tvQuestion = tvQuestion;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportantMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportantMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.important_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportantMessageDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layTitle;
      View layTitleView = rootView.findViewById(id);
      if (layTitleView == null) {
        break missingId;
      }
      ToolbarMainBinding layTitle = ToolbarMainBinding.bind(layTitleView);

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      AppCompatTextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      return new ImportantMessageDetailBinding((ConstraintLayout) rootView, layTitle, tvTitle, tvQuestion, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
