package installtime

import android.app.Activity
import android.view.View

import com.flurry.sdk.a0_2

import org.json.JSONObject

class ButtonClickListener(
    val owner: a0_2, val key: String, val dialogInfo: JSONObject,
    val activity: Activity?, val scheme: kotlin.jvm.internal.Ref.ObjectRef<String>,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (this.kind) {
            0 -> {
                a0_2.G(
                    this.owner, this.key, this.dialogInfo, "neutral", this.activity, this.scheme.element
                )
            }

            1 -> {

                a0_2.G(
                    this.owner, this.key, this.dialogInfo, "negative", this.activity, this.scheme.element
                )
            }
            else -> {
                a0_2.G(
                    this.owner, this.key, this.dialogInfo, "positive", this.activity, this.scheme.element
                )
            }
        }
    }
}
