/*
 * Dialog that shows the user_info_verify_dialog layout, inflated with no parent and handed to
 * setView in init.
 */
package com.drasaren.news.ui.dialogs

import android.content.Context
import android.view.LayoutInflater
import com.drasaren.android.news_tw.R

class UserInfoVerifyDialog(context: Context) : MbNewsAlertDialog(context) {
    val view = LayoutInflater.from(context).inflate(R.layout.user_info_verify_dialog, null)

    init {
        setView(view)
    }
}
