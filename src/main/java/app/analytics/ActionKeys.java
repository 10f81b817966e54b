/*
 * Constant keys and values for analytics events. Every tracked event goes out under the name in
 * ACTION, and the Chinese descriptions go into the ACTION_NAME property. The book and location
 * keys name extra properties that callers pass to AnalyticsManager.trackAction.
 */
package app.analytics;

public interface ActionKeys {
    // 事件名称
    String ACTION = "action";

    // 事件行为名称
    String ACTION_NAME = "action_name";

    /**
     * 事件描述：进入书籍详情页
     */
    String ENTER_BOOK_DETAIL = "进入书籍详情页";

    /**
     * 事件描述：进入阅读器
     */
    String ENTER_READER = "进入阅读器";

    /**
     * 事件描述：进入VIP页面
     */
    String ENTER_VIP_PAGE = "进入VIP页面";

    /**
     * 事件描述：进入VIP弹窗页面
     */
    String ENTER_VIP_DIALOG = "进入VIP弹窗页面";

    /**
     * 事件描述：退出阅读器
     */
    String EXIT_READER = "退出阅读器";

    /**
     * 事件描述：登录成功
     */
    String LOGIN_SUCCESS = "登录成功";

    /**
     * 事件描述：退出登录成功
     */
    String LOGOUT_SUCCESS = "退出登录成功";

    /**
     * 事件描述：金币兑换成功
     */
    String COIN_EXCHANGE_SUCCESS = "金币兑换成功";

    /**
     * 事件描述：金币兑换失败
     */
    String COIN_EXCHANGE_FAILED = "金币兑换失败";


    // 属性名称
    String BOOK_ID = "book_id";//书籍ID
    String BOOK_CHAPTER_NO = "book_chapter_no";//章节编号
    String BOOK_CHAPTER_NAME = "book_chapter_name";//章节标题
    /**
     * These are property keys only. Callers pair them with their own values, for example BOOK_ID
     * with a book's number.
     */
    String LOCATION_NAME = "location_name";//事件位置
}
