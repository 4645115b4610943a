/*
 * Holds one set of display settings in fields. They are loaded from the saved JSON at construction
 * and on loadJson, changed through setters, and turned back into JSON by buildJson for the caller
 * to store. The four colour defaults are static and are filled from resources the first time an
 * instance is built; the other defaults are literals or Constants values. loadJson and buildJson
 * emit the same keys, types and order, so comparing their strings with hasChanged tells whether
 * anything was changed.
 */
package app.theme;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import org.json.JSONException;

import app.attrs2.Constants;
import gardazo.app.R;
import json.JsonData;

/**
 * Display theme shared by the pages, the lists, favourites and LoveQuiz. All values live in one
 * JSON object under the pref "color_json" (written by DisplaySetting); without it the defaults
 * apply. Text styles are Typeface constants, and getStyle is one of STYLE_NORMAL, STYLE_STROKE and
 * STYLE_SHADOW (the entries of R.array.style_spinner_text).
 */
public class AppTheme {

    /**
     * One key holds the whole theme, so all settings are always saved and read together.
     */
    public static final String PREF_KEY = "color_json";
    public static final String STYLE_NORMAL = "Normal";
    public static final String STYLE_STROKE = "Stroke";
    public static final String STYLE_SHADOW = "Shadow";

    // Colour defaults, read from resources by init.
    static int defaultTitleTextColor = Color.WHITE;
    /**
     * Used only until init replaces them with the resource colours; because the constructor runs
     * init first, loaded themes never fall back to these literals.
     */
    static int defaultTitleBackgroundColor = 0xFFAD1457;
    static int defaultBackgroundColor = Color.WHITE;
    static int defaultTextColor = 0xFF212121;
    /**
     * Static, so the resource lookup is not repeated for every AppTheme.
     */
    static boolean initialised = false;

    /**
     * Kept for the preference reads in loadJson and the font loading in getTypeface.
     */
    Context context;
    int titleTextColor, titleBackgroundColor, backgroundColor, textColor;
    int strokeWidth, shadowRadius, shadowDx, shadowDy, shadowColor, textSize, textStyle;
    boolean compactMode, advanced;
    String fontName, style;

    /**
     * Reads the default colours from resources. The constructor calls it on first use, so calling it
     * again only refreshes the defaults.
     */
    public static void init(Context context) {
        defaultTitleTextColor = ContextCompat.getColor(context, R.color.title);
        defaultTitleBackgroundColor = ContextCompat.getColor(context, R.color.titlebackground);
        defaultBackgroundColor = ContextCompat.getColor(context, R.color.pagerdefault);
        defaultTextColor = ContextCompat.getColor(context, R.color.pagerforeground);
        initialised = true;
    }

    public AppTheme(Context context) {
        this.context = context;
        // Must run before loadJson, which falls back to the static colour defaults.
        if (!initialised) {
            init(context);
        }
        loadJson();
    }

    /**
     * Reloads the saved values, or the defaults where none are saved, and returns them in the form
     * buildJson gives, so an unchanged theme compares equal in hasChanged.
     */
    public JsonData loadJson() {
        JsonData json;
        try {
            // An absent pref parses as an empty object, so every field takes its default.
            json = new JsonData(context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).getString(PREF_KEY, "{}"));
        } catch (JSONException e) {
            // Corrupt JSON is treated the same as having no saved theme.
            json = new JsonData();
        }
        // optInt returns the default for a missing key or a value that cannot be read as a number,
        // so one bad entry resets only that setting.
        titleTextColor = json.optInt("titleTextColor", defaultTitleTextColor);
        titleBackgroundColor = json.optInt("titleBackgroundColor", defaultTitleBackgroundColor);
        backgroundColor = json.optInt("backgroundColor", defaultBackgroundColor);
        textColor = json.optInt("textColor", defaultTextColor);
        compactMode = json.optBoolean("compactMode", false);
        advanced = json.optBoolean("advanced", false);
        strokeWidth = json.optInt("strokeWidth", 2);
        shadowRadius = json.optInt("shadowRadius", 5);
        shadowDx = json.optInt("shadowDx", 2);
        shadowDy = json.optInt("shadowDy", 2);
        shadowColor = json.optInt("shadowColor", Color.GRAY);
        textSize = json.optInt("textSize", Constants.DEFAULT_FONT_SIZE);
        textStyle = json.optInt("textStyle", Typeface.NORMAL);
        fontName = json.optString("fontName", Constants.DEFAULT_FONT);
        style = json.optString("style", STYLE_NORMAL);
        // Returned through buildJson rather than as the parsed object, so unknown keys drop out
        // and values are normalised; a saved "textSize":"18" comes back as the number 18.
        return buildJson();
    }

    public JsonData buildJson() {
        JsonData json = new JsonData();
        // None of these int or boolean values can make put throw. A null fontName or style removes
        // that key rather than storing it.
        try {
            json.put("titleTextColor", titleTextColor);
            json.put("titleBackgroundColor", titleBackgroundColor);
            json.put("backgroundColor", backgroundColor);
            json.put("textColor", textColor);
            json.put("compactMode", compactMode);
            json.put("advanced", advanced);
            json.put("strokeWidth", strokeWidth);
            json.put("shadowRadius", shadowRadius);
            json.put("shadowDx", shadowDx);
            json.put("shadowDy", shadowDy);
            json.put("shadowColor", shadowColor);
            json.put("textSize", textSize);
            json.put("textStyle", textStyle);
            json.put("fontName", fontName);
            json.put("style", style);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static boolean hasChanged(String oldJson, String newJson) {
        // String.valueOf turns null into "null", so two nulls count as unchanged and null against
        // real JSON counts as changed. The comparison is textual, so the same values in a
        // different key order would count as changed.
        return !String.valueOf(oldJson).equals(String.valueOf(newJson));
    }

    /**
     * The font file under assets/fonts; a name containing "system" (or a missing file) gives the
     * default typeface.
     */
    public Typeface getTypeface() {
        return Constants.loadFont(context, fontName);
    }

    public int getTitleTextColor() { return titleTextColor; }
    public void setTitleTextColor(int color) { titleTextColor = color; }
    public int getTitleBackgroundColor() { return titleBackgroundColor; }
    public void setTitleBackgroundColor(int color) { titleBackgroundColor = color; }
    public int getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(int color) { backgroundColor = color; }
    public int getTextColor() { return textColor; }
    public void setTextColor(int color) { textColor = color; }
    /**
     * compactMode is loaded and saved but has no setter, so it always keeps its loaded value.
     */
    public boolean isCompactMode() { return compactMode; }
    public boolean isAdvanced() { return advanced; }
    public void setAdvanced(boolean advanced) { this.advanced = advanced; }
    public int getStrokeWidth() { return strokeWidth; }
    public void setStrokeWidth(int width) { strokeWidth = width; }
    public int getShadowRadius() { return shadowRadius; }
    public void setShadowRadius(int radius) { shadowRadius = radius; }
    public int getShadowDx() { return shadowDx; }
    public void setShadowDx(int dx) { shadowDx = dx; }
    public int getShadowDy() { return shadowDy; }
    public void setShadowDy(int dy) { shadowDy = dy; }
    public int getShadowColor() { return shadowColor; }
    public void setShadowColor(int color) { shadowColor = color; }
    public int getTextSize() { return textSize; }
    public void setTextSize(int size) { textSize = size; }
    public int getTextStyle() { return textStyle; }
    public void setTextStyle(int textStyle) { this.textStyle = textStyle; }
    public String getFontName() { return fontName; }
    public void setFontName(String fontName) { this.fontName = fontName; }
    public String getStyle() { return style; }
    public void setStyle(String style) { this.style = style; }
}
