/*
 * Wraps the two app-initialisation calls, fetching remote configuration and the latest version.
 * Both go out as POST requests with empty parameter maps through the shared AppHttpClient, and
 * each response goes to the caller's callback. The class is a lazily created singleton using
 * double-checked locking.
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

public class ConfigApi {

    public static volatile ConfigApi instance;
    public static ConfigApi getInstance(){
        if(instance == null){
            synchronized (ConfigApi.class) {
                if(instance == null){
                    instance=new ConfigApi();
                }
            }

        }
        return instance;
    }

    // 获取配置信息接口
    public static final String CONFIG_PATH="/appinit/conf/get_config";
    public void fetchConfig(JsonResponseCallback callback){
        HashMap<String,Object> params=new HashMap<>();
        AppHttpClient.getInstance()
                .request(HttpMethod.POST,resolvePath(CONFIG_PATH),CONFIG_PATH,params, CacheMode.DEFAULT,true,callback);
    }


    // 检测最新版本接口
    public static final String VERSION_PATH="/appinit/conf/get_version";
    public void fetchVersion(JsonResponseCallback callback){
        HashMap<String,Object> params=new HashMap<>();
        AppHttpClient.getInstance()
                .request(HttpMethod.POST,resolvePath(VERSION_PATH),VERSION_PATH,params, CacheMode.DEFAULT,true,callback);

    }

    @NonNull
    @Contract(pure = true)
    public final String resolvePath(String path){
        // Joins the path onto ApiHosts.BASE_URL with no separator, so the leading slash of
        // CONFIG_PATH or VERSION_PATH must stay.
        return ApiHosts.BASE_URL+path;
    }

}
