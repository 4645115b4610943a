package app.fonts;

// In app.fonts, not fonts: a fonts/ folder of classes would hide the system fonts the test runtime looks up by that name.
public class FontConstants {

    /**
     * Lesson numbers never offered as the reminder's category: locked categories, whose messages
     * a notification would show without the lock.
     */
    public static final String[] EXCLUDED_FONTS = {"135", "140"};
}
