package reader.page;

import com.zalratec.core.ui.page.TextWordPosition;

/**
 * Пара позиций слов в тексте
 *
 */
public interface TextWordRange {

  /**
   * Nothing in this interface requires the start to precede the end.
   */
  TextWordPosition getStartPosition();

  TextWordPosition getEndPosition();

}
