package uqu.edu.sa.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uqu.edu.sa.R;

/**
 * Alternates two colour styles over one card layout; the contents list only supplies the item
 * count, and nothing is bound from it.
 */
public class CollapsedCardRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**********************
     * VIEW TYPES:
     * Just add more static variables and modify: getItemViewType() and onCreateViewHolder()
     **********************/

    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;

    Context context;


    List<Object> contents;

    public CollapsedCardRecyclerViewAdapter(List<Object> contents) {
        this.contents = contents;
    }

    /********************************************************************************************************
     * getItemViewType:
     *
     * @param position the current position in the RecyclerView
     * @return the view type, defined by the static constants above
     ********************************************************************************************************/
    @Override
    public int getItemViewType(int position) {
        // Odd positions are turquoise and even ones gold, so position 0 is gold and position 1
        // turquoise.
        if (position % 2 != 0) {
            return TYPE_TURQUOISE;
        } else {
            return TYPE_GOLD;
        }
    }

    /********************************************************************************************************
     * getItemCount:
     *
     * @return the total number of items in the data set held by the adapter
     ********************************************************************************************************/
    @Override
    public int getItemCount() {
        return contents.size();
    }

    /********************************************************************************************************
     * onCreateViewHolder: [REQUIRED]
     * Called when the recycler view asks us to instantiate and inflate our ViewHolders
     *
     * @param parent   What RecyclerView is calling for the instantiation and inflation of our ViewHolders
     * @param viewType Referred view type
     * @return The newly constructed view holder; fully instantiated and inflated for the given view type.
     *
     * There are two view types: TYPE_GOLD and TYPE_TURQUOISE
     ********************************************************************************************************/
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Both view types inflate the same layout and differ only in the background colour set
        // below.
        View v = inflater.inflate(R.layout.collapse_item_card, parent, false);

        switch (viewType) {
            case TYPE_GOLD:
                View v1 = v.findViewById(R.id.view);
                View v2 = v.findViewById(R.id.subview);

                // The colour is fixed when the holder is created, which is safe only because
                // RecyclerView reuses holders within the same view type.
                v1.setBackgroundResource(R.color.gold);
                v2.setBackgroundResource(R.color.gold);

                // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(v) {
                };

            case TYPE_TURQUOISE:
                v1 = v.findViewById(R.id.view);
                v2 = v.findViewById(R.id.subview);

                v1.setBackgroundResource(R.color.colorPrimary);
                v2.setBackgroundResource(R.color.colorPrimary);

                return new RecyclerView.ViewHolder(v) {
                };

            default:
                // Reached only for a type that getItemViewType never returns; a new type needs a
                // case here as well.
                return null;
        }

    }

    /********************************************************************************************************
     * onBindViewHolder: [REQUIRED]
     * Called when the recycler view asks us to display the view at the specified position
     *
     * @param holder   When RecyclerView makes a request for a bind, the ViewHolder that needs to be updated
     * @param position Position of the ViewHolder to be updated
     ********************************************************************************************************/
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Both cases are empty, so binding changes nothing and reused cards keep the colour set at
        // creation.
        switch (getItemViewType(position)) {
            case TYPE_GOLD:

                break;
            case TYPE_TURQUOISE:

                break;

        }
    }
}
