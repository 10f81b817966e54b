/*
 * Reports usage and ad statistics: user behaviour, ad events, conversions, app use time, read
 * seconds, activity, per-book read time and chapter reads. Each method packs its arguments into a
 * new map and sends it through AppHttpClient to a URL built on ApiHosts.STAT_BASE_URL rather than
 * the main API host. Methods without a callback parameter pass null, so their results never reach
 * the caller. reportAd and reportAdWithMessage share one path, as do reportConversion and
 * reportConversionWithSize; each pair differs only in extra keys.
 */
package api;

import androidx.annotation.NonNull;

import app.http.AppHttpClient;
import app.http.JsonResponseCallback;

import com.lzy.okgo.cache.CacheMode;
import com.solritec.fqyd.read.server.net.HttpMethod;

import java.util.HashMap;

import org.jetbrains.annotations.Contract;

import host.ApiHosts;

public class StatApi {


    public static volatile StatApi instance;
    /**
     * Lazily creates the shared instance; the locked second check stops racing threads from
     * building two.
     */
    public static StatApi getInstance(){
        if (instance == null){
            synchronized (StatApi.class){
                if (instance == null){
                    instance=new StatApi();
                }
            }
        }
        return instance;
    }

    /**
     * 用户行为上报
     */
    public static final String USER_BEHAVIOR_PATH="/stat/user/behavior";
    public void reportBehavior(int number){
        HashMap<String,Object> params=new HashMap<>();
        // The int argument is sent under the key "type", not "number".
        params.put("type",number);
        AppHttpClient.getInstance()
                .request(HttpMethod.POST,resolvePath(USER_BEHAVIOR_PATH),USER_BEHAVIOR_PATH,params, CacheMode.DEFAULT,true,null);
    }

    /**
     * 广告上报
     * @param action_type
     * @param position_id
     * @param code_id
     */
    public static final String AD_REPORT_PATH="/stat/ad/ad_report";
    /**
     * Arguments go by the signature order (action_type, code_id, position_id), and both ids are
     * strings.
     */
    public void reportAd(int action_type,String code_id,String position_id){
        HashMap<String,Object> params=new HashMap<>();
        params.put("action_type",action_type);
        params.put("code_id",code_id);
        params.put("position_id",position_id);
        AppHttpClient.getInstance()
                .request(HttpMethod.POST,resolvePath(AD_REPORT_PATH),AD_REPORT_PATH,params, CacheMode.DEFAULT,true,null);
    }

    /**
     * 广告上报（附带消息）
     * @param action_type
     * @param position_id
     * @param code_id
     * @param amount
     */

    public void reportAdWithMessage(int action_type,String code_id,String position_id,int amount,String message){
        HashMap<String,Object> params=new HashMap<>();
        params.put("action_type",action_type);
        params.put("code_id",code_id);
        params.put("position_id",position_id);
        // Amount and message fold into one string, e.g. amount 5 and message "ok" give "5=ok"; a
        // null message gives "5=null".
        params.put("message",amount+"="+message); // 格式：amount=message
        AppHttpClient.getInstance()
                .request(HttpMethod.POST,resolvePath(AD_REPORT_PATH),AD_REPORT_PATH,params, CacheMode.DEFAULT,true,null);
    }


    /**
     * 转化上报（附带 size）
     * @param action_type
     * @param message
     * @param code_id
     * @param position_id
     * @param uniqid_code
     * @param size
     */

    public void reportConversionWithSize(int action_type,String code_id,String position_id,String uniqid_code,int size,String message){
        // Uses CONVERSION_REPORT_PATH, declared further down; a static final field can be read
        // from a method body wherever it is declared. Sends the same keys as reportConversion plus
        // size.
        HashMap<String,Object> params=new HashMap<>();
        params.put("action_type",action_type);
        params.put("code_id",code_id);
        params.put("position_id",position_id);
        params.put("uniqid_code",uniqid_code);
        params.put("message",message);
        params.put("size",size);
        AppHttpClient.getInstance()
                .request(HttpMethod.POST,resolvePath(CONVERSION_REPORT_PATH),CONVERSION_REPORT_PATH,params, CacheMode.DEFAULT,true,null);
    }

    /**
     * 转化上报
     * @param action_type
     * @param message
     * @param code_id
     * @param position_id
     * @param uniqid_code
     */
    public static final String CONVERSION_REPORT_PATH="/stat/conversion/conversion_report";
    public void reportConversion(int action_type,String code_id,String position_id,String uniqid_code,String message){
        HashMap<String,Object> params=new HashMap<>();
        params.put("action_type",action_type);
        params.put("code_id",code_id);
        params.put("position_id",position_id);
        params.put("uniqid_code",uniqid_code);
        params.put("message",message);
        // uniqid_code and message are put as given, null included.
        AppHttpClient.getInstance()
                .request(HttpMethod.POST,resolvePath(CONVERSION_REPORT_PATH),CONVERSION_REPORT_PATH,params, CacheMode.DEFAULT,true,null);
    }

    /**
     * app 使用时长上报
     * @param use_time
     */
    public static final String USE_REPORT_PATH = "/stat/appuse/use_report";
    public void reportUseTime(long use_time){
        HashMap<String,Object> params=new HashMap<>();
        // use_time is a long, so it is boxed as a Long; its unit is not fixed here.
        params.put("use_time",use_time);
        AppHttpClient.getInstance()
                .request(HttpMethod.POST,resolvePath(USE_REPORT_PATH),USE_REPORT_PATH,params, CacheMode.DEFAULT,true,null);
    }

    /**
     * 上报阅读秒数
     * @param second
     * @param callback
     */
    public static final String BOOKREAD_SET_READ_PATH="/stat/bookread/set_read";
    public void reportReadSeconds(int second,JsonResponseCallback callback){
        HashMap<String,Object> params=new HashMap<>();
        // Sent as GET, the only GET in this class; the count goes under "second".
        params.put("second",second);
        AppHttpClient.getInstance()
                .request(HttpMethod.GET,resolvePath(BOOKREAD_SET_READ_PATH),BOOKREAD_SET_READ_PATH,params, CacheMode.DEFAULT,true,callback);
    }

    /**
     * 活跃上报
     * @param callback
     */
    public static final String LOG_ACTIVE_PATH="/stat/log/active";
    public void reportActive(JsonResponseCallback callback){
        HashMap<String,Object> params=new HashMap<>();
        AppHttpClient.getInstance()
                .request(HttpMethod.POST,resolvePath(LOG_ACTIVE_PATH),LOG_ACTIVE_PATH,params, CacheMode.DEFAULT,true,callback);
    }

    /**
     * 书籍阅读时长上报
     * @param book_id
     * @param seconds
     * @param callback
     */
    public static final String BOOKREAD_TIME_PATH="/stat/bookread/time";
    public void reportReadTime(String book_id, long seconds, JsonResponseCallback callback){
        HashMap<String,Object> params=new HashMap<>();
        params.put("book_id",book_id);
        // The long seconds argument goes under the singular key "second", the same key
        // reportReadSeconds uses.
        params.put("second",seconds);
        AppHttpClient.getInstance()
                .request(HttpMethod.POST,resolvePath(BOOKREAD_TIME_PATH),BOOKREAD_TIME_PATH,params, CacheMode.DEFAULT,true,callback);
    }


    /**
     * 章节阅读上报
     * @param book_id
     * @param chapter_hash
     * @param is_valid
     * @param callback
     */
    public static final String BOOKREAD_CHAPTER_PATH="/stat/bookread/chapter";
    public void reportChapter(String book_id,String chapter_hash,int is_valid, JsonResponseCallback callback){
        HashMap<String,Object> params=new HashMap<>();
        params.put("book_id",book_id);
        params.put("chapter_hash",chapter_hash);
        // is_valid is an int flag passed as given; no range is checked here.
        params.put("is_valid",is_valid);
        AppHttpClient.getInstance()
                .request(HttpMethod.POST,resolvePath(BOOKREAD_CHAPTER_PATH),BOOKREAD_CHAPTER_PATH,params, CacheMode.DEFAULT,true,callback);
    }

    @NonNull
    @Contract(pure = true)
    public final String resolvePath(String path){
        // Uses STAT_BASE_URL, so these paths resolve against the statistics host, not the BASE_URL
        // the other api classes use; e.g. "/stat/log/active" is appended with no separator.
        return ApiHosts.STAT_BASE_URL+path;
    }
}
