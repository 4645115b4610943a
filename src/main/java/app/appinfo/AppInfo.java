/*
 * Value holder for one share target, filled in by the constructor and read through getters;
 * COMPARATOR sorts lists of them by label.
 */
package app.appinfo;

import android.graphics.drawable.Drawable;

import java.util.Comparator;

/**
 * An activity that can receive a share: its label and icon, and the package and class name that
 * address it.
 */
public class AppInfo {

    /**
     * Orders by label, ignoring case.
     */
    public static final Comparator<AppInfo> COMPARATOR = new Comparator<AppInfo>() {
        @Override
        public int compare(AppInfo first, AppInfo second) {
            return first.label.compareToIgnoreCase(second.label);
        }
    };

    /**
     * Stored as given and only returned by getPosition; sorting never uses it.
     */
    int position;
    String label, packageName, name;
    Drawable icon;

    public AppInfo(int position, String label, Drawable icon, String packageName, String name) {
        this.position = position;
        // A null label becomes empty, so COMPARATOR never calls compareToIgnoreCase on null, and
        // such entries sort before any non-empty label.
        this.label = label == null ? "" : label;
        this.icon = icon;
        this.packageName = packageName;
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public String getLabel() {
        return label;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getName() {
        return name;
    }
}
