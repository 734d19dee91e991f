/*
 * Binds the fixed ToolType list to row items and reports clicks to a listener. Each bind sets the
 * icon and label from the tool's resource ids and attaches a click listener that captures that
 * tool. The enabled flag is read at click time, so setEnabled takes effect without rebinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luongvu.livemessage.R;

/** The main screen's tool row: an icon and a label per {@link ToolType}; a click selects the tool while enabled. */
public class ToolsAdapter extends RecyclerView.Adapter<ToolsAdapter.ToolViewHolder> {

    public interface OnToolSelectedListener {
        void onToolSelected(ToolType toolType);
    }

    public final OnToolSelectedListener listener;
    public final ToolType[] tools = ToolType.values();
    /**
     * False by default, so clicks are ignored until setEnabled(true) is called.
     */
    public boolean enabled;

    public ToolsAdapter(OnToolSelectedListener listener) {
        this.listener = listener;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public ToolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent still
        // supplies the layout params.
        return new ToolViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tool, parent, false));
    }

    @Override
    public void onBindViewHolder(ToolViewHolder holder, int position) {
        final ToolType tool = tools[position];
        holder.icon.setImageResource(tool.icon);
        holder.title.setText(tool.title);
        // A new listener replaces the previous one on a recycled view, so a click always reports
        // the tool currently bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (enabled) listener.onToolSelected(tool);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tools.length;
    }

    public static class ToolViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;

        public ToolViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.toolIcon);
            title = view.findViewById(R.id.toolTitle);
        }
    }
}
