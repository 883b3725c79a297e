/*
 * Holds the process-wide SDK configuration as an enum-backed singleton and sets up the HTTP stack
 * from it. Callers fill the identity and key fields through setters, then call init. init builds
 * an OkHttpClient from the current timeout and debug flag, applies it with fixed cache and retry
 * settings to HttpManager, and initialises AppContext. setLogMode and setTimeout must therefore
 * run before init to affect the client; the request helpers read the identity fields each time a
 * request is built.
 */
package com.rich.czlylibary.manager;

import android.app.Application;
import android.util.Log;

import com.rich.czlylibary.http.HttpManager;
import com.rich.czlylibary.http.cache.CacheMode;

import com.rich.czlylibary.http.interceptor.HttpLoggingInterceptor;
import com.rich.czlylibary.utils.AppContext;
import com.rich.czlylibary.utils.LogUtils;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class CzlyInit {
    /**
     * Most of these are optional, because the request helpers skip a header or auth entry when the
     * value is null or empty, but chCode also serves as the cipher key.
     */
    public String appId;
    public String userId;
    public String memberId;
    public String msisdn;
    public String smartDeviceId;
    public String channel;
    public String subchannel;
    public String pubKey;
    public String chCode;
    public String secretToken;
    public String logMode="1";//默认不打印，1为不打印，2为打印
    public long timeout=-1;//毫秒，-1为使用默认值

    private CzlyInit() {
    }

    /**
     * The JVM creates the single CZLYINIT constant once, on first use, so getInstance always
     * returns the same object.
     */
    public enum Instance {
        CZLYINIT;
        public CzlyInit czlyInit;

        Instance() {
            czlyInit = new CzlyInit();
        }

        public CzlyInit getCzlyInit() {
            return czlyInit;
        }
    }

    public static CzlyInit getInstance() {
        return Instance.CZLYINIT.getCzlyInit();
    }

    private void initHttp(Application application) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The flag is read here, when the client is built, so a setLogMode call after init does
        // not add or remove the logging interceptor.
        if (DebugConfig.debugEnabled) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("MiguHttp");
            loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);        //log打印级别，决定了log显示的详细程度
            loggingInterceptor.setLogLevel(Level.INFO);                                  //log输出级别
            builder.addInterceptor(loggingInterceptor);
        }
        //超时时间设置，默认10秒
        if(timeout==-1){
            builder.connectTimeout(10000, TimeUnit.MILLISECONDS);      //全局的连接超时时间
            builder.readTimeout(10000, TimeUnit.MILLISECONDS);         //全局的读取超时时间
            builder.writeTimeout(10000, TimeUnit.MILLISECONDS);        //全局的写入超时时间
        }else{
            // Any value other than -1 is used as given for all three timeouts, and OkHttp treats 0
            // as no timeout.
            builder.connectTimeout(timeout, TimeUnit.MILLISECONDS);      //全局的连接超时时间
            builder.readTimeout(timeout, TimeUnit.MILLISECONDS);         //全局的读取超时时间
            builder.writeTimeout(timeout, TimeUnit.MILLISECONDS);        //全局的写入超时时间
        }
        HttpManager.getInstance()
                //必须调用初始化
                .init(application)
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1L)
                .setRetryCount(1);          //全局的请求重试次数
    }

    private void initUtils(Application application) {
        AppContext.init(application);
    }

    public CzlyInit init(Application application) {
        //初始化网络
        initHttp(application);
        //初始化工具
        initUtils(application);
        return this;
    }

    public void setTimeout(long timeout){
        this.timeout=timeout;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setSmartDeviceId(String smartDeviceId) {
        this.smartDeviceId = smartDeviceId;
    }

    public String getSmartDeviceId() {
        return smartDeviceId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    public void setSubchannel(String subchannel) {
        this.subchannel = subchannel;
    }

    public String getSubchannel() {
        return subchannel;
    }

    public void setPubKey(String pubKey) {
        this.pubKey = pubKey;
    }

    public String getPubKey() {
        return pubKey;
    }

    /**
     * chCode is also the key for every TextCipher the request helpers build; DecryptResultCallback
     * reads it once when constructed.
     */
    public void setChCode(String chCode) {
        this.chCode = chCode;
    }

    public String getChCode() {
        return chCode;
    }

    public void setLogMode(String logMode) {
        this.logMode = logMode;
        // Only the exact string "2" turns logging on; anything else, null included, turns both
        // LogUtils and the debug flag off.
        if("2".equals(logMode)){
            LogUtils.setEnabled(true);
            DebugConfig.debugEnabled=true;
            Log.e("MiguVersionName", "2.1.9");
        }else {
            LogUtils.setEnabled(false);
            DebugConfig.debugEnabled=false;
        }
    }

    public String getLogMode() {
        return logMode;
    }

    public void setSecretToken(String secretToken) {
        this.secretToken = secretToken;
    }

    public String getSecretToken() {
        return secretToken;
    }

    /** The catalogue server's address (no trailing slash): the czly.baseUrl system property. */
    public String getBaseUrl() {
        // The property is read on every call, so a later change takes effect; the default applies
        // only when the property is unset.
        return System.getProperty("czly.baseUrl", "http://127.0.0.1:8079");
    }
}
