/*
 * Shows the name of each MainDeptResponse.Data item as one row and lets a tap pick one for
 * StudyPlanActivity. A tap works through static members of that activity: it closes
 * StudyPlanActivity.dialog, copies the tapped name into mainTxt and passes the item to
 * onFacSelected. Those static members must therefore be set before any row can be tapped.
 * filterList swaps in a new backing list, which is how a search narrows the rows.
 */
package uqu.edu.sa.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uqu.edu.sa.APIHandler.Response.MainDeptResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.features.StudyPlan.mvp.ui.activity.StudyPlanActivity;
import uqu.edu.sa.fragment.BasicFilterFragment;

public class PlansFacFilterAdapter extends RecyclerView.Adapter<PlansFacFilterAdapter.ViewHolder> {
	
	private BasicFilterFragment basicfilterFragment =new BasicFilterFragment();

	/**
	 * Rows are read from this list by index. It starts as the constructor argument and is replaced
	 * by filterList.
	 */
	private List<MainDeptResponse.Data> items;

	public PlansFacFilterAdapter(List<MainDeptResponse.Data> items) {
		this.items = items;
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
	                                     int viewType) {

		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.list_layout, parent, false);
		return new ViewHolder(view);
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		TextView tv_versionname;

		ViewHolder(View itemView) {
			super(itemView);
			tv_versionname = itemView.findViewById(R.id.tv_versionname);
		}
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder,
	                             final int position) {
		
		// The row shows getName, and the click handler reads this same text back, so the shown
		// name is what lands in mainTxt.
		holder.tv_versionname.setText(items.get(position).getName());
		holder.tv_versionname.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				StudyPlanActivity.dialog.dismiss();
				StudyPlanActivity.mainTxt.setText(holder.tv_versionname.getText().toString());
				// position is the index this row was bound at. filterList calls
				// notifyDataSetChanged, so rows are rebound and the index refers to the current
				// list.
				StudyPlanActivity.onFacSelected(items.get(position));
			}
		});

	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	/**
	 * Keeps the given list itself rather than a copy, then redraws every row.
	 */
	public void filterList(ArrayList<MainDeptResponse.Data> filteredList) {
		items = filteredList;
		notifyDataSetChanged();
	}


}
