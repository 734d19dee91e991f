/*
 * Shows the pen effects in a RecyclerView. The entries are built from fixed effect types, stored
 * pen preferences decide which are enabled, and the stored pen effect decides which is marked
 * selected. The host must implement OnEffectSelectedListener: onAttach captures it, onCreateView
 * hands it to the adapter, and onDetach drops it. A column-count argument read in onCreate chooses
 * between a horizontal list and a grid.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luongvu.livemessage.R;

import java.util.ArrayList;

public class EffectListFragment extends Fragment {

    /**
     * Bundle key for the column count; getInt yields 0 when the bundle lacks this key.
     */
    private static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * Stays 1 when no arguments are set; any value of 1 or less gives the horizontal list.
     */
    public int columnCount = 1;
    /**
     * Host activity captured in onAttach and passed to the adapter when the view is created; null
     * after detach.
     */
    public OnEffectSelectedListener listener;
    /**
     * Entries from the latest onCreateView call, the same list instance the adapter shows.
     */
    public ArrayList<EffectItem> effects;

    @Override
    public void onDetach() {
        super.onDetach();
        // Released when the host goes away; a view made again while attached keeps the host as
        // listener.
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_effect_list, container, false);

        // Set the adapter
        if (view instanceof RecyclerView) {
            Context context = view.getContext();
            // The list is rebuilt from preferences on each view creation, so changed flags and
            // selection appear once the view is made again.
            effects = buildEffectList(context);
            RecyclerView mRecyclerView = (RecyclerView) view;
            // Nested scrolling is off, so this list does not dispatch nested scroll events to an
            // enclosing scrolling parent.
            mRecyclerView.setNestedScrollingEnabled(false);
            // Zero, which is what a missing argument gives, and one both use the linear layout,
            // laid out horizontally below.
            if (columnCount <= 1) {
                mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            } else {
                mRecyclerView.setLayoutManager(new GridLayoutManager(context, columnCount));
            }
            // The adapter shares the effects list and receives the host listener captured in
            // onAttach.
            EffectAdapter mEffectAdapter = new EffectAdapter(effects, listener);
            // Stable ids let the RecyclerView keep item identity across data changes; they depend
            // on the adapter supplying consistent getItemId values.
            mEffectAdapter.setHasStableIds(true);
            mRecyclerView.setAdapter(mEffectAdapter);
            // Replaces the vertical linear manager set above with a horizontal one, so the
            // one-column case scrolls sideways; grids keep their manager.
            if (columnCount <= 1) mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time with a runtime exception when the host lacks the callback
        // interface, so the adapter is never given an unrelated object.
        if (context instanceof OnEffectSelectedListener) {
            listener = (OnEffectSelectedListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnEffectSelectedListener");
        }
    }

    /**
     * Builds eleven entries in a fixed display order, each from one EffectType's name, title and
     * description ids and an icon drawable; preference flags then disable some entries, and the
     * stored pen effect marks the selected one.
     */
    public final ArrayList<EffectItem> buildEffectList(Context context) {
        // A new PenPreferences is created on each call, so the values read are the current stored
        // ones.
        PenPreferences penPreferences = new PenPreferences(context);
        ArrayList<EffectItem> effectItems = new ArrayList<>();

        /* add effect */
        EffectItem noEffect = new EffectItem(
                EffectType.NO_EFFECT.getName(),
                context.getDrawable(2131230908),
                EffectType.NO_EFFECT.getTitleResId(),
                EffectType.NO_EFFECT.getDescriptionResId(),
                false,
                EffectType.NO_EFFECT
        );
        EffectItem point = new EffectItem(
                EffectType.POINT.getName(),
                context.getDrawable(2131230909),
                EffectType.POINT.getTitleResId(),
                EffectType.POINT.getDescriptionResId(),
                false,
                EffectType.POINT
        );
        EffectItem bubble = new EffectItem(
                EffectType.BUBBLE.getName(),
                context.getDrawable(2131230903),
                EffectType.BUBBLE.getTitleResId(),
                EffectType.BUBBLE.getDescriptionResId(),
                false,
                EffectType.BUBBLE
        );
        EffectItem drop = new EffectItem(
                EffectType.DROP.getName(),
                context.getDrawable(2131230905),
                EffectType.DROP.getTitleResId(),
                EffectType.DROP.getDescriptionResId(),
                false,
                EffectType.DROP
        );
        EffectItem sparkColor = new EffectItem(
                EffectType.SPARK_COLOR.getName(),
                context.getDrawable(2131230911),
                EffectType.SPARK_COLOR.getTitleResId(),
                EffectType.SPARK_COLOR.getDescriptionResId(),
                false,
                EffectType.SPARK_COLOR
        );
        EffectItem sparkAdvance = new EffectItem(
                EffectType.SPARK_ADVANCE.getName(),
                context.getDrawable(2131230910),
                EffectType.SPARK_ADVANCE.getTitleResId(),
                EffectType.SPARK_ADVANCE.getDescriptionResId(),
                false,
                EffectType.SPARK_ADVANCE
        );
        EffectItem dropSnow = new EffectItem(
                EffectType.DROP_SNOW.getName(),
                context.getDrawable(2131230906),
                EffectType.DROP_SNOW.getTitleResId(),
                EffectType.DROP_SNOW.getDescriptionResId(),
                false,
                EffectType.DROP_SNOW
        );
        // Uses the same drawable resource id as the bubble entry.
        EffectItem bubbleRing = new EffectItem(
                EffectType.BUBBLE_RING.getName(),
                context.getDrawable(2131230903),
                EffectType.BUBBLE_RING.getTitleResId(),
                EffectType.BUBBLE_RING.getDescriptionResId(),
                false,
                EffectType.BUBBLE_RING
        );
        EffectItem bubbleAdvance = new EffectItem(
                EffectType.BUBBLE_ADVANCE.getName(),
                context.getDrawable(2131230902),
                EffectType.BUBBLE_ADVANCE.getTitleResId(),
                EffectType.BUBBLE_ADVANCE.getDescriptionResId(),
                false,
                EffectType.BUBBLE_ADVANCE
        );
        EffectItem butterfly = new EffectItem(
                EffectType.BUTTERFLY.getName(),
                context.getDrawable(2131230904),
                EffectType.BUTTERFLY.getTitleResId(),
                EffectType.BUTTERFLY.getDescriptionResId(),
                false,
                EffectType.BUTTERFLY
        );
        EffectItem flower = new EffectItem(
                EffectType.FLOWER.getName(),
                context.getDrawable(2131230907),
                EffectType.FLOWER.getTitleResId(),
                EffectType.FLOWER.getDescriptionResId(),
                false,
                EffectType.FLOWER
        );
        // Seven entries are gated by boolean preference keys and are disabled when their key reads
        // false; the first four entries (no effect, point, bubble, drop) are never disabled here.
        if (!penPreferences.getBoolean("spark_color")) {
            sparkColor.setEnabled(false);
        }
        if (!penPreferences.getBoolean("spark_advance")) {
            sparkAdvance.setEnabled(false);
        }
        if (!penPreferences.getBoolean("drop_snow")) {
            dropSnow.setEnabled(false);
        }
        if (!penPreferences.getBoolean("bubble_ring")) {
            bubbleRing.setEnabled(false);
        }
        if (!penPreferences.getBoolean("bubble_advance")) {
            bubbleAdvance.setEnabled(false);
        }
        if (!penPreferences.getBoolean("butterfly")) {
            butterfly.setEnabled(false);
        }
        if (!penPreferences.getBoolean("flower_rotation")) {
            flower.setEnabled(false);
        }

        // The add order fixes the display order and the positions the adapter sees.
        effectItems.add(noEffect);
        effectItems.add(point);
        effectItems.add(bubble);
        effectItems.add(drop);
        effectItems.add(sparkColor);
        effectItems.add(sparkAdvance);
        effectItems.add(dropSnow);
        effectItems.add(bubbleRing);
        effectItems.add(bubbleAdvance);
        effectItems.add(butterfly);
        effectItems.add(flower);

        /* mark selected */
        int penEffect = penPreferences.getPenEffect();
        // Each entry's id is turned back into an EffectType with fromId, and that type's id is
        // compared with the stored pen effect; every match is marked selected, so if no type
        // matches, nothing is selected.
        for (int i = 0; i < effectItems.size(); i ++) {
            if (penEffect == EffectType.fromId(effectItems.get(i).getId()).getId()) {
                effectItems.get(i).setSelected(true);
            }
        }
        return effectItems;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // A missing key reads as 0, which onCreateView treats like one column.
            columnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnEffectSelectedListener {
        void onEffectSelected(EffectItem item);
    }
}
