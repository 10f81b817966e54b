/*
 * Reads and writes the reader's display preferences through PreferencesHelper, one key per
 * setting, so values survive restarts and every caller shares one store. Each getter supplies a
 * default for the case where its key was never written. Enum choices such as theme and page
 * animation are stored as ordinals and turned back into constants with values(). Access goes
 * through the lazily created singleton, although the methods keep no instance state; the only
 * in-memory value is the static textSizeScale applied on top of the stored text size.
 */
package app.reader.setting;

import android.app.Activity;

import com.solritec.fqyd.ireader.dialog.ReadTheme;
import com.zalratec.core.view.IReaderView.AnimationStyle;

import app.storage.PreferencesHelper;
import app.support.ScreenUtils2;

public class ReaderSettings {
    public static final String FIRST_IN_KEY = "READER_FIRST_IN";
    public static final String BRIGHTNESS_KEY = "shared_read_brightness";
    public static final String BRIGHTNESS_AUTO_KEY = "shared_read_is_brightness_auto";
    public static final String VOLUME_TURN_PAGE_KEY = "shared_read_volume_turn_page";
    public static final String SCREEN_BRIGHTNESS_STR_KEY = "Screen_brightness_str";
    public static final String SCREEN_BRIGHTNESS_TIME_KEY = "Screen_brightness_time";
    public static final String MODE_KEY = "shared_read_mode";
    public static final String THEME_KEY = "shared_read_bg";
    public static final String LAST_THEME_KEY = "last_shared_read_bg";
    public static final String TEXT_SIZE_KEY = "shared_read_text_size";
    public static final String LINE_SPACE_POSITION_KEY = "SELECT_LINE_SPACE_POSITION";
    public static final String LINE_SPACE_KEY = "read_line_space";
    public static final String PARAGRAPH_SPACE_KEY = "read_paragraph_space";
    public static final String LETTER_SPACE_KEY = "letter_space";
    public static final String TEXT_SIZE_SCALE_KEY = "read_text_size_scale";
    public static final String FULL_SCREEN_KEY = "shared_read_full_screen";

    public static final String CONVERT_TYPE_KEY = "shared_read_convert_type";

    public static float defaultLineSpaceSmall = 1.5F;
    public static float defaultLineSpace = 1.9F;
    public static float defaultLineSpaceLarge = 2.2F;
    public static float defaultParagraphSpaceSmall = 1.4F;
    public static float defaultParagraphSpace = 2.3F;
    public static float defaultParagraphSpaceLarge = 3.0F;
    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully constructed
     * object to other threads.
     */
    public static volatile ReaderSettings instance;
    public static final int defaultTextSize = 23;
    public static final float defaultLetterSpace = 0.03F;
    /**
     * Static multiplier applied by getScaledTextSize; it is not persisted, so it returns to 1.0 at
     * each process start.
     */
    public static float textSizeScale = 1.0F;

    /**
     * The unsynchronized null check avoids locking after the first call; the second check inside
     * the lock stops two threads that both saw null from each creating an instance.
     */
    public static ReaderSettings getInstance() {
        if (instance == null) {
            synchronized (ReaderSettings.class) {
                if (instance == null) {
                    instance = new ReaderSettings();
                }
            }
        }
        return instance;
    }


    /**
     * Kept under its own key, separate from the current theme, and defaults to BG_0 while
     * getReadTheme defaults to BG_1. The stored ordinal indexes values(), so the result depends on
     * the declaration order of ReadTheme.
     */
    public ReadTheme getLastReadTheme() {
        int themeOrdinal = PreferencesHelper.getInt(LAST_THEME_KEY, ReadTheme.BG_0.ordinal());
        return ReadTheme.values()[themeOrdinal];
    }

    /**
     * Defaults to CoverHorizontal when no mode was saved; as with the themes, turning the stored
     * int back into a style relies on the enum's order staying fixed.
     */
    public AnimationStyle getAnimationStyle() {
        int themeOrdinal = PreferencesHelper.getInt(MODE_KEY, AnimationStyle.CoverHorizontal.ordinal());
        return AnimationStyle.values()[themeOrdinal];
    }

    public ReadTheme getReadTheme() {
        int themeOrdinal = PreferencesHelper.getInt(THEME_KEY, ReadTheme.BG_1.ordinal());
        return ReadTheme.values()[themeOrdinal];
    }

    public void setLetterSpace(float letterSpace) {
        PreferencesHelper.putFloat(LETTER_SPACE_KEY, letterSpace);
    }

    public void setLineSpace(float lineSpace) {
        PreferencesHelper.putFloat(LINE_SPACE_KEY, lineSpace);
    }

    public void setTextSize(int textSize) {
        PreferencesHelper.putInt(TEXT_SIZE_KEY, textSize);
    }
    /**
     * Writes the ordinal that getAnimationStyle reads back; reordering the AnimationStyle
     * constants would change what earlier saved values mean.
     */
    public void setAnimationStyle(AnimationStyle animationStyle) {
        PreferencesHelper.putInt(MODE_KEY, animationStyle.ordinal());
    }

    public void setReadTheme(ReadTheme theme) {
        PreferencesHelper.putInt(THEME_KEY, theme.ordinal());
    }

    /** The reading screen calls the theme its page style. */
    public ReadTheme getPageStyle() {
        return getReadTheme();
    }

    public void setPageStyle(ReadTheme theme) {
        setReadTheme(theme);
    }

    public void setParagraphSpace(float paragraphSpace) {
        PreferencesHelper.putFloat(PARAGRAPH_SPACE_KEY, paragraphSpace);
    }

    public void setLineSpacePosition(int lineSpacePosition) {
        PreferencesHelper.putInt(LINE_SPACE_POSITION_KEY, lineSpacePosition);
    }

    public void setVolumeTurnPage(boolean volumeTurnPage) {
        PreferencesHelper.putBoolean(VOLUME_TURN_PAGE_KEY, volumeTurnPage);
    }

    /**
     * When no brightness was saved, the activity's current system brightness is returned instead
     * of a fixed number, so the first reading matches the device.
     */
    public int getBrightness(Activity activity) {
        return PreferencesHelper.getInt(BRIGHTNESS_KEY, ScreenUtils2.getSystemBrightness(activity));
    }

    public int getConvertType() {
        return PreferencesHelper.getInt(CONVERT_TYPE_KEY, 0);
    }

    public float getLetterSpace() {
        return PreferencesHelper.getFloat(LETTER_SPACE_KEY, defaultLetterSpace);
    }

    public float getLineSpace() {
        return PreferencesHelper.getFloat(LINE_SPACE_KEY, defaultLineSpace);
    }

    public float getParagraphSpace() {
        return PreferencesHelper.getFloat(PARAGRAPH_SPACE_KEY, defaultParagraphSpace);
    }

    public int getTextSize() {
        return PreferencesHelper.getInt(TEXT_SIZE_KEY, defaultTextSize);
    }

    /**
     * Returns a fixed label as the default when nothing has been stored under this key.
     */
    public String getScreenBrightnessStr() {
        return PreferencesHelper.getString(SCREEN_BRIGHTNESS_STR_KEY, "系统时间");
    }

    public int getScreenBrightnessTime() {
        return PreferencesHelper.getInt(SCREEN_BRIGHTNESS_TIME_KEY, 0);
    }

    /**
     * Defaults to position 1 when the key was never written.
     */
    public int getLineSpacePosition() {
        return PreferencesHelper.getInt(LINE_SPACE_POSITION_KEY, 1);
    }

    /**
     * Multiplies the stored or default size by the static scale; for example, the default 23 with
     * a scale of 1.2 gives 27.6.
     */
    public float getScaledTextSize() {
        return getTextSize() * textSizeScale;
    }

    public boolean isBrightnessAuto() {
        return PreferencesHelper.getBoolean(BRIGHTNESS_AUTO_KEY, true);
    }

    /**
     * Stays true until markNotFirstIn writes false, so every check made before that call returns
     * true.
     */
    public boolean isFirstIn() {
        return PreferencesHelper.getBoolean(FIRST_IN_KEY, true);
    }

    public boolean isFullScreen() {
        return PreferencesHelper.getBoolean(FULL_SCREEN_KEY, true);
    }

    public boolean isVolumeTurnPage() {
        return PreferencesHelper.getBoolean(VOLUME_TURN_PAGE_KEY, false);
    }

    public void markNotFirstIn() {
        PreferencesHelper.putBoolean(FIRST_IN_KEY, false);
    }

    public void setScreenBrightnessStr(String str) {
        PreferencesHelper.putString(SCREEN_BRIGHTNESS_STR_KEY, str);
    }

    public void setScreenBrightnessTime( int id) {
        PreferencesHelper.putInt(SCREEN_BRIGHTNESS_TIME_KEY, id);
    }

    public void setBrightnessAuto(boolean auto) {
        PreferencesHelper.putBoolean(BRIGHTNESS_AUTO_KEY, auto);
    }

    public void setBrightness(int brightness) {
        PreferencesHelper.putInt(BRIGHTNESS_KEY, brightness);
    }

    public void setConvertType(int type) {
        PreferencesHelper.putInt(CONVERT_TYPE_KEY, type);
    }

    public void setFullScreen(boolean fullScreen) {
        PreferencesHelper.putBoolean(FULL_SCREEN_KEY, fullScreen);
    }

    public void setLastReadTheme(ReadTheme readTheme) {
        PreferencesHelper.putInt(LAST_THEME_KEY, readTheme.ordinal());
    }
}
