/*
 * Two integer action codes, 1 and 2, shared as named constants.
 */
package app.picker2;

public class ActionCodes {
    public static final int ACTION_FIRST = 1;
    public static final int ACTION_SECOND = 2;

}
