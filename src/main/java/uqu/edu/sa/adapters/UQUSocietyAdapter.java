/*
 * Lists members as cards. Each card shows a name, an optional honour badge and an avatar loaded
 * with Glide, plus icons that open web pages through ACTION_VIEW intents. The badge's text, colour
 * and icon side depend on the honours value and on the language read from PrefManager. Image and
 * link addresses are built from the member's email, and the avatar path also includes a shortened
 * form of the member id.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import uqu.edu.sa.Model.UQUSocietyItem;
import uqu.edu.sa.R;
import uqu.edu.sa.utils.PrefManager;

public class UQUSocietyAdapter extends RecyclerView.Adapter<UQUSocietyAdapter.ViewHolder> {
    List<UQUSocietyItem> contents;
    Context context;

    public UQUSocietyAdapter(Context context, List<UQUSocietyItem> contents) {

        this.contents = contents;
        this.context = context;

    }

    public UQUSocietyAdapter(List<Object> list, Context context) {
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.uqu_society_item_card, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Rows without both a name and an email hide the honour badge, show the placeholder image
        // and have no click listeners.
        if (contents.get(position).getFullName() != null && contents.get(position).getEmail() != null) {
            holder.name.setText(contents.get(position).getFullName());
            // Honours 1 shows the first-honour text in gold with the gold graduation icon. Honours
            // 2 shows the second-honour text in dark grey with the plain graduation icon.
            if (contents.get(position).getHonours() != 0) {
                holder.honor.setVisibility(View.VISIBLE);
                if (contents.get(position).getHonours() == 1) {
                    holder.honor.setText(context.getResources().getString(R.string.honor_first));
                    holder.honor.setTextColor(context.getResources().getColor(R.color.gold));
                    // setCompoundDrawablesWithIntrinsicBounds takes left, top, right and bottom
                    // drawables. With the stored language "en" the icon goes on the left; for any
                    // other value it goes on the right.
                    if (PrefManager.readLanguage(context).equals("en")) {
                        holder.honor.setCompoundDrawablesWithIntrinsicBounds(R.drawable.graduation_gold, 0, 0, 0);
                    } else {
                        holder.honor.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.graduation_gold, 0);
                    }

                } else if (contents.get(position).getHonours() == 2) {
                    holder.honor.setText(context.getResources().getString(R.string.honor_second));
                    holder.honor.setTextColor(context.getResources().getColor(R.color.darkgrey));

                    if (PrefManager.readLanguage(context).equals("en")) {
                        holder.honor.setCompoundDrawablesWithIntrinsicBounds(R.drawable.graduation, 0, 0, 0);
                    } else {
                        holder.honor.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.graduation, 0);
                    }
                }

            } else {
                holder.honor.setVisibility(View.GONE);
            }
            String id;
            // Ids longer than four characters are cut to their first three for the avatar folder.
            // For example, id 123456 gives "123", while id 4321 has four characters and is used
            // whole.
            if (String.valueOf(contents.get(position).getId()).length() > 4) {
                id = String.valueOf(contents.get(position).getId()).substring(0, 3);
            } else {
                id = String.valueOf(contents.get(position).getId());
            }
            // Glide shows logo_2 while the avatar loads. The image name is the member's email
            // followed by .png.
            Glide.with(context)
                    .load("https://drive.campus.example/up/avatar/" + id + "/" + contents.get(position).getEmail() + ".png")
                    .placeholder(R.drawable.logo_2)
                    .into(holder.img);
            // The card and the profile icon open the same profile page. The site icon opens the
            // member's page, and the CV icon opens that page's CV path. Each listener reads the
            // row when tapped, using the position captured here.
            holder.card_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://campus.example/Profile/" + contents.get(position).getEmail()));
                    context.startActivity(i);
                }
            });

            holder.site.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://campus.example/" + contents.get(position).getEmail()));
                    context.startActivity(i);
                }
            });
            holder.profile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://campus.example/Profile/" + contents.get(position).getEmail()));
                    context.startActivity(i);
                }
            });
            holder.cv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://campus.example/" + contents.get(position).getEmail() + "/App/CV"));
                    context.startActivity(i);
                }
            });
        } else {
            // Holders are recycled, so this branch undoes anything the other branch may have set.
            // Glide.clear cancels any pending avatar load so it cannot land on this card
            // afterwards.
            holder.honor.setVisibility(View.GONE);
            // The name is still shown when only the email is missing. If the name is null,
            // TextView shows empty text.
            holder.name.setText(contents.get(position).getFullName());
            Glide.clear(holder.img);
            holder.img.setImageResource(R.drawable.logo_2);
            holder.card_layout.setOnClickListener(null);
            holder.site.setOnClickListener(null);
            holder.profile.setOnClickListener(null);
            holder.cv.setOnClickListener(null);
        }


    }

    /**
     * Holds the card, the name and badge texts, the three link icons and the round avatar view,
     * which are looked up once for each inflated card.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        CardView card_layout;
        TextView name, honor;
        ImageView site, profile, cv;
        CircleImageView img;

        ViewHolder(View itemView) {
            super(itemView);
            card_layout = itemView.findViewById(R.id.card);
            name = itemView.findViewById(R.id.title);
            honor = itemView.findViewById(R.id.honor);
            site = itemView.findViewById(R.id.site);
            profile = itemView.findViewById(R.id.profile);
            cv = itemView.findViewById(R.id.cv);
            img = itemView.findViewById(R.id.img);
        }


    }

}
