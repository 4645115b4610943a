/*
 * Shows a toast and, depending on its type, tints the background when the platform exposes the
 * toast's view.
 */
package toast;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.Toast;

public class ToastUtils {

    /**
     * duration is Toast.LENGTH_SHORT (0) or LENGTH_LONG (1). type colours the toast where the
     * platform still gives it a view: 1 success, 3 error, 4 removed/warning, 5 information; any
     * other type keeps the plain toast.
     */
    public static void show(Context context, String message, int duration, int type) {
        Toast toast = Toast.makeText(context, message, duration);
        View view = toast.getView();
        // 0 means no tint, so unknown types leave the toast unchanged.
        int color = type == 1 ? 0xFF2E7D32 : type == 3 ? 0xFFC62828 : type == 4 ? 0xFFEF6C00 : type == 5 ? 0xFF1565C0 : 0;
        // getView can return null, and so can the view's background; in either case the plain
        // toast is shown.
        if (view != null && view.getBackground() != null && color != 0) {
            // SRC_IN keeps the background's shape and replaces its colour.
            view.getBackground().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        }
        toast.show();
    }
}
