/*
 * Shows the reading shelf. It merges locally stored books with shelf details fetched from the
 * server, appends recommended books when the forced-pull flag is unset, and draws the result as a
 * grid or a list chosen by a saved preference. Reloads run 500 ms after resume, after becoming
 * visible, after pull-to-refresh or after a delete; each reload requests sign-in and banner info
 * and shelf details. The shared shelfBooks list is rebuilt by mergeShelfBooks and extended by
 * mergeRecommendBooks, and each redraw with books builds a new adapter over it. Edit mode swaps
 * the top bars, hides the banner and lets checked local books be deleted after confirmation.
 */
package com.solritec.fqyd.read.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.solritec.fqyd.R;
import com.solritec.fqyd.databinding.FragmentBookshelfLayoutBinding;
import com.solritec.fqyd.databinding.PopBookShelfLayoutBinding;
import com.solritec.fqyd.db.bean.AddBookshelfDBBean;
import com.solritec.fqyd.read.activity.BookWelfareActivity;
import com.solritec.fqyd.read.activity.HistoryActivity;
import com.solritec.fqyd.read.activity.SearchActivity;
import com.solritec.fqyd.read.adapter.BookShelfAdapter;
import com.solritec.fqyd.read.adapter.BookShelfBannerAdapter;
import com.solritec.fqyd.read.bean.BookListBean;
import com.solritec.fqyd.read.bean.BookShelfBannerDataEntity;
import com.solritec.fqyd.read.bean.BookShelfDataBean;
import com.solritec.fqyd.read.ui.dialog.CommonDialog1;
import com.solritec.fqyd.read.utils.MyCustomItemAnimator;
import com.aldano.library.base.BaseFragment;

import api.BookListApi;

import app.http.JsonResponseCallback;

import app.bookshelf.history.BookshelfAddUtils;
import app.bookshelf.history.ReadDbManager;

import app.sdk.UserManager;

import app.statusbar.JsonParser;

import app.support.AppPrefs;
import event.EventBus;
import app.support.ToastUtils2;

import event.EventBus;
import event.ReadListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import config.AppConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressLint("SetTextI18n")
public class BookShelfFragment extends BaseFragment {

    /**
     * Assigned in createContentView; initView and every callback read views through it, so they
     * rely on that call having run first.
     */
    public FragmentBookshelfLayoutBinding binding;
    /**
     * Changed only by setEditMode and handed to every new adapter in refreshShelfView, which is
     * how item views learn the mode.
     */
    public boolean editMode = false;//编辑模式
    /**
     * The list the adapter draws. mergeShelfBooks clears and refills it, mergeRecommendBooks
     * appends to it, and entries with book_shelf_type 0 are the ones that count as editable.
     */
    public final List<AddBookshelfDBBean> shelfBooks = new ArrayList<>();

    /**
     * Replaced on each redraw that has books, and read by deleteSelectedBooks for the checked ids,
     * so it stays null until the first such redraw.
     */
    public BookShelfAdapter shelfAdapter;
    /**
     * Replaced by each successful banner response; updateBannerVisibility shows the banner area
     * only while it is non-null.
     */
    public BookShelfBannerDataEntity.BannerBean banner;//banner数据
    /**
     * Kept in a final field so the exact instance registered in initView is the one unregistered
     * in onDestroy.
     */
    public final ReadListener eventListener = this::handleEvent;

    @Override
    public View createContentView() {
        binding = FragmentBookshelfLayoutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Given to the adapter as its callback; the guard keeps an already-editing shelf from
     * rebuilding the adapter and reposting event 4113.
     */
    private void enterEditMode() {
        if (!editMode) {
            setEditMode(true);//进入编辑模式
        }
    }


    @Override
    public void initView() {
        // Without an activity the method returns before any listener or the event registration is
        // set up.
        if (getActivity() == null) return;
        // 保存窗口属性，弹窗时用于调整透明度
        this.windowParams = getActivity().getWindow().getAttributes();

        this.binding.reyShelf.setHasFixedSize(false);
        // Overscroll mode 2 is View.OVER_SCROLL_NEVER, so no edge glow is drawn.
        this.binding.reyShelf.setOverScrollMode(2);
        this.binding.reyShelf.setItemAnimator(new MyCustomItemAnimator());
        this.binding.reyShelf.setNestedScrollingEnabled(false);
        this.binding.reyShelf.setFocusableInTouchMode(false);
        this.binding.reyShelf.setItemAnimator(new MyCustomItemAnimator());


        // Only pull-to-refresh is offered; it goes through the same delayed reload as resume.
        this.binding.smartRefresh.setEnableLoadMore(false);
        this.binding.smartRefresh.setOnRefreshListener(this::onRefresh);

        this.binding.imgGoBookCity.setOnClickListener(BookShelfFragment::onGoBookCityClick);
        this.binding.tvAllCheck.setOnClickListener(this::onCheckAllClick);
        this.binding.tvDelete.setOnClickListener(this::onDeleteClick);
        this.binding.tvEditor.setOnClickListener(this::onEditorClick);
        this.binding.imgMore.setOnClickListener(this::onMoreClick);
        this.binding.historyRel.setOnClickListener(this::onHistoryClick);
        this.binding.searchRel.setOnClickListener(this::onSearchClick);

        // Paired with the unregister in onDestroy.
        EventBus.instance.register(this.eventListener);
    }

    /**
     * Only code and no other argument decides the action: 8196 reloads the sign-in and banner
     * block, while 4099 clears everything in ReadDbManager and then requests recommendations
     * again. Other codes are ignored.
     */
    private void handleEvent(int code, int arg1, int arg2, Object obj) {
        if (code == 8196) {
            loadSignInfo();
        } else if (code == 4099) {
            ReadDbManager.getInstance().clearAll();
            loadRecommendBooks();
        }
    }

    private void onSearchClick(View view) {
        SearchActivity.startSearchActivity(getActivity());
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onHistoryClick(View view) {
        HistoryActivity.start(getActivity());
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onMoreClick(View view) {
        showSortPopup(this.binding.imgMore);
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);

    }

    private void onEditorClick(View view) {
        setEditMode(false);//退出编辑模式
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);

    }

    private void onDeleteClick(View view) {
        deleteSelectedBooks();//删除选中的书籍
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * Only non-null entries of type 0 are checked, and entries of other types stay as they were.
     * There is no toggle, so a second tap leaves all of them checked.
     */
    private void onCheckAllClick(View view) {
        // 处理全选操作
        for (AddBookshelfDBBean book : shelfBooks) {
            if (book != null && book.getBook_shelf_type() == 0)
                book.setCheck(true);
        }
        // The redraw builds a new adapter over shelfBooks, which is how the new check flags reach
        // the screen.
        refreshShelfView();
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Captured from the activity window in initView; showSortPopup dims the window by setting
     * alpha to 0.5 on this object, and the popup's dismiss listener sets it back to 1.0.
     */
    public WindowManager.LayoutParams windowParams;
    /**
     * The saved mode is read once when the popup opens and the same value is passed to
     * onSortClick, so the toggle works from the mode shown in the popup.
     */
    public final void showSortPopup(View wasder) {
        if (getActivity() == null) return;

        // Saved layout mode shared with refreshShelfView and onSortClick: 0 draws a 3-column grid
        // and any other value draws a vertical list.
        int sortType = SPUtils.getInstance().getInt("book_shelf_sort_pop", 0);
        PopBookShelfLayoutBinding popBinding = PopBookShelfLayoutBinding.inflate(getLayoutInflater());

        // 设置背景为淡黑色（透明度为50%）
        windowParams.alpha = 0.5f;
        getActivity().getWindow().setAttributes(windowParams);

        PopupWindow popupWindow = new PopupWindow(getActivity());
        popupWindow.setContentView(popBinding.getRoot());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(ResourceUtils.getDrawable(R.color.transparent));
        // The anchor only supplies the window token; the popup sits at the top-end corner, offset
        // 12 dp from the end and 107 dp from the top.
        popupWindow.showAtLocation(wasder, Gravity.TOP | Gravity.END, ConvertUtils.dp2px(12.0F), ConvertUtils.dp2px(107.0F));

        // 设置窗口关闭时的回调方法，恢复透明度
        popupWindow.setOnDismissListener(() -> {
            windowParams.alpha = 1.0f;
            getActivity().getWindow().setAttributes(windowParams);
        });

        Drawable drawable;
        // The label offers the other mode: with the grid active (0) it reads "switch to list
        // mode", otherwise "switch to grid mode".
        if (sortType == 0) {
            drawable = AppCompatResources.getDrawable(getActivity(), R.drawable.icon_pop_list_book_shelf_1);
            popBinding.tvSort.setText("切换列表模式");
        } else {
            drawable = AppCompatResources.getDrawable(getActivity(), R.drawable.icon_pop_list_book_shelf_2);
            popBinding.tvSort.setText("切换宫格模式");
        }

        if (drawable != null) {
            popBinding.tvSort.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

        // Entering edit mode from the popup is still subject to the no-local-books check in
        // setEditMode, but the popup is dismissed either way.
        popBinding.tvEdit.setOnClickListener(v -> onEditClick(popupWindow, v));
        popBinding.tvSort.setOnClickListener(v -> onSortClick(sortType, popupWindow, v));
    }

    private void onEditClick(PopupWindow popupWindow, View view) {
        setEditMode(true);//进入编辑模式
        popupWindow.dismiss();
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * Flips the saved mode: 0 becomes 1 and any other value becomes 0. For example, a saved 1 is
     * written as 0 and the redraw builds a 3-column grid.
     */
    private void onSortClick(int sortType, PopupWindow popupWindow, View view) {
        if (sortType == 0)
            SPUtils.getInstance().put("book_shelf_sort_pop", 1);
        else
            SPUtils.getInstance().put("book_shelf_sort_pop", 0);
        popupWindow.dismiss();
        // refreshShelfView rereads the preference, so the new layout shows at once.
        refreshShelfView();
        ThinkingDataAutoTrackHelper.trackViewOnClick(view);

    }

    //设置编辑模式
    public void setEditMode(boolean isEdit) {
        // Entering is refused with a toast when there are no type-0 books, so a shelf holding only
        // other entries cannot be edited. The two branches set the same views to opposite states,
        // and event 4113 is posted with arg1 0 on entering and 1 on leaving.
        if (isEdit) {
            if (getLocalBooks().size() == 0) {
                ToastUtils2.showToast("无可编辑内容");
                return;
            }
            editMode = true;
            binding.llEditor.setVisibility(View.VISIBLE);
            binding.clTop.setVisibility(View.VISIBLE);
            binding.llTab.setVisibility(View.INVISIBLE);
            // Pull-to-refresh is off while books are being picked and is turned back on when edit
            // mode ends.
            binding.smartRefresh.setEnableRefresh(false);
            updateBannerVisibility(false);
            refreshShelfView();
            EventBus.getInstance().post(4113, 0, 0, null);
        } else {
            editMode = false;
            binding.llEditor.setVisibility(View.GONE);
            binding.clTop.setVisibility(View.GONE);
            binding.llTab.setVisibility(View.VISIBLE);
            binding.smartRefresh.setEnableRefresh(true);
            updateBannerVisibility(true);
            refreshShelfView();
            EventBus.getInstance().post(4113, 1, 0, null);
        }
    }

    /**
     * The banner area shows only when AppConfig.bannerSwitch is 1, the caller asks for it and a
     * banner has been loaded; every other case hides it with GONE.
     */
    public final void updateBannerVisibility(Boolean isVisible) {
        if (AppConfig.bannerSwitch == 1) {
            if (isVisible && banner != null)
                binding.clBan.setVisibility(View.VISIBLE);
            else {
                binding.clBan.setVisibility(View.GONE);
            }
        } else {
            binding.clBan.setVisibility(View.GONE);
        }
    }

    //获取本地书籍
    public final List<AddBookshelfDBBean> getLocalBooks() {
        // Builds a new filtered list on each call and leaves shelfBooks unchanged; setEditMode
        // only checks its size.
        List<AddBookshelfDBBean> localBooks = new ArrayList<>();
        for (AddBookshelfDBBean book : shelfBooks) {
            if (book != null && book.getBook_shelf_type() == 0)
                localBooks.add(book);
        }
        return localBooks;
    }

    //删除选中书籍
    public final void deleteSelectedBooks() {
        // With nothing checked, the method leaves edit mode without asking.
        List checkedBookIds = shelfAdapter.getCheckedBookIds();
        if (checkedBookIds.size() > 0) {
            // The cancel button does nothing, so the shelf stays in edit mode with its checks
            // intact.
            new CommonDialog1(getContext())
                    .setTitle("确定删除吗？")
                    .setContent("同账号其他设备将同步删除")
                    .setBottomBtnText("取消", "删除")
                    .setOnClickListener(new CommonDialog1.ClickListener() {
                        @Override
                        public void onRightClick() {
                            // 执行删除操作
                            BookshelfAddUtils.getInstance().removeBooks(checkedBookIds);
                            // The reload is delayed, so setEditMode(false) below redraws the old
                            // list first and the deleted books disappear about 500 ms later.
                            scheduleRefresh();
                            setEditMode(false);
                        }

                        @Override
                        public void onLeftClick() {

                        }
                    }).show();
        } else {
            setEditMode(false);
        }

    }

    public final void scheduleRefresh() {
        // Each call posts its own run, and calls made close together are not merged, so resume and
        // becoming visible can each trigger a reload.
        ThreadUtils.getMainHandler().postDelayed(this::refreshAll, 500L);//延迟500ms刷新
    }

    //刷新书籍数据
    private void refreshAll() {
        // Both requests are started without waiting on each other, so their responses can arrive
        // in either order.
        loadSignInfo();
        fetchShelfDetails();
    }

    /**
     * On status 200 with a body, type 0 shows the not-yet-signed state with the coin reward and
     * any other type shows the run of signed days. Both states send the action button to
     * BookWelfareActivity, and a failed request leaves the previous display in place.
     */
    public final void loadSignInfo() {
        //刷新签到信息
        BookListApi.getInstance().getBanner(new JsonResponseCallback() {
            @Override
            public boolean onResult(String response, int statusCode, String message, int type, boolean isLoading) {
                if (statusCode == 200 && response != null) {
                    BookShelfBannerDataEntity bookShelfBannerDataEntity = JsonParser.parseObject(response, BookShelfBannerDataEntity.class);
                    if (bookShelfBannerDataEntity.getType() == 0) {
                        binding.tvSignType.setText("连续签到");
                        // For example, a signCoin of 20 is shown as "+20金币".
                        binding.tvSignDay.setText("+" + bookShelfBannerDataEntity.getSignCoin() + "金币");
                        binding.tvSignDay.setTextColor(Color.parseColor("#FFFF5757"));
                        binding.tvSignAction.setText("去签到");
                        binding.tvSignAction.setTextColor(Color.parseColor("#FFFFFF"));
                        binding.tvSignAction.setBackgroundResource(R.drawable.shape_gradient_ff8a69_ff4061_radius_13);
                    } else {
                        binding.tvSignType.setText("已连签");
                        binding.tvSignDay.setText(bookShelfBannerDataEntity.getSignDays() + "天");
                        binding.tvSignDay.setTextColor(Color.parseColor("#000000"));
                        binding.tvSignAction.setText("赚更多");
                        binding.tvSignAction.setTextColor(Color.parseColor("#FFFF5757"));
                        binding.tvSignAction.setBackgroundResource(R.drawable.shape_ff5757_radius_13_1);
                    }
                    binding.tvSignAction.setOnClickListener(this::onSignClick);
                    // A response without a banner clears the stored one, which hides the banner
                    // area.
                    banner = bookShelfBannerDataEntity.getBanner();
                    if (banner != null) {
                        updateBannerVisibility(true);
                        int interval = banner.getInterval();
                        List<BookShelfBannerDataEntity.BannerBean.BannerListBean> bannerList = banner.getBannerList();
                        if (bannerList.size() > 0) {
                            BookShelfBannerAdapter entityBanneAdapter = new BookShelfBannerAdapter(getActivity(), bannerList);
                            // The interval is in seconds and the loop time in milliseconds, so an
                            // interval of 3 loops every 3000 ms.
                            binding.banner.setAdapter(entityBanneAdapter).setBannerRound2(0.0F).setLoopTime(interval * 1000).start();
                        }
                    } else {
                        updateBannerVisibility(false);
                    }
                }
                return false;
            }

            private void onSignClick(View view) {
                BookWelfareActivity.start(BookShelfFragment.this.getActivity());
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Sorts newest first: with timestamps 2000 and 1000, Long.compare(1000, 2000) is negative, so
     * the 2000 entry comes first.
     */
    public static int compareShelfByTime(AddBookshelfDBBean o1, AddBookshelfDBBean o2) {
        return Long.compare(o2.getTimestamp(), o1.getTimestamp());
    }


    /**
     * 获取书架数据
     */
    public final void fetchShelfDetails() {
        // Every stored shelf book's id is sent, and an empty shelf still sends an empty list.
        List<AddBookshelfDBBean> register = BookshelfAddUtils.getInstance().loadAll();
        List<String> bookIds = new ArrayList<>();
        for (AddBookshelfDBBean addBookshelfDBBean : register) {
            bookIds.add(addBookshelfDBBean.getBook_id());
        }
        BookListApi.getInstance().getBookShelf(bookIds, new JsonResponseCallback() {
            @Override
            public boolean onResult(String response, int statusCode, String message, int type, boolean isLoading) {
                if (statusCode == 200 && response != null) {
                    BookShelfDataBean bookShelfDataBean = JsonParser.parseObject(response, BookShelfDataBean.class);
                    // A failed request still merges, with null, so the stored local books are
                    // shown.
                    mergeShelfBooks(bookShelfDataBean.getBookList());//合并数据并保存
                    int userReadSecond = bookShelfDataBean.getUserReadSecond();//阅读时长
                    // Integer division gives whole minutes; for example, 150 seconds is shown as
                    // 2.
                    int read = userReadSecond / 60;
                    binding.tvTimeRead.setText("" + read);
                } else {
                    mergeShelfBooks(null);
                }
                return false;
            }
        });
    }

    //合并书架数据
    public final void mergeShelfBooks(List<AddBookshelfDBBean> cloudBooks) {
        //将本地的书架数据和云端的书架数据合并
        List<AddBookshelfDBBean> localBooks = BookshelfAddUtils.getInstance().loadAll();
        // The list is rebuilt from scratch here, so entries appended by mergeRecommendBooks are
        // dropped until loadRecommendBooks runs again.
        shelfBooks.clear();
        if (localBooks != null && localBooks.size() > 0) {
            shelfBooks.addAll(localBooks);
        }
        if (cloudBooks != null && cloudBooks.size() > 0) {
            for (AddBookshelfDBBean cloudBook : cloudBooks) {
                //判断本地是否有相同数据
                boolean isHave = false;
                if (localBooks != null && localBooks.size() > 0) {
                    for (AddBookshelfDBBean localBook : localBooks) {
                        // Books match by book_id, so each server book needs a non-null id.
                        if (cloudBook.getBook_id().equals(localBook.getBook_id())) {
                            isHave = true;
                            break;
                        }
                    }
                }
                // On a match the local copy stays in the list and the server copy is synced into
                // the database. Otherwise the server copy is shown, and it is also saved locally
                // only for a logged-in user and a type-0 book, so later loadAll calls include it.
                if (isHave) {
                    //本地已有，同步到数据库中
                    ReadDbManager.getInstance().syncBookshelfBook(cloudBook);
                } else {
                    //本地没有，加入书架
                    shelfBooks.add(cloudBook);
                    if (UserManager.getInstance().isLoggedIn() && cloudBook.getBook_shelf_type() == 0) {
                        cloudBook.setIsLogin(true);
                        BookshelfAddUtils.getInstance().saveBook(cloudBook);//更新到本地
                    }
                }
            }
            // Sorting happens only when the server returned books; otherwise the stored order is
            // kept.
            Collections.sort(shelfBooks, BookShelfFragment::compareShelfByTime);//排序
        }
        refreshShelfView();

        AppPrefs pr = AppPrefs.INSTANCE;
        // The flag is set before the request, so recommendations are fetched only on the first
        // merge after the flag is cleared, whatever that request's outcome.
        if (!pr.isForcedPullBookshelf()) {
            pr.setForcedPullBookshelf();
            //开始获取推荐数据
            loadRecommendBooks();
        }

    }

    /**
     * A failed request leaves the shelf unchanged.
     */
    public final void loadRecommendBooks() {
        BookListApi.getInstance().getShelfRecommend(new JsonResponseCallback() {
            @Override
            public boolean onResult(String response, int statusCode, String message, int type, boolean isLoading) {
                if (statusCode == 200 && response != null) {
                    ArrayList<BookListBean> recommendBooks = JsonParser.parseList(response, BookListBean.class);
                    mergeRecommendBooks(recommendBooks);
                }
                return false;
            }
        });
    }

    public final void mergeRecommendBooks(ArrayList<BookListBean> recommendBooks) {
        //将本地的书架数据和加载的推荐数据合并
        List<AddBookshelfDBBean> localBooks = BookshelfAddUtils.getInstance().loadAll();
        if (recommendBooks != null && recommendBooks.size() > 0) {
            for (BookListBean cloudBook : recommendBooks) {
                //判断本地是否有相同数据
                boolean isHave = false;
                if (localBooks != null && localBooks.size() > 0) {
                    for (AddBookshelfDBBean localBook : localBooks) {
                        if (cloudBook.getBook_id().equals(localBook.getBook_id())) {
                            isHave = true;
                            break;
                        }
                    }
                }
                // A match only updates the reading history. A new book is shown with the current
                // time as its timestamp, so the sort below places it ahead of older entries, and
                // it is saved to the history rather than to the shelf store.
                if (isHave) {
                    //本地已有，同步到数据库中
                    ReadDbManager.getInstance().syncBookToHistory(cloudBook);
                } else {
                    //加入书架并保存到数据库
                    long time = System.currentTimeMillis();
                    shelfBooks.add(new AddBookshelfDBBean(cloudBook.getBook_id(), cloudBook.getTitle(),
                            cloudBook.getSex(), cloudBook.getAuthor(), cloudBook.getWords_cnt(),
                            cloudBook.getStatus(),
                            cloudBook.getStatus_enum(),
                            cloudBook.getWeight(), cloudBook.getScore(),
                            cloudBook.getCate_main(), cloudBook.getVer_pic(),
                            cloudBook.getRead_num(), cloudBook.getCollect_num(), cloudBook.getComment_num(),
                            cloudBook.getLike_num(), cloudBook.getHate_num(), cloudBook.getChapter_cnt(), cloudBook.getShare_num(),
                            cloudBook.getDesc(),
                            cloudBook.getPopularity_num(),
                            cloudBook.getLast_chapter(),
                            cloudBook.getUpdate_tips(),
                            cloudBook.getLast_update_time(),
                            "", 0,
                            0, time,
                            false, 0,
                            1));
                    ReadDbManager.getInstance().saveBookToHistory(cloudBook, false);//加载到本地
                }
            }
            // Same newest-first order as compareShelfByTime.
            Collections.sort(shelfBooks, BookShelfFragment::compareRecommendByTime);//排序
        }
        refreshShelfView();
    }

    public static int compareRecommendByTime(AddBookshelfDBBean o1, AddBookshelfDBBean o2) {
        return Long.compare(o2.getTimestamp(), o1.getTimestamp());
    }

    /**
     * Static and independent of fragment state; it only posts event 4098 with value 1.
     */
    public static void onGoBookCityClick(View view) {
        EventBus.getInstance().sendEvent(4098, 1);

        ThinkingDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * The spinner is closed at once, before the delayed reload has run.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        scheduleRefresh();
        binding.smartRefresh.finishRefresh();
    }

    /**
     * With books, the layout manager and adapter are rebuilt from the saved mode and the current
     * editMode. With an empty list only the empty view is shown, and shelfAdapter keeps its
     * previous instance.
     */
    public final void refreshShelfView() {
        if (shelfBooks.size() > 0) {
            int sortType = SPUtils.getInstance().getInt("book_shelf_sort_pop", 0);
            if (sortType == 0) {
                GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
                binding.reyShelf.setLayoutManager(manager);
            } else {
                LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                binding.reyShelf.setLayoutManager(manager);
            }
            // The adapter gets enterEditMode so it can switch the shelf into edit mode.
            shelfAdapter = new BookShelfAdapter(getActivity(), shelfBooks, editMode, sortType, this::enterEditMode);
            binding.reyShelf.setAdapter(shelfAdapter);
            //书籍
            binding.llNoneDataView.setVisibility(View.GONE);
            binding.reyShelf.setVisibility(View.VISIBLE);
        } else {
            //无数据
            binding.llNoneDataView.setVisibility(View.VISIBLE);
            binding.reyShelf.setVisibility(View.GONE);
        }
    }


    @Override
    public void loadData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.instance.unregister(this.eventListener);
    }

    //onresume刷新
    @Override
    public void onResume() {
        super.onResume();
        // A reload is scheduled on every resume, which picks up changes made on other screens.
        scheduleRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A reload is also scheduled whenever the fragment becomes visible to the user, on top of
        // any posted by onResume.
        if (isVisibleToUser) {
            scheduleRefresh();
        }
    }
}
