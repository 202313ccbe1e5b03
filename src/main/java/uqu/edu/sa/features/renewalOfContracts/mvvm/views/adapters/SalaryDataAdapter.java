/*
 * Lists SalaryData entries in a RecyclerView. Each row is inflated from the salary_data_item
 * layout and filled by data binding, with no logic beyond passing each entry to its row.
 */
package uqu.edu.sa.features.renewalOfContracts.mvvm.views.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uqu.edu.sa.R;
import uqu.edu.sa.databinding.SalaryDataItemBinding;
import uqu.edu.sa.features.renewalOfContracts.mvvm.models.SalaryData;

public class SalaryDataAdapter extends RecyclerView.Adapter<SalaryDataAdapter.SalaryDataVH> {

    private final List<SalaryData> mValues;


    public SalaryDataAdapter(List<SalaryData> dataList) {

        mValues = dataList;
    }

    @NonNull
    @Override
    public SalaryDataVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is not attached here, because the RecyclerView adds the row view when it lays it
        // out.
        SalaryDataItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext())
                , R.layout.salary_data_item, parent, false);

        return new SalaryDataVH(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SalaryDataVH holder, int position) {
        SalaryData data = mValues.get(position);
        holder.bind(data);
    }


    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class SalaryDataVH extends RecyclerView.ViewHolder {
        public final SalaryDataItemBinding binding;

        SalaryDataVH(SalaryDataItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(SalaryData data) {
            // The entry is set as the layout's dataObj variable and applied at once, so a recycled
            // row doesn't show the previous entry until the next frame.
            binding.setDataObj(data);
            binding.executePendingBindings();
        }
    }
}
