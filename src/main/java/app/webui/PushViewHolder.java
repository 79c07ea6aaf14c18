/*
 * Holds the views of one push-center row, looked up once when the holder is created so binding
 * does not search the layout again.
 */
package app.webui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.android.news_tw.R;

public final class PushViewHolder extends RecyclerView.ViewHolder {
    public final View deleteView;

    public final View iconLayout;
    public final TextView contentView;

    public final ImageView thumbnailView;
    public final TextView timeView;
    public final TextView titleView;

    public PushViewHolder(View view) {
        super(view);
        // Each lookup returns null if the row layout lacks that id, and the cast fails if the id
        // names another view type.
        this.titleView = (TextView) view.findViewById(R.id.item_push_title_tv);
        this.contentView = (TextView) view.findViewById(R.id.item_push_content_tv);
        this.timeView = (TextView) view.findViewById(R.id.item_push_time_tv);
        this.thumbnailView = (ImageView) view.findViewById(R.id.item_push_thumbnail_iv);
        this.iconLayout = view.findViewById(R.id.item_push_icon_layout);
        this.deleteView = view.findViewById(R.id.item_push_delete_iv);
    }
}
