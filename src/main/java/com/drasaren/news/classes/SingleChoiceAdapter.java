/*
 * Backs a single-choice list whose rows are Pairs: first is the text shown, and second is the row
 * kind. "item" rows show a check icon, and "divider" rows show bold header text. One chosen index
 * decides which item row gets the filled blue check. Changing it through setChosenIndex redraws
 * the list.
 */
package com.drasaren.news.classes;

import app.social.CountFormatter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drasaren.android.news_tw.R;

import java.util.ArrayList;
import java.util.List;

import iconfont.MaterialIcon;

public class SingleChoiceAdapter extends ArrayAdapter<Pair<String, String>> {
    private Context mContext;
    /**
     * Starts at 0, so the first row shows as chosen until it is set. The index counts divider rows
     * too, because it is compared with the raw position.
     */
    private int mChosenIndex;

    public SingleChoiceAdapter(Context context, List<Pair<String, String>> objects) {
        // Copies the list so later changes to the caller's list do not reach the adapter. The
        // resource id is 0 because getView inflates its own layout.
        super(context, 0, new ArrayList<>(objects));
        mContext = context;
    }

    public int getChosenIndex() {
        return mChosenIndex;
    }

    public void setChosenIndex(int chosenIndex) {
        // -1 for no chosen item
        if (chosenIndex >= 0 || chosenIndex == -1) {
            mChosenIndex = chosenIndex;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;
        // Recycled rows keep their ViewHolder in the tag, so the lookups run only when a row is
        // first inflated.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.item_choice_check, null);
            holder = new ViewHolder();
            holder.nameTextView = convertView.findViewById(R.id.item_choice_tv);
            holder.checkImageView = convertView.findViewById(R.id.item_choice_check_iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Pair<String, String> item = getItem(position);
        // A null item returns the view unchanged, including whatever a recycled view last showed.
        if (item == null) {
            return convertView;
        }

        // A recycled row may have been the other kind, so each branch resets visibility, text size
        // and typeface. A row whose kind is neither value keeps the recycled contents.
        if (item.second.equals("item")) {
            holder.checkImageView.setVisibility(View.VISIBLE);
            holder.nameTextView.setText(item.first);
            holder.nameTextView.setTextSize(16.f);
            holder.nameTextView.setTypeface(Typeface.DEFAULT);
            // change check color
            int checkColor = mContext.getResources().getColor(R.color.mbnews_text_tertiary);
            int chosenColor = mContext.getResources().getColor(R.color.mbnews_blue);

            // Only the chosen row gets the blue filled check; every other item row gets a
            // tertiary-colored empty circle.
            if (position == mChosenIndex) {
                CountFormatter.tintImage(holder.checkImageView, chosenColor);
                CountFormatter.changeIconDrawable(holder.checkImageView, MaterialIcon.gmd_check_circle);
            } else {
                CountFormatter.tintImage(holder.checkImageView, checkColor);
                CountFormatter.changeIconDrawable(holder.checkImageView, MaterialIcon.gmd_radio_button_unchecked);
            }
        } else if (item.second.equals("divider")) {
            holder.checkImageView.setVisibility(View.GONE);
            holder.nameTextView.setText(item.first);
            holder.nameTextView.setTextSize(18.f);
            holder.nameTextView.setTypeface(Typeface.DEFAULT_BOLD);
        }

        return convertView;
    }

    /**
     * The private constructor limits creation to the enclosing adapter.
     */
    public static class ViewHolder {
        public TextView nameTextView;
        public ImageView checkImageView;

        private ViewHolder() {}
    }
}
