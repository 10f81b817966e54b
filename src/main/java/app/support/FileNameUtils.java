package app.support;

/** File names made from titles. */
public class FileNameUtils {
    /** name with the characters a file name may not hold (/ \ : * ? " < > | and controls) as '_'. */
    public static String toFileName(String name) {
        if (name == null) {
            return "";
        }
        return name.replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", "_");
    }
}
