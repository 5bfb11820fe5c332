/*
 * Binds the FAQ listing screen: a search field, a download icon, a RecyclerView, a last-download
 * text view and the toolbar binding. inflate builds the layout and passes its root to bind. bind
 * finds each required view by id in a fixed order and throws a NullPointerException naming the
 * first one missing. Callers therefore get either a binding with every view present or an
 * exception, never a partial binding.
 */
package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvenor.myeoapp.R;

public final class FaqListingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final AppCompatImageView downloadIcon;

  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView lastDownload;

  /**
   * Private, so instances come only from bind after each argument has been found.
   */
  private FaqListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText searchInput, @NonNull AppCompatImageView downloadIcon,
      @NonNull LinearLayout llSearch, @NonNull ToolbarMainBinding toolbar,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView lastDownload) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.downloadIcon = downloadIcon;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.lastDownload = lastDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_faq_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqListingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Field names differ from their ids: searchInput is edtSearch, downloadIcon is ivDownload
      // and lastDownload is tvLastDownload, so a failure message names the id rather than the
      // field.
      id = R.id.edtSearch;
      AppCompatEditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      AppCompatImageView downloadIcon = rootView.findViewById(id);
      if (downloadIcon == null) {
        break missingId;
      }

      // llSearch must exist for bind to return, although callers get no field for it.
      id = R.id.llSearch;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      // The toolbar's included root is wrapped by ToolbarMainBinding.bind only after it was found.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvLastDownload;
      AppCompatTextView lastDownload = rootView.findViewById(id);
      if (lastDownload == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast assumes the root view is a
      // ConstraintLayout.
      return new FaqListingBinding((ConstraintLayout) rootView, searchInput, downloadIcon,
          llSearch, binding_toolbar, recyclerView, lastDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
