/*
 * Reformats a mobile-number field as the user types. After each edit the watcher strips every
 * non-digit, keeps at most the first eleven digits and puts a space before the fourth and the
 * eighth digit. It then writes the result back into the field's own Editable and moves the cursor
 * to the end.
 */
package support;

import android.text.Editable;
import android.widget.EditText;

import app.support.SimpleTextWatcher;

/** Mobile number input: at most 11 digits, shown as "138 1234 5678". */
public class PhoneFormatUtils {
    public static class PhoneTextWatcher extends SimpleTextWatcher {
        private final EditText editText;
        /**
         * True only while the replace below runs; that replace fires afterTextChanged again, and
         * this flag makes the nested call return at once instead of formatting again.
         */
        private boolean formatting;

        public PhoneTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (formatting) {
                return;
            }
            String digits = s.toString().replaceAll("\\D", "");
            if (digits.length() > 11) {
                digits = digits.substring(0, 11);
            }
            StringBuilder formatted = new StringBuilder();
            for (int i = 0; i < digits.length(); i++) {
                // Example: "13812345678" becomes "138 1234 5678". Ten digits "1381234567" become
                // "138 1234 567", and "138" stays as it is.
                if (i == 3 || i == 7) {
                    formatted.append(' ');
                }
                formatted.append(digits.charAt(i));
            }
            // Text that is already formatted is left alone, so no replace and no further callback
            // happens. After a rewrite the cursor always goes to the end, even when the edit was
            // in the middle.
            if (!formatted.toString().equals(s.toString())) {
                formatting = true;
                s.replace(0, s.length(), formatted);
                formatting = false;
                editText.setSelection(editText.getText().length());
            }
        }
    }
}
