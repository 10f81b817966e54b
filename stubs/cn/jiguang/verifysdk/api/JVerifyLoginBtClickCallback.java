// Stand-in for the JVerification SDK (not served here).
package cn.jiguang.verifysdk.api;

public interface JVerifyLoginBtClickCallback {
    void login();
}
