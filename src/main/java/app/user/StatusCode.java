/*
 * Wraps an integer status code and maps it to the string resource for its label.
 */
package app.user;

import res.StringResources;

public class StatusCode {
    public int code;

    public StatusCode(int i) {
        this.code = i;
    }

    public int getLabelRes() {
        // Codes 1 to 4, 6 to 14 and 17 each have their own label. Code 0 returns 0, meaning no
        // label, and any other value, such as 5, 15 or a negative code, gets the default label.
        switch (this.code) {
            case 0:
                return 0;
            case 1:
                return StringResources.statusLabel1;
            case 2:
                return StringResources.statusLabel2;
            case 3:
                return StringResources.statusLabel3;
            case 4:
                return StringResources.statusLabel4;
            case 6:
                return StringResources.statusLabel6;
            case 7:
                return StringResources.statusLabel7;
            case 8:
                return StringResources.statusLabel8;
            case 9:
                return StringResources.statusLabel9;
            case 10:
                return StringResources.statusLabel10;
            case 11:
                return StringResources.statusLabel11;
            case 12:
                return StringResources.statusLabel12;
            case 13:
                return StringResources.statusLabel13;
            case 14:
                return StringResources.statusLabel14;
            case 17:
                return StringResources.statusLabel17;
            default:
                return StringResources.statusLabelDefault;
        }
    }

    public boolean hasStatus() {
        // True for every nonzero code, including codes that only get the default label.
        return this.code != 0;
    }
}
