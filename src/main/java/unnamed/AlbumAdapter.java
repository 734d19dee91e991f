/*
 * Binds a list of Album entries into RecyclerView cards inflated from album_card. An entry named
 * exactly "Live Message" gets a fixed title, a fixed "100kb" size label, an animated raw resource
 * as its thumbnail and its own click listeners. Every other entry shows its name without the
 * extension, its size and its thumbnail drawable. showMenu opens a popup whose delete and details
 * items call back into the ItemActionListener with the position that was captured when the menu
 * opened. The static getListener and openMenu helpers give outside code access to the listener and
 * to showMenu.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.luongvu.livemessage.R;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import quasavio.com.painter.models.Album;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {
    public Context context;
    public List<Album> albums;
    public ItemActionListener listener;

    /**
     * View holder class
     */
    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, countView;
        public GifImageView thumbnailView;
        public ImageView overflowView;
        public CardView cardView;

        public AlbumViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.title);
            countView = view.findViewById(R.id.count);
            thumbnailView = view.findViewById(R.id.thumbnail);
            overflowView = view.findViewById(R.id.overflow);
            cardView = view.findViewById(R.id.card_view);
        }
    }

    /**
     * Initialize with list
     * @param context Context object
     * @param albums Media items
     * @param listener Item action listener
     */
    public AlbumAdapter(Context context, List<Album> albums, ItemActionListener listener) {
        this.context = context;
        this.albums = albums;
        this.listener = listener;
    }

    public static ItemActionListener getListener(AlbumAdapter adapter) {
        return adapter.listener;
    }

    public static void openMenu(AlbumAdapter adapter, View view, int position) {
        adapter.showMenu(view, position);
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.album_card, parent, false);

        return new AlbumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, int position) {
        // Every element of albums is cast to MediaItem, so an Album of any other type throws
        // ClassCastException here.
        MediaItem album = (MediaItem) albums.get(position);
        // The exact string comparison picks the built-in entry. getName must not return null, or
        // equals is called on null and throws.
        if (album.getName().equals("Live Message")) {
            holder.titleView.setText("Live Message");
            holder.countView.setText("100kb");
            ImageLoader.with(context)
                    .loadInteger(R.raw.livemessage)
                    .into(holder.thumbnailView);
            // overflow clicks
            holder.overflowView.setOnClickListener(new LiveMessageOverflowClickListener(this));

            holder.cardView.setOnClickListener(new LiveMessageCardClickListener(this));
            holder.thumbnailView.setOnClickListener(new LiveMessageThumbnailClickListener(this));
        } else {
            // The name must contain a dot: lastIndexOf then returns -1 and substring(0, -1)
            // throws. For example, "clip.mp4" gives the title "clip".
            String title = album.getName().substring(0, album.getName().lastIndexOf("."));
            holder.titleView.setText(title);
            holder.countView.setText(album.getSize());
            holder.thumbnailView.setImageDrawable(album.getThumbnail());
            // overflow clicks
            holder.overflowView.setOnClickListener(new AlbumOverflowClickListener(this, holder));

            holder.cardView.setOnClickListener(new AlbumCardClickListener(this, holder));
            holder.thumbnailView.setOnClickListener(new AlbumThumbnailClickListener(this, holder));
        }

    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    /**
     * Shows the album popup menu for the given position
     */
    public final void showMenu(View view, final int position) {
        // The popup is anchored to the clicked view, so it appears next to that card's overflow
        // icon.
        final PopupMenu menu = new PopupMenu(context, view);
        menu.getMenuInflater().inflate(R.menu.menu_album, menu.getMenu());
        // The position is fixed when the menu is shown. If the list changes before an item is
        // picked, the callback still receives the old index.
        menu.setOnMenuItemClickListener(new AlbumMenuListener(position));
        menu.show();
    }

    class AlbumMenuListener implements PopupMenu.OnMenuItemClickListener {

        public int position;

        public AlbumMenuListener(int position) {
            this.position = position;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_delete:
                        listener.onDeleteClick(position);
                        return true;
                    case R.id.action_details:
                        listener.onDetailsClick(position);
                        return true;
                    // Item ids other than delete and details fall through to return false, which
                    // reports the click as not handled.
                    default:
                }
                return false;
        }

    }

    /**
     * Callbacks receive adapter positions, meaning indices into albums. onThumbnailClick also gets
     * the image view that was tapped.
     */
    public interface ItemActionListener {

        void onDeleteClick(int position);

        void onThumbnailClick(int position, ImageView imageView);

        void onDetailsClick(int position);
    }
}
