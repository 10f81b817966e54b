/*
 * Builds and sends the app's HTTP calls to its account, task, coin, pay and upload endpoints, and
 * builds page URLs for agreements, privacy, sharing and the lottery. Each request method fills a
 * fresh HashMap of form parameters and joins a path constant to one of the ApiHosts bases through
 * buildApiUrl, buildAccountUrl or buildPayUrl. It then hands the URL, a tag, the map, OkGo's
 * CacheMode.DEFAULT, a true flag and the caller's JsonResponseCallback to AppHttpClient. Some
 * methods take uid and token from their arguments, some read them from UserSession.instance at
 * call time, and others send whatever map the caller built. Every request method returns void and
 * passes its callback straight on.
 */
package api;

import androidx.annotation.NonNull;

import host.ApiHosts;
import app.http.AppHttpClient;
import app.http.JsonResponseCallback;
import app.support.UserSession;

import com.lzy.okgo.cache.CacheMode;
import com.solritec.fqyd.read.server.net.HttpMethod;

import java.io.File;
import java.util.HashMap;

import org.jetbrains.annotations.Contract;

/**
 * Has no instance fields, and every URL is rebuilt from ApiHosts on each call. Any change to the
 * ApiHosts bases therefore shows up in the next URL built, without recreating the singleton.
 */
public class ApiService {
    /**
     * Joined to apiBaseUrl only by getShareUrl and never sent through AppHttpClient.
     */
    public static final String SHARE_INDEX_PATH = "/share/index_fq.html";

    /**
     * Used only by getTrilateralSdkUrl.
     */
    public static final String TRILATERAL_SDK_PATH = "/user/trilateral_sdk_fq.html";
    /**
     * SEND_CODE_PATH through CANCELLATION_PATH, plus LOGIN_THIRD_PATH and THIRD_BIND_PATH, are
     * each joined to accountBaseUrl by buildAccountUrl in the request methods below.
     */
    public static final String SEND_CODE_PATH = "/account/safeauth/sendCode";
    public static final String CODE_LOGIN_PATH = "/account/login/codelogin";
    public static final String GET_USER_INFO_PATH = "/account/user/getUserInfo";
    public static final String EDIT_USER_INFO_PATH = "/account/user/editUserInfo";
    public static final String LOGOUT_PATH = "/account/loginout/loginout";
    public static final String BIND_PHONE_PATH = "/account/safeauth/bind";
    public static final String CONFIRM_PHONE_PATH = "/account/safeauth/confirmPhone";
    public static final String REPLACE_PHONE_PATH = "/account/safeauth/replacePhone";
    public static final String CANCELLATION_PATH = "/account/loginout/cancellation";
    public static final String LOGIN_THIRD_PATH = "/account/login/loginthird";

    public static final String THIRD_BIND_PATH = "/account/user/third_bind";

    /**
     * Despite its /account prefix, GET_USER_VIP_PATH is joined to apiBaseUrl, not accountBaseUrl.
     * The /task paths that follow also go to apiBaseUrl.
     */
    public static final String GET_USER_VIP_PATH = "/account/user/get_user_vip";
    public static final String GET_USER_COIN_INFO_PATH = "/task/usercoin/get_user_coin_info";
    public static final String GET_USER_READ_TIME_PATH = "/task/read/get_user_read_time";
    public static final String GET_BENEFIT_ALLOCATION_PATH = "/task/config/get_benefit_allocation";
    public static final String NEW_USER_SIGN_PATH = "/task/sign/new_user_sign";
    public static final String DRAW_COIN_PATH = "/task/read/draw_coin";
    public static final String SIGN_INFO_PATH = "/task/sign/info";
    public static final String OPEN_SIGN_REMINDER_PATH = "/task/sign/open_sign_reminder";
    public static final String OPEN_SIGN_MESSAGE_PATH = "/task/sign/open_sign_message";

    public static final String GET_SIGN_RULE_PATH = "/task/config/get_sign_rule";



    public static final String SIGN_PATH = "/task/sign/sign";
    public static final String GAME_CONFIG_PATH = "/task/game/game_config";
    public static final String GAME_PLAY_PATH = "/task/game/play";
    public static final String GAME_ROTATION_PATH = "/task/game/rotation";
    public static final String GAME_WIN_NOTES_PATH = "/task/game/win_notes";

    public static final String BEFORE_QUIT_PATH = "/task/read/before_quit";
    public static final String DRAW_VIDEO_COIN_PATH = "/task/video/draw_coin";
    public static final String DRAW_CHAPTER_END_COIN_PATH = "/task/read/draw_down_chapter_end_coin";

    public static final String SET_OPEN_MESSAGE_STATUS_PATH = "/task/sign/set_open_message_status";
    /**
     * The /coin paths go through buildApiUrl as well.
     */
    public static final String USER_COIN_PATH = "/coin/usercoin/coin";
    public static final String COIN_LIST_PATH = "/coin/usercoin/list";
    public static final String EXCHANGE_LIST_PATH = "/coin/usercoin/exchange_list";
    public static final String EXCHANGE_PATH = "/coin/usercoin/exchange";

    /**
     * PAY_BIND_PATH is sent through buildApiUrl, while the two create_order paths use buildPayUrl.
     */
    public static final String PAY_BIND_PATH = "/pay/bind/bind";
    public static final String CASH_CREATE_ORDER_PATH = "/pay/cash/create_order";
    public static final String PAY_CREATE_ORDER_PATH = "/pay/order/create_order";
    /**
     * Although it is listed beside the pay paths, uploadFile joins UPLOAD_PATH to accountBaseUrl.
     */
    public static final String UPLOAD_PATH = "/upload/upload";
    public static final String FEEDBACK_ADD_PATH = "/site/feedback/add";
    /**
     * The '#' makes everything after it a URL fragment, which under the URL standard stays with
     * the browser and is not sent to the server. getLotteryUrl joins it to webBaseUrl.
     */
    public static final String LOTTERY_PATH = "/#/star/lottery";

    public static final String EDIT_PREFERENCE_INFO_PATH = "/preference/user/edit_info";
    /**
     * These three .html paths are only joined to apiBaseUrl by the getters below and are not used
     * in requests.
     */
    public static final String VIP_AGREEMENT_PATH = "/agreement/vip_fq.html";
    public static final String AGREEMENT_PATH = "/user/agreement_fq.html";
    public static final String PRIVACY_PATH = "/user/privacy_fq.html";
    /**
     * Used both in the URL and as the request tag in getContactIndex.
     */
    public static final String CONTACT_INDEX_PATH = "/help/contact/index";


    /**
     * Volatile so that a thread seeing a non-null value in the unsynchronized first check of
     * getInstance also sees a fully built object. The Java memory model needs this for
     * double-checked locking to work.
     */
    public static volatile ApiService instance;

    /**
     * Double-checked locking. The outer check skips the lock once the instance exists. The inner
     * check runs while holding the class lock, so two threads that both saw null cannot each
     * create an instance.
     */
    public static ApiService getInstance() {
        if (instance == null) {
            synchronized (ApiService.class) {
                if (instance == null) {
                    instance = new ApiService();
                }
            }
        }

        return instance;
    }

    
    /**
     * Plain concatenation with no separator handling. The path is expected to start with '/', a
     * base ending in '/' yields a double slash, and a null path is appended as the text "null".
     * The base is read at each call.
     */
    @NonNull
    @Contract(pure = true)
    public final String buildApiUrl(String path) {
        return ApiHosts.apiBaseUrl + path;
    }

    /**
     * Same joining rules as buildApiUrl, but against accountBaseUrl. Used for login, phone,
     * profile, logout, cancellation, third-party binding and upload requests.
     */
    @NonNull
    @Contract(pure = true)
    public final String buildAccountUrl(String path) {
        return ApiHosts.accountBaseUrl + path;
    }

    /**
     * Same joining rules, against payBaseUrl. Only createPayOrder and createCashOrder use it.
     */
    @NonNull
    @Contract(pure = true)
    public final String buildPayUrl(String path) {
        return ApiHosts.payBaseUrl + path;
    }

    /**
     * Static, unlike the builders, so it can be read without the singleton. The page-URL getters
     * below go through it rather than buildApiUrl, with the same result.
     */
    public static String getBaseUrl() {
        return ApiHosts.apiBaseUrl;
    }

    public String getPrivacyUrl(){
        return getBaseUrl()+ PRIVACY_PATH;
    }

    public String getAgreementUrl() {
        return getBaseUrl() + AGREEMENT_PATH;
    }

    public String getShareUrl(){
        return getBaseUrl()+ SHARE_INDEX_PATH;
    }

    public String getTrilateralSdkUrl(){
        return getBaseUrl()+ TRILATERAL_SDK_PATH;
    }

    /**
     * The only method here that reads webBaseUrl.
     */
    public String getLotteryUrl(){
        return ApiHosts.webBaseUrl + LOTTERY_PATH;
    }

    public String getVipAgreementUrl(){
        return getBaseUrl()+ VIP_AGREEMENT_PATH;
    }


    /**
     * Unlike the other requests, this goes through requestWithOption, which takes one more
     * argument, Boolean.FALSE, after the shared true flag; what it controls lies in AppHttpClient.
     * The caller supplies token and uid instead of UserSession.
     */
    public void getUserInfo(String tag, String token, String userId, JsonResponseCallback callback){
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("uid", userId);
        AppHttpClient.getInstance().requestWithOption(HttpMethod.POST, buildAccountUrl(GET_USER_INFO_PATH),
                tag, params, CacheMode.DEFAULT, true, Boolean.FALSE, callback);
    }

    /**
     * Reads uid and token from UserSession at call time. Later session changes do not affect a
     * request already built.
     */
    public void getSignRule(String tag, JsonResponseCallback jsonResponseCallback){
        // A new map is built per call, so concurrent requests never share one.
        HashMap<String, Object> params = new HashMap<>();
        // If UserSession.instance is null, getUserId throws NullPointerException before any
        // request is made. The same holds for every method that reads the session.
        UserSession session = UserSession.instance;
        params.put("uid", session.getUserId());
        params.put("token", session.getUserToken());
        AppHttpClient.getInstance().request(HttpMethod.POST, buildApiUrl(GET_SIGN_RULE_PATH), tag, params
                , CacheMode.DEFAULT, true, jsonResponseCallback);
    }

    /**
     * GET with an empty map, so no parameters of its own are added. The path constant doubles as
     * the tag.
     */
    public void getContactIndex(JsonResponseCallback callback){
        HashMap<String, Object> params = new HashMap<>();
        AppHttpClient.getInstance().request(HttpMethod.GET, buildApiUrl(CONTACT_INDEX_PATH),
                CONTACT_INDEX_PATH, params,CacheMode.DEFAULT, true, callback);
    }

    /**
     * Sends only mobile and code, with no uid or token attached.
     */
    public void loginByCode(String tag, String mobile, String code, JsonResponseCallback jsonResponseCallback){
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        AppHttpClient.getInstance().request(HttpMethod.POST, buildAccountUrl(CODE_LOGIN_PATH),
                tag, params, CacheMode.DEFAULT, true, jsonResponseCallback);
    }

    /**
     * The caller's map is passed as is and nothing is added to it, so any uid or token must
     * already be in it. The path constant is used as the tag.
     */
    public void getUserVip(HashMap<String ,Object> params ,JsonResponseCallback jsonResponseCallback ){
        AppHttpClient.getInstance().request(HttpMethod.POST, buildApiUrl(GET_USER_VIP_PATH), GET_USER_VIP_PATH, params,
                CacheMode.DEFAULT, true, jsonResponseCallback);
    }

    /**
     * The caller supplies token and uid as in getUserInfo, but this uses the plain request call
     * and apiBaseUrl.
     */
    public void getUserCoinInfo(String tag, String token, String userId, JsonResponseCallback jsonResponseCallback){
        HashMap<String ,Object> params = new HashMap<>();
        params.put("token", token);
        params.put("uid", userId);
        AppHttpClient.getInstance().request(HttpMethod.POST, buildApiUrl(GET_USER_COIN_INFO_PATH),
                tag, params, CacheMode.DEFAULT, true, jsonResponseCallback);
    }

    /**
     * GET with no parameters; no uid or token is attached here.
     */
    public void getUserReadTime(JsonResponseCallback jsonResponseCallback){
        HashMap<String, Object> params = new HashMap<>();
        AppHttpClient.getInstance().request(HttpMethod.GET, buildApiUrl(GET_USER_READ_TIME_PATH),
                GET_USER_READ_TIME_PATH, params, CacheMode.DEFAULT, true, jsonResponseCallback);
    }

    /**
     * The caller's tag and map are passed through unchanged.
     */
    public void drawVideoCoin(String tag, HashMap<String, Object> params, JsonResponseCallback jsonResponseCallback){
        AppHttpClient.getInstance().request(HttpMethod.POST, buildApiUrl(DRAW_VIDEO_COIN_PATH),
                tag, params, CacheMode.DEFAULT, true, jsonResponseCallback);
    }

    /**
     * The caller builds every third-party login field in params; nothing is added here.
     */
    public void loginThird(String tag, HashMap<String, Object> params, JsonResponseCallback jsonResponseCallback){
        AppHttpClient.getInstance().request(HttpMethod.POST, buildAccountUrl(LOGIN_THIRD_PATH),
                tag, params, CacheMode.DEFAULT, true, jsonResponseCallback);
    }

    /**
     * Sends exactly the same request as loginThird, with the same method, URL, tag, map and cache
     * mode.
     */
    public void loginThirdAlt(String tag, HashMap<String, Object> params, JsonResponseCallback jsonResponseCallback){
        AppHttpClient.getInstance().request(HttpMethod.POST, buildAccountUrl(LOGIN_THIRD_PATH),
                tag, params, CacheMode.DEFAULT, true, jsonResponseCallback);
    }

    /**
     * type is put as a String, and no uid or token is added. The path constant serves as the tag.
     */
    public void setOpenMessageStatus(String type, JsonResponseCallback jsonResponseCallback){
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        AppHttpClient.getInstance().request(HttpMethod.POST, buildApiUrl(SET_OPEN_MESSAGE_STATUS_PATH),
                SET_OPEN_MESSAGE_STATUS_PATH, params, CacheMode.DEFAULT, true, jsonResponseCallback);
    }

    /**
     * A thin pass-through, like sendCode, bindPhone, confirmPhone and cancelAccount: the caller's
     * map goes unchanged to an account URL under the caller's tag.
     */
    public void replacePhone(String tag, HashMap<String ,Object> params, JsonResponseCallback jsonResponseCallback){
        AppHttpClient.getInstance().request(HttpMethod.POST, buildAccountUrl(REPLACE_PHONE_PATH), tag, params,
                CacheMode.DEFAULT, true, jsonResponseCallback);
    }

    public void sendCode(String tag, HashMap<String, Object> params, JsonResponseCallback jsonResponseCallback){
        AppHttpClient.getInstance().request(HttpMethod.POST, buildAccountUrl(SEND_CODE_PATH), tag, params,
                CacheMode.DEFAULT, true, jsonResponseCallback);
    }

    public void bindPhone(String tag, HashMap<String ,Object> params, JsonResponseCallback jsonResponseCallback){
        AppHttpClient.getInstance().request(HttpMethod.POST, buildAccountUrl(BIND_PHONE_PATH), tag, params,
                CacheMode.DEFAULT, true, jsonResponseCallback);
    }

    /**
     * POST with an empty map, unlike getSignRule, which sends the session's uid and token.
     */
    public void openSignMessage(JsonResponseCallback callback){
        HashMap<String, Object> params = new HashMap<>();
        AppHttpClient.getInstance().request(HttpMethod.POST, buildApiUrl(OPEN_SIGN_MESSAGE_PATH),
                OPEN_SIGN_MESSAGE_PATH, params, CacheMode.DEFAULT, true, callback);
    }

    public void confirmPhone(String tag, HashMap<String ,Object> params, JsonResponseCallback jsonResponseCallback){
        AppHttpClient.getInstance().request(HttpMethod.POST, buildAccountUrl(CONFIRM_PHONE_PATH), tag, params,
                CacheMode.DEFAULT, true, jsonResponseCallback);
    }

    public void cancelAccount(String tag, HashMap<String, Object> params, JsonResponseCallback jsonResponseCallback){
        AppHttpClient.getInstance().request(HttpMethod.POST, buildAccountUrl(CANCELLATION_PATH), tag, params,
                CacheMode.DEFAULT, true, jsonResponseCallback);
    }

    /**
     * Shares EDIT_USER_INFO_PATH with editUserInfoWithFile; this one sends form fields only.
     */
    public void editUserInfo(String tag, HashMap<String, Object> params, JsonResponseCallback jsonResponseCallback) {
        AppHttpClient.getInstance().request(HttpMethod.POST, buildAccountUrl(EDIT_USER_INFO_PATH), tag, params,
                CacheMode.DEFAULT, true, jsonResponseCallback);
    }

    /**
     * Sends the same map plus a file through sendRequestWithFile. filePlaceHolder goes just before
     * the file, and both follow params in the argument order.
     */
    public void editUserInfoWithFile(String tag, HashMap<String, Object> params, File file, String filePlaceHolder, JsonResponseCallback jsonResponseCallback) {
        AppHttpClient.getInstance().sendRequestWithFile(HttpMethod.POST, buildAccountUrl(EDIT_USER_INFO_PATH), tag, params, filePlaceHolder, file,
                CacheMode.DEFAULT, true, jsonResponseCallback);
    }

    /**
     * Session-based like getSignRule: uid and token are read from UserSession at call time.
     */
    public void newUserSign(String tag, JsonResponseCallback jsonResponseCallback){
        HashMap<String, Object> params = new HashMap<>();
        UserSession session = UserSession.instance;
        params.put("uid", session.getUserId());
        params.put("token", session.getUserToken());
        AppHttpClient.getInstance().request(HttpMethod.POST, buildApiUrl(NEW_USER_SIGN_PATH),
                tag, params, CacheMode.DEFAULT, true, jsonResponseCallback);
    }

    /**
     * Routed to payBaseUrl with the path constant as tag. Nothing is added to the caller's map, so
     * it must hold every order field.
     */
    public void createPayOrder(HashMap<String, Object> params, JsonResponseCallback jsonResponseCallback){
        AppHttpClient.getInstance().request(HttpMethod.POST, buildPayUrl(PAY_CREATE_ORDER_PATH),
                PAY_CREATE_ORDER_PATH, params, CacheMode.DEFAULT, true, jsonResponseCallback);
    }

    /**
     * Mixes session and caller values: uid and token come from UserSession, then type, auth_token
     * and unionid come from the arguments. type is boxed to Integer in the map.
     */
    public void thirdBind(String tag, int type, String auth_token, String unionid, JsonResponseCallback jsonResponseCallback){
        HashMap<String, Object> params = new HashMap<>();
        UserSession session = UserSession.instance;
        params.put("uid", session.getUserId());
        params.put("token", session.getUserToken());
        params.put("type", type);
        params.put("auth_token", auth_token);
        params.put("unionid", unionid);
        AppHttpClient.getInstance().request(HttpMethod.POST,  buildAccountUrl(THIRD_BIND_PATH), tag, params,
                CacheMode.DEFAULT, true, jsonResponseCallback);
    }

    /**
     * Pass-through to apiBaseUrl with the path constant as tag.
     */
    public void submitFeedback(HashMap<String, Object> params, JsonResponseCallback callback){
        AppHttpClient.getInstance().request(HttpMethod.POST, buildApiUrl(FEEDBACK_ADD_PATH),
                FEEDBACK_ADD_PATH, params, CacheMode.DEFAULT, true, callback);
    }

    /**
     * Sends an empty map together with the file to accountBaseUrl plus UPLOAD_PATH.
     */
    public void uploadFile(String tag, File file, JsonResponseCallback jsonResponseCallback) {
        HashMap<String, Object> params = new HashMap<>();
        AppHttpClient.getInstance().sendRequestWithFile(HttpMethod.POST, buildAccountUrl(UPLOAD_PATH),
                UPLOAD_PATH, params, tag, file, CacheMode.DEFAULT, true, jsonResponseCallback);
    }

    /**
     * type and page go in boxed as Integer, and no uid or token is added. The caller tracks which
     * page to ask for, for example page 2 after page 1.
     */
    public void getCoinList(int type, int page, JsonResponseCallback jsonResponseCallback){
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("page", page);
        AppHttpClient.getInstance().request(HttpMethod.POST, buildApiUrl(COIN_LIST_PATH),
                COIN_LIST_PATH, params, CacheMode.DEFAULT, true, jsonResponseCallback);
    }

    /**
     * The session-based pattern, shared with beforeQuit, drawCoin, getUserCoin, createCashOrder,
     * getSignInfo, signIn, getGameConfig, playGame, spinRotation, getWinNotes and bindPayAccount.
     * Each reads uid and token from UserSession.instance when called, then adds its own fields.
     */
    public void getBenefitAllocation(String tag, JsonResponseCallback jsonResponseCallback){
        HashMap<String, Object> params = new HashMap<>();
        UserSession session = UserSession.instance;
        params.put("uid", session.getUserId());
        params.put("token", session.getUserToken());
        AppHttpClient.getInstance().request(HttpMethod.POST, buildApiUrl(GET_BENEFIT_ALLOCATION_PATH),
                tag, params, CacheMode.DEFAULT, true, jsonResponseCallback);
    }

    public void beforeQuit(String tag, JsonResponseCallback jsonResponseCallback){
        HashMap<String, Object> params = new HashMap<>();
        UserSession session = UserSession.instance;
        params.put("uid", session.getUserId());
        params.put("token", session.getUserToken());
        AppHttpClient.getInstance().request(HttpMethod.POST, buildApiUrl(BEFORE_QUIT_PATH),
                tag, params, CacheMode.DEFAULT, true, jsonResponseCallback);
    }

    /**
     * second is sent as the String given, with no parsing or range check here.
     */
    public void drawCoin(String tag, String second, JsonResponseCallback jsonResponseCallback){
        HashMap<String, Object> params = new HashMap<>();
        UserSession session = UserSession.instance;
        params.put("uid", session.getUserId());
        params.put("token", session.getUserToken());
        params.put("second", second);
        AppHttpClient.getInstance().request(HttpMethod.POST, buildApiUrl(DRAW_COIN_PATH),
                tag, params, CacheMode.DEFAULT, true, jsonResponseCallback);
    }

    /**
     * Session-based but, unlike its neighbours, takes no tag; the path constant is used instead.
     */
    public void getUserCoin(JsonResponseCallback jsonResponseCallback){
        HashMap<String, Object> params = new HashMap<>();
        UserSession session = UserSession.instance;
        params.put("uid", session.getUserId());
        params.put("token", session.getUserToken());
        AppHttpClient.getInstance().request(HttpMethod.POST, buildApiUrl(USER_COIN_PATH),
                USER_COIN_PATH, params, CacheMode.DEFAULT, true, jsonResponseCallback);
    }

    /**
     * Four fields follow uid and token: type, sub_type and game_prize_id as Integer, and money as
     * the caller's String, so no rounding or number formatting happens here. Sent to payBaseUrl,
     * unlike bindPayAccount.
     */
    public void createCashOrder(String tag, int type, String money, int subType, int gamePrizeId, JsonResponseCallback jsonResponseCallback){
        HashMap<String, Object> params = new HashMap<>();
        UserSession session = UserSession.instance;
        params.put("uid", session.getUserId());
        params.put("token", session.getUserToken());
        params.put("type", type);
        params.put("money", money);
        params.put("sub_type", subType);
        params.put("game_prize_id", gamePrizeId);
        AppHttpClient.getInstance().request(HttpMethod.POST, buildPayUrl(CASH_CREATE_ORDER_PATH),
                tag, params, CacheMode.DEFAULT, true, jsonResponseCallback);
    }
    /**
     * Pass-through: the caller's map goes as is, with the path constant as tag.
     */
    public void drawChapterEndCoin(HashMap<String, Object> params, JsonResponseCallback callback){
        AppHttpClient.getInstance().request(HttpMethod.POST, buildApiUrl(DRAW_CHAPTER_END_COIN_PATH),
                DRAW_CHAPTER_END_COIN_PATH, params, CacheMode.DEFAULT, true, callback);
    }

    /**
     * Sends id and type with no uid or token, unlike getUserCoin.
     */
    public void exchangeCoin(int id, int type, JsonResponseCallback jsonResponseCallback){
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("type", type);
        AppHttpClient.getInstance().request(HttpMethod.POST, buildApiUrl(EXCHANGE_PATH),
                EXCHANGE_PATH, params, CacheMode.DEFAULT, true,jsonResponseCallback);
    }

    /**
     * POST with an empty map and the path constant as tag.
     */
    public void getExchangeList(JsonResponseCallback jsonResponseCallback){
        HashMap<String, Object> params = new HashMap<>();
        AppHttpClient.getInstance().request(HttpMethod.POST, buildApiUrl(EXCHANGE_LIST_PATH),
                EXCHANGE_LIST_PATH, params, CacheMode.DEFAULT, true, jsonResponseCallback);
    }

    public void getSignInfo(String tag, JsonResponseCallback callback){
        HashMap<String, Object> params = new HashMap<>();
        UserSession session = UserSession.instance;
        params.put("uid", session.getUserId());
        params.put("token", session.getUserToken());
        AppHttpClient.getInstance().request(HttpMethod.POST, buildApiUrl(SIGN_INFO_PATH),
                tag, params, CacheMode.DEFAULT, true, callback);
    }

    /**
     * Empty-map POST like openSignMessage; no session values are added.
     */
    public void openSignReminder(JsonResponseCallback callback){
        HashMap<String, Object> params = new HashMap<>();
        AppHttpClient.getInstance().request(HttpMethod.POST, buildApiUrl(OPEN_SIGN_REMINDER_PATH),
                OPEN_SIGN_REMINDER_PATH, params, CacheMode.DEFAULT, true, callback);
    }

    public void signIn(String tag, JsonResponseCallback callback){
        HashMap<String, Object> params = new HashMap<>();
        UserSession session = UserSession.instance;
        params.put("uid", session.getUserId());
        params.put("token", session.getUserToken());
        AppHttpClient.getInstance().request(HttpMethod.POST, buildApiUrl(SIGN_PATH),
                tag, params, CacheMode.DEFAULT, true, callback);
    }

    public void getGameConfig(String tag, JsonResponseCallback callback){
        HashMap<String, Object> params = new HashMap<>();
        UserSession session = UserSession.instance;
        params.put("uid", session.getUserId());
        params.put("token", session.getUserToken());
        AppHttpClient.getInstance().request(HttpMethod.POST, buildApiUrl(GAME_CONFIG_PATH),
                tag, params, CacheMode.DEFAULT, true, callback);
    }

    /**
     * type and money are both Strings here, while createCashOrder sends type as an int.
     */
    public void playGame(String tag, String type, String money, JsonResponseCallback callback){
        HashMap<String, Object> params = new HashMap<>();
        UserSession session = UserSession.instance;
        params.put("uid", session.getUserId());
        params.put("token", session.getUserToken());
        params.put("type", type);
        params.put("money", money);
        AppHttpClient.getInstance().request(HttpMethod.POST, buildApiUrl(GAME_PLAY_PATH),
                tag, params, CacheMode.DEFAULT, true, callback);
    }

    public void spinRotation(String tag, JsonResponseCallback callback){
        HashMap<String, Object> params = new HashMap<>();
        UserSession session = UserSession.instance;
        params.put("uid", session.getUserId());
        params.put("token", session.getUserToken());
        AppHttpClient.getInstance().request(HttpMethod.POST, buildApiUrl(GAME_ROTATION_PATH),
                tag, params, CacheMode.DEFAULT, true, callback);
    }

    /**
     * page is boxed to Integer beside the session uid and token.
     */
    public void getWinNotes(String tag, int page, JsonResponseCallback callback){
        HashMap<String, Object> params = new HashMap<>();
        UserSession session = UserSession.instance;
        params.put("uid", session.getUserId());
        params.put("token", session.getUserToken());
        params.put("page", page);
        AppHttpClient.getInstance().request(HttpMethod.POST, buildApiUrl(GAME_WIN_NOTES_PATH),
                tag, params, CacheMode.DEFAULT, true, callback);
    }

    /**
     * Same five keys as thirdBind, but sent to apiBaseUrl plus PAY_BIND_PATH instead of the
     * account host.
     */
    public void bindPayAccount(String tag, int type, String auth_token, String unionid, JsonResponseCallback callback){
        HashMap<String, Object> params = new HashMap<>();
        UserSession session = UserSession.instance;
        params.put("uid", session.getUserId());
        params.put("token", session.getUserToken());
        params.put("type", type);
        params.put("auth_token", auth_token);
        params.put("unionid", unionid);
        AppHttpClient.getInstance().request(HttpMethod.POST,  buildApiUrl(PAY_BIND_PATH),
                tag, params,
                CacheMode.DEFAULT, true, callback);
    }
    
    /**
     * The caller's map is sent unchanged, and this method does not touch UserSession.
     */
    public void logout(String tag, HashMap<String, Object> params, JsonResponseCallback callback){
        AppHttpClient.getInstance().request(HttpMethod.POST, buildAccountUrl(LOGOUT_PATH), tag, params,
                CacheMode.DEFAULT, true, callback);
    }

    /**
     * Takes no arguments and sends an empty map, with the path constant as tag.
     */
    public void editPreferenceInfo(){
        HashMap<String, Object> params = new HashMap<>();
        AppHttpClient.getInstance().request(HttpMethod.POST, buildApiUrl(EDIT_PREFERENCE_INFO_PATH),
                EDIT_PREFERENCE_INFO_PATH, params, CacheMode.DEFAULT, true, null);
    }

}
