/*
 * Holds one deprecated static method whose body does nothing.
 */
package app.util;

public class LegacyHelper {
    
    /**
     * @deprecated 此方法已弃用。
     */
    @Deprecated
    public static void placeholder() {
    }
}
