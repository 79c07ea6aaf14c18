package htmlad

/**
 * What shows an HTML promotion (a web page in a dialog); closed by the dialog's close button.
 */
interface HtmlAdPresenter {
    fun close()
}
