/*
 * Formats integers for display: a ratio as a percentage string, and a count as plain digits or in
 * tens of thousands.
 */
package app.support;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberFormatUtils {

    /**
     * Divides as float, rounds to 4 decimals half-up, then formats as a percent with at most 2
     * decimals. For example, 1 and 3 give 0.3333 and "33.33%". A zero den throws.
     */
    public static String formatPercent(int num, int den) {
        if (den == 0) {
            throw new RuntimeException("Divisor cannot be zero");
        } else {
            float tem = (float) num / den;
            BigDecimal b = new BigDecimal(tem);// 一个存储BigDecimal数值的类
            double result = 0;
            try {
                result = b.setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
            } catch (ArithmeticException e) {
                throw e;
            }
            DecimalFormat df = new DecimalFormat("#.##%");
            return df.format(result);
        }
    }


    public static String formatCount(int count) {

        BigDecimal v1 =  new BigDecimal(Double.toString(count));
        BigDecimal v2 =  new BigDecimal(Double.toString(10000));
        // Truncates to one decimal: 12345 gives 1.2 and "1.2万", while 9999 gives 0.9 and stays
        // "9999".
        double completionRatio =  v1.divide(v2,1,  BigDecimal.ROUND_DOWN).doubleValue();

        String result = "";
        if (completionRatio >=  1.0){
            result = completionRatio + "万";
        }else {
            result = count + "";
        }

        return result;
    }


}
