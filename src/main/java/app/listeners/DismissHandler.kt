/*
 * Handles a dialog dismiss in one of two ways picked by kind. Kind 0 passes a shared Boolean flag
 * to a callback, and any other kind forwards the owner, a ViewGroup and the dialog to a static b
 * call.
 */
package app.listeners

import android.content.DialogInterface
import android.util.Log
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class DismissHandler(
    val kind: Int,
    val target: Any,
    val payload: Any
) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface?) {

        val data = payload
        val owner = target

        when (kind) {
            0 -> {
                val controller = owner as Ref.BooleanRef
                val handler = (data as (Boolean) -> Unit)

                Log.d("zoe_onb", "NotificationDialog Dismiss:${controller.element}")


                // The value read here is whatever was set before the dismiss, such as the false
                // written by ActionClickListener kind 2.
                handler(controller.element)
            }
            else -> {
                com.applovin.impl.mediation.debugger.ui.a.a_2.b(
                    owner as com.applovin.impl.mediation.debugger.ui.a.a_2,
                    (data as ViewGroup),
                    di
                )
            }

        }
    }
}
