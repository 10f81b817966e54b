// Stand-in for OkGo 3 (not served here): no response cache is kept.
package com.lzy.okgo.cache;

public enum CacheMode { DEFAULT }
