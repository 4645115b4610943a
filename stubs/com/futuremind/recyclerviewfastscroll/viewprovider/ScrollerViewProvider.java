// Stand-in for com.futuremind.recyclerviewfastscroll (ScrollerViewProvider): supplies the handle and bubble views a FastScroller shows.
package com.futuremind.recyclerviewfastscroll.viewprovider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class ScrollerViewProvider {

    private Context context;

    /** Called by the FastScroller before it asks for any view. */
    public void setContext(Context context) {
        this.context = context;
    }

    protected Context getContext() {
        return context;
    }

    /** The draggable handle; it moves along the scroller as the list scrolls. */
    public abstract View provideHandleView(ViewGroup container);

    /** Shown beside the handle while it is dragged; its background is tinted with the bubble colour. */
    public abstract View provideBubbleView(ViewGroup container);
}
