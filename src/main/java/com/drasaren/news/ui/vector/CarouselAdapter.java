/*
 * Turns the items of one CarouselVectorItem into RecyclerView rows: getItemViewType picks a view
 * type from the carousel's style string and the item's class, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder sizes and fills the holder from the item. Item widths come
 * from static fields that the constructor computes from the shorter screen side and the horizontal
 * padding dimension, so all instances share them and the most recently constructed adapter sets
 * them. onViewRecycled clears per-item state and EventBus registrations so a holder can be rebound
 * to another item.
 */
package com.drasaren.news.ui.vector;

import app.ui.click.MediaItemClickListener;
import app.ui.click.VectorItemClickListener;

import app.social.CountFormatter;
import app.social.ExternalLinkOpener;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.protocal.model.CarouselVectorItem;
import com.drasaren.news.protocal.model.ChannelVectorItem;
import com.drasaren.news.protocal.model.IaaVectorItem;
import com.drasaren.news.protocal.model.MediaVectorItem;
import com.drasaren.news.protocal.model.VectorItem;
import com.drasaren.news.protocal.model.VideoVectorItem;
import com.drasaren.news.protocal.response.GetMagazineSourceResponse;
import com.drasaren.news.ui.customview.MagazineSubscribeButton;
import com.drasaren.news.ui.vector.view.holder.CarouseChannelViewHolder;
import com.drasaren.news.ui.vector.view.holder.CarouselBannerViewHolder;
import com.drasaren.news.ui.vector.view.holder.CarouselMediaViewHolder;
import com.drasaren.news.ui.vector.view.holder.EmptyViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CarouselAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final CarouselVectorItem carouselItem;
    /**
     * Raw list from the carousel item, cast to VectorItem per position; a null list makes the
     * adapter report zero rows and bind nothing.
     */
    public final List items;

    /**
     * These are static, so every adapter instance reads and overwrites the same pixel values; they
     * stay 0 until an adapter has been constructed.
     */
    public static int screenSize = 0;
    public static int fullItemWidth = 0;
    public static int largeItemWidth = 0;
    public static int mediumItemWidth = 0;
    public static int channelItemWidth = 0;

    public CarouselAdapter(Context context, CarouselVectorItem carouselItem) {
        this.context = context;
        this.carouselItem = carouselItem;
        items = carouselItem.getItems();

        DisplayMetrics metrics = new DisplayMetrics();
        // The context must be an Activity; any other Context fails this cast with a
        // ClassCastException.
        Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The shorter side is used, so the widths below come out the same in portrait and
        // landscape.
        screenSize = Math.min(metrics.widthPixels, metrics.heightPixels);

        int itemHorizontalPadding = ExternalLinkOpener.dimenToPx(R.dimen.item_horizontal_padding, context);
        // Example: a 1080-pixel short side with 40 pixels of padding gives fullItemWidth 1000 and
        // largeItemWidth (int)(1000 / 1.1) = 909.
        fullItemWidth = (screenSize - itemHorizontalPadding * 2);
        largeItemWidth = (int) (fullItemWidth / 1.1);
        // Two columns share the width less three paddings (both edges and the gap), divided by
        // 2.1: with 1080 and 40, (1080 - 120) / 2.1 = 457.14, truncated to 457 for both medium and
        // channel items.
        mediumItemWidth = channelItemWidth = (int) ((screenSize - itemHorizontalPadding * 3) / 2.1);
    }

    @Override
    public final int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public final int getItemViewType(int position) {
        // getItemCount is 0 without a list, so this guard only applies if called anyway; -1 maps
        // to the empty layout.
        if (items == null) return -1;

        VectorItem item = (VectorItem) items.get(position);

        // getStyle() must not be null, since equals is called on it. Mapping: banner takes media
        // and Iaa items as 3, large takes media as 1, highlight takes media as 4, any other style
        // takes media as 2; everything else is -1.
        String carouselStyle = carouselItem.getStyle();
        if (carouselStyle.equals("banner")) {
            if (item instanceof MediaVectorItem || item instanceof IaaVectorItem) {
                return 3;
            }

            return -1;
        }

        if (carouselStyle.equals("large")) {
            if (item instanceof MediaVectorItem) {
                return 1;
            }

            return -1;
        }

        if (carouselStyle.equals("highlight")) {
            if (item instanceof MediaVectorItem) {
                return 4;
            }

            return -1;
        }

        if (item instanceof MediaVectorItem) {
            return 2;
        }

        return -1;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (items == null) return;

        VectorItem vectorItem = (VectorItem) items.get(position);
        // The carousel's tab page is copied onto each item at bind time; the channel branch later
        // passes it on to the subscribe button.
        vectorItem.setTabPage(carouselItem.getTabPage());

        if (holder instanceof CarouselMediaViewHolder) {
            int itemWidth;
            String carouselStyle = carouselItem.getStyle();
            // Large style (type 1) uses the full width when the carousel holds exactly one item
            // and largeItemWidth otherwise; type 2 holders always get mediumItemWidth.
            if (carouselStyle.equals("large")) {
                if (items.size() == 1) {
                    itemWidth = fullItemWidth;
                } else {
                    itemWidth = largeItemWidth;
                }
            } else {
                itemWidth = mediumItemWidth;
            }

            MediaVectorItem mediaVectorItem = (MediaVectorItem) vectorItem;
            ((CarouselMediaViewHolder) holder).bind(mediaVectorItem, itemWidth);
        } else if (holder instanceof CarouselBannerViewHolder) {
            CarouselBannerViewHolder bannerVh = (CarouselBannerViewHolder) holder;

            double initRatio = carouselItem.getAspectRatio();
            // The aspect ratio is clamped to [0.5, screenSize], so the height lies between 1 pixel
            // and twice the screen size. With screenSize 1080, ratio 2.0 gives 540, and ratio 0.2
            // is raised to 0.5 and gives 2160.
            double validRatio = Math.min(Math.max(initRatio, 0.5), screenSize);
            int itemHeight = (int) (screenSize / validRatio);

            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) bannerVh.itemView.getLayoutParams();
            mlp.height = itemHeight;
            bannerVh.itemView.setLayoutParams(mlp);

            // Titles and shadow are hidden first because a recycled holder may still show an
            // earlier item; the branches below turn them back on only as needed.
            bannerVh.mainTitle.setVisibility(View.GONE);
            bannerVh.subTitle.setVisibility(View.GONE);
            bannerVh.shadow.setVisibility(View.GONE);

            if (vectorItem instanceof IaaVectorItem) {
                IaaVectorItem iaaVectorItem = (IaaVectorItem) vectorItem;
                CountFormatter.loadImage(bannerVh.thumbnail, iaaVectorItem.getImageURL());
                CountFormatter.setTextOrHide(bannerVh.mainTitle, iaaVectorItem.getTitle());
                // The shadow is shown only when setTextOrHide left the title visible.
                if (bannerVh.mainTitle.getVisibility() == View.VISIBLE) {
                    bannerVh.shadow.setVisibility(View.VISIBLE);
                }
                // Iaa items always hide the subscript layout.
                bannerVh.subscriptLayout.setVisibility(View.GONE);

                bannerVh.itemView.setOnClickListener(new VectorItemClickListener((IaaVectorItem) vectorItem, context, 0));
            } else if (vectorItem instanceof MediaVectorItem) {
                MediaVectorItem mediaVectorItem = (MediaVectorItem) vectorItem;
                CountFormatter.loadImage(bannerVh.thumbnail, mediaVectorItem.getThumbnail());
                CountFormatter.setTextOrHide(bannerVh.mainTitle, mediaVectorItem.getMainTitle());
                CountFormatter.setTextOrHide(bannerVh.subTitle, mediaVectorItem.getSubTitle());
                if (bannerVh.mainTitle.getVisibility() == View.VISIBLE || bannerVh.subTitle.getVisibility() == View.VISIBLE) {
                    bannerVh.shadow.setVisibility(View.VISIBLE);
                }
                // getSubscript() must not be null; an empty string hides the whole subscript
                // layout.
                if (!mediaVectorItem.getSubscript().isEmpty()) {
                    bannerVh.subscriptLayout.setVisibility(View.VISIBLE);
                    CountFormatter.setTextOrHide(bannerVh.subscriptText, mediaVectorItem.getSubscript());
                } else {
                    bannerVh.subscriptLayout.setVisibility(View.GONE);
                }

                // Video items pass 1 and channel items pass 2 as the listener's last argument (Iaa
                // items pass 0 above); other media subclasses set no listener in this branch.
                if (vectorItem instanceof VideoVectorItem) {
                    bannerVh.itemView.setOnClickListener(new VectorItemClickListener((MediaVectorItem) vectorItem, context, 1));
                } else if (vectorItem instanceof ChannelVectorItem) {
                    bannerVh.itemView.setOnClickListener(new VectorItemClickListener((MediaVectorItem) vectorItem, context, 2));
                }
            }
        } else if (holder instanceof CarouseChannelViewHolder) {
            int itemWidth;
            itemWidth = channelItemWidth;

            CarouseChannelViewHolder channelScheduleViewHolder = (CarouseChannelViewHolder) holder;
            MediaVectorItem mediaVectorItem = (MediaVectorItem) vectorItem;

            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) channelScheduleViewHolder.itemView.getLayoutParams();
            mlp.width = itemWidth;
            channelScheduleViewHolder.itemView.setLayoutParams(mlp);

            ImageView imageView = channelScheduleViewHolder.thumbnail;
            // The thumbnail is a third of the item width, e.g. 457 / 3 = 152 pixels; requestLayout
            // applies the changed params.
            imageView.getLayoutParams().width = itemWidth / 3;
            imageView.requestLayout();

            CountFormatter.loadImage(channelScheduleViewHolder.thumbnail, mediaVectorItem.getThumbnail());
            CountFormatter.setTextOrHide(channelScheduleViewHolder.mainTitle, mediaVectorItem.getMainTitle());

            if (mediaVectorItem instanceof VideoVectorItem) {
                channelScheduleViewHolder.itemView.setOnClickListener(new MediaItemClickListener((VideoVectorItem) mediaVectorItem, context, 0));
            } else if (mediaVectorItem instanceof ChannelVectorItem) {
                ChannelVectorItem channelVectorItem = (ChannelVectorItem) mediaVectorItem;
                // For channels the title from getTitle() replaces the main title set just above.
                CountFormatter.setTextOrHide(channelScheduleViewHolder.mainTitle, channelVectorItem.getTitle());
                // The subscribe button is bound with a record built from the channel's id, title,
                // item count, thumbnail and ref, plus the current subscription flag looked up
                // through ExternalLinkOpener.
                GetMagazineSourceResponse.MagazineSources magazineSources = new GetMagazineSourceResponse.MagazineSources();
                magazineSources._id = channelVectorItem.getId();
                magazineSources.title = channelVectorItem.getTitle();
                magazineSources.itemCount = channelVectorItem.getItemCount();
                magazineSources.thumbnail = channelVectorItem.getThumbnail();
                magazineSources.ref = channelVectorItem.getRef();
                magazineSources.isSubscribe = ExternalLinkOpener.isSourceSubscribed(magazineSources);
                channelScheduleViewHolder.subscribeButton.bind(magazineSources, mediaVectorItem.getTabPage());
                channelScheduleViewHolder.itemView.setOnClickListener(new MediaItemClickListener((ChannelVectorItem) mediaVectorItem, context, 1));
            }
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        RecyclerView.ViewHolder fh;

        if (viewType == 1) {
            view = inflater.inflate(R.layout.carouselitem_media_large, parent, false);
            fh = new CarouselMediaViewHolder(view);
        } else if (viewType == 2) {
            view = inflater.inflate(R.layout.carouselitem_media_medium, parent, false);
            fh = new CarouselMediaViewHolder(view);
        }
        else if (viewType == 4) {
            view = inflater.inflate(R.layout.carouselitem_media_channel, parent, false);
            fh = new CarouseChannelViewHolder(view);
        } else if (viewType == 3) {
            view = inflater.inflate(R.layout.carouselitem_banner, parent, false);
            fh = new CarouselBannerViewHolder(view);
        } else {
            // Any other type, including -1, inflates the empty layout, so every position still
            // gets a holder.
            view = inflater.inflate(R.layout.vectoritem_empty, parent, false);
            fh = new EmptyViewHolder(view);
        }

        return fh;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        // Media holders drop their item and their EventBus registration before they are reused for
        // another item.
        if (holder instanceof CarouselMediaViewHolder) {
            ((CarouselMediaViewHolder) holder).mediaItem = null;
            EventBus.getDefault().unregister(holder);
        }

        else if (holder instanceof CarouseChannelViewHolder) {
            // Channel holders unregister the subscribe button and clear the sources it was bound
            // with.
            final MagazineSubscribeButton subscribeButton = ((CarouseChannelViewHolder) holder).subscribeButton;
            EventBus.getDefault().unregister(subscribeButton);
            subscribeButton.setMagazineSources(null);
        }

    }
}
