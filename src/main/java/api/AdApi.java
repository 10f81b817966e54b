/*
 * Builds and sends the ad-related HTTP calls. Each method fills a fresh parameter map and joins
 * its path constant onto the API base host through resolvePath. It then hands the method, full
 * URL, bare path, parameters, cache mode and callback to the shared AppHttpClient. One lazily
 * created instance is shared, and no call keeps state between requests, so calls may come in any
 * order.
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

public class AdApi {
    /**
     * Volatile so that a thread skipping the lock in getInstance sees a fully built instance once
     * another thread has published it.
     */
    public static volatile AdApi instance;
    /**
     * Double-checked locking: the outer check avoids locking once the instance is set, and the
     * inner check under the class lock stops two racing threads from each creating an instance.
     */
    public static AdApi getInstance(){
        if (instance == null){
            synchronized (AdApi.class){
                if (instance == null){
                    instance=new AdApi();
                }
            }
        }
        return instance;
    }


    /**
     * 获取广告上报配置数据
     * @param callback
     */

    public static final String REPORT_CONFIG_PATH="/adver/report/config";
    public void fetchReportConfig(JsonResponseCallback callback){
        HashMap<String,Object> params=new HashMap<>();
        AppHttpClient.getInstance()
                .request(HttpMethod.GET,resolvePath(REPORT_CONFIG_PATH),REPORT_CONFIG_PATH,params, CacheMode.DEFAULT,true,callback);
    }

    /**
     * 章节广告数据
     * @param book_id
     * @param readlink_num
     * @param callback
     */
    public static final String DATA_CHAPTER_PATH="/adver/data/chapter";
    public void reportChapter(String book_id,int readlink_num, JsonResponseCallback callback){
        HashMap<String,Object> params=new HashMap<>();
        // Both values go into the map under the server's snake_case keys; a null book_id is put
        // as-is, since HashMap allows null values.
        params.put("book_id",book_id);
        params.put("readlink_num",readlink_num);
        AppHttpClient.getInstance()
                .request(HttpMethod.POST,resolvePath(DATA_CHAPTER_PATH),DATA_CHAPTER_PATH,params, CacheMode.DEFAULT,true,callback);
    }

    /**
     * 其他广告位数据
     * @param position_id
     * @param callback
     */
    public static final String DATA_OTHER_PATH="/adver/data/other";
    public void reportOther(int position_id,JsonResponseCallback callback){
        HashMap<String,Object> params=new HashMap<>();
        params.put("position_id",position_id);
        AppHttpClient.getInstance()
                .request(HttpMethod.POST,resolvePath(DATA_OTHER_PATH),DATA_OTHER_PATH,params, CacheMode.DEFAULT,true,callback);
    }

    /**
     * 获取开屏广告数据
     * @param callback
     */
    public static final String DATA_OPEN_PATH="/adver/data/open";
    public void fetchOpenData(JsonResponseCallback callback){
        HashMap<String,Object> params=new HashMap<>();
        AppHttpClient.getInstance()
                .request(HttpMethod.POST,resolvePath(DATA_OPEN_PATH),DATA_OPEN_PATH,params, CacheMode.DEFAULT,true,callback);
    }


    /**
     * 提交广告报告数据
     * @param params
     * @param callback
     */
    public static final String REPORT_SUBMIT_PATH="/adver/report/submit";
    /**
     * The caller's map is passed straight through, so the caller supplies every key sent to this
     * path.
     */
    public void submitReport(HashMap<String,Object> params,JsonResponseCallback callback){
        AppHttpClient.getInstance()
                .request(HttpMethod.POST,resolvePath(REPORT_SUBMIT_PATH),REPORT_SUBMIT_PATH,params, CacheMode.DEFAULT,true,callback);
    }


    @NonNull
    @Contract(pure = true)
    public final String resolvePath(String path){
        // No separator is added, so the leading slash in each path constant is what divides host
        // and path, e.g. BASE_URL followed by "/adver/data/open".
        return ApiHosts.BASE_URL+path;
    }
}
