/*
 * Issues the reader-settings requests: listing and choosing fonts and backgrounds, reading the
 * reader config, and reading or setting the listen options. Each method builds a fresh map and
 * adds an id only for the two setters that take one. It then posts to ApiHosts.BASE_URL plus its
 * path through AppHttpClient, and the caller's callback receives the result. A single shared
 * instance is created lazily.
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

public class ReaderApi {
    /**
     * Volatile so the double-checked read in getInstance never sees a half-built object.
     */
    public static volatile ReaderApi instance;

    public static ReaderApi getInstance(){
        if(instance == null){
            synchronized (ReaderApi.class) {
                if(instance == null){
                    instance=new ReaderApi();
                }
            }
        }
        return instance;
    }
    /**
     * 获取字体列表
     * @param callback
     */
    public static final String FONTS_LIST_PATH="/reader/fonts/list";
    public void fetchFontList(JsonResponseCallback callback){
        HashMap<String,Object> params=new HashMap<>();
        AppHttpClient.getInstance()
                .request(HttpMethod.POST,resolvePath(FONTS_LIST_PATH),FONTS_LIST_PATH,params, CacheMode.DEFAULT,true,callback);

    }

    /**
     * 设置字体
     * @param id 字体id
     * @param callback
     */
    public static final String FONTS_SET_PATH="/reader/fonts/set";
    public void setFont(int id,JsonResponseCallback callback){
        HashMap<String,Object> params=new HashMap<>();
        // The chosen font is sent only by id under the key "id"; the value is not checked against
        // fetchFontList's results here.
        params.put("id",id);
        AppHttpClient.getInstance()
                .request(HttpMethod.POST,resolvePath(FONTS_SET_PATH),FONTS_SET_PATH,params, CacheMode.DEFAULT,true,callback);
    }

    /**
     * 获取背景列表
     * @param callback
     */
    public static final String BACKGROUND_LIST_PATH="/reader/background/list";
    public void fetchBackgroundList(JsonResponseCallback callback){
        HashMap<String,Object> params=new HashMap<>();
        AppHttpClient.getInstance()
                .request(HttpMethod.POST,resolvePath(BACKGROUND_LIST_PATH),BACKGROUND_LIST_PATH,params, CacheMode.DEFAULT,true,callback);
    }

    /**
     * 设置背景
     * @param id 背景id
     * @param callback
     */
    public static final String BACKGROUND_SET_PATH="/reader/background/set";
    public void setBackground(int id,JsonResponseCallback callback){
        HashMap<String,Object> params=new HashMap<>();
        // Uses the same key "id" as setFont; only the path tells the server which list the id
        // belongs to.
        params.put("id",id);
        AppHttpClient.getInstance()
                .request(HttpMethod.POST,resolvePath(BACKGROUND_SET_PATH),BACKGROUND_SET_PATH,params, CacheMode.DEFAULT,true,callback);
    }

    /**
     *获取阅读设置
     * @param callback
     */
    public static final String CONFIG_GET_PATH="/reader/config/get";
    public void fetchReaderConfig(JsonResponseCallback callback){
        HashMap<String,Object> params=new HashMap<>();
        AppHttpClient.getInstance()
                .request(HttpMethod.POST,resolvePath(CONFIG_GET_PATH),CONFIG_GET_PATH,params, CacheMode.DEFAULT,true,callback);
    }
    /**
     * 听书-号音设置列表
     *
     */
    public static final String LISTEN_GET_PATH="/reader/listen/get";
    public void fetchListenConfig(JsonResponseCallback callback){
        HashMap<String,Object> params=new HashMap<>();
        AppHttpClient.getInstance()
                .request(HttpMethod.POST,resolvePath(LISTEN_GET_PATH),LISTEN_GET_PATH,params, CacheMode.DEFAULT,true,callback);
    }
    /**
     * 听书-号音设置选择
     *
     */
    public static final String LISTEN_SET_PATH="/reader/listen/set";
    /**
     * Unlike setFont and setBackground, this posts an empty map, so no chosen option is sent from
     * here.
     */
    public void setListen(JsonResponseCallback callback){
        HashMap<String,Object> params=new HashMap<>();
        AppHttpClient.getInstance()
                .request(HttpMethod.POST,resolvePath(LISTEN_SET_PATH),LISTEN_SET_PATH,params, CacheMode.DEFAULT,true,callback);
    }

    @NonNull
    @Contract(pure = true)
    public final String resolvePath(String path){
        // Concatenates with no separator; e.g. "/reader/fonts/list" is appended straight to
        // BASE_URL.
        return ApiHosts.BASE_URL+path;
    }
}
