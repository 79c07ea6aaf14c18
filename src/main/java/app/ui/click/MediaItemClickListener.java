/*
 * Handles clicks for channel-carousel and media holders, with type choosing one of four actions on
 * item. Types 0 and 2 treat item as a VideoVectorItem and record the click. Type 0 always opens
 * the in-app web dialog, while type 2 shows a CouponDialog instead when the item has coupon info.
 * Type 1 and any other value treat item as a ChannelVectorItem and post a channel VectorFragment
 * on the default EventBus. The default branch also dispatches a click event built from the item's
 * extra data. context must be a FragmentActivity on the web dialog paths.
 */
package app.ui.click;

import app.social.CountFormatter;
import app.social.DisplayUtils;
import app.social.AppDataUtils;
import app.social.AppContextHolder;
import app.util4.JsEventSender;
import app.listeners.ActionClickListener;
import app.state.FragmentHolder;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.protocal.model.ChannelVectorItem;
import com.drasaren.news.protocal.model.MediaVectorItem;
import com.drasaren.news.protocal.model.VideoVectorItem;
import com.drasaren.news.ui.dialogs.CouponDialog;
import com.drasaren.news.ui.dialogs.fragments.WebDialogFragment;
import com.drasaren.news.ui.main.VectorFragment;
import com.drasaren.news.ui.vector.view.holder.CarouseChannelViewHolder;
import com.drasaren.news.ui.vector.view.holder.MediaViewHolder;

import org.greenrobot.eventbus.EventBus;

public final class MediaItemClickListener implements View.OnClickListener {
    public final int type;
    public final MediaVectorItem item;
    public final Context context;

    public MediaItemClickListener(MediaVectorItem item, Context context, int type) {
        this.type = type;

        this.item = item;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        switch (this.type) {
            case 0:
                int i = CarouseChannelViewHolder.viewType;
                Log.v("dev_debug", "CarouseChannelViewHolder setOnItemClickListener getContentTags " + this.item.getContentTags() + "/" + this.item.getTabPage());
                // The cast throws ClassCastException before any logging if the item is not a
                // VideoVectorItem.
                DisplayUtils.recordVideoClick(this.context, (VideoVectorItem) this.item);
                this.item.logClickItem(this.context);
                // Set before the dialog is created, matching CarouselMediaClickListener's use of
                // the same static field.
                WebDialogFragment.pendingSource = "home";
                WebDialogFragment.newInstanceFromItem(this.item, "").show(((FragmentActivity) this.context).getSupportFragmentManager(), "InAppWeb");
                break;
            case 1:
                int i1 = CarouseChannelViewHolder.viewType;
                this.item.logClickItem(this.context);
                ChannelVectorItem channelVectorItem = (ChannelVectorItem) this.item;
                // Type 1 builds the fragment with newChannelInstance and takes its title from
                // getTitle. The default branch uses newInstance("channel", ...) and getMainTitle,
                // so the two channel paths can show different titles.
                VectorFragment vectorFragment = VectorFragment.newChannelInstance(channelVectorItem.getId());
                vectorFragment.setTitle(channelVectorItem.getTitle());
                EventBus.getDefault().post(new FragmentHolder(vectorFragment));
                break;
            case 2:
                int i2 = MediaViewHolder.viewType;
                Log.v("dev_debug", "MediaViewHolder setOnItemClickListener getContentTags " + this.item.getContentTags() + "/" + this.item.getTabPage());
                DisplayUtils.recordVideoClick(this.context, (VideoVectorItem) this.item);
                this.item.logClickItem(this.context);
                // The coupon check decides only between the dialog and the web view; recording and
                // logging the click have already happened in both cases.
                if (this.item.getCouponInfo() != null) {
                    CouponDialog couponDialog = new CouponDialog(this.context);
                    String mainTitle = this.item.getMainTitle();

                    CountFormatter.setTextOrHide(couponDialog.titleView, mainTitle);
                    CountFormatter.loadImage(couponDialog.couponImage, this.item.getThumbnail());
                    // The source view and the copy buttons share ActionClickListener and are told
                    // apart by its first argument: 0 with the video item here, 1 with a coupon row
                    // below.
                    couponDialog.sourceView.setOnClickListener(new ActionClickListener(0, couponDialog, (VideoVectorItem) this.item));

                    MediaVectorItem.CouponInfo couponInfo = this.item.getCouponInfo();

                    if (couponInfo != null) {
                        // One row view per coupon line; rows with a code get a copy button
                        for (MediaVectorItem.CouponInfoRow row : couponInfo.rows) {
                            // Rows with null or empty text are skipped entirely, so a code on such
                            // a row gets no copy button.
                            if (row.text != null && !row.text.isEmpty()) {
                                // Inflating with a null parent ignores the root's XML layout
                                // parameters; addView gives the row default ones instead.
                                View inflate = LayoutInflater.from(couponDialog.context2).inflate(R.layout.dialog_coupon_info, null);
                                ((TextView) inflate.findViewById(R.id.dialog_coupon_info_tv)).setText(row.text);
                                // The copy button stays in its layout-defined state unless the row
                                // has a non-empty code.
                                if (row.code != null && !row.code.isEmpty()) {
                                    View findViewById = inflate.findViewById(R.id.dialog_coupon_info_copy_button);
                                    findViewById.setVisibility(View.VISIBLE);
                                    findViewById.setOnClickListener(new ActionClickListener(1, couponDialog, row));
                                }
                                couponDialog.infoLayout.addView(inflate);
                            }
                        }
                    }

                    // The dialog is shown only after every row has been added to infoLayout.
                    couponDialog.show();
                    break;
                } else {
                    // With no coupon info, type 2 behaves like type 0.
                    WebDialogFragment.pendingSource = "home";
                    WebDialogFragment.newInstanceFromItem(this.item, "").show(((FragmentActivity) this.context).getSupportFragmentManager(), "InAppWeb");
                    break;
                }
            default:
                int i3 = MediaViewHolder.viewType;
                this.item.logClickItem(this.context);
                Activity activity = AppContextHolder.activity;
                // The payload comes from getItemExtra().toString(), so a null extra throws
                // NullPointerException before any navigation.
                JsEventSender.dispatchEvent("click", AppDataUtils.buildCouponClickJson(this.item.getItemExtra().toString()));
                // The channel cast comes after the click is logged and the event is sent, so a
                // mismatched item fails only at this point.
                VectorFragment vectorFragment2 = VectorFragment.newInstance("channel", ((ChannelVectorItem) this.item).getId());
                vectorFragment2.setTitle(this.item.getMainTitle());
                EventBus.getDefault().post(new FragmentHolder(vectorFragment2));
                break;
        }
    }
}
