// Stands in for the spec SDK's AIDL interface MisDeviceCallback: the callback a spec app passes with a device report
// (SpecPublishManager.publishWithCallback). The MIS app calls nothing on it.
package aidl.spec;

import android.os.IInterface;

public interface MisDeviceCallback extends IInterface {
}
