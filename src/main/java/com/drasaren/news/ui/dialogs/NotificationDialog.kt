/*
 * Dialog with one lateinit View, binding, that must be assigned before it is read.
 */
package com.drasaren.news.ui.dialogs

import android.content.Context
import android.view.View

class NotificationDialog(context: Context) : MbNewsAlertDialog(context) {
    lateinit var binding: View


}
