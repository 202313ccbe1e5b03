/*
 * Shows a list of renewal status entries in a RecyclerView, with one data-bound row per
 * RenewalStatusModel. onCreateViewHolder inflates the row layout. onBindViewHolder hands the model
 * to the row's binding, then colours two marker views by the entry's action code. The activity is
 * kept only to reach resources for those colours and drawables.
 */
package uqu.edu.sa.features.renewalOfContracts.mvvm.views.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uqu.edu.sa.R;
import uqu.edu.sa.databinding.ContractStatusItemBinding;
import uqu.edu.sa.features.renewalOfContracts.mvvm.models.RenewalStatusModel;

public class ContractStatusAdapter extends RecyclerView.Adapter<ContractStatusAdapter.ContractStatusVH> {

    private final List<RenewalStatusModel> mValues;
    private Activity mActivity;


    public ContractStatusAdapter(Activity activity, List<RenewalStatusModel> statusModels) {

        mValues = statusModels;
        mActivity = activity;
    }

    @NonNull
    @Override
    public ContractStatusVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself; parent is still
        // passed so the row's layout params resolve.
        ContractStatusItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext())
                , R.layout.contract_status_item, parent, false);

        return new ContractStatusVH(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ContractStatusVH holder, int position) {
        RenewalStatusModel renewalStatusModel = mValues.get(position);

        holder.bind(renewalStatusModel);

        // Code 1 gives the primary circle and colour, 2 gives red, and any other value, such as 0
        // or 3, falls to gold. Every branch sets both views, so a recycled row never keeps the
        // previous entry's colours.
        if (renewalStatusModel.getAction_code() == 1) {
            holder.binding.view2.setBackground(mActivity.getResources().getDrawable(R.drawable.circle_primary));
            holder.binding.view.setBackgroundColor(mActivity.getResources().getColor(R.color.colorPrimary));
        } else if (renewalStatusModel.getAction_code() == 2) {
            holder.binding.view2.setBackground(mActivity.getResources().getDrawable(R.drawable.circle_red));
            holder.binding.view.setBackgroundColor(mActivity.getResources().getColor(R.color.red));
        } else {
            holder.binding.view2.setBackground(mActivity.getResources().getDrawable(R.drawable.circle_gold));
            holder.binding.view.setBackgroundColor(mActivity.getResources().getColor(R.color.gold));
        }

    }


    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ContractStatusVH extends RecyclerView.ViewHolder {
        public final ContractStatusItemBinding binding;

        ContractStatusVH(ContractStatusItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(RenewalStatusModel renewalStatusModel) {
            // executePendingBindings applies the new model now instead of on the next frame, so
            // the row shows the right values when it is measured and drawn.
            binding.setObj(renewalStatusModel);
            binding.executePendingBindings();
        }
    }
}
