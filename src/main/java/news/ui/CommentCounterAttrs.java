/*
 * Holds two fixed two-element attribute id arrays; as public arrays, their elements can be
 * rewritten by any caller.
 */
package news.ui;

/** styleable 屬性 id 陣列。 */
public abstract class CommentCounterAttrs {
    public static final int[] attrIdsFirst = {
            2130968667,
            2130968711
    };
    public static final int[] attrIdsSecond = {
            2130969448,
            2130969449
    };
}
