/*
 * Lists the names of MainDeptResponse.Data items and feeds the tapped one to FacultiesInfoActivity
 * as its second choice. A tap goes through that activity's static members: it dismisses
 * FacultiesInfoActivity.dialog, writes the name into secondTxt and calls onSecondDeptSelected with
 * the item. The activity must have set these statics before the list is shown. filterList replaces
 * the rows when the shown set is narrowed.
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

public class PlansFacInfoDeptFilterAdapter extends RecyclerView.Adapter<PlansFacInfoDeptFilterAdapter.ViewHolder> {

	private BasicFilterFragment basicfilterFragment =new BasicFilterFragment();

	/**
	 * The current rows, indexed by adapter position. The constructor sets the list and filterList
	 * replaces it.
	 */
	private List<MainDeptResponse.Data> items;

	public PlansFacInfoDeptFilterAdapter(List<MainDeptResponse.Data> items) {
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

		// The label text set here is read back on click, so secondTxt gets exactly the shown name.
		holder.tv_versionname.setText(items.get(position).getName());
		holder.tv_versionname.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				FacultiesInfoActivity.dialog.dismiss();

				// The selection goes into secondTxt, not mainTxt, which keeps it apart from the
				// faculty choice made through PlansFacInfoFilterAdapter.
				FacultiesInfoActivity.secondTxt.setText(holder.tv_versionname.getText().toString());

				// The handler uses the position captured at bind time. After filterList,
				// notifyDataSetChanged rebinds each row, so the index matches the new list.
				FacultiesInfoActivity.onSecondDeptSelected(items.get(position));
			}
		});

	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	/**
	 * Keeps the passed list itself rather than a copy, then asks RecyclerView to redraw all rows.
	 */
	public void filterList(ArrayList<MainDeptResponse.Data> filteredList) {
		items = filteredList;
		notifyDataSetChanged();
	}


}
