/*
 * Lists the majors from PlansScDegreeResponse, marking each row with a red or green icon by its
 * getIsCurrentMajorEdition value. A tap closes StudyPlanActivity.dialog, copies the major name
 * into the activity's static fourthTxt and passes the item to onSpecSelected. The Context is used
 * only to read the saved language through PrefManager, and that choice sets which side of the text
 * the icon sits on. filterList replaces the rows for searching.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uqu.edu.sa.APIHandler.Response.PlansScDegreeResponse;
import uqu.edu.sa.R;
import uqu.edu.sa.features.StudyPlan.mvp.ui.activity.StudyPlanActivity;
import uqu.edu.sa.fragment.BasicFilterFragment;
import uqu.edu.sa.utils.PrefManager;

public class PlansSpecFilterAdapter extends RecyclerView.Adapter<PlansSpecFilterAdapter.ViewHolder> {

	private BasicFilterFragment basicfilterFragment =new BasicFilterFragment();
	/**
	 * Read on every bind through PrefManager.readLanguage, so it must not be null when rows are
	 * drawn.
	 */
	Context con;

	/**
	 * Current rows indexed by position; swapped by filterList.
	 */
	private List<PlansScDegreeResponse.Majors> items;

	public PlansSpecFilterAdapter(List<PlansScDegreeResponse.Majors> items,Context con) {
		this.items = items;
		this.con = con;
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
		
		holder.tv_versionname.setText(items.get(position).getMajorName());
		// For "en" the icon goes in the left drawable slot; for any other language value it goes
		// in the right slot.
		if(PrefManager.readLanguage(con).equals("en")) {
			// Only the exact string "0" gives the red icon; every other value gives green.
			if (items.get(position).getIsCurrentMajorEdition().equals("0")) {
				// Each branch sets all four drawable slots, so a recycled row never keeps an icon
				// from its earlier item.
				holder.tv_versionname.setCompoundDrawablesWithIntrinsicBounds(R.drawable.recomendations_red, 0, 0, 0);
			} else {
				holder.tv_versionname.setCompoundDrawablesWithIntrinsicBounds(R.drawable.recomendations_green, 0, 0, 0);
			}
		}else {
			if (items.get(position).getIsCurrentMajorEdition().equals("0")) {
				holder.tv_versionname.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.recomendations_red, 0);
			} else {
				holder.tv_versionname.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.recomendations_green, 0);
			}
		}
		holder.tv_versionname.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				StudyPlanActivity.dialog.dismiss();
				// The name shown on the row becomes the text of fourthTxt, and the Majors item
				// itself goes to onSpecSelected.
				StudyPlanActivity.fourthTxt.setText(holder.tv_versionname.getText().toString());
				StudyPlanActivity.onSpecSelected(items.get(position));
			}
		});

	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	/**
	 * Keeps the given list itself rather than a copy; notifyDataSetChanged rebinds every row, so
	 * positions refer to the new list.
	 */
	public void filterList(ArrayList<PlansScDegreeResponse.Majors> filteredList) {
		items = filteredList;
		notifyDataSetChanged();
	}


}
