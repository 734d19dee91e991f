/*
 * Shows a list of effect items in a RecyclerView. The selected item's title is tinted and
 * purchased items get a badge. Tapping a row makes that item the only selected one, rebinds every
 * row and passes the item to the listener.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luongvu.livemessage.R;

import java.util.ArrayList;

/**
 * {@link RecyclerView.Adapter} that displays effect items and marks the selected and purchased ones.
 */
public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.EffectViewHolder> {

    /**
     * Held by reference, not copied, so tapping a row changes the selection flags in the caller's
     * list.
     */
    public ArrayList<EffectItem> items;
    public final EffectListFragment.OnEffectSelectedListener listener;

    public EffectAdapter(ArrayList<EffectItem> items, EffectListFragment.OnEffectSelectedListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public EffectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.fragment_effect, parent, false);
        return new EffectAdapter.EffectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final EffectViewHolder holder, final int position) {
        // The click handler reads the item stored on the holder at bind time, not the position, so
        // a recycled holder always reports its current item.
        holder.item = items.get(position);
        holder.title.setText(items.get(position).getTitle());
        holder.icon.setImageDrawable(items.get(position).getIcon());
        if (holder.item.isSelected()) {
            holder.title.setTextColor(Color.parseColor("#08f3d2"));
        } else {
            holder.title.setTextColor(Color.parseColor("#000000"));

        }
        if (holder.item.isPurchased()) {
            holder.purchaseBadge.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so rows without a badge lay out
            // the same as rows with one.
            holder.purchaseBadge.setVisibility(View.INVISIBLE);

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items are compared by reference, so only the tapped item ends up selected and
                // every other item is cleared.
                for (EffectItem item : items) item.setSelected(item == holder.item);
                // A full rebind is needed because the previously selected row also has to lose its
                // tint, not just the tapped row.
                notifyDataSetChanged();
                listener.onEffectSelected(holder.item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes whenever items are inserted or removed
        // before it.
        return position;
    }

    /**
     * Caches the row's views so that binding does not look them up again.
     */
    public class EffectViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final TextView title;
        public final ImageView icon;
        public final ImageView purchaseBadge;
        public EffectItem item;

        public EffectViewHolder(View view) {
            super(view);
            itemView = view;
            title = view.findViewById(R.id.id);
            icon = view.findViewById(R.id.effectResource);
            purchaseBadge = view.findViewById(R.id.isPurchase);
        }


        @Override
        public String toString() {
            return super.toString();
        }
    }
}
