// Stand-in for com.ovenbits.quickactionview (Action): one quick action, an id and a title.
package com.ovenbits.quickactionview;

public class Action {

    private final int id;
    final String title;

    public Action(int id, String title) {
        this.id = id;
        this.title = title;
    }

    /** The action's id (one of gardazo.app.R.id.favorite, unfavorite, share, copy). */
    public int getId() {
        return id;
    }
}
