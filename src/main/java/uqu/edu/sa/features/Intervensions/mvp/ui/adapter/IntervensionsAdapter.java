/*
 * Adapter that turns a list of IntervensionStoreMember records into rows of the intervension_item
 * layout for one council session. Each bound row shows the member as "userId - userName", picks
 * between an action panel and a finish button from the member's state, and wires three taps to the
 * presenter. Every tap sends the council id and session id of the session given at construction,
 * together with the member's document and user id, so one adapter serves exactly one session.
 */
package uqu.edu.sa.features.Intervensions.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uqu.edu.sa.APIHandler.Response.CouncilsSessionsResponse;
import uqu.edu.sa.Model.IntervensionStoreMember;
import uqu.edu.sa.R;
import uqu.edu.sa.features.Intervensions.mvp.presenter.IntervensionsPresenter;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class IntervensionsAdapter extends RecyclerView.Adapter<IntervensionsAdapter.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType, alternating by row parity.
     */
    static final int TYPE_GOLD = 0;
    static final int TYPE_TURQUOISE = 1;
    Context context;
    /**
     * Held by reference, so the item count and rows follow whatever list the caller passed in.
     */
    ArrayList<IntervensionStoreMember> contents;
    private final IntervensionsPresenter presenter;
    private final CouncilsSessionsResponse.Data session;

    public IntervensionsAdapter(Context context, ArrayList<IntervensionStoreMember> contents, IntervensionsPresenter presenter, CouncilsSessionsResponse.Data session) {

        this.context = context;
        this.contents = contents;
        this.presenter = presenter;
        this.session=  session;
    }

    @Override
    public int getItemViewType(int position) {

        // Odd positions give TYPE_TURQUOISE and even ones TYPE_GOLD, e.g. position 3 gives 1 and
        // position 4 gives 0.
        if (position % 2 != 0)
            return TYPE_TURQUOISE;
        return TYPE_GOLD;
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.intervension_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final IntervensionStoreMember intervensionMember= contents.get(position);
        try {

            // State 1 hides the accept/reject panel and shows finish; state 2 does the opposite;
            // any other state changes neither view's visibility.
            switch(intervensionMember.getState()){
                case 1:{
                    holder.rel_actions.setVisibility(GONE);
                    holder.finish.setVisibility(VISIBLE);
                    break;
                }
                case 2:{
                    holder.rel_actions.setVisibility(VISIBLE);
                    holder.finish.setVisibility(GONE);
                    break;
                }
            }

            
        }catch (Exception e){
            // A failure while reading the state is only printed, so the name and click listeners
            // below are still set.
            e.printStackTrace();
        }

        holder.name.setText(intervensionMember.getUserId()+" - "+intervensionMember.getUserName());

        // Accept updates the intervension with code 1, while reject and finish both clear it, with
        // codes 3 and 2 respectively. Each lambda captures this position's member, so a tap acts
        // on the row as it was bound.
        holder.accept.setOnClickListener(view -> {
            presenter.updateIntervension(session.getCouncil_id(),session.getSessionId(),intervensionMember.getDocument(),1,intervensionMember.getUserId());
        });

        holder.reject.setOnClickListener(view -> {
            presenter.clearOneIntervension(intervensionMember.getDocument(),session.getCouncil_id(),session.getSessionId(),3,intervensionMember.getUserId());
        });

        holder.finish.setOnClickListener(view -> {
            presenter.clearOneIntervension(intervensionMember.getDocument(),session.getCouncil_id(),session.getSessionId(),2,intervensionMember.getUserId());
        });


    }

    class ViewHolder extends RecyclerView.ViewHolder {

        View view;
        TextView name,accept,reject,finish;
        RelativeLayout rel_actions;

        /**
         * Looks up each child view once per holder so that rebinding reuses them.
         */
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            rel_actions= itemView.findViewById(R.id.rel_actions);
            view = itemView.findViewById(R.id.view);
            name= itemView.findViewById(R.id.tv_name);
            accept= itemView.findViewById(R.id.tv_accept);
            reject= itemView.findViewById(R.id.tv_reject);
            finish= itemView.findViewById(R.id.tv_finish);
        }
    }
}
