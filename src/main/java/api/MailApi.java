/*
 * Sends push-token binding and site-mail requests. Each method puts its arguments into a new map
 * under the server's keys, builds the URL from ApiHosts.BASE_URL plus its path constant, and
 * issues it through AppHttpClient. bindAccount and readMail pass a null callback, so callers get
 * no response from them. The list and total calls report through the callback they are given.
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

public class MailApi {

    public static volatile MailApi instance;

    /**
     * Creates the instance at most once; the second null check under the class lock covers two
     * threads passing the first check together.
     */
    public static MailApi getInstance(){
        if(instance == null){
            synchronized (MailApi.class) {
                if(instance == null){
                    instance=new MailApi();
                }
            }
        }
        return instance;
    }

    /**
     * 绑定推送账号
     * @param push_token
     */
    public static final String BIND_ACCOUNT_PATH="/tpns/push/bind_account";
    public void bindAccount(String push_token){
        HashMap<String,Object> params=new HashMap<>();
        // The only call here sent as GET; the token goes into the map under push_token.
        params.put("push_token",push_token);
        AppHttpClient.getInstance()
                .request(HttpMethod.GET,resolvePath(BIND_ACCOUNT_PATH),BIND_ACCOUNT_PATH,params, CacheMode.DEFAULT,true,null);
    }

    /**
     * 消息列表接口
     * @param type 消息类型
     * @param page 页码
     * @param size 每页数量
     * @param callback
     */
    public static final String MAIL_LIST_PATH="/site/mail/list";
    public void fetchMailList(int type,int page,int size,JsonResponseCallback callback){
        HashMap<String,Object> params=new HashMap<>();
        // page and size go through unchecked, so paging rules such as whether the first page is 0
        // or 1 are not enforced here.
        params.put("type",type);
        params.put("page",page);
        params.put("size",size);
        AppHttpClient.getInstance()
                .request(HttpMethod.POST,resolvePath(MAIL_LIST_PATH),MAIL_LIST_PATH,params, CacheMode.DEFAULT,true,callback);

    }

    /**
     * 获取消息数量
     * @param callback
     */
    public static final String MAIL_TOTAL_PATH="/site/mail/total";
    public void fetchMailTotal(JsonResponseCallback callback){
        HashMap<String,Object> params=new HashMap<>();
        AppHttpClient.getInstance()
                .request(HttpMethod.POST,resolvePath(MAIL_TOTAL_PATH),MAIL_TOTAL_PATH,params, CacheMode.DEFAULT,true,callback);

    }

    /**
     * 标记消息已读
     * @param type 消息类型
     * @param msg_id 消息id
     */
    public static final String MAIL_READ_PATH="/site/mail/read";
    public void readMail(int type,int msg_id){
        HashMap<String,Object> params=new HashMap<>();
        params.put("type",type);
        params.put("msg_id",msg_id);
        AppHttpClient.getInstance()
                .request(HttpMethod.POST,resolvePath(MAIL_READ_PATH),MAIL_READ_PATH,params, CacheMode.DEFAULT,true,null);
    }

    @NonNull
    @Contract(pure = true)
    public final String resolvePath(String path){
        return ApiHosts.BASE_URL+path;
    }

}
