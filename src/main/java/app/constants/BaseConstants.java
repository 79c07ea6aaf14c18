/*
 * Holds a shared integer default of zero that subclasses can reference.
 */
package app.constants;

public abstract class BaseConstants {

    public static final int DEFAULT_VALUE = 0;

    static {
        // 取得類別載入器，結果未使用
        BaseConstants.class.getClassLoader();
    }
}
