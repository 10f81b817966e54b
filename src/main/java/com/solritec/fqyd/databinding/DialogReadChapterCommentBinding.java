/*
 * Binds the dialog_read_chapter_comment layout, whose root is a RoundConstraintLayout, to eight
 * typed child references. inflate creates the tree and hands the root to bind. bind finds each
 * child by id in a fixed order and either builds the binding with all of them or throws, naming
 * the first one it could not find. Every field is final and set once in the private constructor,
 * so a binding never changes which views it holds.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.aldano.library.widget.RoundView.RoundConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogReadChapterCommentBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete library type instead of plain View.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final TextView noChapterComment;

  @NonNull
  public final FrameLayout recyclerViewLl;

  @NonNull
  public final RecyclerView rvCommentList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so whatever widget carries the viewLine id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private DialogReadChapterCommentBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llSend, @NonNull TextView noChapterComment,
      @NonNull FrameLayout recyclerViewLl, @NonNull RecyclerView rvCommentList,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llSend = llSend;
    this.noChapterComment = noChapterComment;
    this.recyclerViewLl = recyclerViewLl;
    this.rvCommentList = rvCommentList;
    this.smartRefresh = smartRefresh;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadChapterCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadChapterCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than parent, while parent still
    // supplies layout params. attachToParent is applied afterwards by addView, which throws on a
    // null parent.
    View root = inflater.inflate(R.layout.dialog_read_chapter_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadChapterCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivClose;
      // findChildViewById is generic, so the declared type does the checking: a view with this id
      // that is not an ImageView throws ClassCastException on assignment rather than returning
      // null.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llSend;
      LinearLayout llSend = ViewBindings.findChildViewById(rootView, id);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.noChapterComment;
      TextView noChapterComment = ViewBindings.findChildViewById(rootView, id);
      if (noChapterComment == null) {
        break missingId;
      }

      id = R.id.recyclerViewLl;
      FrameLayout recyclerViewLl = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLl == null) {
        break missingId;
      }

      id = R.id.rvCommentList;
      RecyclerView rvCommentList = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentList == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to RoundConstraintLayout, and any other root type throws
      // ClassCastException.
      return new DialogReadChapterCommentBinding((RoundConstraintLayout) rootView, ivClose, llSend,
          noChapterComment, recyclerViewLl, rvCommentList, smartRefresh, tvTitle, viewLine);
    }
    // id holds the last id assigned before the break. For example, if ivClose, llSend and
    // noChapterComment are found but recyclerViewLl is not, the message names recyclerViewLl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
