/*
 * Lists MainDeptResponse.Data names and sends the tapped one to FacultiesInfoActivity as its main
 * choice. Each tap goes through that activity's static members: it closes
 * FacultiesInfoActivity.dialog, puts the name in mainTxt and calls onFacSelected with the item.
 * Those statics must exist before a tap. filterList swaps the backing list so a search can narrow
 * the rows.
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
import uqu.edu.sa.features.FacultiesInfo.mvp.ui.activity.FacultiesInfoActivity;
import uqu.edu.sa.fragment.BasicFilterFragment;

public class PlansFacInfoFilterAdapter extends RecyclerView.Adapter<PlansFacInfoFilterAdapter.ViewHolder> {

	private BasicFilterFragment basicfilterFragment =new BasicFilterFragment();

	/**
	 * Source of every row, looked up by position. It is set by the constructor and replaced by
	 * filterList.
	 */
	private List<MainDeptResponse.Data> items;

	public PlansFacInfoFilterAdapter(List<MainDeptResponse.Data> items) {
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

		// The text written here is read back by the click handler, so mainTxt always receives the
		// shown name.
		holder.tv_versionname.setText(items.get(position).getName());
		holder.tv_versionname.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				FacultiesInfoActivity.dialog.dismiss();

				FacultiesInfoActivity.mainTxt.setText(holder.tv_versionname.getText().toString());

				// The item is looked up with the bind-time position. filterList triggers a full
				// rebind, so the index stays aligned with the current list.
				FacultiesInfoActivity.onFacSelected(items.get(position));
			}
		});

	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	/**
	 * Keeps the passed list itself rather than a copy, then redraws every row through
	 * notifyDataSetChanged.
	 */
	public void filterList(ArrayList<MainDeptResponse.Data> filteredList) {
		items = filteredList;
		notifyDataSetChanged();
	}


}
