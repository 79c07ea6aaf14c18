/*
 * Shows a bottom sheet for a web link. The URL comes from the "arg-web-url" argument in onCreate,
 * and the copy row's click goes to a ButtonClickListener that holds this fragment.
 */
package com.drasaren.news.ui.dialogs.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.drasaren.android.news_tw.R;

import app.news.feed.ButtonClickListener;

public class WebLinkBottomSheetDialogFragment extends BottomSheetDialogFragment {
    public String webUrl;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, webUrl stays null.
        if (getArguments() != null) {
            webUrl = getArguments().getString("arg-web-url");
        }
        // The style is set in onCreate because a DialogFragment applies it when the dialog is
        // created.
        setStyle(STYLE_NORMAL, R.style.MbNewsBottomSheetDialog);
    }

    @Override
    public final View onCreateView(
        final LayoutInflater inflater,
        final ViewGroup container,
        final Bundle savedInstanceState
    ) {
        final View view = inflater.inflate(R.layout.fragment_dialog_web_link, null);
        final View copyLayout = view.findViewById(R.id.fragment_dialog_web_link_copy_layout);
        copyLayout.setOnClickListener(new ButtonClickListener(this, 14));
        return view;
    }
}
