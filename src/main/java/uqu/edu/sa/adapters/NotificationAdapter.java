/*
 * Shows NotificationItem rows and starts three network calls from them. open fetches the message
 * details with the user token and shows them in a dialog; for an unread item only, it then calls
 * markAsRead on the notification server. remove runs after the user confirms and sends the message
 * id in a one-element JSON array. Both success paths end in changed, which updates the list in
 * place and then broadcasts "new.message". Every response first goes through
 * Utils.checkTokenValidation with its HTTP code and message.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uqu.edu.sa.APIHandler.ApiClient;
import uqu.edu.sa.APIHandler.ApiInterface;
import uqu.edu.sa.APIHandler.Response.MarkAsReadResponse;
import uqu.edu.sa.APIHandler.Response.NotificationDetailsResponse;
import uqu.edu.sa.APIHandler.Response.RemoveMessagesResponse;
import uqu.edu.sa.Model.NotificationItem;
import uqu.edu.sa.R;
import uqu.edu.sa.utils.PrefManager;
import uqu.edu.sa.utils.Utils;

/**
 * The user's messages: title, sender and date, unread ones (status 6) in bold. A tap opens the
 * message and marks it read; the delete button removes it after a confirmation. Either change is
 * announced with "new.message", so the list and the unread counters load again.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    /**
     * These are the only two message status values this adapter compares and sets.
     */
    private static final int UNREAD = 6;
    private static final int READ = 7;

    private final Context context;
    /**
     * Shared with the caller; changed removes entries from it directly.
     */
    private final ArrayList<NotificationItem> items;

    public NotificationAdapter(Context context, ArrayList<NotificationItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final NotificationItem item = items.get(position);
        holder.title.setText(item.getTitle());
        // The typeface taken from the layout is kept per holder, so switching a recycled row
        // between bold and normal keeps the same font family.
        holder.title.setTypeface(holder.font, item.getMessageStatus() == UNREAD ? Typeface.BOLD : Typeface.NORMAL);
        // Any saved language other than "ar" shows the English name.
        holder.sender.setText(PrefManager.readLanguage(context).equals("ar") ? item.getName_ar() : item.getName_en());
        holder.date.setText(item.getAt());
        // The listeners capture this bind's item rather than the position, so they still act on
        // the right message after rows above it are removed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open(item);
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete call is sent only from the positive button; "no" just closes the
                // dialog.
                new AlertDialog.Builder(context)
                        .setMessage(R.string.delete_message_confirm)
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                remove(item);
                            }
                        })
                        .setNegativeButton(R.string.no, null)
                        .show();
            }
        });
    }

    private void open(final NotificationItem item) {
        ApiClient.getClient().create(ApiInterface.class)
                .MessagesDetails(PrefManager.getUserToken(context), item.getMessageID())
                .enqueue(new Callback<NotificationDetailsResponse>() {
                    @Override
                    public void onResponse(Call<NotificationDetailsResponse> call, Response<NotificationDetailsResponse> response) {
                        NotificationDetailsResponse body = response.body();
                        new Utils().checkTokenValidation(response.code(), body == null ? null : body.getMessage());
                        // A missing body, a non-success status or missing data all show the API
                        // error and leave the item unread.
                        if (body == null || !"success".equals(body.getStatus()) || body.getData() == null) {
                            Toast.makeText(context, R.string.apiError, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        NotificationDetailsResponse.Data message = body.getData();
                        // With no sender object the first line is empty; otherwise the name
                        // follows the saved language, as in the row.
                        String sender = message.getBy() == null ? "" : PrefManager.readLanguage(context).equals("ar")
                                ? message.getBy().getName_ar() : message.getBy().getName_en();
                        // The dialog text is the sender, the date, a blank line, then the content.
                        new AlertDialog.Builder(context)
                                .setTitle(message.getTitle())
                                .setMessage(sender + "\n" + message.getAt() + "\n\n" + message.getContent())
                                .setPositiveButton(R.string.ok, null)
                                .show();
                        // Read status is requested only after the details have loaded and only for
                        // unread items, so reopening a read message sends nothing more.
                        if (item.getMessageStatus() == UNREAD) {
                            markAsRead(item);
                        }
                    }

                    @Override
                    public void onFailure(Call<NotificationDetailsResponse> call, Throwable t) {
                        t.printStackTrace();
                        Toast.makeText(context, R.string.connectionerror, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void markAsRead(final NotificationItem item) {
        // Uses the notification server client and sends only the message id, without the user
        // token.
        ApiClient.getClientNotificationServer().create(ApiInterface.class).markAsRead(item.getMessageID())
                .enqueue(new Callback<MarkAsReadResponse>() {
                    @Override
                    public void onResponse(Call<MarkAsReadResponse> call, Response<MarkAsReadResponse> response) {
                        new Utils().checkTokenValidation(response.code(), response.body() == null ? null : response.body().getMessage());
                        if (response.body() != null && "success".equals(response.body().getStatus())) {
                            // The local item becomes read only after the server confirms, and
                            // changed then redraws it.
                            item.setMessageStatus(READ);
                            // indexOf gives -1 when the item is no longer in the list, e.g. after
                            // it was removed meanwhile, and changed then skips the row update.
                            changed(items.indexOf(item), false);
                        }
                    }

                    @Override
                    public void onFailure(Call<MarkAsReadResponse> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
    }

    private void remove(final NotificationItem item) {
        ApiClient.getClient().create(ApiInterface.class)
                .removeMessages(PrefManager.getUserToken(context), new JSONArray().put(item.getMessageID()))
                .enqueue(new Callback<RemoveMessagesResponse>() {
                    @Override
                    public void onResponse(Call<RemoveMessagesResponse> call, Response<RemoveMessagesResponse> response) {
                        new Utils().checkTokenValidation(response.code(), response.body() == null ? null : response.body().getMessage());
                        if (response.body() != null && "success".equals(response.body().getStatus())) {
                            Toast.makeText(context, R.string.delete_success, Toast.LENGTH_SHORT).show();
                            // The row is removed only after the server reports success; on failure
                            // the list stays as it was.
                            changed(items.indexOf(item), true);
                        } else {
                            Toast.makeText(context, R.string.apiError, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<RemoveMessagesResponse> call, Throwable t) {
                        t.printStackTrace();
                        Toast.makeText(context, R.string.connectionerror, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * A negative position skips the adapter update but still sends the broadcast.
     */
    private void changed(int position, boolean removed) {
        if (position >= 0 && removed) {
            // Removing from the shared list before notifyItemRemoved keeps getItemCount in step
            // with what RecyclerView is told.
            items.remove(position);
            notifyItemRemoved(position);
        } else if (position >= 0) {
            notifyItemChanged(position);
        }
        // Sent after every successful change, so receivers reload the list and unread counts even
        // when the row was not found.
        context.sendBroadcast(new Intent("new.message"));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView title, sender, date;
        Button delete;
        Typeface font;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            sender = itemView.findViewById(R.id.sender);
            date = itemView.findViewById(R.id.date);
            delete = itemView.findViewById(R.id.btn_delete);
            font = title.getTypeface();
        }
    }
}
