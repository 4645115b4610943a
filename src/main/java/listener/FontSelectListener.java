/*
 * A callback interface with one method, called once a font is chosen.
 */
package listener;

/**
 * Told the file name (under assets/fonts) of the font picked from a list.
 */
public interface FontSelectListener {
    void onFontSelected(String font);
}
