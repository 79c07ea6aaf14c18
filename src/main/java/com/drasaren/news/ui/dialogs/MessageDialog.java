/*
 * Builds a message dialog with view binding. Title and content are set at construction, and each
 * button is set up later through its setter. Each setter sets the label and attaches a
 * MessageDialogClickListener carrying the given task and a tag: 1 for action, 0 for cancel.
 */
package com.drasaren.news.ui.dialogs;

import app.listeners.MessageDialogClickListener;

import app.social.CountFormatter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.databinding.DialogMessageBinding;

public class MessageDialog extends MbNewsAlertDialog {

    public static final int defaultId = 0;

    public final DialogMessageBinding binding;

    public MessageDialog(Context context, String title, String content) {
        super(context);

        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_message, null, false);
        binding = DialogMessageBinding.bind(dialogView);
        setView(binding.getRoot());

        CountFormatter.setTextOrHide(binding.dialogTitleTv, title);

        CountFormatter.setTextOrHide(binding.dialogContentTv, content);
    }

    /**
     * Until this is called, the action button keeps its layout text and has no click listener. The
     * same holds for the cancel button and setCancelButton.
     */
    public final void setActionButton(String actionString, Runnable actionButtonClickedTask) {
        CountFormatter.setTextOrHide(binding.dialogActionTv, actionString);
        binding.dialogActionTv.setOnClickListener(new MessageDialogClickListener(this, actionButtonClickedTask, 1));
    }

    public final void setCancelButton(String cancelString, Runnable cancelButtonClickedTask) {
        CountFormatter.setTextOrHide(binding.dialogCancelTv, cancelString);
        binding.dialogCancelTv.setOnClickListener(new MessageDialogClickListener(this, cancelButtonClickedTask, 0));
    }
}
