/*
 * Feeds a RecyclerView of home tabs. Position 0 is a message row, followed by the fixed campaign
 * pages, which have no drag handle, and then the user's home pages, each bound with a drag-handle
 * touch listener. Both lists are read from the shared TabInfo at construction. dragPages holds the
 * same list reference as TabInfo.homePages, and TabPreferencesFragment writes it back on destroy
 * when orderChanged is set.
 */
package com.drasaren.news.ui.dialogs.fragments;

import app.webui.DragTouchListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.protocal.model.HomeSettings;

import java.util.List;

import news.ui.TabInfo;
import news.ui.AppContextHolder;

public class TabPreferencesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_TYPE_MESSAGE = 1;
    private static final int ITEM_TYPE_PREFERENCE = 2;
    public final Context context;
    /**
     * A raw list of HomeSettings.Page; it may be null, which counts as empty.
     */
    public final List fixedPages;
    public final List dragPages;
    public ItemTouchHelper itemTouchHelper;
    public boolean orderChanged;

    public TabPreferencesAdapter(final Context context) {
        this.context = context;
        this.orderChanged = false;
        final TabInfo tabInfo = AppContextHolder.prefs.store.d;
        this.fixedPages = tabInfo.homeSettings.campaignPages;
        this.dragPages = tabInfo.homePages;
    }

    @Override
    public final int getItemViewType(final int position) {
        // Only the first row is the message; every other row is a preference.
        return position == 0 ? ITEM_TYPE_MESSAGE : ITEM_TYPE_PREFERENCE;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (viewType == ITEM_TYPE_MESSAGE) {
            final View view = LayoutInflater.from(context).inflate(R.layout.item_tab_preferences_message, parent, false);
            final MessageViewHolder messageViewHolder = new MessageViewHolder(view);
            final TextView messageTV = view.findViewById(R.id.item_tab_preferences_message_tv);
            messageTV.setText(view.getContext().getString(R.string.tab_preferences_message));
            return messageViewHolder;
        } else {
            final View view = LayoutInflater.from(context).inflate(R.layout.item_tab_preferences, parent, false);
            return new PreferenceViewHolder(view);
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PreferenceViewHolder) {
            final int adjustedPosition;
            // The prefix is the message row plus the campaign pages. For example, with 2 campaign
            // pages the prefix is 3: positions 1 and 2 map to fixed pages 0 and 1, and position 3
            // maps to drag page 0.
            final int prefixSize = (fixedPages != null ? fixedPages.size() : 0) + 1;
            final HomeSettings.Page page;
            if (position < prefixSize) {
                // Subtracting 1 skips the message row. When fixedPages is null the prefix is 1, so
                // this branch is never reached for positions of 1 or more.
                page = (HomeSettings.Page) fixedPages.get(position - 1);
                final PreferenceViewHolder preferenceViewHolder = (PreferenceViewHolder) holder;
                // Holders are recycled between fixed and draggable rows, so the flag and the icon
                // are reset on every bind.
                preferenceViewHolder.draggable = false;
                preferenceViewHolder.dragIcon.setVisibility(View.GONE);
            } else {
                adjustedPosition = position - prefixSize;
                page = (HomeSettings.Page) dragPages.get(adjustedPosition);
                final PreferenceViewHolder preferenceViewHolder = (PreferenceViewHolder) holder;
                preferenceViewHolder.draggable = true;
                preferenceViewHolder.dragIcon.setVisibility(View.VISIBLE);
                // A new listener is built for each bind so that it refers to the holder currently
                // showing this row.
                preferenceViewHolder.dragIcon.setOnTouchListener(new DragTouchListener(this, holder));
            }

            ((PreferenceViewHolder) holder).titleView.setText(page.name);
        }
    }

    @Override
    public final int getItemCount() {
        int campaignPagesSize = fixedPages != null ? fixedPages.size() : 0;
        int dragPagesSize = dragPages != null ? dragPages.size() : 0;
        // The message row plus both lists, with a null list counted as 0.
        return 1 + campaignPagesSize + dragPagesSize;
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        public MessageViewHolder(final View itemView) {
            super(itemView);
        }
    }

    public static class PreferenceViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final ImageView dragIcon;
        /**
         * Set on every bind: false for campaign pages and true for home pages.
         */
        public boolean draggable;

        public PreferenceViewHolder(final View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_tab_preferences_tv);
            dragIcon = itemView.findViewById(R.id.item_tab_preferences_drag_iv);
        }
    }
}
