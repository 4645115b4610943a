// Stand-in for com.ovenbits.quickactionview (QuickActionView, minified j_2): a long press on a registered view shows a list of actions and reports the chosen one.
package com.ovenbits.quickactionview;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import gardazo.app.R;

public class j_2 {

    public interface d_2 {
        void a(a_2 action, j_2 view);
    }

    private final Context context;
    private final List<a_2> actions = new ArrayList<>();
    private d_2 listener;
    private int color = Color.BLACK;
    private View invoker;

    private j_2(Context context) {
        this.context = context;
    }

    public static j_2 z(Context context) {
        return new j_2(context);
    }

    /** Adds the default actions: favourite, unfavourite, share and copy. */
    public j_2 s() {
        actions.add(new a_2(R.id.favorite, "Favourite"));
        actions.add(new a_2(R.id.unfavorite, "Unfavourite"));
        actions.add(new a_2(R.id.share, "Share"));
        actions.add(new a_2(R.id.copy, "Copy"));
        return this;
    }

    public j_2 E(d_2 listener) {
        this.listener = listener;
        return this;
    }

    /** Colour of the action titles. */
    public j_2 D(int color) {
        this.color = color;
        return this;
    }

    /** index 1 marks the view's item as a favourite, so its menu offers Unfavourite instead of Favourite. */
    public j_2 A(View view, final int index) {
        view.setOnLongClickListener(v -> {
            show(v, index);
            return true;
        });
        return this;
    }

    /** The view whose action was chosen last. */
    public View y() {
        return invoker;
    }

    private void show(final View target, int index) {
        int hidden = index == 1 ? R.id.favorite : R.id.unfavorite;
        final List<a_2> shown = new ArrayList<>();
        for (a_2 action : actions) {
            if (action.c() != hidden) {
                shown.add(action);
            }
        }
        CharSequence[] titles = new CharSequence[shown.size()];
        for (int i = 0; i < titles.length; i++) {
            SpannableString title = new SpannableString(shown.get(i).title);
            title.setSpan(new ForegroundColorSpan(color), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            titles[i] = title;
        }
        new AlertDialog.Builder(context).setItems(titles, (dialog, which) -> {
            invoker = target;
            if (listener != null) {
                listener.a(shown.get(which), j_2.this);
            }
        }).show();
    }
}
