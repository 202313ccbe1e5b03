/*
 * Lists sub-department names in the society filter dialog and returns the tapped name to
 * UQUSocietyFragment. Rows read from version, and filterList swaps in a narrowed list by reference
 * before redrawing every row. A tap closes the fragment's static dialog, writes the name into
 * subDeptTxt and calls onSubDeptSelected with the name only, so a row reports the same value
 * whether the list is filtered or full.
 */
package uqu.edu.sa.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uqu.edu.sa.R;
import uqu.edu.sa.fragment.BasicFilterFragment;
import uqu.edu.sa.fragment.UQUSocietyFragment;

public class SocietySubFilterAdapter extends RecyclerView.Adapter<SocietySubFilterAdapter.ViewHolder> {
   
   private ArrayList<String> version;
   
   private BasicFilterFragment basicfilterFragment = new BasicFilterFragment();
   
   public SocietySubFilterAdapter(ArrayList<String> version) {
      this.version = version;
   }
   
   @Override
   public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
      View itemview = LayoutInflater.from(viewGroup.getContext())
              .inflate(R.layout.list_layout, viewGroup, false);
      ViewHolder viewHolder = new ViewHolder(itemview);
      return viewHolder;
   }
   
   class ViewHolder extends RecyclerView.ViewHolder {
      TextView tv_versionname;
      
      ViewHolder(View itemview) {
         super(itemview);
         tv_versionname = itemview.findViewById(R.id.tv_versionname);
         
      }
   }
   
   @Override
   public void onBindViewHolder(SocietySubFilterAdapter.ViewHolder holder, final int position) {
      holder.tv_versionname.setText(version.get(position));
      holder.tv_versionname.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // Uses the row's own text rather than an index, so filtering cannot shift what is
            // reported. The static dialog and subDeptTxt must be set first.
            UQUSocietyFragment.dialog.dismiss();
            UQUSocietyFragment.subDeptTxt.setText(holder.tv_versionname.getText().toString());
            UQUSocietyFragment.onSubDeptSelected(holder.tv_versionname.getText().toString());
         }
      });
   }
   
   @Override
   public int getItemCount() {
      return version.size();
   }
   
   public void filterList(ArrayList<String> filteredList) {
      version = filteredList;
      notifyDataSetChanged();
   }
}
