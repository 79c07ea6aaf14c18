/*
 * Shows a mixed list of VectorItem objects in a RecyclerView, with one view type per item class: a
 * divider row with an add icon, a full magazine row, or an empty placeholder for anything else.
 * getItemViewType produces a type code, onCreateViewHolder builds a holder for that code, and
 * onBindViewHolder casts to the holder with the same code, so the codes in these three methods
 * must stay in step. items must hold only VectorItem objects, or the cast in getItemViewType
 * fails.
 */
package com.drasaren.news.ui.main.magazine.adapter;

import listener.OnClickHandler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.drasaren.android.news_tw.R;
import com.drasaren.news.databinding.ItemMagazineDivideBinding;
import com.drasaren.news.databinding.VectoritemMagazineBinding;
import com.drasaren.news.protocal.model.DividerVectorItem;
import com.drasaren.news.protocal.model.MagazineVectorItem;
import com.drasaren.news.protocal.model.VectorItem;
import com.drasaren.news.ui.vector.view.holder.EmptyViewHolder;
import com.drasaren.news.ui.vector.view.holder.MagazineDivideViewHolder;
import com.drasaren.news.ui.vector.view.holder.MagazineListViewHolder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MagazineListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList items = new ArrayList();


    public MagazineListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // 1 is a divider, 2 is a magazine item, and -1 is any other VectorItem, which
        // onCreateViewHolder turns into the empty placeholder.
        int type = -1;
        VectorItem item = (VectorItem) items.get(position);

        if (item instanceof DividerVectorItem) {
            type = 1;

        } else if (item instanceof MagazineVectorItem) {
            type = 2;
        }

        return type;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Takes the type from the item, not from the holder, so it relies on the item at this
        // position keeping the type it had when the holder was created.
        int viewType = getItemViewType(position);

        switch (viewType) {
            case 1:
                ((MagazineDivideViewHolder)holder).binding.icon.setOnClickListener(new OnClickHandler(8));

                break;
            case 2:
                MagazineVectorItem magazineItem = (MagazineVectorItem) items.get(position);
                ((MagazineListViewHolder)holder).bind(this.context, magazineItem, false);

                break;
            default:
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; they are set by hand because
        // rows are inflated without a parent, so the XML layout params are lost.
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(-1, -2);

        switch (viewType) {
            case 1:
                // Divider rows are bound by hand: each required child is looked up, and a missing
                // one throws with its resource name.
                View root = inflater.inflate(R.layout.item_magazine_divide, null, false);
                int i = R.id.ic_add_magazine;
                IconicsImageView addIcon = (IconicsImageView) ViewBindings.findChildViewById(root, i);

                if (addIcon != null) {
                    // i is reassigned to the id being searched, so the exception names whichever
                    // view was missing.
                    i = androidx.media.R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(root, i);

                    if (title != null) {
                        ConstraintLayout cl = (ConstraintLayout) root;
                        // The title is only checked for presence; the binding receives just the
                        // root and the add icon.
                        ItemMagazineDivideBinding binding = new ItemMagazineDivideBinding(cl, addIcon);
                        cl.setLayoutParams(lp);
                        MagazineDivideViewHolder dHolder = new MagazineDivideViewHolder(cl);
                        dHolder.binding = binding;
                        return dHolder;
                    } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
                    }
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
                }
            case 2:
                VectoritemMagazineBinding binding = VectoritemMagazineBinding.inflate(inflater);
                binding.rootView.setLayoutParams(lp);
                MagazineListViewHolder vHolder = new MagazineListViewHolder(binding);
                return vHolder;
            default:
                // Fallback for type -1 and any other unknown code.
                View emptyRoot = inflater.inflate(R.layout.vectoritem_empty, null, false);
                if (emptyRoot == null) {
                    throw new NullPointerException("rootView");
                }
                // The cast requires the root of the empty layout to be a ConstraintLayout.
                return new EmptyViewHolder((ConstraintLayout) emptyRoot);
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        // Clears the item reference and unregisters the holder from EventBus, so a recycled row
        // neither keeps its old item nor handles events meant for it.
        if (holder instanceof MagazineListViewHolder) {
            ((MagazineListViewHolder)holder).magazineItem = null;
            EventBus.getDefault().unregister(holder);
        }
    }
}
