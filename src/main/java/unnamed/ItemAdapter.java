/*
 * A list adapter that exposes the single listener its rows report clicks to.
 */
package unnamed;

/**
 * A list whose rows report clicks to one listener.
 */
public interface ItemAdapter {

    OnItemClickListener getOnItemClickListener();

    /**
     * Same result as calling the getter on the adapter.
     */
    static OnItemClickListener getListener(ItemAdapter adapter) {
        return adapter.getOnItemClickListener();
    }

    interface OnItemClickListener {
        void onItemClick(int position, Object item);
    }

    /** A row: the item it shows and where it stands now. */
    abstract class ItemHolder {
        public Object item;

        public abstract int getItemPosition();
    }
}
