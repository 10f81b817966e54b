/*
 * Shows the user's bookshelf as a grid (layoutType 0) or a list (any other value), with one extra
 * trailing cell for adding books. Binding reads each AddBookshelfDBBean for its title, reading
 * progress, badge and cover. In edit mode, entries whose book_shelf_type is 0 get a selection
 * toggle; its state is kept in the bean's check flag and read back by getCheckedBookIds. A long
 * press on a book row calls the listener, but editMode is final, so switching modes needs a new
 * adapter. currentBook is fetched at construction and by later loadCurrentBook calls, and it marks
 * the list row that gets the go label.
 */
package com.solritec.fqyd.read.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.solritec.fqyd.R;
import com.solritec.fqyd.db.bean.AddBookshelfDBBean;
import com.solritec.fqyd.ireader.ReadActivity;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;

import java.util.ArrayList;
import java.util.List;

import app.bookshelf.history.BookshelfAddUtils;

import event.EventBus;

import app.support.ClickUtils;
import app.support.GlideImageLoader;

/**
 * 书架 适配器
 */
public class BookShelfAdapter extends RecyclerView.Adapter {

    /**
     * Called through onEditRequested on every long press of a book row; the add cell has no
     * long-press handler.
     */
    public final EditRequestListener listener;
    /**
     * 0 selects the grid layout and grid binding; every other value selects the list layout and
     * list binding.
     */
    public final int layoutType;
    public final Activity activity;
    public final List<AddBookshelfDBBean> books;
    /**
     * The book BookshelfAddUtils reports as being read, and only list binding compares against it.
     * It changes only through loadCurrentBook, so rows must be rebound after that call for a
     * change to show.
     */
    public AddBookshelfDBBean currentBook;
    /**
     * Boxed, but always assigned from a primitive in the constructor, so it is never null when
     * unboxed in the checks below.
     */
    public final Boolean editMode;

    public void loadCurrentBook() {
        currentBook = BookshelfAddUtils.getInstance().findReadingBook();
    }

    public interface EditRequestListener {
        void onEditRequested();
    }

    public BookShelfAdapter(Activity activity, List<AddBookshelfDBBean> books, boolean editMode, int layoutType, EditRequestListener listener) {
        this.activity = activity;
        this.books = books;
        this.editMode = editMode;
        this.layoutType = layoutType;
        this.listener = listener;
        // Looked up before any bind, so the first list bind can already mark the reading book.
        loadCurrentBook();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View view;
        // 0 为宫格样式
        if(layoutType == 0) {
            // The layout is chosen per adapter, not per row, so the add cell uses the same file as
            // the books; both layouts therefore need the add button and tv_title2 that the holder
            // looks up.
            view = LayoutInflater.from(activity).inflate(R.layout.book_shelf_grid_layout, viewGroup, false);
        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.book_shelf_linear_layout, viewGroup, false);
        }
        return new BookShelfHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BookShelfHolder bookShelfHolder = (BookShelfHolder) holder;
        // getItemCount is books.size() + 1, so the last position has no book. With 3 books,
        // positions 0 to 2 bind books and position 3 binds the add cell.
        if (position == getItemCount() - 1) {
            // Clearing both row listeners stops a reused book row from keeping its open and
            // long-press handlers once it becomes the add cell.
            bookShelfHolder.itemView.setOnClickListener(null);
            bookShelfHolder.itemView.setOnLongClickListener(null);
            if(editMode) {
                // In edit mode the add cell shows nothing: the add button, its label, the book
                // block and the badge are all hidden.
                BookShelfHolder.getAddButton(bookShelfHolder).setVisibility(View.GONE);
                BookShelfHolder.getTitleText2(bookShelfHolder).setVisibility(View.GONE);
                BookShelfHolder.getBookLayout(bookShelfHolder).setVisibility(View.GONE);
                BookShelfHolder.getTypeLayout(bookShelfHolder).setVisibility(View.GONE);
            } else {
                BookShelfHolder.getAddButton(bookShelfHolder).setVisibility(View.VISIBLE);
                BookShelfHolder.getTitleText2(bookShelfHolder).setVisibility(View.VISIBLE);
                BookShelfHolder.getBookLayout(bookShelfHolder).setVisibility(View.GONE);
                BookShelfHolder.getAddButton(bookShelfHolder).setOnClickListener(v -> {
                    onAddBookClick(v);
                });
                BookShelfHolder.getTitleText2(bookShelfHolder).setOnClickListener(v -> {
                    onAddTextClick(v);
                });
            }
        } else {
            AddBookshelfDBBean book = books.get(position);

            // Undoes the add-cell state, since any holder may have been the add cell before.
            BookShelfHolder.getAddButton(bookShelfHolder).setVisibility(View.GONE);
            BookShelfHolder.getTitleText2(bookShelfHolder).setVisibility(View.GONE);
            BookShelfHolder.getBookLayout(bookShelfHolder).setVisibility(View.VISIBLE);

            if(!TextUtils.isEmpty(book.getTitle())) {
                BookShelfHolder.getTitleText(bookShelfHolder).setText(book.getTitle());
            } else {
                BookShelfHolder.getTitleText(bookShelfHolder).setText("");
            }

            if(layoutType == 0) {
                BookShelfHolder.getGoText(bookShelfHolder).setVisibility(View.GONE);

                // The progress text is used only when there is both a chapter count and a chapter
                // name. Because getChapterNo() + 1 is evaluated before any string enters the
                // expression, a chapterNo of 4 with a chapter_cnt of 20 gives 5/20章. Otherwise
                // book_shelf_type 1 gets one fixed label and every other type gets another.
                if (book.getChapter_cnt() > 0 && !TextUtils.isEmpty(book.getChapterName())) {
                    BookShelfHolder.getAuthorText(bookShelfHolder).setText(book.getChapterNo() + 1 + "/" + book.getChapter_cnt() + "章");
                } else {
                    if (book.getBook_shelf_type() == 1) {
                        BookShelfHolder.getAuthorText(bookShelfHolder).setText("精选");
                    } else {
                        BookShelfHolder.getAuthorText(bookShelfHolder).setText("未读");
                    }
                }

                // A positive ClickUtils.compareTimestamps(last_update_time, timestamp) takes
                // priority and gives the filled badge with the fixed update text. Only when the
                // result is not positive does a non-empty status fill an outlined badge with that
                // status; with neither, the badge is hidden.
                if(ClickUtils.compareTimestamps(book.getLast_update_time(), book.getTimestamp()) > 0) {
                    BookShelfHolder.getTypeLayout(bookShelfHolder).setBackgroundResource(R.drawable.shape_solid_ff5757_radius_5);
                    BookShelfHolder.getTypeLayout(bookShelfHolder).setVisibility(View.VISIBLE);
                    BookShelfHolder.getTypeText(bookShelfHolder).setText("更新");
                } else {
                    if(!TextUtils.isEmpty(book.getStatus())) {
                        BookShelfHolder.getTypeLayout(bookShelfHolder).setBackgroundResource(R.drawable.shape_stroke_black_radius_5);
                        BookShelfHolder.getTypeLayout(bookShelfHolder).setVisibility(View.VISIBLE);
                        BookShelfHolder.getTypeText(bookShelfHolder).setText(book.getStatus());
                    } else {
                        BookShelfHolder.getTypeLayout(bookShelfHolder).setVisibility(View.GONE);
                    }
                }
                GlideImageLoader.getInstance().loadImageWithPlaceholder(activity, book.getVer_pic(), R.drawable.book_shelf_bg, BookShelfHolder.getCoverImage(bookShelfHolder));
                // The lambda captures this bind's book and holder; both are replaced on the next
                // bind.
                bookShelfHolder.itemView.setOnClickListener(v -> {
                    onGridItemClick(book, bookShelfHolder, v);
                });

                // Only book_shelf_type 0 entries are selectable, and a selectable entry hides its
                // badge while the toggle shows. Type 1 entries get no toggle and keep their badge
                // even in edit mode.
                if(editMode && book.getBook_shelf_type() == 0) {
                    BookShelfHolder.getDeleteButton(bookShelfHolder).setVisibility(View.VISIBLE);
                    BookShelfHolder.getTypeLayout(bookShelfHolder).setVisibility(View.GONE);

                    if(book.isCheck()) {
                        // The icon is taken from the bean's check flag, so a reused row shows this
                        // book's selection and not the previous book's.
                        BookShelfHolder.getDeleteButton(bookShelfHolder).setImageResource(R.drawable.icon_select_yes);
                    } else {
                        BookShelfHolder.getDeleteButton(bookShelfHolder).setImageResource(R.mipmap.icon_select_no_book);
                    }
                } else {
                    BookShelfHolder.getDeleteButton(bookShelfHolder).setVisibility(View.GONE);
                    // Outside edit mode the badge visibility is worked out again from the same two
                    // conditions as above, so it matches the earlier branch.
                    BookShelfHolder.getTypeLayout(bookShelfHolder).setVisibility(
                            ClickUtils.compareTimestamps(book.getLast_update_time(), book.getTimestamp()) > 0
                                    || !TextUtils.isEmpty(book.getStatus()) ? View.VISIBLE : View.GONE);
                }
            } else {
                // A list row shows one prefix when status_enum is 2 and another for any other
                // value. The chapter name follows the prefix when there is one; otherwise the same
                // type 1 / other split as the grid applies.
                if(!TextUtils.isEmpty(book.getChapterName())) {

                    if(book.getStatus_enum() == 2) {
                        BookShelfHolder.getAuthorText(bookShelfHolder).setText("已完结 · 读到：" + book.getChapterName());
                    } else {
                        BookShelfHolder.getAuthorText(bookShelfHolder).setText("连载中 · 读到：" + book.getChapterName());
                    }
                } else {
                    if (book.getBook_shelf_type() == 1) {
                        if(book.getStatus_enum() == 2) {
                            BookShelfHolder.getAuthorText(bookShelfHolder).setText("已完结 · 精选");
                        } else {
                            BookShelfHolder.getAuthorText(bookShelfHolder).setText("连载中 · 精选");
                        }
                    } else {
                        if(book.getStatus_enum() == 2) {
                            BookShelfHolder.getAuthorText(bookShelfHolder).setText("已完结 · 未读");
                        } else {
                            BookShelfHolder.getAuthorText(bookShelfHolder).setText("连载中 · 未读");
                        }
                    }
                }

                // The list badge reflects only the update comparison; status text is not shown and
                // typeText is not written in this layout.
                if(ClickUtils.compareTimestamps(book.getLast_update_time(), book.getTimestamp()) > 0) {
                    BookShelfHolder.getTypeLayout(bookShelfHolder).setVisibility(View.VISIBLE);
                } else {
                    BookShelfHolder.getTypeLayout(bookShelfHolder).setVisibility(View.GONE);
                }

                GlideImageLoader.getInstance().loadImageWithPlaceholder(activity, book.getVer_pic(), R.drawable.book_shelf_bg, BookShelfHolder.getCoverImage(bookShelfHolder));
                bookShelfHolder.itemView.setOnClickListener(v -> {
                    onListItemClick(book, bookShelfHolder, v);
                });

                // The go label shows only on the row whose book_id matches currentBook's. With
                // currentBook null, or in edit mode, it is hidden on every row.
                if(!editMode) {
                    BookShelfHolder.getGoText(bookShelfHolder).setVisibility(View.GONE);
                    if (currentBook != null && TextUtils.equals(currentBook.getBook_id(), book.getBook_id())) {
                        BookShelfHolder.getGoText(bookShelfHolder).setVisibility(View.VISIBLE);
                    } else {
                        BookShelfHolder.getGoText(bookShelfHolder).setVisibility(View.GONE);
                    }
                } else{
                    BookShelfHolder.getGoText(bookShelfHolder).setVisibility(View.GONE);
                }

                // Same toggle rule as the grid, but the unchecked icon is a selector drawable
                // rather than the grid's mipmap, and onListItemClick must use the same drawable
                // when it clears a check.
                if(editMode && book.getBook_shelf_type() == 0) {
                    BookShelfHolder.getDeleteButton(bookShelfHolder).setVisibility(View.VISIBLE);
                    if(book.isCheck()) {
                        BookShelfHolder.getDeleteButton(bookShelfHolder).setImageResource(R.drawable.icon_select_yes);
                    } else {
                        BookShelfHolder.getDeleteButton(bookShelfHolder).setImageResource(R.drawable.selector_music_type_red2);
                    }
                } else {
                    BookShelfHolder.getDeleteButton(bookShelfHolder).setVisibility(View.GONE);
                }
            }

            // Set for book rows in both layouts and both modes. onItemLongClick returns true to
            // consume the press, so a plain click does not also fire.
            bookShelfHolder.itemView.setOnLongClickListener(v -> {
                return onItemLongClick(v);
            });
        }
    }

    @Override
    public int getItemCount() {
        // An empty shelf returns 0, so the add cell is hidden too; otherwise one extra slot holds
        // it.
        if (books.size() > 0) {
            return books.size() + 1;
        }
        return 0;
    }

    /**
     * Both add-cell views post the same EventBus event, so tapping either does the same thing.
     */
    public static void onAddBookClick(View v) {
        EventBus.getInstance().post(4098, 1);
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Same body as onAddBookClick: it posts code 4098 with value 1 and then tracks the view.
     */
    public static void onAddTextClick(View v) {
        EventBus.getInstance().post(4098, 1);
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * In edit mode, a tap on a type 0 book flips its check flag and swaps the toggle icon in
     * place, without notifying the adapter; a tap on a type 1 book changes nothing but is still
     * tracked. Outside edit mode the tap opens ReadActivity for the book with a fixed grid source
     * string.
     */
    private void onGridItemClick(AddBookshelfDBBean book, BookShelfHolder holder, View view) {

        if(editMode) {
            if(book.getBook_shelf_type() == 0) {
                if(book.isCheck()) {
                    // These icons must match the ones the grid bind picks; otherwise a later
                    // rebind would show a different icon for the same state.
                    BookShelfHolder.getDeleteButton(holder).setImageResource(R.mipmap.icon_select_no_book);
                    book.setCheck(false);
                } else {
                    BookShelfHolder.getDeleteButton(holder).setImageResource(R.drawable.icon_select_yes);
                    book.setCheck(true);
                }
            }
        } else {
            ReadActivity.startActivity(activity, book.getBook_id(), "\u4e3b\u9875-\u4e66\u67b6\u5217\u8868-\u5bab\u683c");
        }

        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Same as onGridItemClick, except for the list's unchecked icon and the list source string.
     */
    private void onListItemClick(AddBookshelfDBBean book, BookShelfHolder holder, View view) {
        if(editMode) {
            if(book.getBook_shelf_type() == 0) {
                if(book.isCheck()) {
                    BookShelfHolder.getDeleteButton(holder).setImageResource(R.drawable.selector_music_type_red2);
                    book.setCheck(false);
                } else {
                    BookShelfHolder.getDeleteButton(holder).setImageResource(R.drawable.icon_select_yes);
                    book.setCheck(true);
                }
            }
        } else {
            ReadActivity.startActivity(activity, book.getBook_id(), "\u4e3b\u9875-\u4e66\u67b6\u5217\u8868-\u5217\u8868");
        }

        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Passes no book information to the listener; the caller decides what edit mode means.
     */
    private boolean onItemLongClick(View view) {
        listener.onEditRequested();
        return true;
    }

    /**
     * Walks the whole list in order and skips null entries, unchecked books and books with empty
     * ids. For example, A checked, B unchecked and C checked with an empty id give only A's id.
     * Toggles here can only check type 0 books, but a flag already set on any bean is still
     * counted.
     */
    public List<String> getCheckedBookIds() {
        List<String> bookIds = new ArrayList<>();
        for (AddBookshelfDBBean book : books) {
            // 检查对象是否被选中且不为空
            if (book != null && book.isCheck() && !TextUtils.isEmpty(book.getBook_id())) {
                bookIds.add(book.getBook_id());
            }
        }
        return bookIds;
    }

    /**
     * Finds the views both shelf layouts share, including the add-cell views, so one holder type
     * serves both the book rows and the add cell.
     */
    public static class BookShelfHolder extends RecyclerItemBaseHolder {

        public final LinearLayout bookLayout;
        public final LinearLayout typeLayout;

        public final TextView typeText;
        public final ImageView addButton;
        public final TextView titleText2;
        public final ImageView deleteButton;
        public final ImageView coverImage;
        public final TextView titleText;
        public final TextView authorText;
        public final TextView goText;

        public BookShelfHolder(@NonNull View itemView) {
            super(itemView);

            bookLayout = itemView.findViewById(R.id.ll_book);
            typeLayout = itemView.findViewById(R.id.ll_type);

            typeText = itemView.findViewById(R.id.tv_type);
            addButton = itemView.findViewById(R.id.img_add_book);
            titleText2 = itemView.findViewById(R.id.tv_title2);
            deleteButton = itemView.findViewById(R.id.img_delete);
            coverImage = itemView.findViewById(R.id.img_bg);
            titleText = itemView.findViewById(R.id.tv_title);
            authorText = itemView.findViewById(R.id.tv_author);
            goText = itemView.findViewById(R.id.tv_go);
        }

        public static ImageView getAddButton(BookShelfHolder holder) {
            return holder.addButton;
        }

        public static TextView getTitleText2(BookShelfHolder holder) {
            return holder.titleText2;
        }

        public static LinearLayout getBookLayout(BookShelfHolder holder) {
            return holder.bookLayout;
        }

        public static LinearLayout getTypeLayout(BookShelfHolder holder) {
            return holder.typeLayout;
        }

        public static TextView getTitleText(BookShelfHolder holder) {
            return holder.titleText;
        }

        public static TextView getGoText(BookShelfHolder holder) {
            return holder.goText;
        }

        public static TextView getAuthorText(BookShelfHolder holder) {
            return holder.authorText;
        }

        public static TextView getTypeText(BookShelfHolder holder) {
            return holder.typeText;
        }

        public static ImageView getCoverImage(BookShelfHolder holder) {
            return holder.coverImage;
        }

        public static ImageView getDeleteButton(BookShelfHolder holder) {
            return holder.deleteButton;
        }

    }

}
