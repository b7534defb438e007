/*
 * Stands in for the continuity SDK's versioned-parcel writer (SDK internal, not in the tree; the
 * copies name it parceling.ParcelVersions.writeVersioned, parcel.ParcelWriter.write and
 * utils.ParcelWriter.writeWithSize - all point here). It writes a size int, then the body (which
 * starts with its version), then sets the size to the bytes written after it - the framing the
 * CREATORs read to skip fields a newer writer appended.
 */
package parceling;

import android.os.Parcel;

public final class ParcelVersions {
    public interface Body {
        void write(Parcel dest, int flags);
    }

    private ParcelVersions() {
    }

    public static void writeVersioned(Parcel dest, int flags, Body body) {
        int sizePos = dest.dataPosition();
        dest.writeInt(0);
        int start = dest.dataPosition();
        body.write(dest, flags);
        int end = dest.dataPosition();
        dest.setDataPosition(sizePos);
        dest.writeInt(end - start);
        dest.setDataPosition(end);
    }
}
