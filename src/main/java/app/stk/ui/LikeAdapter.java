package app.stk.ui;

/**
 * Rows of item_like (NewHomeFragment) and item_like_list (AllActivity): the same row as RecAdapter's.
 */
public class LikeAdapter extends RecAdapter {

    public LikeAdapter(int layoutResId) {
        super(layoutResId);
    }
}
