/*
 * Lists semester labels in the society filter dialog and returns the tapped one to
 * UQUSocietyFragment. Rows read from version, which filterList replaces before redrawing. A tap
 * closes the fragment's static dialog, copies the label into semesterText and calls
 * onSemesterSelected with the label and a position.
 */
package uqu.edu.sa.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uqu.edu.sa.R;
import uqu.edu.sa.fragment.BasicFilterFragment;
import uqu.edu.sa.fragment.UQUSocietyFragment;

public class SocietySemesterFilterAdapter extends RecyclerView.Adapter<SocietySemesterFilterAdapter.ViewHolder> {
   
   private List<String> version;
   
   private BasicFilterFragment basicfilterFragment = new BasicFilterFragment();
   
   public SocietySemesterFilterAdapter(List<String> version) {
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
   public void onBindViewHolder(ViewHolder holder, final int position) {
      holder.tv_versionname.setText(version.get(position));
      holder.tv_versionname.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // The static dialog and semesterText fields must be set before a tap.
            UQUSocietyFragment.dialog.dismiss();
            UQUSocietyFragment.semesterText.setText(holder.tv_versionname.getText().toString());
            // The number sent is the row's position in the list shown when the row was bound, not
            // in the list first given. For example, with A, B, C filtered down to C, tapping C
            // sends 0.
            UQUSocietyFragment.onSemesterSelected(holder.tv_versionname.getText().toString(), position);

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
