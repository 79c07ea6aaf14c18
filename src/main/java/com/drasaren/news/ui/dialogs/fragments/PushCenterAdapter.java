/*
 * Shows the locally stored push history in a RecyclerView. loadPushes reads the history JSON
 * object from PushNotifier, turns its entries into Push items in reverse key order and refreshes
 * the list; savePushes writes the list back as a JSON object keyed by pushId. Items without a
 * pushId are dropped on both paths. Items with collapsedPushes get an empty row, and the rest get
 * a PushViewHolder filled with text, time, image and click handlers.
 */
package com.drasaren.news.ui.dialogs.fragments;

import app.webui.PushViewHolder;
import app.webui.PushItemClickListener;

import app.social.CountFormatter;
import app.social.ExternalLinkOpener;
import app.social.PushNotifier;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.drasaren.android.news_tw.R;
import com.drasaren.news.classes.Push;
import com.drasaren.news.ui.vector.view.holder.EmptyViewHolder;

import java.util.ArrayList;
import java.util.ListIterator;

public class PushCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final ArrayList<Push> pushes;
    /**
     * Must be assigned before loadPushes runs, which sets its visibility without a null check.
     */
    public View emptyView;

    public PushCenterAdapter(Context context) {
        this.context = context;
        pushes = new ArrayList<>();
    }

    public final void loadPushes() {
        // Without a context nothing is loaded, and the current list and empty view stay as they
        // were.
        if (context == null) return;

        pushes.clear();
        final JsonObject pushHistory = PushNotifier.loadPushHistory(context);
        // Keys are walked from last to first, so the last entry in the JSON object is shown on
        // top; e.g. keys a, b, c are listed c, b, a.
        final ArrayList keys = new ArrayList(pushHistory.keySet());
        for (final ListIterator listIterator = keys.listIterator(keys.size()); listIterator.hasPrevious(); ) {
            final String id = (String) listIterator.previous();
            final Push push = (Push) new Gson().fromJson(pushHistory.getAsJsonObject(id), Push.class);
            if (push.pushId != null) {
                push.local = true;
                pushes.add(push);
            }
        }

        // The empty view shows only when no item with a pushId was loaded.
        emptyView.setVisibility(pushes.size() == 0 ? View.VISIBLE : View.GONE);

        notifyDataSetChanged();
    }

    public final void savePushes() {
        final JsonObject pushHistory = new JsonObject();
        // Walking backwards undoes the reversal in loadPushes: a list c, b, a is written with keys
        // a, b, c, the order it was read in; for a repeated pushId the item nearer the list start
        // wins.
        for (final ListIterator listIterator = pushes.listIterator(pushes.size()); listIterator.hasPrevious(); ) {
            final Push push = (Push) listIterator.previous();
            if (push.pushId != null) {
                pushHistory.add(push.pushId, new Gson().toJsonTree(push));
            }
        }

        PushNotifier.savePushHistory(context, pushHistory);
    }

    public int getItemCount() {
        return pushes.size();
    }

    public int getItemViewType(int i) {
        Push push = (Push) pushes.get(i);
        // Type 0 becomes an empty row in onCreateViewHolder, and onBindViewHolder fills nothing
        // for it.
        return push.collapsedPushes != null ? 0 : 1;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        final Push push = (Push) pushes.get(i);
        if (holder instanceof PushViewHolder) {
            PushViewHolder pushViewHolder = (PushViewHolder) holder;
            CountFormatter.setTextOrHide(pushViewHolder.titleView, push.title);
            CountFormatter.setTextOrHide(pushViewHolder.contentView, push.body);
            CountFormatter.setTextOrHide(pushViewHolder.timeView, ExternalLinkOpener.formatRelativeTime(context, push.timestamp));

            pushViewHolder.iconLayout.setVisibility(View.VISIBLE);
            // Reset first because holders are reused: a row without a picture must not keep the
            // previous row's image or hidden icon.
            pushViewHolder.thumbnailView.setImageDrawable(null);

            if (push.picture != null && !push.picture.isEmpty()) {
                pushViewHolder.iconLayout.setVisibility(View.GONE);
                CountFormatter.loadImage(pushViewHolder.thumbnailView, push.picture);
            } else {
                // Without a picture, only the breaking_news ref swaps in the bundled drawable; any
                // other ref keeps the icon layout shown and the thumbnail empty.
                if (push.pushRef != null && push.pushRef.equals("breaking_news")) {
                    pushViewHolder.iconLayout.setVisibility(View.GONE);
                    pushViewHolder.thumbnailView.setImageResource(R.drawable.breaking_news_tw);
                }
            }
            // Both listeners get the push and the position bound here; the delete view uses code 0
            // and the whole row code 1.
            pushViewHolder.deleteView.setOnClickListener(new PushItemClickListener(this, push, i, 0));
            // Unread items get the light neutral background, and resource 0 removes the background
            // for read ones.
            holder.itemView.setBackgroundResource(!push.read ? R.color.mbnews_neutral_light : 0);

            holder.itemView.setOnClickListener(new PushItemClickListener(this, push, i, 1));
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = this.context;
        // Any view type other than 1 gets the empty holder.
        if (i == 1) {
            return new PushViewHolder(LayoutInflater.from(context).inflate(R.layout.item_push, viewGroup, false));
        }
        return new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.vectoritem_empty, viewGroup, false));
    }

}
