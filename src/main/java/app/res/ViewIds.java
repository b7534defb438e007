/*
 * Holds three int constants set in a static block rather than inline, so other classes read them
 * at run time, not as inlined values.
 */
package app.res;

// Resource identifiers.
public final class ViewIds {
    public static final int VIEW_ID_1;
    public static final int VIEW_ID_2;
    public static final int VIEW_ID_3;

    static {
        VIEW_ID_1 = 2131427336;
        VIEW_ID_2 = 2131427397;
        VIEW_ID_3 = 2131427410;
    }
}
