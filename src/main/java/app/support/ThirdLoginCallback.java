/*
 * Receives login results via two callbacks with six and seven strings, plus cancellation.
 */
package app.support;

public interface ThirdLoginCallback {
    void wxLoginCallBack(String first, String second, String third, String fourth, String fifth, String sixth);

    void qqCallBack(String first, String second, String third, String fourth, String fifth, String sixth, String seventh);

    void onCancel(String value);
}
