/*
 * Shows the student's submitted mark-change requests as cards in a RecyclerView, each with an
 * image for its status. Tapping a card opens a popup bound to the same item, where the request can
 * be deleted or the popup closed. Deletion is allowed only for status 1. It builds a one-element
 * delete request, posts it through that request object and, on a success payload, dismisses the
 * popup and removes the row from the list held here.
 */
package uqu.edu.sa.features.marksChange.mvvm.views.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uqu.edu.sa.APIHandler.Response.Payload;
import uqu.edu.sa.R;
import uqu.edu.sa.databinding.MarksChangeFollowingItemCardBinding;
import uqu.edu.sa.databinding.MarksChangeStatusPopupLayoutBinding;
import uqu.edu.sa.features.marksChange.mvvm.models.FollowMarksChangeItem;
import uqu.edu.sa.features.marksChange.mvvm.models.MarksChangeFollowRequestDelete;
import uqu.edu.sa.features.marksChange.mvvm.vM.MarksChangeFollowUpRequestVM;
import uqu.edu.sa.utils.App;

public class FollowMarksChangeAdapter extends RecyclerView.Adapter<FollowMarksChangeAdapter.ViewHolder> {
    private static final String TAG = "FollowMarksChangeAdapte";
    /**
     * This is the same list object passed to the constructor; updateList and removeAt change it in
     * place, so the caller's list changes too.
     */
    List<FollowMarksChangeItem> mValues;
    Context context;
    /**
     * Holds the most recently opened popup; the delete callback dismisses whichever dialog is
     * stored here.
     */
    private Dialog dialog;
    /**
     * handleDeleteItem sets this, and postDeleteChangeRequest then uses it to send the call, so
     * the two must run in that order.
     */
    MarksChangeFollowRequestDelete marksChangeFollowRequestDelete;

    public FollowMarksChangeAdapter(Activity myContext, ArrayList<FollowMarksChangeItem> mValues, MarksChangeFollowUpRequestVM followUpRequestVM) {
        this.context = myContext;
        this.mValues = mValues;
    }

    /**
     * Clears and refills the list rather than replacing the reference, then redraws every row.
     */
    public void updateList(List<FollowMarksChangeItem> values) {
        mValues.clear();
        mValues.addAll(values);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MarksChangeFollowingItemCardBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.marks_change_following_item_card, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        FollowMarksChangeItem item = mValues.get(position);
        holder.bind(item);

        // Status codes 1 to 5 each pick an image; any other value sets none.
        if (item.getStatus() == 1) {
            holder.binding.imageView.setImageResource(R.drawable.dep_head_waiting);
        } else if (item.getStatus() == 2) {
            holder.binding.imageView.setImageResource(R.drawable.dean_waiting);
        } else if (item.getStatus() == 3) {
            holder.binding.imageView.setImageResource(R.drawable.both_accept);
        } else if (item.getStatus() == 4) {
            holder.binding.imageView.setImageResource(R.drawable.dep_head_reject);
        } else if (item.getStatus() == 5) {
            holder.binding.imageView.setImageResource(R.drawable.dean_reject);
        }

        // position is the one captured at bind time; the range notification in removeAt rebinds
        // later rows, so their listeners get the shifted positions.
        holder.binding.card.setOnClickListener(v -> {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            LayoutInflater layoutInflater = LayoutInflater.from(App.getContext());
            final MarksChangeStatusPopupLayoutBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.marks_change_status_popup_layout, null, false);
            // Reads from the list at click time rather than using the bound item, so the popup
            // shows whatever sits at this position now.
            binding.setDataObj(mValues.get(position));
            dialog.setContentView(binding.getRoot());

            // The delete button leaves the popup open; it closes only when the server reports
            // success.
            binding.deleteBtn.setOnClickListener(v1 -> handleDeleteItem(position));

            binding.backBtn.setOnClickListener(v1 -> {
                dialog.dismiss();
            });
            dialog.show();
        });
    }

    /**
     * Only status 1 requests can be deleted; status 2, for example, shows the can-not-delete toast
     * and sends nothing. The request copies the item's identifying fields and is wrapped in a
     * one-element list.
     */
    private void handleDeleteItem(int position) {
        FollowMarksChangeItem item1 = mValues.get(position);
        if (item1.getStatus() == 1) {
                        marksChangeFollowRequestDelete = new MarksChangeFollowRequestDelete();
                        marksChangeFollowRequestDelete.setSeq(item1.getSeq());
                        marksChangeFollowRequestDelete.setStudent_id(item1.getStudent_id());
                        marksChangeFollowRequestDelete.setSemester(item1.getSemester());
                        marksChangeFollowRequestDelete.setCampus_no(item1.getCampus_no());
                        marksChangeFollowRequestDelete.setCourse_no(item1.getCourse_no());
                        marksChangeFollowRequestDelete.setCourse_edition(item1.getCourse_edition());
                        marksChangeFollowRequestDelete.setActivity_code(item1.getActivity_code());
                        marksChangeFollowRequestDelete.setSection(item1.getSection());
                        List<MarksChangeFollowRequestDelete> requests = new ArrayList<MarksChangeFollowRequestDelete>();
                        requests.add(marksChangeFollowRequestDelete);
                        postDeleteChangeRequest(position, requests);
        } else
            Toast.makeText(App.mcontext, App.mcontext.getResources().getString(R.string.can_not_delete), Toast.LENGTH_SHORT).show();

    }

    /**
     * Reads the first payload entry. A status of "success" dismisses the popup and removes the
     * row, and any other status shows an error toast. An exception, such as one from an empty
     * payload list, lands in the catch and shows the same toast.
     */
    private void postDeleteChangeRequest(int position, List<MarksChangeFollowRequestDelete> requests) {
        marksChangeFollowRequestDelete.postDeleteChangeRequest(model -> {
            try {
                Payload paylod = model.getPayload().get(0);

                if (paylod.getStatus().equals("success")) {
                    Toast.makeText(App.mcontext, App.mcontext.getResources().getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    removeAt(position);
                } else {
                    Toast.makeText(App.mcontext, App.mcontext.getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(App.mcontext, App.mcontext.getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
            }
        }, App.mcontext, requests);
    }

    /**
     * Removes the row, lets RecyclerView animate the removal, then marks rows from position onward
     * as changed so they rebind; with 4 rows, removing position 1 leaves 3 and marks 3 rows from
     * index 1.
     */
    private void removeAt(int position) {
        mValues.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mValues.size());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final MarksChangeFollowingItemCardBinding binding;

        ViewHolder(MarksChangeFollowingItemCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * executePendingBindings applies the data now rather than on the next frame, so the card
         * holds its values before it is drawn.
         */
        public void bind(final FollowMarksChangeItem student) {
            binding.setDataObj(student);
            binding.executePendingBindings();
        }

    }
}
