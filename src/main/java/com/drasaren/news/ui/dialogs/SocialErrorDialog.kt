/*
 * Dialog that puts the given text in its title view and wires its action text to
 * ButtonClickListener with this dialog and code 10.
 */
package com.drasaren.news.ui.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import app.news.feed.ButtonClickListener
import com.drasaren.android.news_tw.R

class SocialErrorDialog(context: Context,content: String) : MbNewsAlertDialog(context) {
    /**
     * Inflated during property initialization, which runs before the init block below, so the view
     * already exists there.
     */
    val view = LayoutInflater.from(context).inflate(R.layout.social_error_dialog, null)

    init {
        view.findViewById<TextView>(R.id.dialog_title_tv).setText(content)
        view.findViewById<TextView>(R.id.dialog_action_tv).setOnClickListener(ButtonClickListener(this, 10))
        setView(view)
    }
}
