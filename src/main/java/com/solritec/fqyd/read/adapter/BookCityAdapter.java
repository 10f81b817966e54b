/*
 * Turns a list of book-city sections into rows of a vertical RecyclerView. Each section's numeric
 * style is both its view type and the key for its layout and binder. onCreateViewHolder inflates
 * the layout for that style, and onBindViewHolder sends the section to one bind method. That
 * method fills a nested RecyclerView with a per-style child adapter, a banner, a recommendation
 * card or fixed entry links. Styles 2, 3 and 4 page through their books in place and keep the
 * current page in the section bean and in the shared pageIndex field. Click handlers start an
 * activity and then report the tapped view to the ThinkingData tracker.
 */
package com.solritec.fqyd.read.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.ToastUtils;
import com.solritec.fqyd.R;
import com.solritec.fqyd.read.activity.BookDetailActivity;
import com.solritec.fqyd.read.activity.BookFinishListActivity;
import com.solritec.fqyd.read.activity.BookHotListActivity;
import com.solritec.fqyd.read.activity.BookNewListActivity;
import com.solritec.fqyd.read.activity.BookTypeActivity;
import com.solritec.fqyd.read.activity.RankListActivity;
import com.solritec.fqyd.read.bean.BookListBean;
import com.solritec.fqyd.read.bean.CustomListBean;
import com.solritec.fqyd.read.bean.SectionsBean;
import com.solritec.fqyd.read.holder.RecyclerItemBaseHolder;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

import app.support.ClickUtils;
import app.support.GlideImageLoader;

import static com.solritec.fqyd.read.adapter.BookCityAdapter.BookCityViewHolder.*;

/**
 * The lint suppression covers setSections, which redraws every row with one notifyDataSetChanged.
 * The adapter reads from the section beans it is given and also changes them: styles 2 to 4 append
 * padding to a section's book list and store its refresh page there.
 */
@SuppressLint("NotifyDataSetChanged")
public class BookCityAdapter extends RecyclerView.Adapter<BookCityAdapter.BookCityViewHolder> {
    /**
     * Used to inflate row layouts, build layout managers and child adapters, load images and start
     * activities.
     */
    public final Context context;
    /**
     * Only the style 102 banner uses it, as the lifecycle owner the banner observes.
     */
    public final Fragment fragment;
    /**
     * Passed to every child adapter, and placed inside the book-detail source label that
     * onChannelBookClick builds.
     */
    public final String channelName;
    /**
     * One page counter shared by the whole adapter. Every style 2, 3 or 4 bind overwrites it with
     * that section's stored page. Every refresh reloads it from the section being refreshed,
     * advances it, then writes the result back to that section.
     */
    public int pageIndex;

    /**
     * Row order equals list order, and each bean's style decides its view type. setSections
     * refills the list in place, so this reference never changes.
     */
    public final List<SectionsBean.SectionListBean> sections = new ArrayList<>();

    /**
     * Null until a style 101 row binds. Each later style 101 bind replaces it, so it points to the
     * child adapter of the most recently bound such row.
     */
    public BookCityItemStyle101Adapter style101Adapter;

    /**
     * Only stores its arguments; rows appear once setSections is called.
     */
    public BookCityAdapter(Context context, Fragment fragment, String channelName) {
        this.context = context;
        this.fragment = fragment;
        this.channelName = channelName;
    }

    @Override
    public void onBindViewHolder(@NonNull final BookCityViewHolder holder, int position) {
        // The switch keys must match the layouts chosen in onCreateViewHolder. Styles 2, 3 and 4
        // and any unknown style all inflate the normal layout and differ only in how they bind it.
        final SectionsBean.SectionListBean section = sections.get(position);
        if (sections.size() <= 0) {
            return;
        }
        switch (section.getStyle()) {
            case 100:
                bindStyle100Item(holder, section);
                break;
            case 101:
                bindStyle101Item(holder, section);
                break;
            case 102:
                bindStyle102Item(holder, section);
                break;
            case 125:
                bindStyle125Item(holder, section);
                break;
            case 135:
                bindStyle135Item(holder, section);
                break;
            case 136:
                bindStyle136Item(holder, section);
                break;
            case 137:
                bindStyle137Item(holder);
                break;
            case 2:
                bindStyle2Item(holder, section);
                break;
            case 3:
                bindStyle3Item(holder, section);
                break;
            case 4:
                bindStyle4Item(holder, section);
                break;
            default:
                bindNormalItem(holder, section);
                break;
        }
    }

    /**
     * Copies the element references into the adapter's own list, so later changes to the caller's
     * list do not reach the adapter. An empty list clears every row.
     */
    public void setSections(List<SectionsBean.SectionListBean> sections) {
        this.sections.clear();
        this.sections.addAll(sections);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BookCityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays the normal layout for styles 2, 3, 4 and for any style not listed below.
        int view = R.layout.item_layout_book_city_normal;
        switch (viewType) {
            case 100:
                view = R.layout.item_layout_book_city_style_100;
                break;
            case 101:
                view = R.layout.item_layout_book_city_style_101;
                break;
            case 102:
                view = R.layout.item_layout_book_city_style_102;
                break;
            case 125:
                view = R.layout.item_layout_book_city_style_125;
                break;
            case 135:
                view = R.layout.item_layout_book_city_style_135;
                break;
            case 136:
                view = R.layout.item_layout_book_city_style_136;
                break;
            case 137:
                view = R.layout.item_layout_book_city_style_137;
                break;
            default:
                break;
        }
        return new BookCityViewHolder(LayoutInflater.from(context).inflate(view, parent, false));
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the raw style means RecyclerView reuses a holder only for another section of
        // the same style, so each binder finds the views its layout provides.
        return sections.get(position).getStyle();
    }

    /**
     * Lays out the section's books as a plain vertical list. It hides both refresh labels after
     * bindSectionHeader has set them, so a normal section never pages.
     */
    public final void bindNormalItem(BookCityViewHolder holder, SectionsBean.SectionListBean sectionListBean) {
        bindSectionHeader(holder, sectionListBean);

        getRecyclerView(holder).setLayoutManager(new LinearLayoutManager(context));
        getRefreshTopText(holder).setVisibility(View.GONE);
        getRefreshBottomText(holder).setVisibility(View.GONE);
        BookCityItemStyle1Adapter style1Adapter = new BookCityItemStyle1Adapter(context, channelName, sectionListBean.getName());
        style1Adapter.replaceBooks(sectionListBean.getBook_list());
        getRecyclerView(holder).setAdapter(style1Adapter);
    }

    public final void bindStyle100Item(BookCityViewHolder holder, SectionsBean.SectionListBean sectionListBean) {
        // An empty custom list returns before any view is touched, so the holder keeps whatever a
        // previous bind of the same style put there.
        if (sectionListBean.getCustom_list().getBook_list() == null || sectionListBean.getCustom_list().getBook_list().size() <= 0) {
            return;
        }
        // Each tab carries its own book list. The list is known to be non-empty here, so
        // tabs.get(0) below gives the initial tab's books.
        List<CustomListBean.BookBean> tabs = sectionListBean.getCustom_list().getBook_list();
        getRecyclerView(holder).setLayoutManager(new GridLayoutManager(context, 4));
        getLabelRecycler(holder).setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        BookCityItemStyle100LabelAdapter style100LabelAdapter = new BookCityItemStyle100LabelAdapter(context);
        getLabelRecycler(holder).setAdapter(style100LabelAdapter);
        style100LabelAdapter.setTabs(tabs);
        getRecyclerView(holder).setLayoutManager(new GridLayoutManager(context, 2));
        BookCityItemStyle100Adapter adapter = new BookCityItemStyle100Adapter(context, channelName);
        getRecyclerView(holder).setAdapter(adapter);
        adapter.setBooks(tabs.get(0).getList(), tabs.get(0).getTab());
        // The lambda captures this bind's adapter and tab list. Clicking tab i calls
        // bindCustomBookItem, which shows tabs.get(i)'s books in the same grid.
        style100LabelAdapter.setOnTabClickListener(tabIndex -> bindCustomBookItem(adapter, tabs, tabIndex));
        // The label row's more text opens the ranking list.
        getLabelMoreText(holder).setOnClickListener(this::onRankClick);
    }

    public final void bindStyle101Item(BookCityViewHolder holder, SectionsBean.SectionListBean sectionListBean) {
        if (sectionListBean.getBook_list().size() <= 0) {
            return;
        }
        if (!TextUtils.isEmpty(sectionListBean.getName())) {
            getTitleText(holder).setText(sectionListBean.getName());
        }
        getRecyclerView(holder).setLayoutManager(new LinearLayoutManager(context));
        // A new child adapter is created on every bind and replaces the field's earlier value.
        style101Adapter = new BookCityItemStyle101Adapter(context, channelName, sectionListBean.getName());
        style101Adapter.setBooks(sectionListBean.getBook_list());
        getRecyclerView(holder).setAdapter(style101Adapter);
    }

    /**
     * True once any style 101 row has bound, even if that row has since scrolled away.
     */
    public boolean hasStyle101Adapter() {
        return style101Adapter != null;
    }

    /**
     * Appends to the last bound style 101 child adapter. A null or empty list, or a call before
     * any style 101 bind, does nothing.
     */
    public void updateStyle101Books(List<BookListBean> books) {
        if (style101Adapter != null && books != null && books.size() > 0) {
            style101Adapter.appendBooks(books);
        }
    }

    public final void bindStyle102Item(BookCityViewHolder holder, SectionsBean.SectionListBean sectionListBean) {
        if (sectionListBean.getBanner_list() == null || sectionListBean.getBanner_list().getBannerList().size() <= 0) {
            return;
        }
        // The interval is multiplied by 1000 to give the loop time in milliseconds; an interval of
        // 5 gives 5000.
        int bannerTime = sectionListBean.getBanner_list().getInterval() * 1000;
        BookCityItemStyle102Adapter bannerImageAdapter = new BookCityItemStyle102Adapter(context, sectionListBean.getBanner_list().getBannerList(), channelName, sectionListBean.getName());
        // A new rectangle indicator is built on each bind and centred, matching the indicator
        // gravity set on the banner below.
        BaseIndicator customIndicator = new RectangleIndicator(context);
        customIndicator.getIndicatorConfig().setGravity(IndicatorConfig.Direction.CENTER);
        // The chain attaches the image adapter, registers the banner with the fragment's
        // lifecycle, sets the indicator and its colours, then starts looping with the computed
        // interval.
        getBannerView(holder).setAdapter(bannerImageAdapter)
                .addBannerLifecycleObserver(fragment)
                .setBannerRound2(0)
                .setLoopTime(bannerTime)
                .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                .setIndicator(customIndicator, true)
                .setIndicatorSelectedColorRes(R.color.color_main)
                .setIndicatorNormalColorRes(R.color.white_80)
                .start();
    }

    public final void bindStyle125Item(BookCityViewHolder holder, SectionsBean.SectionListBean sectionListBean) {
        // The first book fills the recommendation card and the rest go to a four-column grid. With
        // 5 books the card shows book 0 and the grid books 1 to 4.
        if (sectionListBean.getBook_list().size() <= 0) {
            return;
        }
        if (!TextUtils.isEmpty(sectionListBean.getName())) {
            getTitleText(holder).setText(sectionListBean.getName());
        }
        // The more text is shown only when is_jump_more is exactly 1; any other value hides it.
        if (sectionListBean.getIs_jump_more() == 1) {
            getMoreText(holder).setVisibility(View.VISIBLE);
        } else {
            getMoreText(holder).setVisibility(View.GONE);
        }
        getRecyclerView(holder).setLayoutManager(new GridLayoutManager(context, 4));
        GlideImageLoader.getInstance().loadImageWithPlaceholder(context, sectionListBean.getBook_list().get(0).getVer_pic(), R.drawable.book_shelf_bg, getRecommendImage(holder));
        getRecommendTitleText(holder).setText(sectionListBean.getBook_list().get(0).getTitle());
        getRecommendDescText(holder).setText(sectionListBean.getBook_list().get(0).getDesc());
        getRecommendBottomText(holder).setText(sectionListBean.getBook_list().get(0).getBottom_label());
        getRecommendScoreText(holder).setText(sectionListBean.getBook_list().get(0).getScore());
        final String bookId = sectionListBean.getBook_list().get(0).getBook_id();
        // The book id is read once here, so the card opens the book that was first when this bind
        // ran.
        getRecommendLayout(holder).setOnClickListener(view -> onFirstBookClick(bookId, sectionListBean, view));
        List<BookListBean> books = new ArrayList<>(sectionListBean.getBook_list());
        // Removes the recommended book from a copy of the bean's list, so the grid below
        // excludes it while every later bind of this section starts from the full list.
        books.remove(0);
        // With a single book only the recommendation card is filled, and the grid's adapter is cleared.
        if (books.size() <= 0) {
            getRecyclerView(holder).setAdapter(null);
            return;
        }
        // A fresh child adapter is built on each bind, so no grid state carries over between
        // sections that share this holder.
        BookCityItemStyle125Adapter adapter = new BookCityItemStyle125Adapter(context, channelName, sectionListBean.getName());
        getRecyclerView(holder).setAdapter(adapter);
        adapter.setBooks(books);
    }

    /**
     * Works like style 125 with a two-column grid. Its recommendation card sends a detail label
     * that also contains the channel name.
     */
    public final void bindStyle135Item(BookCityViewHolder holder, SectionsBean.SectionListBean sectionListBean) {
        if (sectionListBean.getBook_list().size() <= 0) {
            return;
        }
        if (!TextUtils.isEmpty(sectionListBean.getName())) {
            getTitleText(holder).setText(sectionListBean.getName());
        }
        if (sectionListBean.getIs_jump_more() == 1) {
            getMoreText(holder).setVisibility(View.VISIBLE);
        } else {
            getMoreText(holder).setVisibility(View.GONE);
        }
        getRecyclerView(holder).setLayoutManager(new GridLayoutManager(context, 2));
        GlideImageLoader.getInstance().loadImageWithPlaceholder(context, sectionListBean.getBook_list().get(0).getVer_pic(), R.drawable.book_shelf_bg, getRecommendImage(holder));
        getRecommendTitleText(holder).setText(sectionListBean.getBook_list().get(0).getTitle());
        getRecommendDescText(holder).setText(sectionListBean.getBook_list().get(0).getDesc());
        getRecommendBottomText(holder).setText(sectionListBean.getBook_list().get(0).getBottom_label());
        getRecommendScoreText(holder).setText(sectionListBean.getBook_list().get(0).getScore());
        final String bookId = sectionListBean.getBook_list().get(0).getBook_id();
        // onChannelBookClick adds channelName to the source label, unlike onFirstBookClick used by
        // style 125.
        getRecommendLayout(holder).setOnClickListener(view -> onChannelBookClick(bookId, sectionListBean, view));
        List<BookListBean> books = new ArrayList<>(sectionListBean.getBook_list());
        // As in style 125, the first book leaves a copy of the bean's list, and a section with one
        // book has the grid's adapter cleared.
        books.remove(0);
        if (books.size() <= 0) {
            getRecyclerView(holder).setAdapter(null);
            return;
        }
        BookCityItemStyle135Adapter adapter = new BookCityItemStyle135Adapter(context, channelName, sectionListBean.getName());
        getRecyclerView(holder).setAdapter(adapter);
        adapter.setBooks(books);
    }

    public final void bindStyle136Item(BookCityViewHolder holder, SectionsBean.SectionListBean sectionListBean) {
        // Unlike styles 101, 125 and 135, this one also returns early on a null book list.
        if (sectionListBean.getBook_list() == null || sectionListBean.getBook_list().size() <= 0) {
            return;
        }
        if (!TextUtils.isEmpty(sectionListBean.getName())) {
            getTitleText(holder).setText(sectionListBean.getName());
        }
        if (sectionListBean.getIs_jump_more() == 1) {
            getMoreText(holder).setVisibility(View.VISIBLE);
        } else {
            getMoreText(holder).setVisibility(View.GONE);
        }
        // The throttled click opens the hot list with this section's full book list and name.
        ClickUtils.setThrottledClick(getMoreText(holder), view -> onHotListClick(sectionListBean, view));
        getRecyclerView(holder).setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        BookCityItemStyle136Adapter adapter = new BookCityItemStyle136Adapter(context, channelName, sectionListBean.getName());
        getRecyclerView(holder).setAdapter(adapter);
        adapter.setBooks(sectionListBean.getBook_list());
        // Requests position Integer.MAX_VALUE / 2, which is 1073741823, so the list starts at that
        // index rather than at 0.
        getRecyclerView(holder).scrollToPosition(Integer.MAX_VALUE / 2);
    }

    public final void bindStyle137Item(BookCityViewHolder holder) {
        // Style 137 binds no data. It only sets throttled clicks on three fixed entries that open
        // the type, finished and new book lists.
        ClickUtils.setThrottledClick(getStyle137TypeLayout(holder), this::onBookTypeClick);
        ClickUtils.setThrottledClick(getStyle137FinishLayout(holder), this::onFinishListClick);
        ClickUtils.setThrottledClick(getStyle137NewLayout(holder), this::onNewListClick);
    }

    /**
     * Shows one page of size books in a two-column grid. With size 4 and 10 books, the list is
     * padded to 12, which gives pages 0, 1 and 2. The stored refresh page selects which page
     * appears.
     */
    public final void bindStyle2Item(BookCityViewHolder holder, SectionsBean.SectionListBean sectionListBean) {
        bindSectionHeader(holder, sectionListBean);
        getRecyclerView(holder).setLayoutManager(new GridLayoutManager(context, 2));
        int size = sectionListBean.getSize();
        // Overwrites the shared counter with this section's own page. The refresh methods read the
        // bean again instead of trusting this field, because another row's bind may have changed
        // it since.
        pageIndex = sectionListBean.getRefreshPage();
        List<BookListBean> books = sectionListBean.getBook_list();
        // Pad with books from the start so the list splits into full pages
        if (books.size() > size) {
            // Pads the list with its own first books until the count is a multiple of size. With
            // size 4 and 10 books, 10 % 4 = 2, so 2 books are appended and 12 books make 3 pages.
            // With 8 books the remainder is 0, checkSize equals size and nothing is appended.
            // Size must be positive, because the modulo throws on 0.
            int checkSize = size - (books.size() % size);
            if (checkSize > 0 && checkSize < size) {
                // The padding lands in the section's own list. A later bind of the same section
                // starts from the padded count, where the remainder is 0, and appends nothing.
                books.addAll(books.subList(0, checkSize));
            }
        }
        // Page p covers indexes p*size up to p*size+size, exclusive. With size 4 and 12 books,
        // page 2 is books 8 to 11. When the list holds size books or fewer, it is shown whole and
        // not padded.
        List<BookListBean> pageBooks = books;
        if (books.size() > size) {
            // subList returns a view backed by books, not a separate list.
            pageBooks = books.subList(pageIndex * size, pageIndex * size + size);
        }
        BookCityItemStyle2Adapter adapter = new BookCityItemStyle2Adapter(context, channelName, sectionListBean.getName());
        getRecyclerView(holder).setAdapter(adapter);
        adapter.replaceBooks(pageBooks);
        // Both labels capture the padded list and this bind's adapter and run the same refresh.
        // bindSectionHeader shows at most one of them.
        getRefreshTopText(holder).setOnClickListener(view -> onStyle2MoreClick(size, sectionListBean, books, adapter, view));
        getRefreshBottomText(holder).setOnClickListener(view -> onStyle2ExchangeClick(size, sectionListBean, books, adapter, view));
    }

    /**
     * Same paging as style 2 with a three-column grid. With size 3 and 7 books, 7 % 3 = 1, so 2
     * books are appended and the 9 books form 3 pages.
     */
    public final void bindStyle3Item(BookCityViewHolder holder, SectionsBean.SectionListBean sectionListBean) {
        bindSectionHeader(holder, sectionListBean);
        getRecyclerView(holder).setLayoutManager(new GridLayoutManager(context, 3));
        int size = sectionListBean.getSize();
        pageIndex = sectionListBean.getRefreshPage();
        List<BookListBean> books = sectionListBean.getBook_list();
        // Pad with books from the start so the list splits into full pages
        if (books.size() > size) {
            // Because books.size() > size here, checkSize is below size and so below books.size(),
            // which keeps subList(0, checkSize) in range.
            int checkSize = size - (books.size() % size);
            if (checkSize > 0 && checkSize < size) {
                books.addAll(books.subList(0, checkSize));
            }
        }
        List<BookListBean> pageBooks = books;
        if (books.size() > size) {
            pageBooks = books.subList(pageIndex * size, pageIndex * size + size);
        }
        BookCityItemStyle3Adapter adapter = new BookCityItemStyle3Adapter(context, channelName, sectionListBean.getName());
        getRecyclerView(holder).setAdapter(adapter);
        adapter.replaceBooks(pageBooks);
        getRefreshTopText(holder).setOnClickListener(view -> onStyle3MoreClick(size, sectionListBean, books, adapter, view));
        getRefreshBottomText(holder).setOnClickListener(view -> onStyle3ExchangeClick(size, sectionListBean, books, adapter, view));
    }

    /**
     * Same paging as style 2 with a four-column grid. With size 8 and 20 books, 20 % 8 = 4, so 4
     * books are appended and the 24 books form 3 pages.
     */
    public final void bindStyle4Item(BookCityViewHolder holder, SectionsBean.SectionListBean sectionListBean) {
        bindSectionHeader(holder, sectionListBean);
        getRecyclerView(holder).setLayoutManager(new GridLayoutManager(context, 4));
        int size = sectionListBean.getSize();
        pageIndex = sectionListBean.getRefreshPage();
        List<BookListBean> books = sectionListBean.getBook_list();
        // Pad with books from the start so the list splits into full pages
        if (books.size() > size) {
            int checkSize = size - (books.size() % size);
            if (checkSize > 0 && checkSize < size) {
                books.addAll(books.subList(0, checkSize));
            }
        }
        List<BookListBean> pageBooks = books;
        if (books.size() > size) {
            pageBooks = books.subList(pageIndex * size, pageIndex * size + size);
        }
        BookCityItemStyle4Adapter adapter = new BookCityItemStyle4Adapter(context, channelName, sectionListBean.getName());
        getRecyclerView(holder).setAdapter(adapter);
        adapter.replaceBooks(pageBooks);
        getRefreshTopText(holder).setOnClickListener(view -> onStyle4MoreClick(size, sectionListBean, books, adapter, view));
        getRefreshBottomText(holder).setOnClickListener(view -> onStyle4ExchangeClick(size, sectionListBean, books, adapter, view));
    }

    /**
     * The title is set only when the name is non-empty, so a recycled holder otherwise keeps the
     * previous section's title.
     */
    public final void bindSectionHeader(BookCityViewHolder holder, SectionsBean.SectionListBean sectionListBean) {
        if (!TextUtils.isEmpty(sectionListBean.getName())) {
            getTitleText(holder).setText(sectionListBean.getName());
        }
        getMoreText(holder).setOnClickListener(view -> onMoreClick(sectionListBean, view));
        // The bottom label's text is reset on every bind, whether or not it ends up visible.
        getRefreshBottomText(holder).setText("换一换");

        // With is_jump_more 1, the more text shows and the top label always hides; the bottom
        // label shows only when is_exchange is 1. Otherwise is_exchange 1 shows the bottom label,
        // 2 shows the top label, and any other value hides both.
        if (sectionListBean.getIs_jump_more() == 1) {
            getMoreText(holder).setVisibility(View.VISIBLE);
            if (sectionListBean.getIs_exchange() == 1) {
                getRefreshTopText(holder).setVisibility(View.GONE);
                getRefreshBottomText(holder).setVisibility(View.VISIBLE);
            } else {
                getRefreshTopText(holder).setVisibility(View.GONE);
                getRefreshBottomText(holder).setVisibility(View.GONE);
            }
        } else {
            getMoreText(holder).setVisibility(View.GONE);
            if (sectionListBean.getIs_exchange() == 1) {
                getRefreshTopText(holder).setVisibility(View.GONE);
                getRefreshBottomText(holder).setVisibility(View.VISIBLE);
            } else if (sectionListBean.getIs_exchange() == 2) {
                getRefreshTopText(holder).setVisibility(View.VISIBLE);
                getRefreshBottomText(holder).setVisibility(View.GONE);
            } else {
                getRefreshTopText(holder).setVisibility(View.GONE);
                getRefreshBottomText(holder).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Moves the section to its next page and shows it in the adapter captured at bind time. The
     * page is read from the bean, incremented, wrapped to 0 past the end and written back. A
     * section that fits in one page only shows a no-data toast.
     */
    public void refreshStyle2Books(int size, SectionsBean.SectionListBean sectionListBean, List<BookListBean> books, BookCityItemStyle2Adapter adapter) {
        if (books.size() > size) {
            pageIndex = sectionListBean.getRefreshPage();
            // Advance to the next page, wrapping to the first one past the end
            if (++pageIndex * size + size > books.size()) {
                pageIndex = 0;
            }
            // Storing the page in the bean lets a later bind of this section resume on the same
            // page.
            sectionListBean.setRefreshPage(pageIndex);
            List<BookListBean> pageBooks = books.subList(pageIndex * size, pageIndex * size + size);
            adapter.replaceBooks(pageBooks);
        } else {
            ToastUtils.showShort(R.string.no_data_toast_hint);
        }
    }

    /**
     * Style 3 version of refreshStyle2Books, with the same read, advance, wrap and write-back
     * steps.
     */
    public void refreshStyle3Books(int size, SectionsBean.SectionListBean sectionListBean, List<BookListBean> books, BookCityItemStyle3Adapter adapter) {
        if (books.size() > size) {
            pageIndex = sectionListBean.getRefreshPage();
            // Advance to the next page, wrapping to the first one past the end
            if (++pageIndex * size + size > books.size()) {
                pageIndex = 0;
            }
            sectionListBean.setRefreshPage(pageIndex);
            List<BookListBean> pageBooks = books.subList(pageIndex * size, pageIndex * size + size);
            adapter.replaceBooks(pageBooks);
        } else {
            ToastUtils.showShort(R.string.no_data_toast_hint);
        }
    }

    /**
     * Style 4 version of refreshStyle2Books, with the same read, advance, wrap and write-back
     * steps.
     */
    public void refreshStyle4Books(int size, SectionsBean.SectionListBean sectionListBean, List<BookListBean> books, BookCityItemStyle4Adapter adapter) {
        if (books.size() > size) {
            pageIndex = sectionListBean.getRefreshPage();
            // Advance to the next page, wrapping to the first one past the end
            if (++pageIndex * size + size > books.size()) {
                pageIndex = 0;
            }
            sectionListBean.setRefreshPage(pageIndex);
            List<BookListBean> pageBooks = books.subList(pageIndex * size, pageIndex * size + size);
            adapter.replaceBooks(pageBooks);
        } else {
            ToastUtils.showShort(R.string.no_data_toast_hint);
        }
    }

    /**
     * Opens the ranking list, then reports the click. Every click handler below follows the same
     * order: navigate first, then track.
     */
    private void onRankClick(View view) {
        RankListActivity.start(context);
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The detail source label is a fixed prefix followed by the section name.
     */
    private void onFirstBookClick(String bookId, SectionsBean.SectionListBean sectionListBean, View view) {
        BookDetailActivity.start(context, bookId, "首页-书城-" + sectionListBean.getName());
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The source label puts the channel name and a hyphen between the fixed prefix and the section
     * name.
     */
    private void onChannelBookClick(String bookId, SectionsBean.SectionListBean sectionListBean, View view) {
        BookDetailActivity.start(context, bookId, "首页-书城-" + channelName + "-" + sectionListBean.getName());
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Hands the section's own book list and name to the hot list screen.
     */
    private void onHotListClick(SectionsBean.SectionListBean sectionListBean, View view) {
        BookHotListActivity.start(context, sectionListBean.getBook_list(), sectionListBean.getName());
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onBookTypeClick(View view) {
        BookTypeActivity.start(context);
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onFinishListClick(View view) {
        BookFinishListActivity.start(context);
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onNewListClick(View view) {
        BookNewListActivity.start(context);
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The top label's route into refreshStyle2Books, tracked with the tapped view.
     */
    private void onStyle2MoreClick(int size, SectionsBean.SectionListBean sectionListBean, List<BookListBean> books, BookCityItemStyle2Adapter adapter, View view) {
        refreshStyle2Books(size, sectionListBean, books, adapter);
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The bottom label's route into the same refresh; only the tracked view differs from
     * onStyle2MoreClick.
     */
    private void onStyle2ExchangeClick(int size, SectionsBean.SectionListBean sectionListBean, List<BookListBean> books, BookCityItemStyle2Adapter adapter, View view) {
        refreshStyle2Books(size, sectionListBean, books, adapter);
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The top label's route into refreshStyle3Books.
     */
    private void onStyle3MoreClick(int size, SectionsBean.SectionListBean sectionListBean, List<BookListBean> books, BookCityItemStyle3Adapter adapter, View view) {
        refreshStyle3Books(size, sectionListBean, books, adapter);
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The bottom label's route into refreshStyle3Books.
     */
    private void onStyle3ExchangeClick(int size, SectionsBean.SectionListBean sectionListBean, List<BookListBean> books, BookCityItemStyle3Adapter adapter, View view) {
        refreshStyle3Books(size, sectionListBean, books, adapter);
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The top label's route into refreshStyle4Books.
     */
    private void onStyle4MoreClick(int size, SectionsBean.SectionListBean sectionListBean, List<BookListBean> books, BookCityItemStyle4Adapter adapter, View view) {
        refreshStyle4Books(size, sectionListBean, books, adapter);
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The bottom label's route into refreshStyle4Books.
     */
    private void onStyle4ExchangeClick(int size, SectionsBean.SectionListBean sectionListBean, List<BookListBean> books, BookCityItemStyle4Adapter adapter, View view) {
        refreshStyle4Books(size, sectionListBean, books, adapter);
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Used by bindSectionHeader's more text. It opens the same hot list screen as onHotListClick
     * with the section's books and name.
     */
    private void onMoreClick(SectionsBean.SectionListBean sectionListBean, View view) {
        BookHotListActivity.start(context, sectionListBean.getBook_list(), sectionListBean.getName());
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Replaces the grid's books with the chosen tab's list and tab value. tabIndex must be a valid
     * index in tabs, or get throws.
     */
    public static void bindCustomBookItem(BookCityItemStyle100Adapter adapter, List<CustomListBean.BookBean> tabs, int tabIndex) {
        adapter.setBooks(tabs.get(tabIndex).getList(), tabs.get(tabIndex).getTab());
    }

    /**
     * One holder type serves every layout. Each field is looked up once, when the holder is
     * created.
     */
    public static class BookCityViewHolder extends RecyclerItemBaseHolder {
        public final RecyclerView recyclerView;
        public final RecyclerView labelRecycler;
        public final TextView moreText;
        public final TextView labelMoreText;
        public final TextView refreshTopText;
        public final TextView refreshBottomText;
        public final TextView titleText;
        public final ConstraintLayout recommendLayout;
        public final ImageView recommendImage;
        public final TextView recommendTitleText;
        public final TextView recommendDescText;
        public final TextView recommendBottomText;
        public final TextView recommendScoreText;
        public final Banner bannerView;
        public final LinearLayout style137TypeLayout;
        public final LinearLayout style137FinishLayout;
        public final LinearLayout style137NewLayout;

        /**
         * findViewById returns null for an id the inflated layout lacks. Each binder must
         * therefore only touch the views of the layout that onCreateViewHolder picked for its
         * style.
         */
        public BookCityViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            labelRecycler = itemView.findViewById(R.id.recyclerViewLabel);
            labelMoreText = itemView.findViewById(R.id.tvLabelMore);
            moreText = itemView.findViewById(R.id.tvMore);
            titleText = itemView.findViewById(R.id.tvTitle);
            recommendLayout = itemView.findViewById(R.id.clRecommend);
            refreshTopText = itemView.findViewById(R.id.tv_refresh_top);
            refreshBottomText = itemView.findViewById(R.id.tv_refresh_bottom);
            recommendImage = itemView.findViewById(R.id.imgRecommendPic);
            recommendTitleText = itemView.findViewById(R.id.tvRecommendTitle);
            recommendDescText = itemView.findViewById(R.id.tvRecommendDesc);
            recommendBottomText = itemView.findViewById(R.id.tvRecommendBottomText);
            recommendScoreText = itemView.findViewById(R.id.tvRecommendScoreNum);
            bannerView = itemView.findViewById(R.id.banner);
            style137TypeLayout = itemView.findViewById(R.id.ll137Type);
            style137FinishLayout = itemView.findViewById(R.id.ll137Finish);
            style137NewLayout = itemView.findViewById(R.id.ll137New);
        }

        /**
         * These static accessors are statically imported at the top of the file, so the bind
         * methods call them without a class prefix.
         */
        public static TextView getTitleText(BookCityViewHolder holder) {
            return holder.titleText;
        }

        public static TextView getMoreText(BookCityViewHolder holder) {
            return holder.moreText;
        }

        public static TextView getRecommendDescText(BookCityViewHolder holder) {
            return holder.recommendDescText;
        }

        public static TextView getRecommendBottomText(BookCityViewHolder holder) {
            return holder.recommendBottomText;
        }

        public static TextView getRecommendScoreText(BookCityViewHolder holder) {
            return holder.recommendScoreText;
        }

        public static ConstraintLayout getRecommendLayout(BookCityViewHolder holder) {
            return holder.recommendLayout;
        }

        public static LinearLayout getStyle137TypeLayout(BookCityViewHolder holder) {
            return holder.style137TypeLayout;
        }

        public static LinearLayout getStyle137FinishLayout(BookCityViewHolder holder) {
            return holder.style137FinishLayout;
        }

        public static LinearLayout getStyle137NewLayout(BookCityViewHolder holder) {
            return holder.style137NewLayout;
        }

        public static TextView getRefreshBottomText(BookCityViewHolder holder) {
            return holder.refreshBottomText;
        }

        public static TextView getRefreshTopText(BookCityViewHolder holder) {
            return holder.refreshTopText;
        }

        public static RecyclerView getRecyclerView(BookCityViewHolder holder) {
            return holder.recyclerView;
        }

        public static RecyclerView getLabelRecycler(BookCityViewHolder holder) {
            return holder.labelRecycler;
        }

        public static TextView getLabelMoreText(BookCityViewHolder holder) {
            return holder.labelMoreText;
        }

        public static Banner getBannerView(BookCityViewHolder holder) {
            return holder.bannerView;
        }

        public static ImageView getRecommendImage(BookCityViewHolder holder) {
            return holder.recommendImage;
        }

        public static TextView getRecommendTitleText(BookCityViewHolder holder) {
            return holder.recommendTitleText;
        }
    }

}
