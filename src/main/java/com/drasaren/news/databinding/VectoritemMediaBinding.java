/*
 * Gives typed access to the vectoritem_media layout: a LinearLayout root with a CommentCounter,
 * main title, sub title, subscript and time text views, a subscript LinearLayout, a thumbnail
 * ImageView and an included top spacer wrapped in a ViewTopFlexibleBinding. Both inflate overloads
 * build the tree and call bind. bind requires all eight children, in the order the constructor
 * takes them, and throws a NullPointerException naming the first that is missing. Fields are final
 * and set once by the constructor.
 */
package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.ui.social.CommentCounter;

public final class VectoritemMediaBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommentCounter commentCounter;

    @NonNull
    public final TextView vectoritemMediaMainTitleTv;

    @NonNull
    public final TextView vectoritemMediaSubTitleTv;

    @NonNull
    public final LinearLayout vectoritemMediaSubscriptLayout;

    @NonNull
    public final TextView vectoritemMediaSubscriptTv;

    @NonNull
    public final ImageView vectoritemMediaThumbnailIv;

    @NonNull
    public final TextView vectoritemMediaTimeTv;

    /**
     * A nested binding over the view_top_flexible child, built by ViewTopFlexibleBinding.bind; its
     * view fields all point at that one view.
     */
    @NonNull
    public final ViewTopFlexibleBinding viewTopFlexible;

    public VectoritemMediaBinding(@NonNull LinearLayout rootView,
            @NonNull CommentCounter commentCounter, @NonNull TextView vectoritemMediaMainTitleTv,
            @NonNull TextView vectoritemMediaSubTitleTv,
            @NonNull LinearLayout vectoritemMediaSubscriptLayout,
            @NonNull TextView vectoritemMediaSubscriptTv, @NonNull ImageView vectoritemMediaThumbnailIv,
            @NonNull TextView vectoritemMediaTimeTv, @NonNull ViewTopFlexibleBinding viewTopFlexible) {
        this.rootView = rootView;
        this.commentCounter = commentCounter;
        this.vectoritemMediaMainTitleTv = vectoritemMediaMainTitleTv;
        this.vectoritemMediaSubTitleTv = vectoritemMediaSubTitleTv;
        this.vectoritemMediaSubscriptLayout = vectoritemMediaSubscriptLayout;
        this.vectoritemMediaSubscriptTv = vectoritemMediaSubscriptTv;
        this.vectoritemMediaThumbnailIv = vectoritemMediaThumbnailIv;
        this.vectoritemMediaTimeTv = vectoritemMediaTimeTv;
        this.viewTopFlexible = viewTopFlexible;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static VectoritemMediaBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VectoritemMediaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the returned view the layout root for bind to cast.
        View root = inflater.inflate(R.layout.vectoritem_media, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws NullPointerException from addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VectoritemMediaBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // One id variable is reused by all eight lookups; after a break it holds only the id that
        // failed.
        missingId: {
            id = R.id.comment_counter;
            // CommentCounter is looked up like any widget; a view with this id of another class
            // throws ClassCastException on assignment.
            CommentCounter commentCounter = ViewBindings.findChildViewById(rootView, id);
            if (commentCounter == null) {
                break missingId;
            }

            id = R.id.vectoritem_media_main_title_tv;
            TextView vectoritemMediaMainTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (vectoritemMediaMainTitleTv == null) {
                break missingId;
            }

            id = R.id.vectoritem_media_sub_title_tv;
            TextView vectoritemMediaSubTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (vectoritemMediaSubTitleTv == null) {
                break missingId;
            }

            id = R.id.vectoritem_media_subscript_layout;
            // The subscript layout and the subscript text view are separate lookups, and binding
            // fails if either is missing.
            LinearLayout vectoritemMediaSubscriptLayout = ViewBindings.findChildViewById(rootView, id);
            if (vectoritemMediaSubscriptLayout == null) {
                break missingId;
            }

            id = R.id.vectoritem_media_subscript_tv;
            TextView vectoritemMediaSubscriptTv = ViewBindings.findChildViewById(rootView, id);
            if (vectoritemMediaSubscriptTv == null) {
                break missingId;
            }

            id = R.id.vectoritem_media_thumbnail_iv;
            ImageView vectoritemMediaThumbnailIv = ViewBindings.findChildViewById(rootView, id);
            if (vectoritemMediaThumbnailIv == null) {
                break missingId;
            }

            id = R.id.vectoritem_media_time_tv;
            TextView vectoritemMediaTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (vectoritemMediaTimeTv == null) {
                break missingId;
            }

            id = R.id.view_top_flexible;
            View viewTopFlexible = ViewBindings.findChildViewById(rootView, id);
            if (viewTopFlexible == null) {
                break missingId;
            }
            // Runs after the null check, so the nested bind always receives a found view.
            ViewTopFlexibleBinding binding_viewTopFlexible = ViewTopFlexibleBinding.bind(viewTopFlexible);

            // Throws ClassCastException if the root is not a LinearLayout.
            return new VectoritemMediaBinding((LinearLayout) rootView, commentCounter,
                    vectoritemMediaMainTitleTv, vectoritemMediaSubTitleTv, vectoritemMediaSubscriptLayout,
                    vectoritemMediaSubscriptTv, vectoritemMediaThumbnailIv, vectoritemMediaTimeTv,
                    binding_viewTopFlexible);
        }
        // Example: if the thumbnail and time views are both absent, the thumbnail lookup breaks
        // first and the message names vectoritem_media_thumbnail_iv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
