/*
 * Holds one array of eleven attribute ids in fixed order; as a public array, any caller can
 * overwrite its elements.
 */
package text.mask;

/** styleable 屬性 id 陣列。 */
public abstract class AttrIds {
    public static final int[] attrIds = {
            2130968900,
            2130969050,
            2130969068,
            2130969311,
            2130969563,
            2130969576,
            2130969577,
            2130969578,
            2130969579,
            2130969668,
            2130969790
    };
}
