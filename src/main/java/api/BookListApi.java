/*
 * Wraps a set of server endpoints, each request method matching one path constant. Each request
 * method copies its arguments into a fresh HashMap under the server's key names and turns its path
 * constant into a full URL with buildUrl. It then hands both to
 * AppHttpClient.getInstance().request, along with the HTTP verb and the caller's
 * JsonResponseCallback. No method reads or writes instance fields, so the only shared state is the
 * lazily created singleton and the ApiHosts.baseUrl value read in buildUrl. Responses are not
 * handled here: results reach callers only through the callback. The two shelf-update methods pass
 * null instead of a callback. No call order is required beyond getting the object from
 * getInstance.
 */
package api;

import androidx.annotation.NonNull;

import com.lzy.okgo.cache.CacheMode;
import com.solritec.fqyd.read.constant.CommentListSortType;
import com.solritec.fqyd.read.server.net.HttpMethod;

import app.http.AppHttpClient;
import app.http.JsonResponseCallback;
import host.ApiHosts;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.Contract;

/**
 * The String constants are server paths relative to ApiHosts.baseUrl, and each starts with a
 * slash. Each request method passes its constant to buildUrl for the URL. Most methods also pass
 * the same constant as the third request argument; the methods that take a flag parameter pass
 * that flag there instead.
 */
public class BookListApi {
    // 章节列表
    public static final String CHAPTER_LIST = "/booklist/chapter";

    // 章节详情
    public static final String CHAPTER_DETAIL = "/booklist/chapter/detail";

    // 退出返回
    public static final String BOOK_EXIT_RETURN = "/booklist/book/exitReturn";

    // 小说章节末尾
    public static final String BOOK_CHAPTER_END = "/booklist/book/chapterEnd";

    // 首页图书
    public static final String HOME_PAGE_BOOKS = "/booklist/book/get_home_page_books";

    // 举报评论配置
    public static final String REPORT_COMMENT_CONFIG = "/booklist/report/comment_config";

    // 提交举报评论
    public static final String REPORT_COMMENT_SUBMIT = "/booklist/report/comment_submit";

    // 评论列表
    public static final String COMMENT_LIST = "/booklist/comment/list";

    // 评论详情
    public static final String COMMENT_DETAIL = "/booklist/comment/detail";

    // 评论回复列表
    public static final String COMMENT_REPLY_LIST = "/booklist/comment/reply_list";

    // 删除评论
    public static final String COMMENT_DELETE = "/booklist/comment/delete";

    // 添加评论
    public static final String COMMENT_ADD = "/booklist/comment/add";

    // 添加章节评论
    public static final String CHAPTER_COMMENT_ADD = "/booklist/chaptercomment/add";

    // 章节评论详情
    public static final String CHAPTER_COMMENT_DETAIL = "/booklist/chaptercomment/detail";

    // 章节评论列表
    public static final String CHAPTER_COMMENT_LIST = "/booklist/chaptercomment/list";

    // 章节评论删除
    public static final String CHAPTER_COMMENT_DELETE = "/booklist/chaptercomment/delete";

    // 章节评论回复列表
    public static final String CHAPTER_COMMENT_REPLY_LIST = "/booklist/chaptercomment/reply_list";

    // 章节评论点赞
    public static final String CHAPTER_COMMENT_LIKE = "/booklist/chaptercomment/like";

    // 章节评论取消点赞
    public static final String CHAPTER_COMMENT_LIKE_CANCEL = "/booklist/chaptercomment/like_cancel";

    // 更新评论
    public static final String COMMENT_UPDATE = "/booklist/comment/update";

    // 评论点赞
    public static final String COMMENT_LIKE = "/booklist/comment/like";

    // 取消点赞
    public static final String COMMENT_LIKE_CANCEL = "/booklist/comment/like_cancel";

    // 搜索滚动字符串
    public static final String HORSE_RACE_LAMP = "/booklist/search/horse_race_lamp";

    // 分类列表
    public static final String CATEGORY_LIST = "/booklist/category/get_category_list";

    // 领取阅读币
    public static final String DRAW_READER_COIN = "/task/read/draw_reader_coin";

    // 书架任务领取
    public static final String DRAW_BOOK_SHELF = "/task/read/draw_book_shelf";

    // 单例
    public static volatile BookListApi instance;

    // 评论点赞任务领取
    public static final String DRAW_COMMENT_LIKE = "/task/read/draw_comment_like";

    // 首页栏目
    public static final String INDEX_COLUMNS = "/page/index/columns";

    // 书籍评论任务领取
    public static final String DRAW_BOOK_COMMENT = "/task/read/draw_book_comment";

    // 首页板块
    public static final String INDEX_SECTIONS = "/page/index/sections";

    // 膳食任务领取金币
    public static final String MEAL_DRAW_COIN = "/task/meal/draw_coin";

    // 更多图书
    public static final String INDEX_MORE_BOOK = "/page/index/more_book";

    // 膳食任务列表
    public static final String MEAL_LIST = "/task/meal/list";

    // 猜你喜欢
    public static final String GUESS_YOU_LIKE = "/page/index/get_guess_you_like";

    // 设置爱好
    public static final String SET_HOBBY = "/tmp/tmp/set_hobby";

    // 新书列表
    public static final String NEW_BOOK_LIST = "/page/index/get_new_book_list";

    // 设置阅读
    public static final String SET_READ = "/tmp/tmp/set_read";

    // 最新完本
    public static final String END_BOOK_LIST = "/page/index/get_end_book_list";

    // 跳转图书
    public static final String JUMP_BOOK = "/appinit/conf/get_jump_book";

    // 精选合集
    public static final String PREFERRED_COLLECTION = "/page/index/get_preferred_collection";

    /**
     * Used in this class by getSuspended, which sends a GET to this path with an empty parameter
     * map.
     */
    public static final String SUSPENDED = "/task/read/suspended";

    // 合集详情
    public static final String COLLECTION_INFO = "/page/index/get_collection_info";

    // 小说章节中间
    public static final String BOOK_CHAPTER_MIDDLE = "/booklist/book/chapterMiddle";

    // 排行榜
    public static final String RANKING_LIST = "/page/index/get_ranking_list";

    // 章节中间配置
    public static final String CONFIG_CHAPTER_MIDDLE = "/booklist/config/chapterMiddle";

    // 获取排行数据
    public static final String RANKING_BOOK_LIST = "/page/index/get_ranking_book_list";

    // 章节结束配置
    public static final String CHAPTER_END_CONFIG = "/task/read/get_chapter_end_config";

    // 横幅
    public static final String BANNER = "/page/banner/get_banner";

    // 热门搜索榜
    public static final String HOT_SEARCH_RANKING = "/page/index/get_hot_search_ranking";

    // 图书详情
    public static final String BOOK_DETAIL = "/booklist/book/detail";

    // 热门搜索词
    public static final String HOT_WORDS = "/booklist/search/hot_words";

    // 热门搜索词列表
    public static final String HOT_WORDS_LIST = "/booklist/search/hot_words_list";

    // 搜索关键词
    public static final String SEARCH_KEYWORD = "/booklist/search/keyword";

    // 分类筛选条件
    public static final String CATEGORY_CONDITION = "/booklist/category/condition";

    // 过滤搜索
    public static final String CATEGORY_FILTER = "/booklist/category/filter";

    // 举报配置
    public static final String REPORT_CONFIG = "/booklist/report/config";

    // 提交举报
    public static final String REPORT_SUBMIT = "/booklist/report/submit";

    // 获取书架书籍
    public static final String BOOK_SHELF = "/booklist/book/get_book_shelf";

    // 书架推荐
    public static final String SHELF_RECOMMEND = "/booklist/book/shelf_recommend";

    // 添加用户书籍
    public static final String ADD_BOOK_SHELF = "/booklist/book/add_book_shelf";

    // 删除用户书籍
    public static final String DELETE_BOOK_SHELF = "/booklist/book/del_book_shelf";

    // 分类小说
    public static final String CATEGORY_BOOKS = "/booklist/category/books";

    // 单例模式获取实例
    public static BookListApi getInstance() {
        // This first check runs without the lock, so once the instance exists, later calls return
        // it without synchronizing.
        if (instance == null) {
            // Locking on the class object lets only one thread at a time run the inner check and
            // the construction.
            synchronized (BookListApi.class) {
                // This second check is needed because a thread that waited on the lock may find
                // that the thread before it has already set instance; without it, a second object
                // would be created and overwrite the first.
                if (instance == null) {
                    // The field is volatile, so a thread passing the unlocked check above sees a
                    // fully constructed object rather than a partly published one.
                    instance = new BookListApi();
                }
            }
        }
        // After the first call, every call returns the same object. The object carries no per-call
        // state, so threads sharing it share nothing but the constants.
        return instance;
    }

    // 过滤筛选分类获取
    public void filterCategory(
            String sex,
            int status,
            String category,
            int wordsCnt,
            int page,
            JsonResponseCallback callback
    ) {
        // Five filter values go out as one POST; wordsCnt is sent under the snake-case key
        // words_cnt. Here sex is a String, while the home-page list methods below take sex as an
        // int.
        HashMap<String, Object> params = new HashMap<>();
        params.put("sex", sex);
        params.put("status", status);
        params.put("category", category);
        params.put("words_cnt", wordsCnt);
        params.put("page", page);
        // Each call in this class passes CacheMode.DEFAULT and true in the fifth and sixth slots;
        // here the path constant fills both the URL suffix and the third argument.
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(CATEGORY_FILTER),
                CATEGORY_FILTER,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 获取分类列表
    public void getCategoryList(
            JsonResponseCallback callback
    ) {
        // The map is empty but not null, so request receives a map object even when the endpoint
        // takes no parameters; this GET differs from the POST methods only in verb and path.
        HashMap<String, Object> params = new HashMap<>();
        AppHttpClient.getInstance().request(
                HttpMethod.GET,
                buildUrl(CATEGORY_LIST),
                CATEGORY_LIST,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 获取章节详情
    public void getChapterDetail(
            String bookId,
            String hash,
            JsonResponseCallback callback
    ) {
        // A chapter is identified by the book id together with a hash string, not by a chapter
        // number; both go as strings in a GET.
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_id", bookId);
        params.put("hash", hash);
        AppHttpClient.getInstance().request(
                HttpMethod.GET,
                buildUrl(CHAPTER_DETAIL),
                CHAPTER_DETAIL,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 获取章节结束配置
    public void getChapterEndConfig(
            String chapterHash,
            int isFirst,
            JsonResponseCallback callback
    ) {
        // is_first is sent as an int, so callers pass a numeric flag rather than a boolean; the
        // chapter is identified by chapter_hash alone, with no book id.
        HashMap<String, Object> params = new HashMap<>();
        params.put("chapter_hash", chapterHash);
        params.put("is_first", isFirst);
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(CHAPTER_END_CONFIG),
                CHAPTER_END_CONFIG,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 分页获取章节列表
    public void getChapterPage(
            String bookId,
            int page,
            Integer pageSize,
            JsonResponseCallback callback
    ) {
        // pageSize is a boxed Integer, so it can be null. HashMap accepts null values, so the map
        // then holds page_size mapped to null rather than omitting the key. page is a primitive
        // int and is always present; for example, page 2 with pageSize null gives page=2 and
        // page_size=null in the map.
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_id", bookId);
        params.put("page", page);
        params.put("page_size", pageSize);
        // This method and getChapterList both send a GET to CHAPTER_LIST; this one builds the
        // three keys itself, while getChapterList forwards whatever map the caller built.
        AppHttpClient.getInstance().request(
                HttpMethod.GET,
                buildUrl(CHAPTER_LIST),
                CHAPTER_LIST,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 获取小说合集详情
    public void getCollectionInfo(
            int collectionId,
            int page,
            JsonResponseCallback callback
    ) {
        // A collection is paged by an int collection_id plus page, sent as POST to
        // COLLECTION_INFO.
        HashMap<String, Object> params = new HashMap<>();
        params.put("collection_id", collectionId);
        params.put("page", page);
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(COLLECTION_INFO),
                COLLECTION_INFO,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 获取举报评论配置
    public void getCommentConfig(JsonResponseCallback callback) {
        // No parameters are sent; the comment-report options come from the response alone.
        // Contrast getReportConfig, which sends a book_id and a caller flag.
        HashMap<String, Object> params = new HashMap<>();
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(REPORT_COMMENT_CONFIG),
                REPORT_COMMENT_CONFIG,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 获取最新完本列表
    public void getEndBookList(int sex, int page, JsonResponseCallback callback) {
        // getEndBookList, getGuessYouLike and getNewBookList build the same two keys, sex and page
        // as ints, and POST them; they differ only in the path constant used.
        HashMap<String, Object> params = new HashMap<>();
        params.put("sex", sex);
        params.put("page", page);
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(END_BOOK_LIST),
                END_BOOK_LIST,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 获取猜你喜欢
    public void getGuessYouLike(int sex, int page, JsonResponseCallback callback) {
        // Same sex and page pair as getEndBookList, sent to GUESS_YOU_LIKE.
        HashMap<String, Object> params = new HashMap<>();
        params.put("sex", sex);
        params.put("page", page);
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(GUESS_YOU_LIKE),
                GUESS_YOU_LIKE,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 获取首页栏目
    public void getIndexColumns(JsonResponseCallback callback) {
        // Sends an empty map by POST; the column ids it returns are what getIndexSections and
        // getRankingBookList later take as columnId.
        HashMap<String, Object> params = new HashMap<>();
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(INDEX_COLUMNS),
                INDEX_COLUMNS,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 获取首页推荐书籍
    public void getHomePageBooks(
            JsonResponseCallback callback
    ) {
        // GET with an empty map to HOME_PAGE_BOOKS; nothing about the user or page is sent from
        // here.
        HashMap<String, Object> params = new HashMap<>();
        AppHttpClient.getInstance().request(
                HttpMethod.GET,
                buildUrl(HOME_PAGE_BOOKS),
                HOME_PAGE_BOOKS,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 获取热门搜索榜
    public void getHotSearchRanking(JsonResponseCallback callback) {
        // POST with no parameters to HOT_SEARCH_RANKING.
        HashMap<String, Object> params = new HashMap<>();
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(HOT_SEARCH_RANKING),
                HOT_SEARCH_RANKING,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 获取热门搜索词
    public void searchHotWords(String flag, JsonResponseCallback callback) {
        // The map stays empty, and the caller's flag takes the third request argument in place of
        // HOT_WORDS. Calls from different places can therefore carry different values in that slot
        // while hitting the same URL.
        HashMap<String, Object> params = new HashMap<>();
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(HOT_WORDS),
                flag,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 获取章节评论详情
    public void getChapterCommentDetail(String bookId, int commentId, JsonResponseCallback callback) {
        // Sends book_id together with the int comment_id; the same two keys are used by the like,
        // unlike, delete and detail calls for both comment kinds.
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_id", bookId);
        params.put("comment_id", commentId);
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(CHAPTER_COMMENT_DETAIL),
                CHAPTER_COMMENT_DETAIL,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 章节评论列表
    public void getChapterCommentList(
            String bookId,
            String chapterHash,
            int commentType,
            int paragraphId,
            int page,
            int size,
            JsonResponseCallback callback
    ) {
        // All six values are always put into the map, including paragraph_id and comment_type, so
        // the server receives them even when the caller passes 0. Paging uses page and size, as
        // the reply-list methods do.
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_id", bookId);
        params.put("chapter_hash", chapterHash);
        params.put("comment_type", commentType);
        params.put("paragraph_id", paragraphId);
        params.put("page", page);
        params.put("size", size);
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(CHAPTER_COMMENT_LIST),
                CHAPTER_COMMENT_LIST,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 章节评论回复列表
    public void getChapterCommentReplies(String bookId, int commentId, int page, int size, JsonResponseCallback callback) {
        // Same four keys as getCommentReplies, but sent to the chapter-comment reply path; the
        // comment id must belong to a chapter comment for this path.
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_id", bookId);
        params.put("comment_id", commentId);
        params.put("page", page);
        params.put("size", size);
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(CHAPTER_COMMENT_REPLY_LIST),
                CHAPTER_COMMENT_REPLY_LIST,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 获取跳转图书
    public void getJumpBook(JsonResponseCallback callback) {
        // GET with no parameters to JUMP_BOOK, which lives under the app-init path rather than the
        // book list.
        HashMap<String, Object> params = new HashMap<>();
        AppHttpClient.getInstance().request(
                HttpMethod.GET,
                buildUrl(JUMP_BOOK),
                JUMP_BOOK,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 更多图书
    public void getMoreBooks(String flag, String page, String bookId, JsonResponseCallback callback) {
        // page arrives as a String here, not an int, and is put into the map unchanged. The
        // caller's flag replaces INDEX_MORE_BOOK as the third request argument, while the URL is
        // still built from INDEX_MORE_BOOK.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("book_id", bookId);
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(INDEX_MORE_BOOK),
                flag,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 新书列表
    public void getNewBookList(
            int sex,
            int page,
            JsonResponseCallback callback
    ) {
        // Same sex and page pair as getEndBookList, sent to NEW_BOOK_LIST.
        HashMap<String, Object> params = new HashMap<>();
        params.put("sex", sex);
        params.put("page", page);
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(NEW_BOOK_LIST),
                NEW_BOOK_LIST,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 精选合集
    public void getPreferredCollection(
            int page,
            JsonResponseCallback callback
    ) {
        // Only page is sent, as a GET; unlike the other home-page lists, no sex value is included.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        AppHttpClient.getInstance().request(
                HttpMethod.GET,
                buildUrl(PREFERRED_COLLECTION),
                PREFERRED_COLLECTION,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 排行榜书籍列表
    public void getRankingBookList(
            String columnId,
            int sex,
            String sectionCustomId,
            int page,
            JsonResponseCallback callback
    ) {
        // columnId and sectionCustomId are strings and sex is an int. All four keys are always
        // present, so a null string ends up as a null map value.
        HashMap<String, Object> params = new HashMap<>();
        params.put("column_id", columnId);
        params.put("sex", sex);
        params.put("section_custom_id", sectionCustomId);
        params.put("page", page);
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(RANKING_BOOK_LIST),
                RANKING_BOOK_LIST,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 获取排行榜数据
    public void getRankingList(int sex, JsonResponseCallback callback) {
        // Only sex is sent; the ranking entries returned feed the column and section ids that
        // getRankingBookList takes.
        HashMap<String, Object> params = new HashMap<>();
        params.put("sex", sex);
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(RANKING_LIST),
                RANKING_LIST,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 获取举报配置
    public void getReportConfig(String flag, String bookId, JsonResponseCallback callback) {
        // Only book_id is sent; the caller's flag replaces REPORT_CONFIG as the third request
        // argument, as in submitReport.
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_id", bookId);
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(REPORT_CONFIG),
                flag,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 获取首页板块
    public void getIndexSections(String flag, String columnId, JsonResponseCallback callback) {
        // columnId is a String here, sent under column_id, and the caller's flag takes the
        // third-argument slot instead of INDEX_SECTIONS.
        HashMap<String, Object> params = new HashMap<>();
        params.put("column_id", columnId);
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(INDEX_SECTIONS),
                flag,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 书架推荐
    public void getShelfRecommend(JsonResponseCallback callback) {
        // POST with an empty map to SHELF_RECOMMEND; the shelf contents are not sent, unlike
        // getBookShelf.
        HashMap<String, Object> params = new HashMap<>();
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(SHELF_RECOMMEND),
                SHELF_RECOMMEND,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 搜索关键词
    public void searchKeyword(String flag, String page, String wd, JsonResponseCallback callback) {
        // The search text goes under the short key wd and page is a String. The caller's flag
        // fills the third request argument, so the same URL can be reached with different flags.
        HashMap<String, Object> params = new HashMap<>();
        params.put("wd", wd);
        params.put("page", page);
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(SEARCH_KEYWORD),
                flag,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 搜索滚动字符串
    public void getHorseRaceLamp(JsonResponseCallback callback) {
        // GET with no parameters to HORSE_RACE_LAMP.
        HashMap<String, Object> params = new HashMap<>();
        AppHttpClient.getInstance().request(
                HttpMethod.GET,
                buildUrl(HORSE_RACE_LAMP),
                HORSE_RACE_LAMP,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 添加评论
    public void addComment(String bookId, String content, int replyId, int type, int pid, int score, JsonResponseCallback callback) {
        // All six values are sent, including replyId and pid as ints. A top-level comment and a
        // reply therefore differ only in the values the caller passes, not in which keys are
        // present.
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_id", bookId);
        params.put("content", content);
        params.put("reply_id", replyId);
        params.put("type", type);
        params.put("pid", pid);
        params.put("score", score);
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(COMMENT_ADD),
                COMMENT_ADD,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 热门搜索词列表
    public void getHotWordsList(JsonResponseCallback callback) {
        // GET with no parameters; this is a separate path from HOT_WORDS, used by searchHotWords.
        HashMap<String, Object> params = new HashMap<>();
        AppHttpClient.getInstance().request(
                HttpMethod.GET,
                buildUrl(HOT_WORDS_LIST),
                HOT_WORDS_LIST,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 添加到书架
    public void addBookToShelf(boolean isUserAdd, String bookId, String chapterName, int chapterNo, int chapterPageIndex, int readStatus, long timestamp) {
        // This method takes no callback parameter, so the caller learns nothing of success or
        // failure. Reading progress is sent with camel-case keys (chapterName, chapterNo,
        // chapterPageIndex) next to snake-case ones (book_id, read_status), and the server key
        // names must be kept as they are.
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_id", bookId);
        params.put("chapterName", chapterName);
        params.put("chapterNo", chapterNo);
        params.put("chapterPageIndex", chapterPageIndex);
        params.put("read_status", readStatus);
        params.put("timestamp", timestamp);
        // The boolean becomes an int, because the map is sent with is_user_add as 1 or 0:
        // isUserAdd true gives 1 and false gives 0.
        params.put("is_user_add", isUserAdd ? 1 : 0);
        // This is one of the two methods in this class that pass null as the callback;
        // deleteBookFromShelf is the other.
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(ADD_BOOK_SHELF),
                ADD_BOOK_SHELF,
                params,
                CacheMode.DEFAULT,
                true,
                null
        );
    }

    // 添加章节评论
    public void addChapterComment(
            String book_id,
            String content,
            int commentType,
            int type,
            String chapterHash,
            int paragraphId,
            int pid,
            int replyId,
            JsonResponseCallback callback) {
        // Eight values are sent: book_id, content, comment_type, type, chapter_hash, paragraph_id,
        // pid and reply_id. The parameter book_id keeps its snake-case name, unlike bookId
        // elsewhere, but maps to the same book_id key.
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_id", book_id);
        params.put("content", content);
        params.put("comment_type", commentType);
        params.put("type", type);
        params.put("chapter_hash", chapterHash);
        params.put("paragraph_id", paragraphId);
        params.put("pid", pid);
        params.put("reply_id", replyId);
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(CHAPTER_COMMENT_ADD),
                CHAPTER_COMMENT_ADD,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    /**
     * Sends book_id and comment_id by POST to CHAPTER_COMMENT_LIKE. cancelChapterCommentLike sends
     * the same two keys to CHAPTER_COMMENT_LIKE_CANCEL, so liking and unliking are separate
     * requests rather than one toggle.
     */
    public void likeChapterComment(String bookId, int commentId, JsonResponseCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_id", bookId);
        params.put("comment_id", commentId);
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(CHAPTER_COMMENT_LIKE),
                CHAPTER_COMMENT_LIKE,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 提交举报
    public void submitReport(String flag, String bookId, int type, String content, String userinfo, JsonResponseCallback callback) {
        // The report body carries book_id, an int type, free-text content and a userinfo string.
        // The caller's flag replaces REPORT_SUBMIT as the third request argument.
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_id", bookId);
        params.put("type", type);
        params.put("content", content);
        params.put("userinfo", userinfo);
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(REPORT_SUBMIT),
                flag,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 膳食列表
    public void getMealList(JsonResponseCallback callback) {
        // POST with no parameters to MEAL_LIST; drawMealCoin then sends one of the returned ids
        // back as meal_benefits_id.
        HashMap<String, Object> params = new HashMap<>();
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(MEAL_LIST),
                MEAL_LIST,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    /**
     * Sends a GET with an empty map to SUSPENDED and passes the response to the given callback.
     */
    public void getSuspended(JsonResponseCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        AppHttpClient.getInstance().request(
                HttpMethod.GET,
                buildUrl(SUSPENDED),
                SUSPENDED,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 取消赞
    public void cancelChapterCommentLike(String bookId, int commentId, JsonResponseCallback callback) {
        // Same two keys as likeChapterComment, sent to the cancel path.
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_id", bookId);
        params.put("comment_id", commentId);
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(CHAPTER_COMMENT_LIKE_CANCEL),
                CHAPTER_COMMENT_LIKE_CANCEL,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 删除书架书籍
    public void deleteBookFromShelf(String bookId) {
        // Like addBookToShelf, this takes no callback and passes null, so removing a book from the
        // shelf on the server is fire-and-forget from the caller's side.
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_id", bookId);
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(DELETE_BOOK_SHELF),
                DELETE_BOOK_SHELF,
                params,
                CacheMode.DEFAULT,
                true,
                null
        );
    }

    // 小说章节末尾
    public void getBookChapterEnd(String bookId, JsonResponseCallback callback) {
        // book_id only, as a GET to BOOK_CHAPTER_END; getBookChapterMiddle sends the same key by
        // POST to a different path.
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_id", bookId);
        AppHttpClient.getInstance().request(
                HttpMethod.GET,
                buildUrl(BOOK_CHAPTER_END),
                BOOK_CHAPTER_END,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 评论点赞
    public void likeComment(String bookId, int commentId, JsonResponseCallback callback) {
        // Book-comment counterpart of likeChapterComment; cancelCommentLike undoes it with the
        // same keys on COMMENT_LIKE_CANCEL.
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_id", bookId);
        params.put("comment_id", commentId);
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(COMMENT_LIKE),
                COMMENT_LIKE,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 删除评论
    public void deleteComment(String bookId, int commentId, JsonResponseCallback callback) {
        // Book comments are deleted by book_id and comment_id alone, while deleteChapterComment
        // also needs chapter_hash.
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_id", bookId);
        params.put("comment_id", commentId);
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(COMMENT_DELETE),
                COMMENT_DELETE,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 取消赞
    public void cancelCommentLike(String bookId, int commentId, JsonResponseCallback callback) {
        // Same two keys as likeComment, sent to COMMENT_LIKE_CANCEL.
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_id", bookId);
        params.put("comment_id", commentId);
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(COMMENT_LIKE_CANCEL),
                COMMENT_LIKE_CANCEL,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 删除章节评论
    public void deleteChapterComment(String bookId, String chapterHash, int commentId, JsonResponseCallback callback) {
        // The chapter hash is sent alongside the book id and comment id; the three together select
        // the chapter comment to remove.
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_id", bookId);
        params.put("chapter_hash", chapterHash);
        params.put("comment_id", commentId);
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(CHAPTER_COMMENT_DELETE),
                CHAPTER_COMMENT_DELETE,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 设置爱好
    public void setHobby(int type, int action, JsonResponseCallback callback) {
        // This is sent as a GET even though it changes a setting; action and type go out as two
        // ints. HashMap does not keep insertion order, so the order of the put calls has no
        // effect.
        HashMap<String, Object> params = new HashMap<>();
        params.put("action", action);
        params.put("type", type);
        AppHttpClient.getInstance().request(
                HttpMethod.GET,
                buildUrl(SET_HOBBY),
                SET_HOBBY,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 书架任务领取
    public void drawBookShelf(JsonResponseCallback callback) {
        // GET with no parameters to DRAW_BOOK_SHELF.
        HashMap<String, Object> params = new HashMap<>();
        AppHttpClient.getInstance().request(
                HttpMethod.GET,
                buildUrl(DRAW_BOOK_SHELF),
                DRAW_BOOK_SHELF,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 提交举报评论
    public void submitCommentReport(String bookId, int commentId, int commentType, int type, String content, JsonResponseCallback callback) {
        // comment_type, which says which kind of comment is reported, and type, the report reason
        // as the caller numbers it, are separate ints. The free-text content is sent as given.
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_id", bookId);
        params.put("comment_id", commentId);
        params.put("comment_type", commentType);
        params.put("type", type);
        params.put("content", content);
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(REPORT_COMMENT_SUBMIT),
                REPORT_COMMENT_SUBMIT,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 书籍评论任务领取
    public void drawBookComment(JsonResponseCallback callback) {
        // POST with no parameters; nothing identifies the comment, so only the endpoint itself
        // determines what is claimed.
        HashMap<String, Object> params = new HashMap<>();
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(DRAW_BOOK_COMMENT),
                DRAW_BOOK_COMMENT,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 更新评论
    public void updateComment(String bookId, String content, int commentId, int score, JsonResponseCallback callback) {
        // Updating sends the full new content and score together with comment_id; no partial
        // update is built here, so callers must pass the current value of whichever field they
        // keep.
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_id", bookId);
        params.put("content", content);
        params.put("comment_id", commentId);
        params.put("score", score);
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(COMMENT_UPDATE),
                COMMENT_UPDATE,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }


    // 评论点赞任务领取
    public void drawCommentLike(JsonResponseCallback callback) {
        // POST with no parameters to DRAW_COMMENT_LIKE.
        HashMap<String, Object> params = new HashMap<>();
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(DRAW_COMMENT_LIKE),
                DRAW_COMMENT_LIKE,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 膳食任务领取金币
    public void drawMealCoin(int mealBenefitsId, JsonResponseCallback callback) {
        // The int id comes from the caller, typically an entry of the getMealList response, and is
        // sent as meal_benefits_id.
        HashMap<String, Object> params = new HashMap<>();
        params.put("meal_benefits_id", mealBenefitsId);
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(MEAL_DRAW_COIN),
                MEAL_DRAW_COIN,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 小说退出返回
    public void getExitReturn(String bookId, JsonResponseCallback callback) {
        // book_id only, sent as a GET to BOOK_EXIT_RETURN.
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_id", bookId);
        AppHttpClient.getInstance().request(
                HttpMethod.GET,
                buildUrl(BOOK_EXIT_RETURN),
                BOOK_EXIT_RETURN,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 小说章节中间
    public void getBookChapterMiddle(String bookId, JsonResponseCallback callback) {
        // getBookChapterMiddle and getConfigChapterMiddle both POST only book_id and differ only
        // in path: one under booklist/book, the other under booklist/config.
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_id", bookId);
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(BOOK_CHAPTER_MIDDLE),
                BOOK_CHAPTER_MIDDLE,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 章节中间配置
    public void getConfigChapterMiddle(String bookId, JsonResponseCallback callback) {
        // Same single book_id key as getBookChapterMiddle, sent to CONFIG_CHAPTER_MIDDLE.
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_id", bookId);
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(CONFIG_CHAPTER_MIDDLE),
                CONFIG_CHAPTER_MIDDLE,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 领取阅读币
    public void drawReaderCoin(int isFirst, Long nowTime, JsonResponseCallback callback) {
        // nowTime is a boxed Long and may be null, in which case now_time maps to null. The
        // first-time flag is sent under camel-case isFirst, while getChapterEndConfig uses
        // is_first; each key must match its own endpoint.
        HashMap<String, Object> params = new HashMap<>();
        params.put("now_time", nowTime);
        params.put("isFirst", isFirst);
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(DRAW_READER_COIN),
                DRAW_READER_COIN,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 横幅
    public void getBanner(JsonResponseCallback callback) {
        // GET with no parameters to BANNER.
        HashMap<String, Object> params = new HashMap<>();
        AppHttpClient.getInstance().request(
                HttpMethod.GET,
                buildUrl(BANNER),
                BANNER,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 获取评论详情
    public void getCommentDetail(String bookId, int commentId, JsonResponseCallback callback) {
        // Book-comment counterpart of getChapterCommentDetail, with the same two keys on
        // COMMENT_DETAIL.
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_id", bookId);
        params.put("comment_id", commentId);
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(COMMENT_DETAIL),
                COMMENT_DETAIL,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 评论列表
    public void getCommentList(String bookId, int page, int size, CommentListSortType sort, JsonResponseCallback callback) {
        // The map is filled in order, and sort is dereferenced on the fourth put. A null sort
        // therefore throws NullPointerException there, and no request is sent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_id", bookId);
        params.put("page", page);
        params.put("size", size);
        // The enum itself is not sent; its getDescribe() string is. For example, a sort type whose
        // describe string is s puts sort=s in the map.
        params.put("sort", sort.getDescribe());
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(COMMENT_LIST),
                COMMENT_LIST,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 评论回复列表
    public void getCommentReplies(String bookId, int commentId, int page, int size, JsonResponseCallback callback) {
        // Same four keys as getChapterCommentReplies, sent to COMMENT_REPLY_LIST.
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_id", bookId);
        params.put("comment_id", commentId);
        params.put("page", page);
        params.put("size", size);
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(COMMENT_REPLY_LIST),
                COMMENT_REPLY_LIST,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 获取详情
    public void getBookDetail(String bookId, int position, JsonResponseCallback callback) {
        // position is an int sent with book_id in a GET; it is passed through unchanged from the
        // caller.
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_id", bookId);
        params.put("position", position);
        AppHttpClient.getInstance().request(
                HttpMethod.GET,
                buildUrl(BOOK_DETAIL),
                BOOK_DETAIL,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 获取书架书籍
    public void getBookShelf(List<String> bookIds, JsonResponseCallback callback) {
        // The whole list is put as a single map value under book_ids; nothing here splits or joins
        // it, so its wire form is left to AppHttpClient. An empty list is still sent as the value.
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_ids", bookIds);
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(BOOK_SHELF),
                BOOK_SHELF,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    /**
     * Sends a POST with a single book_id to CATEGORY_BOOKS and passes the response to the
     * callback.
     */
    public void getCategoryBooks(String bookId, JsonResponseCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_id", bookId);
        AppHttpClient.getInstance().request(
                HttpMethod.POST,
                buildUrl(CATEGORY_BOOKS),
                CATEGORY_BOOKS,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 分类
    public void getCategoryCondition(JsonResponseCallback callback) {
        // GET with no parameters; the options it returns are what filterCategory takes as sex,
        // status, category and wordsCnt.
        HashMap<String, Object> params = new HashMap<>();
        AppHttpClient.getInstance().request(
                HttpMethod.GET,
                buildUrl(CATEGORY_CONDITION),
                CATEGORY_CONDITION,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }

    // 构建完整的URL
    @NonNull
    @Contract(pure = true)
    public final String buildUrl(String apiPath) {
        // Plain concatenation, with no slash handling: the base is followed directly by the path,
        // so a base B and CHAPTER_LIST give B followed by /booklist/chapter. Java concatenation
        // never yields null, which matches @NonNull; a null baseUrl would produce the text null as
        // the prefix.
        return ApiHosts.baseUrl + apiPath;
    }

    /**
     * The caller's map goes straight to request, with no keys added and no copy made here. The
     * caller owns the key names and must not expect this method to fill book_id or page, as
     * getChapterPage does.
     */
    public void getChapterList(HashMap<String, Object> params, JsonResponseCallback callback) {
        AppHttpClient.getInstance().request(
                HttpMethod.GET,
                buildUrl(CHAPTER_LIST),
                CHAPTER_LIST,
                params,
                CacheMode.DEFAULT,
                true,
                callback
        );
    }
}
