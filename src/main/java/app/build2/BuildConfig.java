package app.build2;

/** Константы сборки */
public final class BuildConfig {

  /** Версия сборки */
  public static final String VERSION_NAME = "1.3.9.0.20230329_1419";

  /** Имя пакета */
  public static final String PACKAGE_NAME = "com.pushsdk";

  /** Тип сборки */
  public static final String BUILD_TYPE = "release";

  /** Режим отладки */
  public static final boolean DEBUG = false;
}
