/*
 * Shows contact entries of the form "label: value" and acts on a tap in one of two modes chosen by
 * the constructor. In mail mode the part after the separator is used to open SendMessageActivity.
 * Otherwise the optional listener gets the whole entry, and ContantUsFragment.onPhoneSelected gets
 * the part after the separator.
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

import uqu.edu.sa.R;
import uqu.edu.sa.activities.SendMessageActivity;
import uqu.edu.sa.fragment.BasicFilterFragment;
import uqu.edu.sa.fragment.ContantUsFragment;

public class ContactsPhonesAdapter extends RecyclerView.Adapter<ContactsPhonesAdapter.ViewHolder> {

    private ArrayList<String> version;
    private BasicFilterFragment basicfilterFragment = new BasicFilterFragment();
    private OnItemClickListener listener;
    /**
     * Chooses the tap behaviour. Only the three-argument constructor sets it, so the
     * listener-based constructor always gives phone mode.
     */
    boolean isMail = false;
    private Context currentContext;

    /**
     * Phone-mode constructor. currentContext is left null here and is read only in mail mode.
     */
    public ContactsPhonesAdapter(ArrayList<String> version, OnItemClickListener listener) {
        this.version = version;
        this.listener = listener;
    }

    public ContactsPhonesAdapter(ArrayList<String> version, boolean isMail, Context currentContext) {
        this.version = version;
        this.isMail = isMail;
        this.currentContext = currentContext;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_versionname;

        ViewHolder(View view) {
            super(view);
            tv_versionname = view.findViewById(R.id.tv_versionname);

        }

        /**
         * Sets a click handler on the row text that passes the given item to the given listener.
         */
        public void bind(final String item, final OnItemClickListener listener) {
            tv_versionname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item);
                }
            });
        }


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        holder.tv_versionname.setText(version.get(position));


        holder.tv_versionname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isMail) {
                    try {
                        // split(": ")[1] takes the text after the first separator up to any second
                        // one; for example, "Email: a.b" gives "a.b". An entry without the
                        // separator throws, and the catch below only logs it, so the tap then has
                        // no effect.
                        SendMessageActivity.start(currentContext, holder.tv_versionname.getText().toString().split(": ")[1]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // The listener is null when the three-argument constructor was used; it is
                    // then skipped.
                    if (listener != null) {
                        listener.onItemClick(version.get(position));
                    }
                    // This is the same split as in the mail branch, but here it is outside any
                    // try, so the entry must contain ": ".
                    ContantUsFragment.onPhoneSelected(holder.tv_versionname.getText().toString().split(": ")[1]);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return version.size();
    }

    public interface OnItemClickListener {
        void onItemClick(String item);
    }
}
