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

/**
 * Lists gender options for the society filter dialog and sends a click back through static members
 * of UQUSocietyFragment.
 */
public class SocietyGenderFilterAdapter extends RecyclerView.Adapter<SocietyGenderFilterAdapter.ViewHolder> {
   
   private ArrayList<String> version;
   
   private BasicFilterFragment basicfilterFragment = new BasicFilterFragment();
   
   public SocietyGenderFilterAdapter(ArrayList<String> version) {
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
   public void onBindViewHolder(SocietyGenderFilterAdapter.ViewHolder holder, final int position) {
      holder.tv_versionname.setText(version.get(position));
      holder.tv_versionname.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // The static dialog and genderTxt must already be set by the fragment, or this throws.
            UQUSocietyFragment.dialog.dismiss();
            UQUSocietyFragment.genderTxt.setText(holder.tv_versionname.getText().toString());
            // position is the index in the list currently shown. After filterList it may differ
            // from the index in the unfiltered list.
            UQUSocietyFragment.onGenderSelected(holder.tv_versionname.getText().toString(),position);
         }
      });
   }
   
   @Override
   public int getItemCount() {
      return version.size();
   }
   
   /**
    * Swaps in the given list by reference and redraws all rows. Positions passed on click then
    * refer to this list.
    */
   public void filterList(ArrayList<String> filteredList) {
      version = filteredList;
      notifyDataSetChanged();
   }
}
