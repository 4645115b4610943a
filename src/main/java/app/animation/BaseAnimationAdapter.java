/*
 * Decorates another RecyclerView adapter. Creation, counts, view types and ids are delegated;
 * binding first lets the inner adapter fill the row, then clears leftover transforms and plays the
 * subclass's animators. lastPosition is the highest position animated so far and is shared across
 * all binds, which is what lets onlyAnimateNew skip rows revisited while scrolling back.
 */
package app.animation;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Wraps a list adapter and animates each row as it is bound. With onlyAnimateNew, a row is
 * animated only the first time its position comes into view.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseAnimationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final RecyclerView.Adapter inner;
    boolean onlyAnimateNew = true;
    // Starts at -1, so position 0 is the first row animated. Example: binding rows 0 to 5 raises
    // it to 5; scrolling back to row 3 then binds without animation.
    int lastPosition = -1;

    public BaseAnimationAdapter(RecyclerView.Adapter inner) {
        this.inner = inner;
        // The wrapped lists only ever report whole-list changes.
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    /** The animators that bring the row view in. */
    protected abstract Animator[] getAnimators(View view);

    public void setOnlyAnimateNew(boolean onlyAnimateNew) {
        this.onlyAnimateNew = onlyAnimateNew;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Goes through the payload overload with no payloads, so the inner adapter does a full
        // bind.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        inner.onBindViewHolder(holder, position, payloads);
        View view = holder.itemView;
        // A recycled view may still carry the state of an unfinished animation.
        view.setAlpha(1f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        if (!onlyAnimateNew || position > lastPosition) {
            for (Animator animator : getAnimators(view)) {
                // Every animator gets a 300 ms duration here, replacing any duration the subclass
                // set.
                animator.setDuration(300).start();
            }
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return inner.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return inner.getItemId(position);
    }
}
