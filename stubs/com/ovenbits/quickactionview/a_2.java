// Stand-in for com.ovenbits.quickactionview (Action, minified a_2): one quick action, an id and a title.
package com.ovenbits.quickactionview;

public class a_2 {

    private final int id;
    final String title;

    public a_2(int id, String title) {
        this.id = id;
        this.title = title;
    }

    /** The action's id (one of gardazo.app.R.id.favorite, unfavorite, share, copy). */
    public int c() {
        return id;
    }
}
