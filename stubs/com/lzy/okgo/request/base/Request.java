// Stand-in for OkGo 3 (not served here): only the type is used (callbacks' onStart); the app's
// own client (app.http.AppHttpClient) sends the requests. OkGo's raw generics are kept: Kotlin
// overrides of onStart depend on them.
package com.lzy.okgo.request.base;

public abstract class Request<T, R extends Request> {
}
