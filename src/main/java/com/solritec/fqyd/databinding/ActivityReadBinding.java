/*
 * Gives typed access to the views of the activity_read layout, whose root is a DrawerLayout.
 * Either inflate method expands the layout and passes its root to bind. bind looks up each
 * required view by id, wraps included sub-layouts in their own binding classes, and hands
 * everything to the private constructor. The first id that cannot be found stops the work with a
 * NullPointerException that names it. Every field is final and set once, and the root returned by
 * getRoot is the same object exposed as arpReadSlide.
 */
package com.solritec.fqyd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solritec.fqyd.R;
import com.solritec.fqyd.ireader.widget.CustomFrameLayout;
import com.solritec.fqyd.ireader.widget.ProgressTextView;
import com.solritec.fqyd.ireader.widget.ReadController;
import com.aldano.library.widget.RoundView.RoundTextView;
import com.zalratec.core.ReaderViewGroup;

/**
 * Instances come only from bind, because the constructor is private, so once a binding exists
 * every public field holds a non-null view or child binding and callers need no null checks.
 */
public final class ActivityReadBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot. It is the same instance as arpReadSlide, because
     * bind casts the root for both.
     */
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final CustomFrameLayout adBottomLayout;

    @NonNull
    public final FrameLayout adBottomPlaceholder;

    @NonNull
    public final TextView addBookshelf;

    /**
     * This field is not found by id lookup. bind fills it with the root view itself, so changes
     * made through it affect getRoot as well.
     */
    @NonNull
    public final DrawerLayout arpReadSlide;

    @NonNull
    public final TextView bookDownload;

    @NonNull
    public final SeekBar chapterProgress;

    @NonNull
    public final RoundTextView commentCount;

    @NonNull
    public final TextView commentIcon;

    @NonNull
    public final FrameLayout flComment;

    @NonNull
    public final FrameLayout flDirectory;

    @NonNull
    public final FrameLayout flDownload;

    @NonNull
    public final ReadController flReadController;

    @NonNull
    public final LinearLayout iReadBottomMenu;

    @NonNull
    public final Toolbar iReaderToolbar;

    /**
     * Fields typed as another binding class hold the binding of an included layout rather than a
     * view. The views inside that include are reached through this binding's own fields.
     */
    @NonNull
    public final DialogReadIntervalSettingBinding intervalSettingDialog;

    @NonNull
    public final ImageView ivDiscounts;

    @NonNull
    public final ImageView ivTTSBook;

    @NonNull
    public final ImageView ivVipTag;

    @NonNull
    public final LinearLayout llChapterMenu;

    @NonNull
    public final DialogReadMoreSettingBinding moreSettingDialog;

    @NonNull
    public final ProgressTextView progressView;

    @NonNull
    public final TextView readNightMode;

    @NonNull
    public final ReadTtsLayoutBinding readTtsView;

    @NonNull
    public final TextView readTvCategory;

    @NonNull
    public final TextView readTvNextChapter;

    @NonNull
    public final TextView readTvPageTip;

    @NonNull
    public final TextView readTvPreChapter;

    @NonNull
    public final TextView readTvSetting;

    @NonNull
    public final ReaderHighlightLayoutBinding readerHighlight;

    @NonNull
    public final FrameLayout readerParagraphHighlight;

    @NonNull
    public final ReaderViewGroup readerView;

    @NonNull
    public final DialogReadSettingBinding settingDialog;

    @NonNull
    public final ImageView textPlaceholder;

    @NonNull
    public final TextView tvDrawCoinNumber;

    @NonNull
    public final TextView tvMore;

    /**
     * Only assigns fields and checks nothing. The non-null guarantee rests on bind, which calls
     * this only after every lookup has succeeded.
     */
    private ActivityReadBinding(@NonNull DrawerLayout rootView,
            @NonNull CustomFrameLayout adBottomLayout, @NonNull FrameLayout adBottomPlaceholder,
            @NonNull TextView addBookshelf, @NonNull DrawerLayout arpReadSlide,
            @NonNull TextView bookDownload, @NonNull SeekBar chapterProgress,
            @NonNull RoundTextView commentCount, @NonNull TextView commentIcon,
            @NonNull FrameLayout flComment, @NonNull FrameLayout flDirectory,
            @NonNull FrameLayout flDownload, @NonNull ReadController flReadController,
            @NonNull LinearLayout iReadBottomMenu, @NonNull Toolbar iReaderToolbar,
            @NonNull DialogReadIntervalSettingBinding intervalSettingDialog,
            @NonNull ImageView ivDiscounts, @NonNull ImageView ivTTSBook,
            @NonNull ImageView ivVipTag, @NonNull LinearLayout llChapterMenu,
            @NonNull DialogReadMoreSettingBinding moreSettingDialog,
            @NonNull ProgressTextView progressView, @NonNull TextView readNightMode,
            @NonNull ReadTtsLayoutBinding readTtsView, @NonNull TextView readTvCategory,
            @NonNull TextView readTvNextChapter, @NonNull TextView readTvPageTip,
            @NonNull TextView readTvPreChapter, @NonNull TextView readTvSetting,
            @NonNull ReaderHighlightLayoutBinding readerHighlight,
            @NonNull FrameLayout readerParagraphHighlight, @NonNull ReaderViewGroup readerView,
            @NonNull DialogReadSettingBinding settingDialog, @NonNull ImageView textPlaceholder,
            @NonNull TextView tvDrawCoinNumber, @NonNull TextView tvMore) {
        this.rootView = rootView;
        this.adBottomLayout = adBottomLayout;
        this.adBottomPlaceholder = adBottomPlaceholder;
        this.addBookshelf = addBookshelf;
        this.arpReadSlide = arpReadSlide;
        this.bookDownload = bookDownload;
        this.chapterProgress = chapterProgress;
        this.commentCount = commentCount;
        this.commentIcon = commentIcon;
        this.flComment = flComment;
        this.flDirectory = flDirectory;
        this.flDownload = flDownload;
        this.flReadController = flReadController;
        this.iReadBottomMenu = iReadBottomMenu;
        this.iReaderToolbar = iReaderToolbar;
        this.intervalSettingDialog = intervalSettingDialog;
        this.ivDiscounts = ivDiscounts;
        this.ivTTSBook = ivTTSBook;
        this.ivVipTag = ivVipTag;
        this.llChapterMenu = llChapterMenu;
        this.moreSettingDialog = moreSettingDialog;
        this.progressView = progressView;
        this.readNightMode = readNightMode;
        this.readTtsView = readTtsView;
        this.readTvCategory = readTvCategory;
        this.readTvNextChapter = readTvNextChapter;
        this.readTvPageTip = readTvPageTip;
        this.readTvPreChapter = readTvPreChapter;
        this.readTvSetting = readTvSetting;
        this.readerHighlight = readerHighlight;
        this.readerParagraphHighlight = readerParagraphHighlight;
        this.readerView = readerView;
        this.settingDialog = settingDialog;
        this.textPlaceholder = textPlaceholder;
        this.tvDrawCoinNumber = tvDrawCoinNumber;
        this.tvMore = tvMore;
    }

    /**
     * Narrows the View return type of ViewBinding to DrawerLayout, so callers can use drawer
     * methods without a cast.
     */
    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater cannot build layout params for the root from its XML
     * attributes, and the result is not attached anywhere.
     */
    @NonNull
    public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only so the root gets layout params that suit it.
     * Attaching is always false at that call and is done by addView afterwards, so bind receives
     * the same root in both cases.
     */
    @NonNull
    public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_read, parent, false);
        // When attachToParent is true and parent is null, addView throws a NullPointerException
        // before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Does not inflate anything, so it also works on a root that has already been inflated
     * elsewhere. rootView must be a DrawerLayout and must contain every id below, or an exception
     * is thrown.
     */
    @NonNull
    public static ActivityReadBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is declared outside the labeled block so it can still be read after a break. Each
        // step sets id before its lookup, so after a break id holds exactly the id that failed.
        // The block ends in a return, so the throw below is reached only through a break.
        missingId: {
            id = R.id.adBottomLayout;
            // findChildViewById searches the views below rootView, not rootView itself. The
            // generic result is cast to the declared type when it is assigned, so a view of a
            // different class under this id throws ClassCastException instead of giving null.
            CustomFrameLayout adBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (adBottomLayout == null) {
                break missingId;
            }

            id = R.id.adBottomPlaceholder;
            FrameLayout adBottomPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (adBottomPlaceholder == null) {
                break missingId;
            }

            id = R.id.addBookshelf;
            TextView addBookshelf = ViewBindings.findChildViewById(rootView, id);
            if (addBookshelf == null) {
                break missingId;
            }

            // The child search cannot return the root, so the root is cast directly. A root that
            // is not a DrawerLayout throws ClassCastException here, but only after the first three
            // lookups have passed.
            DrawerLayout arpReadSlide = (DrawerLayout) rootView;

            id = R.id.bookDownload;
            TextView bookDownload = ViewBindings.findChildViewById(rootView, id);
            if (bookDownload == null) {
                break missingId;
            }

            id = R.id.chapterProgress;
            SeekBar chapterProgress = ViewBindings.findChildViewById(rootView, id);
            if (chapterProgress == null) {
                break missingId;
            }

            id = R.id.commentCount;
            RoundTextView commentCount = ViewBindings.findChildViewById(rootView, id);
            if (commentCount == null) {
                break missingId;
            }

            id = R.id.commentIcon;
            TextView commentIcon = ViewBindings.findChildViewById(rootView, id);
            if (commentIcon == null) {
                break missingId;
            }

            id = R.id.flComment;
            FrameLayout flComment = ViewBindings.findChildViewById(rootView, id);
            if (flComment == null) {
                break missingId;
            }

            id = R.id.flDirectory;
            FrameLayout flDirectory = ViewBindings.findChildViewById(rootView, id);
            if (flDirectory == null) {
                break missingId;
            }

            id = R.id.flDownload;
            FrameLayout flDownload = ViewBindings.findChildViewById(rootView, id);
            if (flDownload == null) {
                break missingId;
            }

            id = R.id.flReadController;
            ReadController flReadController = ViewBindings.findChildViewById(rootView, id);
            if (flReadController == null) {
                break missingId;
            }

            id = R.id.iReadBottomMenu;
            LinearLayout iReadBottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (iReadBottomMenu == null) {
                break missingId;
            }

            id = R.id.iReaderToolbar;
            Toolbar iReaderToolbar = ViewBindings.findChildViewById(rootView, id);
            if (iReaderToolbar == null) {
                break missingId;
            }

            id = R.id.intervalSettingDialog;
            // The root of an included layout is fetched as a plain View, because its concrete type
            // does not matter here. Only its presence is checked.
            View intervalSettingDialog = ViewBindings.findChildViewById(rootView, id);
            if (intervalSettingDialog == null) {
                break missingId;
            }
            // The child bind runs its own lookups inside the include. A view missing there throws
            // from that call before any later id in this method is tried.
            DialogReadIntervalSettingBinding binding_intervalSettingDialog = DialogReadIntervalSettingBinding.bind(intervalSettingDialog);

            id = R.id.ivDiscounts;
            ImageView ivDiscounts = ViewBindings.findChildViewById(rootView, id);
            if (ivDiscounts == null) {
                break missingId;
            }

            id = R.id.ivTTSBook;
            ImageView ivTTSBook = ViewBindings.findChildViewById(rootView, id);
            if (ivTTSBook == null) {
                break missingId;
            }

            id = R.id.ivVipTag;
            ImageView ivVipTag = ViewBindings.findChildViewById(rootView, id);
            if (ivVipTag == null) {
                break missingId;
            }

            id = R.id.llChapterMenu;
            LinearLayout llChapterMenu = ViewBindings.findChildViewById(rootView, id);
            if (llChapterMenu == null) {
                break missingId;
            }

            id = R.id.moreSettingDialog;
            View moreSettingDialog = ViewBindings.findChildViewById(rootView, id);
            if (moreSettingDialog == null) {
                break missingId;
            }
            DialogReadMoreSettingBinding binding_moreSettingDialog = DialogReadMoreSettingBinding.bind(moreSettingDialog);

            id = R.id.progressView;
            ProgressTextView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.readNightMode;
            TextView readNightMode = ViewBindings.findChildViewById(rootView, id);
            if (readNightMode == null) {
                break missingId;
            }

            id = R.id.readTtsView;
            View readTtsView = ViewBindings.findChildViewById(rootView, id);
            if (readTtsView == null) {
                break missingId;
            }
            ReadTtsLayoutBinding binding_readTtsView = ReadTtsLayoutBinding.bind(readTtsView);

            id = R.id.readTvCategory;
            TextView readTvCategory = ViewBindings.findChildViewById(rootView, id);
            if (readTvCategory == null) {
                break missingId;
            }

            // This resource id is snake case while the field is camel case, so field names do not
            // always match ids. Check the R.id constant before renaming either one.
            id = R.id.read_tv_next_chapter;
            TextView readTvNextChapter = ViewBindings.findChildViewById(rootView, id);
            if (readTvNextChapter == null) {
                break missingId;
            }

            id = R.id.readTvPageTip;
            TextView readTvPageTip = ViewBindings.findChildViewById(rootView, id);
            if (readTvPageTip == null) {
                break missingId;
            }

            id = R.id.read_tv_pre_chapter;
            TextView readTvPreChapter = ViewBindings.findChildViewById(rootView, id);
            if (readTvPreChapter == null) {
                break missingId;
            }

            id = R.id.read_tv_setting;
            TextView readTvSetting = ViewBindings.findChildViewById(rootView, id);
            if (readTvSetting == null) {
                break missingId;
            }

            id = R.id.readerHighlight;
            View readerHighlight = ViewBindings.findChildViewById(rootView, id);
            if (readerHighlight == null) {
                break missingId;
            }
            ReaderHighlightLayoutBinding binding_readerHighlight = ReaderHighlightLayoutBinding.bind(readerHighlight);

            id = R.id.readerParagraphHighlight;
            FrameLayout readerParagraphHighlight = ViewBindings.findChildViewById(rootView, id);
            if (readerParagraphHighlight == null) {
                break missingId;
            }

            id = R.id.readerView;
            ReaderViewGroup readerView = ViewBindings.findChildViewById(rootView, id);
            if (readerView == null) {
                break missingId;
            }

            id = R.id.settingDialog;
            View settingDialog = ViewBindings.findChildViewById(rootView, id);
            if (settingDialog == null) {
                break missingId;
            }
            DialogReadSettingBinding binding_settingDialog = DialogReadSettingBinding.bind(settingDialog);

            id = R.id.textPlaceholder;
            ImageView textPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (textPlaceholder == null) {
                break missingId;
            }

            id = R.id.tvDrawCoinNumber;
            TextView tvDrawCoinNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvDrawCoinNumber == null) {
                break missingId;
            }

            id = R.id.tvMore;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly. Many neighbouring
            // parameters are TextView or FrameLayout, so swapping two of them would still compile
            // and silently bind the wrong views.
            return new ActivityReadBinding((DrawerLayout) rootView, adBottomLayout,
                    adBottomPlaceholder, addBookshelf, arpReadSlide, bookDownload, chapterProgress,
                    commentCount, commentIcon, flComment, flDirectory, flDownload,
                    flReadController, iReadBottomMenu, iReaderToolbar, binding_intervalSettingDialog,
                    ivDiscounts, ivTTSBook, ivVipTag, llChapterMenu, binding_moreSettingDialog,
                    progressView, readNightMode, binding_readTtsView, readTvCategory,
                    readTvNextChapter, readTvPageTip, readTvPreChapter, readTvSetting,
                    binding_readerHighlight, readerParagraphHighlight, readerView,
                    binding_settingDialog, textPlaceholder, tvDrawCoinNumber, tvMore);
        }
        // getResourceName turns the numeric id into its full resource name for the message. For
        // example, if bookDownload is absent, id is still R.id.bookDownload and the message ends
        // with that entry's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
