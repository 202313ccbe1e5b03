/*
 * Binds NewsItem entries to cards. The title and summary go through Html.fromHtml into plain
 * strings, and the date goes through Utils.parseDateToddMMyyyyEjada. Glide loads the image only
 * when the thumbnail flag is 1 and an image address exists. A click builds the news page address
 * from the item id and hands it to whatever app handles ACTION_VIEW.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import uqu.edu.sa.Model.NewsItem;
import uqu.edu.sa.R;
import uqu.edu.sa.utils.Utils;

/**
 * Lists the news of one category: image (when the item has a thumbnail), title, summary and date.
 * A tap opens the news page of the university website.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {
    ArrayList<NewsItem> contents;
    Context context;

    public NewsAdapter(Context context, ArrayList<NewsItem> contents) {
        this.context = context;
        this.contents = contents;
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_card, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final NewsItem item = contents.get(position);
        // A null title or summary shows an empty string instead of reaching fromHtml;
        // String.valueOf drops the styling spans.
        holder.title.setText(item.getTitle() == null ? "" : String.valueOf(Html.fromHtml(item.getTitle())));
        holder.desc.setText(item.getDesc() == null ? "" : String.valueOf(Html.fromHtml(item.getDesc())));
        holder.date.setText(item.getDate() == null ? "" : Utils.parseDateToddMMyyyyEjada(item.getDate()));
        // Both conditions must hold; otherwise the image view is hidden, so a recycled holder does
        // not show an older picture.
        if (item.getHasThump() == 1 && item.getMain_image() != null) {
            String url = item.getMain_image().startsWith("//") ? "https:" + item.getMain_image() : item.getMain_image();
            holder.img.setVisibility(View.VISIBLE);
            // The logo is shown while the image loads.
            Glide.with(context).load(url).placeholder(R.drawable.logo_2).into(holder.img);
        } else {
            holder.img.setVisibility(View.GONE);
        }
        holder.card_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item id is appended to the fixed news path, so item 42 opens the page whose
                // path ends in 42.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://uqu.edu.sa/App/News/" + item.getId())));
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CardView card_layout;
        TextView title, desc, date;
        ImageView img;

        ViewHolder(View itemView) {
            super(itemView);
            card_layout = itemView.findViewById(R.id.card);
            title = itemView.findViewById(R.id.title);
            desc = itemView.findViewById(R.id.desc);
            date = itemView.findViewById(R.id.date);
            img = itemView.findViewById(R.id.img);
        }
    }
}
