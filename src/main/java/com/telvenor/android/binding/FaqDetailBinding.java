/*
 * Gives typed access to the views of the fragment_faq_detail layout: a ConstraintLayout root
 * holding two cards, two linear layouts, two RecyclerViews, three text views and an included
 * toolbar. inflate creates the tree and calls bind. bind finds every child by ID and wraps the
 * toolbar in a ToolbarMainBinding, then either returns a complete holder or throws naming the
 * first ID it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvenor.myeoapp.R;

public final class FaqDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardFiles;

  @NonNull
  public final CardView cardGallery;

  @NonNull
  public final LinearLayout llFiles;

  @NonNull
  public final LinearLayout llGallery;

  /**
   * A nested binding made from the view with ID llToolbarMain, rather than a direct view
   * reference.
   */
  @NonNull
  public final ToolbarMainBinding toolbarMain;

  @NonNull
  public final RecyclerView recyclerViewDocument;

  @NonNull
  public final RecyclerView recyclerViewImages;

  @NonNull
  public final AppCompatTextView tvAnswer;

  @NonNull
  public final AppCompatTextView tvQuestion;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FaqDetailBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardFiles,
      @NonNull CardView cardGallery, @NonNull LinearLayout llFiles, @NonNull LinearLayout llGallery,
      @NonNull ToolbarMainBinding toolbarMain, @NonNull RecyclerView recyclerViewDocument,
      @NonNull RecyclerView recyclerViewImages, @NonNull AppCompatTextView tvAnswer,
      @NonNull AppCompatTextView tvQuestion, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cardFiles = cardFiles;
    this.cardGallery = cardGallery;
    this.llFiles = llFiles;
    this.llGallery = llGallery;
    this.toolbarMain = toolbarMain;
    this.recyclerViewDocument = recyclerViewDocument;
    this.recyclerViewImages = recyclerViewImages;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params. Attach stays false so inflate
    // returns the root itself, and addView runs on parent only when asked, which then requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_faq_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID before searching, so a break carries the missing ID down to the
    // throw. Lookups after the first failure are skipped.
    missingId: {
      id = R.id.cardFiles;
      CardView cardFiles = rootView.findViewById(id);
      if (cardFiles == null) {
        break missingId;
      }

      id = R.id.cardGallery;
      CardView cardGallery = rootView.findViewById(id);
      if (cardGallery == null) {
        break missingId;
      }

      id = R.id.llFiles;
      LinearLayout llFiles = rootView.findViewById(id);
      if (llFiles == null) {
        break missingId;
      }

      id = R.id.llGallery;
      LinearLayout llGallery = rootView.findViewById(id);
      if (llGallery == null) {
        break missingId;
      }

      // The toolbar include is required: its view must be present before ToolbarMainBinding.bind
      // is called on it.
      id = R.id.llToolbarMain;
      View llToolbarMain = rootView.findViewById(id);
      if (llToolbarMain == null) {
        break missingId;
      }
      ToolbarMainBinding toolbarMain = ToolbarMainBinding.bind(llToolbarMain);

      id = R.id.recyclerViewDocument;
      RecyclerView recyclerViewDocument = rootView.findViewById(id);
      if (recyclerViewDocument == null) {
        break missingId;
      }

      id = R.id.recyclerViewImages;
      RecyclerView recyclerViewImages = rootView.findViewById(id);
      if (recyclerViewImages == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      AppCompatTextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      AppCompatTextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments are positional, and several pairs share a type: cardFiles and cardGallery,
      // llFiles and llGallery, and the two RecyclerViews. This order must track the constructor's,
      // or fields are swapped silently.
      return new FaqDetailBinding((ConstraintLayout) rootView, cardFiles, cardGallery, llFiles,
          llGallery, toolbarMain, recyclerViewDocument, recyclerViewImages, tvAnswer, tvQuestion,
          tvTitle);
    }
    // Builds the message from the ID's full resource name. A missing tvAnswer, for example, is
    // reported with an entry ending in id/tvAnswer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
