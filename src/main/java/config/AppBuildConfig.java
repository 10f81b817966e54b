/*
 * Fixed compile-time build flags: release build type with debugging off.
 */
package config;

public final class AppBuildConfig {

    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.luck.picture.lib";
    public static final String BUILD_TYPE = "release";
}
