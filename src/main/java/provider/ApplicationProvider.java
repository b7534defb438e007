package provider;

import android.os.Process;

public class ApplicationProvider {

    /**
     * The Android user (space) this process runs in: each user owns a range of 100000 uids.
     */
    public static int getUserSpaceId() {
        return Process.myUid() / 100000;
    }
}
