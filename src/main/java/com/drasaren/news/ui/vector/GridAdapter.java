/*
 * Turns the items of one GridVectorItem into RecyclerView cells: getItemViewType chooses a layout
 * from the item's class and the grid's style string, onCreateViewHolder inflates it, and
 * onBindViewHolder fills it. Video items reuse the carousel medium layout, sized by the static
 * columnItemWidth that the constructor derives from the shorter screen side and that every
 * instance shares and overwrites. Checkbox cells register with EventBus when bound and unregister
 * in onViewRecycled, so a registration lasts while the holder shows an item.
 */
package com.drasaren.news.ui.vector;

import app.ui.click.SubscribeClickListener;
import app.ui.click.GridMediaClickListener;

import app.social.CountFormatter;
import app.social.ExternalLinkOpener;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.protocal.model.ChannelVectorItem;
import com.drasaren.news.protocal.model.GridVectorItem;
import com.drasaren.news.protocal.model.MediaVectorItem;
import com.drasaren.news.protocal.model.VectorItem;
import com.drasaren.news.protocal.model.VideoVectorItem;
import com.drasaren.news.protocal.response.GetMagazineSourceResponse;
import com.drasaren.news.ui.customview.MagazineSubscribeButton;
import com.drasaren.news.ui.vector.view.holder.CarouseChannelViewHolder;
import com.drasaren.news.ui.vector.view.holder.CarouselMediaViewHolder;
import com.drasaren.news.ui.vector.view.holder.EmptyViewHolder;
import com.drasaren.news.ui.vector.view.holder.GridCheckboxMediaViewHolder;
import com.drasaren.news.ui.vector.view.holder.GridMediaViewHolder;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final GridVectorItem gridItem;
    public final List items;

    /**
     * Static, so shared by every GridAdapter and rewritten by each constructor.
     */
    public static int screenSize = 0;
    public static int columnItemWidth = 0;
    /**
     * Written by GridRecyclerView whenever its layout manager's span count differs, followed by
     * notifyDataSetChanged.
     */
    public int spanCount;

    public GridAdapter(Context context, GridVectorItem gridItem) {
        this.context = context;
        this.gridItem = gridItem;
        items = gridItem.getItems();

        DisplayMetrics metrics = new DisplayMetrics();
        // The context must be an Activity, or this cast throws a ClassCastException.
        Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenSize = Math.min(metrics.widthPixels, metrics.heightPixels);
        int itemHorizontalPadding = ExternalLinkOpener.dimenToPx(R.dimen.item_horizontal_padding, context);
        // Same two-column formula as the carousel's medium width: a 1080 short side with 40 pixels
        // of padding gives (1080 - 120) / 2.1 = 457.
        columnItemWidth = (int) ((screenSize - itemHorizontalPadding * 3) / 2.1);
    }

    @Override
    public final int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public final int getItemViewType(int position) {
        if (items == null) return -1;

        VectorItem item = (VectorItem) items.get(position);
        // The tab page is copied onto the item here, before binding, so every item whose type is
        // asked for carries the grid's tab page.
        item.setTabPage(gridItem.getTabPage());

        // Checked before MediaVectorItem, so videos take type 3 whatever the style; only other
        // media items consult the style.
        if (item instanceof VideoVectorItem) {
            return 3;
        }
        if (item instanceof MediaVectorItem) {
            // getStyle() must not be null. compact gives 1, channelCheckbox gives 4, any other
            // style gives 2; non-media items get -1 and the empty layout.
            String renderStyle = gridItem.getStyle();
            if (renderStyle.equals("compact")) {
                return 1;
            } else if (renderStyle.equals("channelCheckbox")) {
                return 4;
            } else {
                return 2;
            }
        }
        return -1;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (items == null) return;

        VectorItem vectorItem = (VectorItem) items.get(position);

        if (holder instanceof GridMediaViewHolder) {
            GridMediaViewHolder mediaVh = (GridMediaViewHolder) holder;
            MediaVectorItem mediaVectorItem = (MediaVectorItem) vectorItem;

            CountFormatter.loadImage(mediaVh.thumbnail, mediaVectorItem.getThumbnail());
            CountFormatter.setTextOrHide(mediaVh.mainTitle, mediaVectorItem.getMainTitle());
            CountFormatter.setTextOrHide(mediaVh.subTitle, mediaVectorItem.getSubTitle());
            String createdTimeString = mediaVectorItem.getCreatedTimeString(mediaVh.context);
            CountFormatter.setTextOrHide(mediaVh.timeText, createdTimeString);
            // getSubscript() must not be null; an empty subscript hides the whole subscript
            // layout.
            if (!mediaVectorItem.getSubscript().isEmpty()) {
                mediaVh.subscriptLayout.setVisibility(View.VISIBLE);
                CountFormatter.setTextOrHide(mediaVh.subscriptText, mediaVectorItem.getSubscript());
            } else {
                mediaVh.subscriptLayout.setVisibility(View.GONE);
            }
            // Video items pass 0 and channel items 1 to GridMediaClickListener; other media
            // subclasses set no listener here.
            if (mediaVectorItem instanceof VideoVectorItem) {
                mediaVh.itemView.setOnClickListener(new GridMediaClickListener(mediaVh, mediaVectorItem, 0));
            } else if (mediaVectorItem instanceof ChannelVectorItem) {
                mediaVh.itemView.setOnClickListener(new GridMediaClickListener(mediaVh, mediaVectorItem, 1));
            }
        } else if (holder instanceof CarouselMediaViewHolder) {
            CarouselMediaViewHolder carouselMediaViewHolder = (CarouselMediaViewHolder) holder;
            MediaVectorItem mediaVectorItem = (MediaVectorItem) vectorItem;

            // Video cells use the carousel holder and are sized with the shared column width.
            carouselMediaViewHolder.bind(mediaVectorItem, columnItemWidth);
        } else if (holder instanceof GridCheckboxMediaViewHolder) {
            GridCheckboxMediaViewHolder subscribeHolder = (GridCheckboxMediaViewHolder) holder;
            MediaVectorItem mediaVectorItem = (MediaVectorItem) vectorItem;
            // Registered on every bind and unregistered in onViewRecycled.
            EventBus.getDefault().register(subscribeHolder);

            String dataType = mediaVectorItem.getType();
            // Items whose type string is channel must be ChannelVectorItem instances, or the cast
            // below throws; Objects.equals accepts a null type, which falls to the else branch.
            if (Objects.equals(dataType, "channel")) {
                ChannelVectorItem channelVectorItem = (ChannelVectorItem) mediaVectorItem;
                CountFormatter.loadImage(subscribeHolder.thumbnail, channelVectorItem.getThumbnail());
                CountFormatter.setTextOrHide(subscribeHolder.mainTitle, channelVectorItem.getTitle());
                // A new MagazineSources is built on each bind from the channel's fields, and its
                // subscription flag, looked up through ExternalLinkOpener, sets the holder's
                // selected style.
                subscribeHolder.magazineSource = new GetMagazineSourceResponse.MagazineSources();
                subscribeHolder.magazineSource._id = channelVectorItem.getId();
                subscribeHolder.magazineSource.title = channelVectorItem.getTitle();
                subscribeHolder.magazineSource.itemCount = channelVectorItem.getItemCount();
                subscribeHolder.magazineSource.thumbnail = channelVectorItem.getThumbnail();
                subscribeHolder.magazineSource.ref = channelVectorItem.getRef();
                subscribeHolder.magazineSource.isSubscribe = ExternalLinkOpener.isSourceSubscribed(subscribeHolder.magazineSource);
                subscribeHolder.setSelectedStyle(subscribeHolder.magazineSource.isSubscribe);
            } else {
                CountFormatter.loadImage(subscribeHolder.thumbnail, mediaVectorItem.getThumbnail());
                CountFormatter.setTextOrHide(subscribeHolder.mainTitle, mediaVectorItem.getMainTitle());
            }
            // The listener receives both the holder and the item and is attached to the holder's
            // root view, not to itemView.
            SubscribeClickListener clickListener = new SubscribeClickListener(subscribeHolder, mediaVectorItem);
            subscribeHolder.root.setOnClickListener(clickListener);
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context, not the parent's.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        RecyclerView.ViewHolder fh;

        if (viewType == 1) {
            view = inflater.inflate(R.layout.griditem_media_compact, parent, false);
            fh = new GridMediaViewHolder(view);
        } else if (viewType == 2) {
            view = inflater.inflate(R.layout.griditem_media_standard, parent, false);
            fh = new GridMediaViewHolder(view);
        } else if (viewType == 3) {
            view = inflater.inflate(R.layout.carouselitem_media_medium, parent, false);
            fh = new CarouselMediaViewHolder(view);
        } else if (viewType == 4) {
            view = inflater.inflate(R.layout.griditem_channel_checkbox, parent, false);
            fh = new GridCheckboxMediaViewHolder(view);
        } else {
            // Any other type, including -1, gets the empty layout.
            view = inflater.inflate(R.layout.vectoritem_empty, parent, false);
            fh = new EmptyViewHolder(view);
        }

        return fh;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        // Media holders drop their item and EventBus registration; channel holders unregister and
        // clear their subscribe button.
        if (holder instanceof CarouselMediaViewHolder) {
            ((CarouselMediaViewHolder) holder).mediaItem = null;
            EventBus.getDefault().unregister(holder);
        } else if (holder instanceof CarouseChannelViewHolder) {
            final MagazineSubscribeButton subscribeButton = ((CarouseChannelViewHolder) holder).subscribeButton;
            EventBus.getDefault().unregister(subscribeButton);
            subscribeButton.setMagazineSources(null);
        } else if (holder instanceof GridCheckboxMediaViewHolder) {
            // Balances the register call made in onBindViewHolder.
            GridCheckboxMediaViewHolder subscribeHolder = (GridCheckboxMediaViewHolder) holder;
            EventBus.getDefault().unregister(subscribeHolder);
        }
    }
}
