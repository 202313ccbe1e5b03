/*
 * Lists a student's scientific messages from the API's response data as cards, each showing the
 * thesis title, supervisor and registration semester. Tapping a card opens the details screen with
 * that row's whole data object. getItemViewType labels rows gold or turquoise by parity, but every
 * row inflates the same layout and binding fills it the same way whatever the type.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uqu.edu.sa.APIHandler.ResponseOracle.StudentScientificMessagesResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.activities.ScientificMessagesDetailsActivity;

public class ScientificMessagesAdapter extends RecyclerView.Adapter<ScientificMessagesAdapter.ViewHolder> {
    List<StudentScientificMessagesResponse.Data> contents;
    Context context;
    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;

    /**
     * The response list is stored as given, so its order is the display order.
     */
    public ScientificMessagesAdapter(Context context, List<StudentScientificMessagesResponse.Data> list) {
        contents = list;
        this.context = context;
    }

    @Override
    public int getItemViewType(int i) {

        // Odd positions are TYPE_TURQUOISE and even ones TYPE_GOLD, for example position 2 is
        // gold.
        if (i % 2 != 0) {
            return TYPE_TURQUOISE;
        } else {
            return TYPE_GOLD;
        }
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewOne, int i) {
        View viewHolder = null;

        // The layout is inflated detached from the parent, because RecyclerView attaches rows
        // itself.
        viewHolder = LayoutInflater.from(viewOne.getContext())
                .inflate(R.layout.scientific_message_parent_fragment, viewOne, false);

        return new ViewHolder(viewHolder);
    }

    @Override
    public void onBindViewHolder(final ScientificMessagesAdapter.ViewHolder viewHolder, final int position) {

        viewHolder.message.setText(contents.get(position).getThesistitle());
        viewHolder.supervisor.setText(contents.get(position).getSupervisor());
        // The semester is turned into text first. If it were passed as a number, setText(int)
        // would treat it as a string resource id.
        viewHolder.regClass.setText(String.valueOf(contents.get(position).getRegsemester()));
        // The listener is set on every bind so a reused card opens the item it now shows, not an
        // earlier one.
        viewHolder.scCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole data object is handed over, so the details screen needs no second
                // lookup.
                ScientificMessagesDetailsActivity.start(context, contents.get(position));
            }
        });


    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CardView scCard;
        TextView message;
        TextView supervisor;
        TextView regClass;

        ViewHolder(View viewOne) {
            super(viewOne);

            // Each view is found once when the holder is made and then reused on every bind.
            scCard = viewOne.findViewById(R.id.scCard);
            message = viewOne.findViewById(R.id.scMessage);
            supervisor = viewOne.findViewById(R.id.supervisor);
            regClass = viewOne.findViewById(R.id.regClass);

        }
    }
}
