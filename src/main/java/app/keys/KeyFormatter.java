/*
 * Derives a colon-prefixed suffix from a package name, either its last dot segment or the whole
 * name.
 */
package app.keys;

public class KeyFormatter {

    /**
     * The package suffix of the app key: ":" and the last segment of the package ("gardazo.app"
     * gives ":app"), or with full the whole package name. "" while no package is known.
     */
    public String format(String packageName, boolean full) {
        if (packageName == null || packageName.isEmpty()) {
            return "";
        }
        // With no dot, lastIndexOf gives -1 and substring(0) keeps the whole name.
        return ":" + (full ? packageName : packageName.substring(packageName.lastIndexOf('.') + 1));
    }
}
