/*
 * A header view that inflates its own layout as a child during construction and exposes the
 * generated binding so callers can reach its widgets.
 */
package com.drasaren.news.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.drasaren.android.news_tw.R
import com.drasaren.news.databinding.WebDialogHeaderBinding

class WebDialogHeader : ConstraintLayout {
    lateinit var binding: WebDialogHeaderBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    private fun initView(context: Context) {
        val inflater = LayoutInflater.from(context)
        // The layout is inflated with attachToRoot false and then added explicitly, so the binding
        // below is built from that child root.
        val view = inflater.inflate(R.layout.web_dialog_header, this, false)
        addView(view)
        binding = WebDialogHeaderBinding.bind(view)
    }
}
