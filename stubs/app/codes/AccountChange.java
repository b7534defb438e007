/*
 * Stand-in for the IDM SDK's account change kinds, which the tree lacks. Values follow
 * OnAccountChangeResult.SubChangeType (LOGIN 0, LOGOUT 1, CHANGE 2); fromValue never returns null:
 * a value not listed here maps to UNKNOWN.
 */
package app.codes;

public enum AccountChange {
    LOGIN(0),
    LOGOUT(1),
    CHANGE(2),
    UNKNOWN(-1);

    public final int changeType;

    AccountChange(int changeType) {
        this.changeType = changeType;
    }

    public static AccountChange fromValue(int value) {
        for (AccountChange c : values()) {
            if (c.changeType == value) {
                return c;
            }
        }
        return UNKNOWN;
    }
}
