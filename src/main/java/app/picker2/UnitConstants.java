/*
 * Binary byte sizes (1024-based) as longs and per-second time subdivisions as ints; GB equals
 * 1073741824 bytes.
 */
package app.picker2;

public final class  UnitConstants {
    public static final long KB = 1024;
    public static final long MB = KB * 1024;
    public static final long GB = MB * 1024;

    public static final int NANOS_PER_SECOND = 1000000000;
    public static final int MICROS_PER_SECOND =   1000000;
    public static final int MILLIS_PER_SECOND = 1000;
}
