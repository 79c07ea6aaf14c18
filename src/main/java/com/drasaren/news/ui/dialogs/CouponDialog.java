/*
 * Builds a coupon dialog from a layout and wires its action button to a ButtonClickListener tagged
 * 2. It keeps the title, image, info area and source views as public fields so callers can fill
 * them in after construction.
 */
package com.drasaren.news.ui.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.news.feed.ButtonClickListener;

import com.drasaren.android.news_tw.R;

public class CouponDialog extends MbNewsAlertDialog {

    public static final int defaultId = 0;

    public final Context context2;
    public final TextView titleView;
    public final ImageView couponImage;
    public final ViewGroup infoLayout;
    public final View sourceView;

    public CouponDialog(Context context) {
        super(context);

        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_coupon, null);
        setView(dialogView);

        // Only the action button is set up here. The other looked-up views are left untouched for
        // callers.
        TextView actionBtn = dialogView.findViewById(R.id.dialog_action_tv);

        // set listener
        actionBtn.setOnClickListener(new ButtonClickListener(this, 2));

        context2 = context;
        titleView = dialogView.findViewById(R.id.dialog_title_tv);
        couponImage = dialogView.findViewById(R.id.dialog_coupon_iv);
        infoLayout = dialogView.findViewById(R.id.dialog_coupon_info_layout);
        sourceView = dialogView.findViewById(R.id.dialog_coupon_source_tv);
    }
}
