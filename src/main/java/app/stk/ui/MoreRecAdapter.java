package app.stk.ui;

/**
 * Rows of item_more_rec (NewHomeFragment's vertical list): the same row as RecAdapter's.
 */
public class MoreRecAdapter extends RecAdapter {

    public MoreRecAdapter(int layoutResId) {
        super(layoutResId);
    }
}
