/*
 * Lists main department names in the society filter dialog and hands the tapped name back to
 * UQUSocietyFragment. Rows come from version, which filterList swaps for a narrowed list before
 * redrawing every row. A tap closes the fragment's static dialog, copies the name into mainDeptTxt
 * and calls onMainDeptSelected with the name alone, so no index or id leaves this adapter.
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

public class SocietyMainFilterAdapter extends RecyclerView.Adapter<SocietyMainFilterAdapter.ViewHolder> {
   
   private ArrayList<String> version;
   
   private BasicFilterFragment basicfilterFragment = new BasicFilterFragment();
   
   public SocietyMainFilterAdapter(ArrayList<String> version) {
      this.version = version;
   }
   
   @Override
   public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
      View itemview = LayoutInflater.from(viewGroup.getContext())
              .inflate(R.layout.list_layout, viewGroup, false);
      SocietyMainFilterAdapter.ViewHolder viewHolder = new SocietyMainFilterAdapter.ViewHolder(itemview);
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
   public void onBindViewHolder(SocietyMainFilterAdapter.ViewHolder holder, final int position) {
      holder.tv_versionname.setText(version.get(position));
      holder.tv_versionname.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // The fragment's static dialog and mainDeptTxt must be set before any row is tapped.
            UQUSocietyFragment.dialog.dismiss();
            UQUSocietyFragment.mainDeptTxt.setText(holder.tv_versionname.getText().toString());
            UQUSocietyFragment.onMainDeptSelected(holder.tv_versionname.getText().toString());
            
         }
      });
   }
   
   @Override
   public int getItemCount() {
      return version.size();
   }
   
   /**
    * Takes the given list by reference, so later changes to it show up on the next bind.
    */
   public void filterList(ArrayList<String> filteredList) {
      version = filteredList;
      notifyDataSetChanged();
   }
}
