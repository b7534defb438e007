/*
 * Holds optional device-type, trusted-type and service filters and serializes them into one JSON
 * object string. Null or empty filters are left out, so an empty query gives "{}".
 */
package app.networking;

import com.xiaomi.continuity.ServiceName;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceQuery {

    public List<Integer> deviceTypeFilter;

    public ServiceName serviceFilter;

    public List<Integer> trustedTypeFilter;

    public void setDeviceTypeFilter(List<Integer> deviceTypeFilter) {
        this.deviceTypeFilter = deviceTypeFilter;
    }

    public void setServiceFilter(ServiceName serviceFilter) {
        this.serviceFilter = serviceFilter;
    }

    public void setTrustedTypeFilter(List<Integer> trustedTypeFilter) {
        this.trustedTypeFilter = trustedTypeFilter;
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            // Example: a device-type filter of [1, 2] with nothing else set gives
            // {"deviceTypeFilter":[1,2]}.
            if (this.deviceTypeFilter != null && this.deviceTypeFilter.size() > 0) {
                JSONArray deviceTypes = new JSONArray();
                for (Integer type : this.deviceTypeFilter) {
                    deviceTypes.put(type.intValue());
                }
                json.put("deviceTypeFilter", deviceTypes);
            }
            if (this.trustedTypeFilter != null && this.trustedTypeFilter.size() > 0) {
                JSONArray trustedTypes = new JSONArray();
                for (Integer type : this.trustedTypeFilter) {
                    trustedTypes.put(type.intValue());
                }
                json.put("trustedTypeFilter", trustedTypes);
            }
            if (this.serviceFilter != null) {
                // The service filter is stored in its merged string form, not as a nested object.
                json.put("serviceFilter", this.serviceFilter.toMergeString());
            }
        } catch (JSONException ignored) {
            // whatever was added before the failure is still returned
        }
        return json.toString();
    }
}
