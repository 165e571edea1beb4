package app.ui.listener;

import android.view.View;

/**
 * holds {@link ItemClickListener} with {@link View.OnClickListener} providing unique listener
 * for each view, inside listener pass position of clicked view catering to click callbacks by
 * common listener type.
 */
public final class PositionClickListener implements View.OnClickListener {

    final ItemClickListener listener;
    final int position;

    public PositionClickListener(ItemClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    /**
     * The position is fixed when the listener is built, so an item that moves needs a new
     * listener. A null listener fails only here, on click.
     */
    @Override
    public void onClick(View view) {
        listener.onItemClick(this.position, view);
    }

    public interface ItemClickListener {
        void onItemClick(int position, View view);
    }
}
