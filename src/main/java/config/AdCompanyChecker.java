package config;

import java.util.Arrays;
import java.util.List;

/** Which ad companies this build can load (ids "1".."7", see app/ad/AdLoader). */
public class AdCompanyChecker {
    private static final List<String> SUPPORTED = Arrays.asList("1", "2", "3", "4", "5", "6", "7");
    /** Set from the splash ad config (is_show_ad_down_dialog). */
    public static int showAdDownDialog;

    public static boolean isSupported(String companyId) {
        return companyId != null && SUPPORTED.contains(companyId);
    }

    public static boolean isCompanySupported(String companyId) {
        return isSupported(companyId);
    }
}
