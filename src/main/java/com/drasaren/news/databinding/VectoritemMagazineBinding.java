/*
 * Gives typed access to the vectoritem_magazine layout, a ConstraintLayout root with a
 * CommentCounter, a RoundedImageView, an ImageView, four text views and an included top spacer
 * wrapped in a ViewTopFlexibleBinding. The only factory is the one-argument inflate. It always
 * inflates with no parent and never attaches, then checks each required id in a nested chain
 * before building the binding; there is no bind for a view inflated elsewhere. The rootView,
 * rootLayout and root fields all refer to the same ConstraintLayout.
 */
package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.drasaren.android.news_tw.R;
import com.drasaren.news.ui.social.CommentCounter;

public final class VectoritemMagazineBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommentCounter commentCounter;

    @NonNull
    public final TextView magazineDate;

    @NonNull
    public final ImageView magazineIcon;

    @NonNull
    public final RoundedImageView magazineImage;

    @NonNull
    public final TextView magazineSource;

    @NonNull
    public final TextView magazineSubscript;

    @NonNull
    public final TextView magazineTitle;

    /**
     * Built in inflate directly through the constructor, with the spacer view as both its root and
     * its spacer.
     */
    @NonNull
    public final ViewTopFlexibleBinding viewTopFlexible;

    /** The same view as rootView, under the names the list code uses. */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout root;

    public VectoritemMagazineBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommentCounter commentCounter,
            @NonNull TextView magazineDate,
            @NonNull ImageView magazineIcon,
            @NonNull RoundedImageView magazineImage,
            @NonNull TextView magazineSource,
            @NonNull TextView magazineSubscript,
            @NonNull TextView magazineTitle,
            @NonNull ViewTopFlexibleBinding viewTopFlexible) {
        this.rootView = rootView;
        this.commentCounter = commentCounter;
        this.magazineDate = magazineDate;
        this.magazineIcon = magazineIcon;
        this.magazineImage = magazineImage;
        this.magazineSource = magazineSource;
        this.magazineSubscript = magazineSubscript;
        this.magazineTitle = magazineTitle;
        this.viewTopFlexible = viewTopFlexible;
        this.rootLayout = rootView;
        this.root = rootView;
    }

    @NonNull
    public static VectoritemMagazineBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no container layout params and is never attached; a caller
        // wanting it in a container must add it.
        View view = inflater.inflate(R.layout.vectoritem_magazine, null, false);
        // id tracks the current lookup; when any null check fails, control falls out of the nested
        // ifs with id naming that lookup.
        int id = R.id.carouselitem_media_subscript_layout;
        // Required for the chain to continue; a null here makes the message name
        // carouselitem_media_subscript_layout.
        LinearLayout carouselitemMediaSubscriptLayout = ViewBindings.findChildViewById(view, R.id.carouselitem_media_subscript_layout);
        if (carouselitemMediaSubscriptLayout != null) {
            id = R.id.comment_counter;
            CommentCounter commentCounter = ViewBindings.findChildViewById(view, R.id.comment_counter);
            if (commentCounter != null) {
                id = R.id.magazine_date;
                TextView magazineDate = ViewBindings.findChildViewById(view, R.id.magazine_date);
                if (magazineDate != null) {
                    id = R.id.magazine_icon;
                    ImageView magazineIcon = ViewBindings.findChildViewById(view, R.id.magazine_icon);
                    if (magazineIcon != null) {
                        id = R.id.magazine_img;
                        // The id magazine_img fills the magazineImage field; a view with that id
                        // that is not a RoundedImageView throws ClassCastException.
                        RoundedImageView magazineImage = ViewBindings.findChildViewById(view, R.id.magazine_img);
                        if (magazineImage != null) {
                            id = R.id.magazine_source;
                            TextView magazineSource = ViewBindings.findChildViewById(view, R.id.magazine_source);
                            if (magazineSource != null) {
                                id = R.id.magazine_subscript;
                                TextView magazineSubscript = ViewBindings.findChildViewById(view, R.id.magazine_subscript);
                                if (magazineSubscript != null) {
                                    id = R.id.magazine_title;
                                    TextView magazineTitle = ViewBindings.findChildViewById(view, R.id.magazine_title);
                                    if (magazineTitle != null) {
                                        // The cast comes before the spacer lookup, so a root of
                                        // another class throws ClassCastException even when
                                        // view_top_flexible is missing.
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        id = R.id.view_top_flexible;
                                        View viewTopFlexible = ViewBindings.findChildViewById(view, R.id.view_top_flexible);
                                        if (viewTopFlexible != null) {
                                            // Passing the spacer twice gives the same result as
                                            // ViewTopFlexibleBinding.bind, minus its null check,
                                            // which the check above already covers.
                                            ViewTopFlexibleBinding binding = new ViewTopFlexibleBinding(viewTopFlexible, viewTopFlexible);
                                            return new VectoritemMagazineBinding(root, commentCounter, magazineDate, magazineIcon, magazineImage, magazineSource, magazineSubscript, magazineTitle, binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with magazine_source absent, id was last set to R.id.magazine_source, so that
        // name ends the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
