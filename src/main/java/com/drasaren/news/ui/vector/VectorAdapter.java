/*
 * Shows a feed of mixed content rows in a RecyclerView, picking a view holder kind for each item
 * by its runtime class and style. The list is filled through addItems, and an offset of zero
 * replaces the whole feed. onBindViewHolder fills each holder from its item and decides from the
 * previous row whether to show a top spacer. onViewRecycled undoes what binding set up: it
 * unregisters EventBus subscribers, resets the divider look and saves carousel scroll positions.
 * onBindViewHolder reads those saved positions back through the scrollStates map, keyed by adapter
 * position.
 */
package com.drasaren.news.ui.vector;

import app.listeners.ActionClickListener;

import scroll.ScrollState;

import app.ui.click.CarouselItemDecoration;
import vectorviews.ItemActionListener;
import app.ui.click.MediaItemClickListener;
import app.ui.click.MediaActionFunction;
import app.ui.click.DividerClickListener;

import app.social.CountFormatter;
import app.social.SocialUtils;
import app.social.ExternalLinkOpener;
import app.social.DisplayUtils;

import icons.TintedDrawable;

import app.news.feed.ButtonClickListener;

import iconfont.MaterialIcon;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.ArrayMap;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mikepenz.iconics.view.IconicsImageView;
import com.drasaren.android.news_tw.R;
import com.drasaren.news.databinding.VectoritemMagazineBinding;
import com.drasaren.news.databinding.VectoritemProfileBinding;
import com.drasaren.news.databinding.ViewTopFlexibleBinding;
import com.drasaren.news.protocal.model.AdVectorItem;
import com.drasaren.news.protocal.model.CarouselVectorItem;
import com.drasaren.news.protocal.model.ChannelVectorItem;
import com.drasaren.news.protocal.model.DividerVectorItem;
import com.drasaren.news.protocal.model.GridVectorItem;
import com.drasaren.news.protocal.model.MagazineVectorItem;
import com.drasaren.news.protocal.model.MediaVectorItem;
import com.drasaren.news.protocal.model.TabPage;
import com.drasaren.news.protocal.model.VectorItem;
import com.drasaren.news.protocal.model.VideoVectorItem;
import com.drasaren.news.protocal.response.GetMagazineSourceResponse;
import com.drasaren.news.ui.classes.MbNewsLinearSnapHelper;
import com.drasaren.news.ui.customview.MagazineSubscribeButton;
import com.drasaren.news.ui.main.SettingsClickListener;
import com.drasaren.news.ui.social.CommentCounter;
import com.drasaren.news.ui.vector.view.holder.AdViewHolder;
import com.drasaren.news.ui.vector.view.holder.CarouselViewHolder;
import com.drasaren.news.ui.vector.view.holder.ChannelProfileViewHolder;
import com.drasaren.news.ui.vector.view.holder.DividerViewHolder;
import com.drasaren.news.ui.vector.view.holder.EmptyViewHolder;
import com.drasaren.news.ui.vector.view.holder.GridViewHolder;
import com.drasaren.news.ui.vector.view.holder.MagazineListViewHolder;
import com.drasaren.news.ui.vector.view.holder.MediaViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Feeds a RecyclerView with rows of several kinds and also keeps per-row horizontal scroll
 * positions for nested carousels, so that a carousel scrolled away and back returns to where it
 * was.
 */
public class VectorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; any other
     * code, such as the -1 for an unknown item class, gets an empty holder.
     */
    public static final int TYPE_DIVIDER = 1;
    public static final int TYPE_MEDIA = 2;
    public static final int TYPE_CAROUSEL = 3;
    public static final int TYPE_GRID = 4;
    public static final int TYPE_AD = 5;
    public static final int TYPE_MAGAZINE = 6;
    public static final int TYPE_CHANNEL = 7;

    /**
     * Stamped onto every item as it is bound, so the value held at bind time is the one each item
     * carries into its click handlers.
     */
    public TabPage tabPage;
    public final Context context;
    /**
     * Raw list whose elements are cast to VectorItem when typed and when bound, so anything that
     * is not a VectorItem fails at that cast.
     */
    public final ArrayList items;
    /**
     * Saved carousel scroll positions keyed by the row's adapter position; written in
     * onViewRecycled, read in onBindViewHolder and emptied when the feed is reloaded from offset
     * 0.
     */
    public final ArrayMap<Integer, ScrollState> scrollStates;

    public VectorAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        scrollStates = new ArrayMap<>();
    }

    /**
     * Appends a page of items, treating offset 0 as a full reload that first drops every existing
     * row and every saved scroll state.
     */
    public final void addItems(int offset, List addedItems) {
        // A null or empty page is ignored entirely, even at offset 0, so a reload that returns
        // nothing leaves the current rows on screen.
        if (addedItems == null || addedItems.size() == 0) return;
        if (offset == 0) {
            // Saved scroll states must go with the rows, because they are keyed by position and
            // would otherwise be applied to unrelated carousels in the new list.
            scrollStates.clear();
            items.clear();
            notifyDataSetChanged();
        }
        // For example, with 10 rows already present and 5 added, rows 10 to 14 are reported as
        // inserted; after a reload originalSize is 0, so the range starts at 0.
        int originalSize = items.size();
        items.addAll(addedItems);
        notifyItemRangeInserted(originalSize, addedItems.size());
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Order matters: a channel item with the "profile" style is checked before the generic
        // media test, while channel items of any other style fall through to the checks below.
        VectorItem item = (VectorItem) items.get(position);
        if (item instanceof DividerVectorItem) return TYPE_DIVIDER;
        if (item instanceof ChannelVectorItem && ((ChannelVectorItem) item).getStyle().equals("profile")) {
            return TYPE_CHANNEL;
        }
        if (item instanceof MediaVectorItem) return TYPE_MEDIA;
        if (item instanceof CarouselVectorItem) return TYPE_CAROUSEL;
        if (item instanceof GridVectorItem) return TYPE_GRID;
        if (item instanceof AdVectorItem) return TYPE_AD;
        if (item instanceof MagazineVectorItem) return TYPE_MAGAZINE;

        // An item of none of the known classes maps to -1, which onCreateViewHolder turns into an
        // empty placeholder row.
        return -1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_DIVIDER) {
            return new DividerViewHolder(LayoutInflater.from(context).inflate(R.layout.vectoritem_divider, parent, false));
        } else if (viewType == TYPE_MEDIA) {
            return new MediaViewHolder(LayoutInflater.from(context).inflate(R.layout.vectoritem_media, parent, false));
        } else if (viewType == TYPE_CAROUSEL) {
            return new CarouselViewHolder(LayoutInflater.from(context).inflate(R.layout.vectoritem_carousel, parent, false));
        } else if (viewType == TYPE_GRID) {
            return new GridViewHolder(LayoutInflater.from(context).inflate(R.layout.vectoritem_grid, parent, false));
        } else if (viewType == TYPE_AD) {
            return new AdViewHolder(LayoutInflater.from(context).inflate(R.layout.vectoritem_ad, parent, false));
        } else if (viewType == TYPE_MAGAZINE) {
            // The magazine binding is inflated without a parent, so it gets no layout params from
            // one; the explicit full-width, wrap-content params are set so the row spans the list.
            LayoutInflater inflater = LayoutInflater.from(context);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            VectoritemMagazineBinding magazineBinding = VectoritemMagazineBinding.inflate(inflater);
            magazineBinding.rootLayout.setLayoutParams(layoutParams);
            return new MagazineListViewHolder(magazineBinding);
        } else if (viewType == TYPE_CHANNEL) {

            // The profile layout is also inflated without a parent, and its binding is assembled
            // by hand. Each required child is looked up in turn, and before each lookup id is set
            // to that child's id, so if a lookup returns null the exception names exactly the view
            // that is absent.
            View v = LayoutInflater.from(context).inflate(R.layout.vectoritem_profile, null, false);
            // id of the view that is checked last, reported when it is missing
            int id = R.id.carouselitem_media_link_iv;
            ImageView linkIcon = (ImageView) ViewBindings.findChildViewById(v, R.id.carouselitem_media_link_iv);
            if (linkIcon != null) {
                id = R.id.carouselitem_media_link_tv;
                TextView linkText = (TextView) ViewBindings.findChildViewById(v, R.id.carouselitem_media_link_tv);
                if (linkText != null) {
                    id = R.id.carouselitem_media_main_title_tv;
                    TextView mainTitle = (TextView) ViewBindings.findChildViewById(v,
                            R.id.carouselitem_media_main_title_tv);
                    if (mainTitle != null) {
                        id = R.id.carouselitem_media_thumbnail_iv;
                        RoundedImageView thumbnail = (RoundedImageView) ViewBindings.findChildViewById(v,
                                R.id.carouselitem_media_thumbnail_iv);
                        if (thumbnail != null) {
                            // The root view must itself be a ConstraintLayout, because the binding
                            // and the holder are built around it.
                            ConstraintLayout layout = (ConstraintLayout) v;
                            id = R.id.subscribe_btn;
                            MagazineSubscribeButton subscribeButton = (MagazineSubscribeButton) ViewBindings.findChildViewById(v,
                                    R.id.subscribe_btn);
                            if (subscribeButton != null) {
                                id = R.id.view_top_flexible;
                                View topFlexible = ViewBindings.findChildViewById(v, R.id.view_top_flexible);
                                if (topFlexible != null) {
                                    // The top spacer view is passed twice, as the binding's root
                                    // and as its single named child, because it is both.
                                    ViewTopFlexibleBinding binding = new ViewTopFlexibleBinding(topFlexible, topFlexible);
                                    VectoritemProfileBinding profileBinding = new VectoritemProfileBinding(layout, linkIcon,
                                            linkText, mainTitle, thumbnail, subscribeButton, binding);
                                    // Without a parent the root has no layout params, so full
                                    // width and wrapped height are set here before the holder is
                                    // returned.
                                    layout.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
                                    ChannelProfileViewHolder channelProfileViewHolder = new ChannelProfileViewHolder(layout);
                                    // The binding is attached after construction, and the bind and
                                    // recycle code for this holder reads its views only through
                                    // this field.
                                    channelProfileViewHolder.binding = profileBinding;
                                    return channelProfileViewHolder;
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the lookups above returned null; the message carries the
            // resource name of the id recorded last.
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        } else {
            // Fallback for unknown view types, including -1.
            return new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.vectoritem_empty, parent, false));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The current tabPage is written into the item before anything else, so the listeners
        // created below carry it.
        VectorItem item = (VectorItem) items.get(position);
        item.setTabPage(tabPage);

        // The top spacer separates a row from a different kind of row above it. It is hidden for
        // the first row and below any divider, and it is always shown for carousels. Otherwise it
        // is shown when the item types differ: a row whose type is "video" under a row whose type
        // is "article" gets a spacer, and two "video" rows in a row do not.
        Boolean showTopFlexible;
        if (position == 0 || items.isEmpty()) {
            showTopFlexible = false;
        } else {
            VectorItem preItem = (VectorItem) items.get(position - 1);
            VectorItem curItem = (VectorItem) items.get(position);
            if (preItem instanceof DividerVectorItem) showTopFlexible = false;
            else if (curItem instanceof CarouselVectorItem) showTopFlexible = true;
            else
                showTopFlexible = !Objects.equals(curItem.getType(), preItem.getType());
        }

        if (holder instanceof DividerViewHolder) {
            // A divider at the top of the list gets no top padding, so the feed does not open with
            // a gap.
            boolean isFirstItem = position == 0;

            DividerViewHolder dividerHolder = ((DividerViewHolder) holder);
            DividerVectorItem dividerItem = (DividerVectorItem) item;

            TextView titleText = dividerHolder.title;
            CountFormatter.setTextOrHide(titleText, dividerItem.getTitle());
            View moreLayout = dividerHolder.moreLayout;
            // The "more" area is hidden first and shown only once a click listener is built below,
            // because a reused holder may still show it from an earlier divider.
            moreLayout.setVisibility(View.GONE);
            View topSpace = dividerHolder.topPadding;
            if (isFirstItem) {
                topSpace.setVisibility(View.GONE);
            } else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topSpace.getLayoutParams();
                // The top padding is 36 dp, or 48 dp for the "highlight" style; only the height is
                // replaced and the existing width is kept.
                int defaultHeight = DisplayUtils.dpToPx(36);
                int height = dividerItem.getStyle().equals("highlight") ? DisplayUtils.dpToPx(48) : defaultHeight;
                topSpace.setLayoutParams(new LinearLayout.LayoutParams(layoutParams.width, height));
                topSpace.setVisibility(View.VISIBLE);
            }

            DividerVectorItem.More itemMore = dividerItem.getMore();
            if (itemMore != null) {
                boolean iconEmpty = itemMore.getIcon().isEmpty();
                TextView moreText = dividerHolder.moreText;
                ImageView moreIcon = dividerHolder.moreIcon;
                // Because && binds tighter than ||, this is true when the icon is exactly "arrow"
                // or when the link type is the scheme type. Either case shows a 22 dp "more" icon
                // with its label hidden; otherwise a 14 dp forward arrow is shown with a text
                // label.
                if (!iconEmpty && itemMore.getIcon().equals("arrow") || itemMore.type.equals(DividerVectorItem.More.TYPE_SCHEME)) {
                    ViewGroup.MarginLayoutParams iconParams = (ConstraintLayout.LayoutParams) moreIcon.getLayoutParams();
                    iconParams.height = DisplayUtils.dpToPx(22);
                    iconParams.width = DisplayUtils.dpToPx(22);
                    moreIcon.setLayoutParams(iconParams);
                    moreIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_news_more));
                    // INVISIBLE rather than GONE keeps the label's space, so the icon stays where
                    // it would be with the label shown.
                    moreText.setVisibility(View.INVISIBLE);
                } else {
                    ViewGroup.MarginLayoutParams iconParams = (ConstraintLayout.LayoutParams) moreIcon.getLayoutParams();
                    iconParams.height = DisplayUtils.dpToPx(14);
                    iconParams.width = DisplayUtils.dpToPx(14);
                    moreIcon.setLayoutParams(iconParams);
                    moreIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_forward_16));
                    moreText.setVisibility(View.VISIBLE);
                    // An empty title falls back to the stock "more" string, so the label is never
                    // blank.
                    if (!itemMore.getTitle().isEmpty()) {
                        moreText.setText(itemMore.getTitle());
                    } else {
                        moreText.setText(R.string.item_divider_more);
                    }
                }

                // The link target decides the listener. A vector link needs a non-empty ref, a
                // section link needs both ref and vectorId, and a scheme link needs a non-empty
                // scheme. The mode numbers are passed on to the listeners unchanged.
                View.OnClickListener listener;
                if (itemMore.type.equals(DividerVectorItem.More.TYPE_VECTOR) && itemMore.ref != null && !itemMore.ref.isEmpty()) {
                    listener = new DividerClickListener(itemMore, dividerItem, 0);
                } else if (itemMore.type.equals(DividerVectorItem.More.TYPE_SECTION) && itemMore.ref != null
                        && itemMore.vectorId != null && !itemMore.ref.isEmpty() && !itemMore.vectorId.isEmpty()) {
                    listener = new DividerClickListener(itemMore, dividerItem, 1);
                } else if (itemMore.type.equals(DividerVectorItem.More.TYPE_SCHEME) && itemMore.scheme != null
                        && !itemMore.scheme.isEmpty()) {
                    listener = new ActionClickListener(6, context, itemMore);
                } else {
                    listener = null;
                }
                // With no usable target the "more" area stays hidden, even though its icon and
                // text were set above.
                if (listener != null) {
                    moreLayout.setVisibility(View.VISIBLE);
                    moreLayout.setOnClickListener(listener);
                }
            }

            // Only the highlight style sets a background here, and there is no branch that clears
            // it; onViewRecycled resets it to transparent before the holder is reused.
            if (dividerItem.getStyle().equals("highlight")) {
                int color = ContextCompat.getColor(dividerHolder.itemView.getContext(), R.color.mbnews_carousel_highlight);
                dividerHolder.mainView.setBackgroundColor(color);
            }
            TextView smallTitleText = dividerHolder.title2;
            // The "small" style shows the title in the second text view and keeps the first
            // invisible; other styles do the reverse. Both views stay in layout, so the row height
            // does not change with the style.
            if (dividerItem.getStyle().equals("small")) {
                CountFormatter.setTextOrHide(smallTitleText, dividerItem.getTitle());
                titleText.setVisibility(View.INVISIBLE);
                smallTitleText.setVisibility(View.VISIBLE);
            } else {
                titleText.setVisibility(View.VISIBLE);
                smallTitleText.setVisibility(View.INVISIBLE);
            }
        } else if (holder instanceof MediaViewHolder) {
            MediaViewHolder mediaHolder = (MediaViewHolder) holder;
            MediaVectorItem mediaItem = (MediaVectorItem) item;
            CommentCounter commentCounter = mediaHolder.commentCounter;
            mediaHolder.context = context;
            mediaHolder.mediaItem = mediaItem;
            // The holder is subscribed to the default EventBus on every bind and unsubscribed in
            // onViewRecycled; the two calls are paired, and the item reference set just above is
            // cleared at the same point.
            EventBus.getDefault().register(mediaHolder);
            View topFlexible = mediaHolder.topFlexible;
            if (showTopFlexible) {
                topFlexible.setVisibility(View.VISIBLE);
            } else {
                topFlexible.setVisibility(View.GONE);
            }
            CountFormatter.loadImage(mediaHolder.thumbnail, mediaItem.getThumbnail());
            CountFormatter.setTextOrHide(mediaHolder.mainTitle, mediaItem.getMainTitle());
            CountFormatter.setTextOrHide(mediaHolder.subTitle, mediaItem.getSubTitle());
            // Counts come from the shared social state when updateMediaCommentCounter reports
            // success. When it returns false or throws, the item's own message count, like count
            // and like thread are used instead, so the counter is always filled one way or the
            // other.
            try {
                if (!SocialUtils.updateMediaCommentCounter(commentCounter, mediaItem)) {
                    commentCounter.updateLikeCommentCount(mediaItem.getComment().messageCount);
                    commentCounter.setLikeState(mediaItem.getComment().likeCount, mediaItem.getComment().getUserLikeThread());
                }
            } catch (Exception e) {
                commentCounter.updateLikeCommentCount(mediaItem.getComment().messageCount);
                commentCounter.setLikeState(mediaItem.getComment().likeCount, mediaItem.getComment().getUserLikeThread());
            }
            String createdTimeString = mediaItem.getCreatedTimeString(context);
            // The time gets a bullet separator only when both it and the subtitle are non-empty: a
            // subtitle of "Sports" and a time of "2h" give "2h • ", while an empty subtitle leaves
            // "2h" bare.
            String timeText = !mediaItem.getSubTitle().isEmpty() && !createdTimeString.isEmpty()
                    ? createdTimeString.concat(" \u2022 ") : createdTimeString;
            CountFormatter.setTextOrHide(mediaHolder.timeText, timeText);
            View subscriptLayout = mediaHolder.subscriptLayout;
            if (!mediaItem.getSubscript().isEmpty()) {
                subscriptLayout.setVisibility(View.VISIBLE);
                CountFormatter.setTextOrHide(mediaHolder.subscriptText, mediaItem.getSubscript());
            } else {
                subscriptLayout.setVisibility(View.GONE);
            }
            boolean isVideo = mediaItem instanceof VideoVectorItem;
            // The like and comment counter is shown only for video items without coupon info;
            // every other media row hides it.
            if (isVideo && mediaItem.getCouponInfo() == null) {
                commentCounter.setVisibility(View.VISIBLE);
            } else {
                commentCounter.setVisibility(View.GONE);
            }
            // Only video items and channel items get a row click listener here, each with its own
            // mode number.
            if (isVideo) {
                mediaHolder.itemView.setOnClickListener(new MediaItemClickListener((VideoVectorItem) mediaItem, context, 2));
            } else if (mediaItem instanceof ChannelVectorItem) {
                mediaHolder.itemView.setOnClickListener(new MediaItemClickListener((ChannelVectorItem) mediaItem, context, 3));
            }
            // Comment taps and like taps go through MediaActionFunction with different mode
            // numbers. The like state listener reports back to this holder and item.
            commentCounter.setOnCommentClickListener(new MediaActionFunction(mediaItem, context, 0));
            MediaActionFunction actionListener = new MediaActionFunction(mediaItem, context, 1);
            ItemActionListener likeListener = new ItemActionListener(mediaHolder, mediaItem, 1);
            commentCounter.setLikeInterceptor(actionListener);
            commentCounter.setLikeStateListener(likeListener);
        } else if (holder instanceof CarouselViewHolder) {

            // A saved state restores the carousel to its earlier first item and pixel offset;
            // without one it starts at item 0 with offset 0.
            Integer posKey = position;

            int firstVisiblePosition = 0;
            int offset = 0;
            ScrollState state = scrollStates.get(posKey);

            if (state != null) {
                firstVisiblePosition = state.firstVisiblePosition;
                offset = state.offset;
            }

            CarouselViewHolder carouselHolder = (CarouselViewHolder) holder;
            CarouselVectorItem carouselItem = (CarouselVectorItem) item;
            carouselHolder.item = carouselItem;
            String style = carouselItem.getStyle();
            View topFlexible = carouselHolder.topFlexible;
            View highlightBackground = carouselHolder.topFlexible2;
            if (showTopFlexible) {
                topFlexible.setVisibility(View.VISIBLE);
                highlightBackground.setVisibility(View.VISIBLE);
            } else {
                topFlexible.setVisibility(View.GONE);
                highlightBackground.setVisibility(View.GONE);
            }
            Context holderContext = carouselHolder.context;
            // A new inner adapter is built on every bind, so the nested list always reflects the
            // item bound now.
            CarouselAdapter adapter = new CarouselAdapter(holderContext, carouselItem);
            RecyclerView recyclerView = carouselHolder.recyclerView;
            recyclerView.setAdapter(adapter);
            CarouselItemDecoration itemDecoration = carouselHolder.pageChangeTask;
            // Removing before adding means the decoration is attached at most once however often
            // the holder is rebound, and the "banner" style ends up without it.
            recyclerView.removeItemDecoration(itemDecoration);
            if (!style.equals("banner")) {
                recyclerView.addItemDecoration(itemDecoration);
            }
            SnapHelper snapHelper = carouselHolder.snapHelper;
            if (snapHelper != null) {
                // Any previous snap helper is detached first, because SnapHelper refuses to attach
                // to a RecyclerView that already has a fling listener. Only the "large" and
                // "banner" styles get a fresh one.
                snapHelper.attachToRecyclerView(null);
            }
            if (style.equals("large") || style.equals("banner")) {
                (carouselHolder.snapHelper = new MbNewsLinearSnapHelper()).attachToRecyclerView(recyclerView);
            }
            ViewGroup indicatorLayout = carouselHolder.indicatorLayout;
            indicatorLayout.setVisibility(View.GONE);
            // Banners with more than one entry get one dot per entry, rebuilt from scratch; for
            // example, 4 entries give 4 dots of 11 dp with 3 dp padding in a 45% white tint. A
            // single-entry banner and all other styles keep the row hidden.
            if (style.equals("banner")) {
                int itemCount = adapter.getItemCount();
                if (itemCount > 1) {
                    indicatorLayout.setVisibility(View.VISIBLE);
                    indicatorLayout.removeAllViews();
                    for (int index = 0; index < itemCount; index++) {
                        IconicsImageView indicator = new IconicsImageView(holderContext, null);
                        TintedDrawable iconDrawable = new TintedDrawable(holderContext);
                        iconDrawable.setIcon(MaterialIcon.gmd_brightness_1);
                        iconDrawable.setColor(ColorStateList.valueOf(holderContext.getResources().getColor(R.color.white_alpha45)));
                        iconDrawable.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, iconDrawable.context.getResources().getDisplayMetrics()));
                        indicator.setIcon(iconDrawable);
                        int indicatorSize = ExternalLinkOpener.dpToPx(holderContext, 11);
                        indicator.setLayoutParams(new RelativeLayout.LayoutParams(indicatorSize, indicatorSize));
                        indicator.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        indicator.setAdjustViewBounds(true);
                        indicatorLayout.addView(indicator);
                    }
                }
            }
            // The highlight style paints both the nested list and the second top view. Other
            // styles make the list transparent and hide that view, overriding the visibility set
            // from showTopFlexible above.
            if (style.equals("highlight")) {
                recyclerView.setBackgroundColor(ContextCompat.getColor(holderContext, R.color.mbnews_carousel_highlight));
                highlightBackground.setBackgroundColor(ContextCompat.getColor(holderContext, R.color.mbnews_carousel_highlight));
            } else {
                recyclerView.setBackgroundColor(ContextCompat.getColor(holderContext, android.R.color.transparent));
                highlightBackground.setVisibility(View.GONE);
            }

            // Restores the saved scroll position, which onViewRecycled measured with the edge
            // padding already subtracted.
            carouselHolder.layoutManager.scrollToPositionWithOffset(firstVisiblePosition, offset);
            // A negative offset means the first item is partly scrolled off, and the dot chosen is
            // one before it. For example, first position 3 with offset -20 highlights dot 2, while
            // offset 0 highlights dot 3.
            carouselHolder.highlightIndicator(offset < 0 ? firstVisiblePosition - 1 : firstVisiblePosition);
            // Automatic rotation starts only when the item asks for a positive interval.
            if (carouselHolder.item.getRotateInterval() > 0) {
                carouselHolder.startAutoRotate();
            }
        } else if (holder instanceof GridViewHolder) {
            GridViewHolder gridHolder = (GridViewHolder) holder;
            GridVectorItem gridItem = (GridVectorItem) item;
            View topFlexible = gridHolder.topFlexible;
            if (showTopFlexible) {
                topFlexible.setVisibility(View.VISIBLE);
            } else {
                topFlexible.setVisibility(View.GONE);
            }
            // Like the carousel, the grid gets a new inner adapter on each bind, then has the
            // item's style applied to its rendering.
            GridAdapter adapter = new GridAdapter(gridHolder.context, gridItem);
            GridRecyclerView gridRecyclerView = gridHolder.gridRecyclerView;
            gridRecyclerView.setAdapter(adapter);
            gridRecyclerView.setRenderStyle(gridItem.getStyle());
        } else if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).container.removeAllViews();
        } else if (holder instanceof MagazineListViewHolder) {
            ((MagazineListViewHolder) holder).bind(context, (MagazineVectorItem) item, showTopFlexible);
        } else if (holder instanceof ChannelProfileViewHolder) {
            ChannelProfileViewHolder profileHolder = (ChannelProfileViewHolder) holder;
            ChannelVectorItem channelItem = (ChannelVectorItem) item;
            VectoritemProfileBinding profileBinding = profileHolder.binding;
            if (showTopFlexible) {
                profileBinding.viewTopFlexible.viewTopFlexible.setVisibility(View.VISIBLE);
            } else {
                profileBinding.viewTopFlexible.viewTopFlexible.setVisibility(View.GONE);
            }
            CountFormatter.loadImage(profileBinding.carouselitemMediaThumbnailIv, channelItem.getThumbnail());
            TextView mainTitle = profileBinding.carouselitemMediaMainTitleTv;
            CountFormatter.setTextOrHide(mainTitle, channelItem.getTitle());
            View linkText = profileBinding.carouselitemMediaLinkTv;
            // The link icon and link text are shown or hidden together, depending on whether the
            // channel has a profile URL.
            if (channelItem.getProfileURL().isEmpty()) {
                linkText.setVisibility(View.GONE);
                profileBinding.carouselitemMediaLinkIv.setVisibility(View.GONE);
            } else {
                linkText.setVisibility(View.VISIBLE);
                profileBinding.carouselitemMediaLinkIv.setVisibility(View.VISIBLE);
            }
            // The subscribe button works on magazine source records, so one is built from the
            // channel's id, title, count, thumbnail and ref. Its subscribed flag is looked up
            // before the button is bound, so the button opens in the right state.
            GetMagazineSourceResponse.MagazineSources sources = new GetMagazineSourceResponse.MagazineSources();
            sources._id = channelItem.getId();
            sources.title = channelItem.getTitle();
            sources.itemCount = channelItem.getItemCount();
            sources.thumbnail = channelItem.getThumbnail();
            sources.ref = channelItem.getRef();
            sources.isSubscribe = ExternalLinkOpener.isSourceSubscribed(sources);
            profileBinding.subscribeBtn.bind(sources, channelItem.getTabPage());
            // Tapping the title goes through a listener holding this holder, and tapping the link
            // text goes to the channel item's own listener.
            mainTitle.setOnClickListener(new ButtonClickListener(profileHolder, 20));
            linkText.setOnClickListener(new SettingsClickListener(channelItem, context));
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof CarouselViewHolder) {
            // The position is read here and used as the map key, matching the position
            // onBindViewHolder looks up when the row comes back.
            int adapterPosition = holder.getAdapterPosition();

            CarouselViewHolder carouselViewHolder = (CarouselViewHolder) holder;
            RecyclerView.LayoutManager mLayoutManager = carouselViewHolder.layoutManager;
            // Only a carousel with laid-out children has a position worth saving; one with none
            // keeps its older saved state, if any.
            if (mLayoutManager != null && mLayoutManager.getChildCount() > 0) {
                int firstVisiblePosition = carouselViewHolder.layoutManager.findFirstVisibleItemPosition();
                // The offset is the first visible child's left edge. For non-banner styles the
                // edge padding is taken off: the full item padding when the first item is showing,
                // half of it otherwise. For example, a left edge of 40 px with a 16 px padding
                // saves 24.
                int offset = carouselViewHolder.layoutManager.getChildAt(0).getLeft();
                if (!carouselViewHolder.item.getStyle().equals("banner")) {
                    offset -= (firstVisiblePosition == 0) ? ExternalLinkOpener.dimenToPx(R.dimen.item_horizontal_padding, context)
                            : ExternalLinkOpener.dimenToPx(R.dimen.item_horizontal_padding_half, context);
                }
                ScrollState state = new ScrollState();
                state.firstVisiblePosition = firstVisiblePosition;
                state.offset = offset;
                scrollStates.put(adapterPosition, state);
            }
        } else if (holder instanceof MediaViewHolder) {
            // Clearing the item and unsubscribing here balances the register call made on every
            // media bind.
            MediaViewHolder mediaHolder = (MediaViewHolder) holder;
            mediaHolder.mediaItem = null;
            EventBus.getDefault().unregister(mediaHolder);
        } else if (holder instanceof DividerViewHolder) {
            // Puts back the defaults that the highlight and small styles change during bind, so
            // the next divider bound here starts from a plain look.
            DividerViewHolder dividerHolder = (DividerViewHolder) holder;
            int color = ContextCompat.getColor(dividerHolder.itemView.getContext(), android.R.color.transparent);
            dividerHolder.mainView.setBackgroundColor(color);
            dividerHolder.title.setVisibility(View.VISIBLE);
            dividerHolder.title2.setVisibility(View.INVISIBLE);
        } else if (holder instanceof MagazineListViewHolder) {
            // Magazine holders are unsubscribed and detached from their item, like media holders.
            MagazineListViewHolder magazineHolder = (MagazineListViewHolder) holder;
            magazineHolder.magazineItem = null;
            EventBus.getDefault().unregister(magazineHolder);
        } else if (holder instanceof ChannelProfileViewHolder) {
            // The subscribe button is unsubscribed and its sources cleared, so a recycled profile
            // row holds no reference to the earlier channel.
            MagazineSubscribeButton subscribeButton = ((ChannelProfileViewHolder) holder).binding.subscribeBtn;
            EventBus.getDefault().unregister(subscribeButton);
            subscribeButton.setMagazineSources(null);
        }
        // The base implementation runs last, after all per-type cleanup.
        super.onViewRecycled(holder);
    }
}
