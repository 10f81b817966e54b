/*
 * Integer values for an on/off switch: 0 is off, 1 is on.
 */
package app.picker2;

public class FlagValues {
    /**
     * 开关关闭
     */
    public static final int FLAG_OFF=0;
    /**
     * 开关打开
     */
    public static final int FLAG_ON=1;

}
