/*
 * Bottom comment toolbar view that inflates its layout, wires its buttons and input to listener
 * objects, and keeps its sizes and counts in step with the screen. Clicks on the send, comment,
 * like and share buttons all go through CommentToolbarClickListener with a per-button code. Text
 * changes, focus changes and the preview sheet's state go to a watcher, a focus listener and a
 * sheet callback that each receive this toolbar. Shared mode fields such as isTagMode, pendingId
 * and hasEditTag decide which layout the global layout listeners apply and whether taps focus the
 * input. Layout passes feed updateToolbarHeight, which reports the height only when it changes,
 * while callers push counts, like state and login-dependent hints through the update methods.
 */
package com.drasaren.news.ui.social

import app.userinfo.settings.CommentToolbarClickListener
import kotlin.jvm.internal.Ref
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.social.LoginStatus
import app.social.SocialUtils
import app.userinfo.settings.CommentTextWatcher
import app.userinfo.settings.ToolbarFocusListener
import app.userinfo.settings.ToolbarSheetCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.drasaren.android.news_tw.R
import com.drasaren.news.databinding.CommentToolbarBinding
import java.text.NumberFormat

class CommentToolbar : ConstraintLayout {

    lateinit var binding: CommentToolbarBinding
    lateinit var listener: IToolbarActionListener
        private set
    /**
     * While true, taps on the input, the comment area and the promote view skip focusing and
     * callbacks, and together with a nonzero pendingId it stretches the root row.
     */
    var isTagMode = false
    /**
     * Set to true after setToolBarEditText fills the input with a tag, and cleared when the
     * preview is tapped away.
     */
    var hasEditTag = false
    /**
     * Zero means there is no pending target; the comment area click resets it, and the layout
     * listener widens the end margin to 16 while it is nonzero.
     */
    var pendingId = 0
    var promoteClickListener: ((Unit) -> Unit)? = null
    var counter = 0
    /**
     * Last count given to updateCounts, kept as a Double like the count it came from.
     */
    var commentCount = 0.0
        private set
    var onInputRequestFocusListener:  ((Unit) -> Unit)? = null
        private set
    var onHeightChangeListener:  ((Float) -> Unit)? = null
    /**
     * Last height passed to onHeightChangeListener, used to skip reports of an unchanged height.
     */
    var commentToolbarHeight = 0f
    private var self: CommentToolbar? = null
    var disablePromote = false
    var hidePreview = false
    /**
     * Reassigned rather than copied when setUsersList receives it while it is empty.
     */
    var usersList = ArrayList<String>()
        private set
    var toolbarTag = ""

    var hintText = ""

    companion object {
        @JvmField var debugEnabled = false
        // Whether a comment sheet's toolbar is showing; the sheet clears it when dismissed
        var isActive = false
        // Set by whoever opens the sheet to write a comment: the sheet then focuses the input
        var showSend = false
    }

    fun setListener(li: IToolbarActionListener) {
        listener = li
    }

    interface IToolbarActionListener {
        fun onSendComment()
        fun onActionClick(action: Int)
        fun onUserTagClick(tagName: String)
        fun onReplyClick(commentId: String, userName: String)
        fun onCancel()
    }

    /**
     * Construction path used when the view is built from XML: initViews sets binding and every
     * listener before any other method touches binding.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun initViews() {
        // Inflated with attachToRoot false and then added, so the returned view is the layout's
        // own root, which is what the binding is bound to.
        val view = LayoutInflater.from(context).inflate(R.layout.comment_toolbar, this, false)
        addView(view)
        binding = CommentToolbarBinding.bind(view)

        updateHint()
        binding.imgComment.setColorFilter(ContextCompat.getColor(context, R.color.social_text_tv))
        binding.imgShare.setColorFilter(ContextCompat.getColor(context, R.color.social_text_tv))
        binding.imgLike.setColorFilter(ContextCompat.getColor(context, R.color.social_text_tv))
        // Tapping the comment area clears pendingId first, so the layout listener below returns
        // the root row to the plain end margin.
        binding.flComment.setOnClickListener {
            pendingId = 0
            setKeyboardVisible(true)
            if (!isTagMode) requestEditFocus()
        }

        self = this

        binding.etComment.setOnClickListener {
            if (!isTagMode) onInputRequestFocusListener?.invoke(Unit)
        }

        binding.etComment.onFocusChangeListener = ToolbarFocusListener(this)

        // The send, comment, like and share buttons share one click listener class and differ only
        // by the code passed along with this toolbar.
        binding.tvSend.setOnClickListener(CommentToolbarClickListener(this, 2))

        binding.promoteView.setOnClickListener {
            if (!isTagMode) {
                promoteClickListener?.invoke(Unit)
            }
        }

        binding.llComment.setOnClickListener(CommentToolbarClickListener(this, 3))

        binding.llLike.setOnClickListener(CommentToolbarClickListener(this, 4))

        binding.llShare.setOnClickListener(CommentToolbarClickListener(this, 5))

        // Runs after every layout pass, so it re-reads isTagMode and pendingId each time instead
        // of being told when they change.
        binding.llRoot.viewTreeObserver.addOnGlobalLayoutListener {
            with(binding.llRoot){
                val layoutParams = this.layoutParams as LinearLayout.LayoutParams
                // The end margin as laid out, where a set marginEnd stands for rightMargin.
                val laidOut = { listOf(layoutParams.width, layoutParams.weight, layoutParams.marginEnd, layoutParams.gravity) }
                val before = laidOut()
                // Example: tag mode with pendingId 7 gives width 0, weight 3.5 and end margin 16;
                // outside tag mode with pendingId 0 it gives wrap content, weight 0 and end margin
                // 6, all in pixels.
                if(isTagMode && pendingId != 0){
                    layoutParams.width = 0
                    layoutParams.weight = 3.5f
                    layoutParams.rightMargin = 0
                }else{
                    layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
                    layoutParams.weight = 0f
                    layoutParams.rightMargin = 6
                }
                layoutParams.gravity = Gravity.CENTER
                layoutParams.marginEnd = if(pendingId != 0) 16 else layoutParams.rightMargin
                // Set again only on a change: each set lays the toolbar out anew and calls this listener.
                if (before != laidOut()) this.layoutParams = layoutParams
            }
        }

        // A resize or move of the preview sheet changes the height sum, so each layout pass
        // recomputes it.
        binding.clPreview.viewTreeObserver.addOnGlobalLayoutListener {
            updateToolbarHeight()
        }

        // Ref holders let the watcher keep a line count and a flag across calls, shared by
        // reference.
        val lineCount = Ref.IntRef()
        val scrolled = Ref.BooleanRef()
        binding.etComment.addTextChangedListener(CommentTextWatcher(lineCountRef = lineCount, toolbar = this, changedRef = scrolled))

        binding.clPreview.setOnClickListener {
            hasEditTag = false
            //Hide the preview layout
            binding.clPreview.visibility = View.GONE
        }
        binding.clPreview.visibility = View.GONE

        // BottomSheetBehavior.from throws unless clPreview's layout params carry a
        // BottomSheetBehavior, so the layout has to attach one.
        val bs = BottomSheetBehavior.from(binding.clPreview)
        bs.addBottomSheetCallback(ToolbarSheetCallback(this))

    }

    fun requestEditFocus(){
        // An input that already has focus gets no focus change from requestFocus, so the send
        // layout is applied here directly.
        if(!binding.etComment.isFocused){
            binding.etComment.requestFocus()
        }else showSendButton()
        setKeyboardVisible(true)
    }

    //modify position of send button next to editText
    fun showSendButton() {
        Log.d("tb_de", "[CommentToolbar]showSend :" + binding.etComment.isFocused)
        // Weight 17 lets the send button take the row once the action row is gone; 12 is in dp, so
        // at density 2.0 the left margin is 24 px.
        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        ).apply {
            weight = 17f
            gravity = Gravity.CENTER_VERTICAL
            leftMargin = (resources.displayMetrics.density * 12).toInt()
        }
        binding.tvSend.visibility = View.VISIBLE
        binding.tvSend.layoutParams = params
        binding.llCommentAction.visibility = View.GONE
        binding.etComment.isCursorVisible = true
        binding.etComment.requestFocus()
        // Places the cursor after the last character, for example at 5 for a five-character text.
        binding.etComment.setSelection(binding.etComment.length())
    }

    fun setUsersList(u: ArrayList<String>){
        // An empty list is replaced by the given list object itself, so later appends also reach
        // the caller's list; a non-empty one gets the new names appended, duplicates included.
        if(!usersList.isEmpty()) usersList.addAll(u)
        else usersList = u
    }

    fun setOnPromoteCommentClickListener(promoteCommentClickListener: (Unit) -> Unit) {
        promoteClickListener = promoteCommentClickListener
    }

    fun setOnInputRequestFocusListener(onInputRequestFocusListener: (Unit) -> Unit){
        this.onInputRequestFocusListener = onInputRequestFocusListener
    }

    fun setOnCommentToolbarHeightChangeListener(onCommentToolbarHeightChangeListener: (Float) -> Unit){
        this.onHeightChangeListener = onCommentToolbarHeightChangeListener
    }

    fun setToolBarEditText(
        tagName: String,
    ) {
        //Set the edittext to the comment
        binding.etComment.requestFocus()
        val colorSpan = ForegroundColorSpan(Color.parseColor("#808080")) // Set text color to gray
        // Create a spannable string with the selected tag
        val spannable = SpannableString(tagName).apply {
            // The gray span runs from 0 to the trimmed length: for "@tag " that is 4, which leaves
            // the trailing space unstyled.
            setSpan(colorSpan,0, trim().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.etComment.setText(spannable)
        // The cursor goes to the untrimmed end, after any trailing space.
        binding.etComment.setSelection(tagName.length)
        hasEditTag = true
        // In tag mode the keyboard is left as it is.
        if(!isTagMode) setKeyboardVisible(true)
    }

    fun updateToolbarHeight(){
        // Example: a toolbar 120 px tall and a preview 300 px tall with top 200 gives 120 + 100 =
        // 220.
        val pureTbHeight = binding.toolbar.height + (binding.clPreview.height - binding.clPreview.top)
        // Both sides come from whole-pixel ints, so equal heights compare exactly and repeated
        // layouts fire no callback.
        if (pureTbHeight.toFloat() == commentToolbarHeight) return
        commentToolbarHeight = pureTbHeight.toFloat()
        onHeightChangeListener?.invoke(commentToolbarHeight)
    }

    fun updateCounts(count: Double, otherCount: Double, liked: Boolean, promoted: Boolean) {
        commentCount = count
        // Locale grouping applies, so 1234.0 shows as "1,234" under a US locale and a whole-number
        // Double drops its fraction.
        val nf = NumberFormat.getInstance()
        val comm = context?.resources?.getString(R.string.socail_comment_count_singular).toString()
        val str = String.format(comm, nf.format(count))
        binding.tvCommentCount.text = str
        // A zero count shows as blank text instead of "0".
        if (count == 0.0) binding.tvComment.text = "" else binding.tvComment.text = nf.format(count)
        if (otherCount == 0.0) binding.tvLike.text = "" else binding.tvLike.text = nf.format(otherCount)
        // liked and promoted independently tint the like and comment icons and labels with the
        // highlight color.
        if (liked) {
            binding.imgLike.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.social_like_text_tv
                )
            )
            binding.tvLike.setTextColor(ContextCompat.getColor(context, R.color.social_like_text_tv))
        } else {
            binding.imgLike.setColorFilter(ContextCompat.getColor(context, R.color.social_text_tv))
            binding.tvLike.setTextColor(ContextCompat.getColor(context, R.color.social_text_tv))
        }
        if (promoted) {
            binding.imgComment.setColorFilter(ContextCompat.getColor(context, R.color.social_like_text_tv))
            binding.tvComment.setTextColor(ContextCompat.getColor(context, R.color.social_like_text_tv))
        } else {
            binding.imgComment.setColorFilter(ContextCompat.getColor(context, R.color.social_text_tv))
            binding.tvComment.setTextColor(ContextCompat.getColor(context, R.color.social_text_tv))
        }
    }

    /**
     * Same like-area update as in updateCounts, leaving the comment count and commentCount
     * untouched.
     */
    fun updateLikeCount(count: Double, liked: Boolean) {
        val nf = NumberFormat.getInstance()
        if (count == 0.0) binding.tvLike.text = "" else binding.tvLike.text = nf.format(count)
        if (liked) {
            binding.imgLike.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.social_like_text_tv
                )
            )
            binding.tvLike.setTextColor(ContextCompat.getColor(context, R.color.social_like_text_tv))
        } else {
            binding.imgLike.setColorFilter(ContextCompat.getColor(context, R.color.social_text_tv))
            binding.tvLike.setTextColor(ContextCompat.getColor(context, R.color.social_text_tv))
        }
    }

    fun updateHint(){
        // getLoginState is read up to twice, and any state other than the two listed gets the
        // write-a-comment hint.
        if (SocialUtils.getLoginState() == LoginStatus.USER_NOT_LOGIN) {
            binding.etComment.hint =
                context.resources.getString(R.string.socail_login_comment_hint)
        } else if (SocialUtils.getLoginState() == LoginStatus.USER_NOT_REGISTER) {
            binding.etComment.hint =
                context.resources.getString(R.string.socail_register_comment_hint)
        } else {
            binding.etComment.hint = context.resources.getString(R.string.socail_write_down_comment)
        }
    }

    //Shows or hides the soft keyboard for the comment input
    fun setKeyboardVisible(visible: Boolean) {
        // Any exception is logged and swallowed, so callers never see a failure from showing or
        // hiding the keyboard.
        try {
            val view: View = binding.etComment
            val imm: InputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (visible) {
                imm.showSoftInput(binding.etComment, 0)
            } else {
                // Focus is cleared before hiding, so the input gives up its cursor along with the
                // keyboard.
                view.clearFocus()
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        } catch (e: Exception) {
            Log.e("tb_de", "setKeyboardVisible Exception: $e")
        }
    }
}
