/*
 * Shows a list of strings, one centred row each. In mail mode a tap opens SendMessageActivity with
 * the part of the row text after ": ". With the one-argument constructor, mail mode is off and no
 * Context is kept, so taps do nothing.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uqu.edu.sa.R;
import uqu.edu.sa.activities.SendMessageActivity;
import uqu.edu.sa.fragment.BasicFilterFragment;

public class PrerequisiteCoursesAdapter extends RecyclerView.Adapter<PrerequisiteCoursesAdapter.ViewHolder> {

	private BasicFilterFragment basicfilterFragment =new BasicFilterFragment();

	private ArrayList<String> items;
	/**
	 * False unless the three-argument constructor sets it, together with currentContext.
	 */
	boolean isMail = false ;
	private Context currentContext ;

	public PrerequisiteCoursesAdapter(ArrayList<String> items){
		this.items = items;
	}
	public PrerequisiteCoursesAdapter(ArrayList<String> items , boolean isMail , Context currentContext) {
		this.items = items;
		this.isMail = isMail ;
		this.currentContext = currentContext ;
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

		holder.tv_versionname.setText(items.get(position));
		// Centring is applied on every bind, so each reused row gets the same alignment.
		holder.tv_versionname.setGravity(Gravity.CENTER);
		holder.tv_versionname.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With mail mode off the listener is still attached but has no effect.
				if(isMail){
					try {
						// split(": ")[1] takes the second piece: "Name: value" gives "value", and
						// "a: b: c" gives "b". Text without ": " throws
						// ArrayIndexOutOfBoundsException. The catch below prints it, and no screen
						// opens.
						SendMessageActivity.start(currentContext, holder.tv_versionname.getText().toString().split(": ")[1]);
					}catch (Exception e){
						e.printStackTrace();
					}

				}
			}
		});

	}

	@Override
	public int getItemCount() {
		return items.size();
	}



}
