/*
 * Lists sender types in a filter dialog and applies the chosen type to WhoSenderFragment through
 * its static fields. A tap closes the fragment's dialog, writes the label, and reports the label
 * with its index in the unfiltered list through onTypeSelected. It then rebuilds the receiver and
 * signature validation for that index. filterList swaps only the displayed list, so indexes stay
 * tied to the list given to the constructor.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;

import java.util.ArrayList;

import uqu.edu.sa.R;
import uqu.edu.sa.fragment.BasicFilterFragment;
import uqu.edu.sa.fragment.WhoSenderFragment;

public class WhoSenderTypeFilterAdapter extends RecyclerView.Adapter<WhoSenderTypeFilterAdapter.ViewHolder> {

    /**
     * Currently displayed list, replaced by filterList.
     */
    private ArrayList<String> version;
    /**
     * Keeps the constructor's list so a type's index can be looked up whatever filter is showing.
     */
    private ArrayList<String> allVersions;
    private BasicFilterFragment basicfilterFragment = new BasicFilterFragment();
    private Context mContext;

    public WhoSenderTypeFilterAdapter(Context mContext, ArrayList<String> version) {
        this.version = version;
        this.allVersions = version;
        this.mContext = mContext;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_layout,viewGroup,false);
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_versionname.setText(version.get(position));
        holder.tv_versionname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WhoSenderFragment.dialog.dismiss();
                WhoSenderFragment.typeTxt.setText(holder.tv_versionname.getText().toString());
                // indexOf returns the first matching label, or -1 when the label is absent, which
                // matches no case below and leaves the validation rules unchanged.
                int typeIndex = allVersions.indexOf(holder.tv_versionname.getText().toString());
                WhoSenderFragment.onTypeSelected(holder.tv_versionname.getText().toString() , typeIndex);

                // The switch keys on the type's index in the original list, so filtering does not
                // change which rules apply. Indexes above 2 change only the label.
                switch (typeIndex)
                {
                    case 0:

                        WhoSenderFragment.receiver.setHint(mContext.getString(R.string.emailexalmple));
                        // A fresh AwesomeValidation replaces the previous one, so rules from an
                        // earlier selection do not pile up; errors appear under each field in red.
                        WhoSenderFragment.mAwesomeValidation = new AwesomeValidation(ValidationStyle.UNDERLABEL);
                        WhoSenderFragment.mAwesomeValidation.setContext(mContext);
                        WhoSenderFragment.mAwesomeValidation.setUnderlabelColorByResource(android.R.color.holo_red_dark);
                        WhoSenderFragment.mAwesomeValidation.clear();

                        // Type 0 requires the receiver to match Android's email address pattern.
                        WhoSenderFragment.mAwesomeValidation.addValidation(WhoSenderFragment.receiver, Patterns.EMAIL_ADDRESS, mContext.getString(R.string.pleaseEmailRequired));
                        // This pattern rejects empty or whitespace-only input, so it only requires
                        // the signature to contain some visible text.
                        WhoSenderFragment.mAwesomeValidation.addValidation(WhoSenderFragment.signature, "^(?=\\s*\\S).*$",mContext.getString(R.string.please_signture_required));

                        break;
                    case 1:
                        WhoSenderFragment.receiver.setHint(mContext.getString(R.string.receiverhint));
                        WhoSenderFragment.mAwesomeValidation = new AwesomeValidation(ValidationStyle.UNDERLABEL);
                        WhoSenderFragment.mAwesomeValidation.setContext(mContext);
                        WhoSenderFragment.mAwesomeValidation.setUnderlabelColorByResource(android.R.color.holo_red_dark);
                        WhoSenderFragment.mAwesomeValidation.clear();
                        // Type 1 only requires a non-blank receiver, reported with the
                        // phone-required message.
                        WhoSenderFragment.mAwesomeValidation.addValidation(WhoSenderFragment.receiver, "^(?=\\s*\\S).*$", mContext.getString(R.string.pleasePhoneRequired));
                        WhoSenderFragment.mAwesomeValidation.addValidation(WhoSenderFragment.signature, "^(?=\\s*\\S).*$",mContext.getString(R.string.please_signture_required));
                        break;

                    case 2:
                        WhoSenderFragment.receiver.setHint(mContext.getString(R.string.UserRequired));
                        WhoSenderFragment.mAwesomeValidation = new AwesomeValidation(ValidationStyle.UNDERLABEL);
                        WhoSenderFragment.mAwesomeValidation.setContext(mContext);
                        WhoSenderFragment.mAwesomeValidation.setUnderlabelColorByResource(android.R.color.holo_red_dark);
                        WhoSenderFragment.mAwesomeValidation.clear();
                        // Type 2 only requires a non-blank receiver, reported with the
                        // name-required message.
                        WhoSenderFragment.mAwesomeValidation.addValidation(WhoSenderFragment.receiver, "^(?=\\s*\\S).*$", mContext.getString(R.string.pleaseNameRequired));
                        WhoSenderFragment.mAwesomeValidation.addValidation(WhoSenderFragment.signature, "^(?=\\s*\\S).*$",mContext.getString(R.string.please_signture_required));
                        break;
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return version.size();
    }



    /**
     * Replaces the shown list with one the caller has already filtered and redraws every row.
     */
    public void filterList(ArrayList<String> filteredList) {
        version = filteredList;
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView tv_versionname ;

        ViewHolder(View itemView) {
            super(itemView);
            tv_versionname = (TextView)itemView.findViewById(R.id.tv_versionname);
        }
    }
}
