package app.storage;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Operands become BigDecimal through Double.toString, so each is taken at its shortest decimal
 * form. Results turned back into double can still carry binary rounding.
 */
public class DecimalUtils {

    public static final int DEFAULT_SCALE = 10;


    /**
     * All patterns use the default locale's decimal and grouping symbols, so the output may use
     * "," as the decimal point.
     */
    public static final String PATTERN_4_DECIMALS_OPTIONAL = "#.####";
    public static final String PATTERN_3_DECIMALS_OPTIONAL = "#.###";
    public static final String PATTERN_2_DECIMALS_OPTIONAL = "#.##";
    public static final String PATTERN_2_DECIMALS = "0.00";
    /**
     * Pads integers to three digits, so 7 gives "007".
     */
    public static final String PATTERN_3_DIGITS = "000";
    public static final String PATTERN_GROUPED_INTEGER = "#,###";
    public static final String PATTERN_GROUPED_2_DECIMALS = "#,##0.00";
    /**
     * The leading # digits are optional, so this pattern behaves like "0.00".
     */
    public static final String PATTERN_2_DECIMALS_MIN_INT = "##0.00";
    /**
     * Adds two double values using BigDecimal for precise arithmetic.
     *
     * @param a The first double
     * @param b The second double
     * @return The result of a + b as a double
     */
    public static double add2(double a, double b) {
        // For example, add2(0.1, 0.2) gives 0.3, not 0.30000000000000004. A NaN or infinite input
        // throws NumberFormatException, because BigDecimal cannot parse those strings.
        BigDecimal bigA = new BigDecimal(Double.toString(a));
        BigDecimal bigB = new BigDecimal(Double.toString(b));
        return bigA.add(bigB).doubleValue();
    }

    /**
     * Adds two double values and returns a formatted string representation (2 decimal places).
     *
     * @param a The first double
     * @param b The second double
     * @return The result of a + b as a formatted string (e.g., "123.45")
     */
    public static String addFormatted(double a, double b) {
        // The sum goes through formatTwoDecimals, so a zero sum gives "0.00".
        BigDecimal bigA = new BigDecimal(Double.toString(a));
        BigDecimal bigB = new BigDecimal(Double.toString(b));
        return formatTwoDecimals(bigA.add(bigB).doubleValue());
    }
    /**
     * Divides b by a using BigDecimal, with a specified scale.
     * Uses HALF_UP rounding.
     *
     * @param a The number to divide by
     * @param b The number to be divided
     * @param scale The number of digits after the decimal point (e.g., 2 for two decimal places)
     * @return The result of b / a as a double
     */
    public static double divide2(double a, double b, int scale) {
        // A zero divisor a throws ArithmeticException. Note that the first argument is the
        // divisor.
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal divisor = new BigDecimal(Double.toString(a));
        BigDecimal dividend = new BigDecimal(Double.toString(b));
        // For example, divide2(3, 1, 2) is 1/3, which gives 0.33. divide2(8, 1, 2) is 0.125, which
        // rounds half up to 0.13.
        return dividend.divide(divisor, scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Divides b by a with a default scale of 10 decimal places.
     *
     * @param a The number to divide by
     * @param b The number to be divided
     * @return The result as a double
     */
    public static double divideDefaultScale(double a, double b) {
        return divide2(a, b, DEFAULT_SCALE);
    }

    /**
     * Divides b by a and returns a formatted string (2 decimal places).
     *
     * @param a The number to divide by
     * @param b The number to be divided
     * @param scale The number of digits after the decimal point before formatting
     * @return The result as a formatted string
     */
    public static String divideFormatted(double a, double b, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal divisor = new BigDecimal(Double.toString(a));
        BigDecimal dividend = new BigDecimal(Double.toString(b));
        // Rounds twice, first to scale and then to two places. With scale 1, 1/8 becomes 0.1 and
        // then "0.10".
        return formatTwoDecimals(dividend.divide(divisor, scale, RoundingMode.HALF_UP).doubleValue());
    }

    /**
     * Divides b by a with default scale and returns a formatted string (2 decimal places).
     *
     * @param a The number to divide by
     * @param b The number to be divided
     * @return The result as a formatted string
     */
    public static String divideDefaultScaleFormatted(double a, double b) {
        return formatTwoDecimals(divide2(a, b, DEFAULT_SCALE));
    }
    /**
     * Formats a double to a string with up to 4 decimal places.
     *
     * @param value The double value to format
     * @return The formatted string (e.g., "123.4567")
     */
    public static String formatFourDecimals(double value) {
        // Trailing zeros are dropped, so 2.50 gives "2.5" and 2.0 gives "2".
        DecimalFormat format = new DecimalFormat(PATTERN_4_DECIMALS_OPTIONAL);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }
    /**
     * Formats a double to a string with up to 3 decimal places.
     *
     * @param value The double value to format
     * @return The formatted string (e.g., "123.456")
     */
    public static String formatThreeDecimals(double value) {
        DecimalFormat format = new DecimalFormat(PATTERN_3_DECIMALS_OPTIONAL);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * Formats a double to a string with exactly 2 decimal places.
     * Returns "0.00" if the input value is zero.
     *
     * @param value The double value to format
     * @return The formatted string (e.g., "123.45" or "0.00")
     */
    public static String formatTwoDecimals(double value) {
        // Negative zero also equals 0.0 here, so it prints as "0.00" with no sign.
        if (value == 0.0) {
            return PATTERN_2_DECIMALS;
        }
        // Always prints two fraction digits without grouping. For example, 1234.5 gives "1234.50".
        DecimalFormat format = new DecimalFormat(PATTERN_2_DECIMALS);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }
    /**
     * Formats a double to a string using a custom decimal format pattern.
     *
     * @param value The double value to format
     * @param pattern The decimal format pattern (e.g., "#,##0.00")
     * @return The formatted string
     */
    public static String formatWithPattern(double value, String pattern) {
        DecimalFormat format = new DecimalFormat(pattern);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }
    /**
     * Formats a double to a grouped integer string (e.g., 1,234,567).
     *
     * @param value The double value to format
     * @return The grouped integer string
     */
    public static String formatGrouped(double value) {
        // Rounds to a whole number. For example, 1234567.5 gives "1,234,568" in a locale that
        // groups with commas.
        DecimalFormat format = new DecimalFormat(PATTERN_GROUPED_INTEGER);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }
    /**
     * Formats a double to a grouped string with 2 decimal places.
     *
     * @param value The double value to format
     * @return The formatted string (e.g., "1,234,567.89")
     */
    public static String formatGroupedTwoDecimals(double value) {
        DecimalFormat format = new DecimalFormat(PATTERN_GROUPED_2_DECIMALS);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }
    /**
     * Formats a double to a string with 2 decimal places and a minimum integer digit.
     *
     * @param value The double value to format
     * @return The formatted string
     */
    public static String formatTwoDecimalsMinInt(double value) {
        DecimalFormat format = new DecimalFormat(PATTERN_2_DECIMALS_MIN_INT);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }
    /**
     * Formats a double to a string with up to 2 decimal places (optional).
     *
     * @param value The double value to format
     * @return The formatted string
     */
    public static String formatTwoDecimalsOptional(double value) {
        DecimalFormat format = new DecimalFormat(PATTERN_2_DECIMALS_OPTIONAL);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }
    /**
     * Formats a float to a string with up to 2 decimal places (optional).
     *
     * @param value The float value to format
     * @return The formatted string
     */
    public static String formatFloat(float value) {
        // The float is widened to double first, so it carries the float's binary error. 0.1f still
        // prints as "0.1".
        DecimalFormat format = new DecimalFormat(PATTERN_2_DECIMALS_OPTIONAL);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }
    /**
     * Multiplies two double values using BigDecimal for precise arithmetic.
     *
     * @param a The first double
     * @param b The second double
     * @return The result of a * b as a double
     */
    public static double multiply2(double a, double b) {
        // The product is exact before conversion, so multiply2(1.1, 3) gives 3.3, not
        // 3.3000000000000003.
        BigDecimal bigA = new BigDecimal(Double.toString(a));
        BigDecimal bigB = new BigDecimal(Double.toString(b));
        return bigA.multiply(bigB).doubleValue();
    }

    /**
     * Multiplies two double values and returns a formatted string (2 decimal places).
     *
     * @param a The first double
     * @param b The second double
     * @return The result of a * b as a formatted string (e.g., "123.45")
     */
    public static String multiplyFormatted(double a, double b) {
        BigDecimal bigA = new BigDecimal(Double.toString(a));
        BigDecimal bigB = new BigDecimal(Double.toString(b));
        return formatTwoDecimals(bigA.multiply(bigB).doubleValue());
    }
    /**
     * Rounds a double to the specified number of decimal places.
     *
     * @param value The double value to round
     * @param precision The number of decimal places
     * @return The rounded double
     */
    public static double round(double value, int precision) {
        if (precision < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // Dividing by 1 at the given scale rounds half up. For example, round(2.345, 2) gives 2.35
        // and round(2.5, 0) gives 3.0.
        BigDecimal roundedValue = new BigDecimal(Double.toString(value))
                .divide(new BigDecimal("1"), precision, RoundingMode.HALF_UP);
        return roundedValue.doubleValue();
    }

    /**
     * Rounds a double to the specified number of decimal places and returns a formatted string.
     *
     * @param value The double value to round
     * @param precision The number of decimal places
     * @return The rounded value as a formatted string
     */
    public static String roundFormatted(double value, int precision) {
        if (precision < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal roundedValue = new BigDecimal(Double.toString(value))
                .divide(new BigDecimal("1"), precision, RoundingMode.HALF_UP);
        // Rounds to precision first and then to two places. For example, roundFormatted(1.236, 1)
        // gives "1.20" and roundFormatted(1.234, 3) gives "1.23".
        return formatTwoDecimals(roundedValue.doubleValue());
    }
    /**
     * Subtracts one double value from another using BigDecimal for precise arithmetic.
     *
     * @param a The first double
     * @param b The second double
     * @return The result of a - b as a double
     */
    public static double subtract2(double a, double b) {
        // For example, subtract2(1.0, 0.9) gives 0.1, not 0.09999999999999998.
        BigDecimal bigA = new BigDecimal(Double.toString(a));
        BigDecimal bigB = new BigDecimal(Double.toString(b));
        return bigA.subtract(bigB).doubleValue();
    }

    /**
     * Subtracts one double value from another and returns a formatted string (2 decimal places).
     *
     * @param a The first double
     * @param b The second double
     * @return The result of a - b as a formatted string (e.g., "123.45")
     */
    public static String subtractFormatted(double a, double b) {
        BigDecimal bigA = new BigDecimal(Double.toString(a));
        BigDecimal bigB = new BigDecimal(Double.toString(b));
        return formatTwoDecimals(bigA.subtract(bigB).doubleValue());
    }

}
