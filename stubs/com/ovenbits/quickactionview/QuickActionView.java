// Stand-in for com.ovenbits.quickactionview (QuickActionView): a long press on a registered view shows a list of actions and reports the chosen one.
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

public class QuickActionView {

    public interface OnActionSelectedListener {
        void onActionSelected(Action action, QuickActionView view);
    }

    private final Context context;
    private final List<Action> actions = new ArrayList<>();
    private OnActionSelectedListener listener;
    private int color = Color.BLACK;
    private View invoker;

    private QuickActionView(Context context) {
        this.context = context;
    }

    public static QuickActionView make(Context context) {
        return new QuickActionView(context);
    }

    /** Adds the default actions: favourite, unfavourite, share and copy. */
    public QuickActionView addActions() {
        actions.add(new Action(R.id.favorite, "Favourite"));
        actions.add(new Action(R.id.unfavorite, "Unfavourite"));
        actions.add(new Action(R.id.share, "Share"));
        actions.add(new Action(R.id.copy, "Copy"));
        return this;
    }

    public QuickActionView setOnActionSelectedListener(OnActionSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    /** Colour of the action titles. */
    public QuickActionView setTextColor(int color) {
        this.color = color;
        return this;
    }

    /** index 1 marks the view's item as a favourite, so its menu offers Unfavourite instead of Favourite. */
    public QuickActionView register(View view, final int index) {
        view.setOnLongClickListener(v -> {
            show(v, index);
            return true;
        });
        return this;
    }

    /** The view whose action was chosen last. */
    public View getLongPressedView() {
        return invoker;
    }

    private void show(final View target, int index) {
        int hidden = index == 1 ? R.id.favorite : R.id.unfavorite;
        final List<Action> shown = new ArrayList<>();
        for (Action action : actions) {
            if (action.getId() != hidden) {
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
                listener.onActionSelected(shown.get(which), QuickActionView.this);
            }
        }).show();
    }
}
