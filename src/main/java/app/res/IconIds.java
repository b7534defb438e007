/*
 * Holds four int constants assigned in a static block, so they are not compile-time constants and
 * callers read them at run time.
 */
package app.res;

// Resource identifiers.
public final class IconIds {
    public static final int ICON_1;
    public static final int ICON_2;
    public static final int ICON_3;
    public static final int ICON_4;

    static {
        ICON_1 = 2130837532;
        ICON_2 = 2130837533;
        ICON_3 = 2130837534;
        ICON_4 = 2130837535;
    }
}
