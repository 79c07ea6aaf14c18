/*
 * Dialog holding two optional callbacks, one taking a target id and uuid, the other a target id
 * and reason.
 */
package com.drasaren.news.ui.dialogs

import android.content.Context

class ReportMainDialog(context: Context) : MbNewsAlertDialog(context) {
    var onReport: ((targetId: String, uuid: String) -> Unit)? = null
    var onReasonSelected: ((targetId: String, reason: String) -> Unit)? = null
}
