/*
 * Reads a service's static configuration from a raw resource in the package that declares it, and
 * turns that configuration into global service ids. The companion create finds the resource id in
 * the static_ddf_configuration meta-data and loads that package's Resources, returning null if any
 * step comes up empty. loadServiceIds then reads the resource as UTF-8 text and hands it to
 * parseServiceIds, which builds one "moduleIid.serviceIid" string for each entry in
 * module.services.
 */
package app.servicespec

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.content.res.Resources
import androidx.annotation.IdRes
import logging.AppLogger
import java.io.BufferedReader
import java.io.InputStreamReader
import org.json.JSONException
import org.json.JSONObject

class SpecServiceAppConfiguration(val resources: Resources, @IdRes val resourceId: Int) {

    @SuppressLint("ResourceType")
    fun loadServiceIds(): List<String>? {
        return try {
            resources.openRawResource(resourceId).use { `in` ->
                BufferedReader(InputStreamReader(`in`, Charsets.UTF_8), 8192).use { reader ->
                    val data = buildString {
                        // Lines are appended without separators, so the parser sees the whole
                        // resource as one string.
                        reader.lineSequence().forEach { append(it) }
                    }
                    parseServiceIds(data)
                }
            }
        } catch (e: Exception) {
            AppLogger.errorWithThrowable(TAG, "parse spec service configure failed", e)
            // Any open or read failure, such as a missing resource, yields null so callers skip
            // this package; JSON errors are handled inside parseServiceIds and still produce a
            // list.
            null
        }
    }

    fun parseServiceIds(data: String): List<String> {
        val list = ArrayList<String>()
        try {
            val jsonObject = JSONObject(data)
            val module = jsonObject.getJSONObject("module")
            val moduleId = module.getInt("iid")
            val services = module.getJSONArray("services")
            for (i in 0 until services.length()) {
                val service = services.getJSONObject(i)
                val serviceId = service.getInt("iid")
                // For module iid 3 with services of iid 1 and 2, the result is ["3.1", "3.2"].
                val globalId = moduleId.toString() + "." + serviceId
                list.add(globalId)
            }
        } catch (e: JSONException) {
            // The ids collected so far are still returned, so a bad second entry after a good
            // first one gives just ["3.1"], and a broken root gives an empty list.
            AppLogger.errorWithThrowable(TAG, "parseStaticServices: invalid json: $data", e)
        }
        return list
    }

    companion object {
        private const val TAG = "SpecServiceAppConfiguration"

        fun create(context: Context, serviceInfo: ServiceInfo): SpecServiceAppConfiguration? {
            val tips = "package: ${serviceInfo.packageName}, ${serviceInfo.name}"
            val meta = serviceInfo.metaData
            if (meta == null) {
                AppLogger.debug(TAG, "get service resource meta null for $tips")
                return null
            }
            val resId = meta.getInt("static_ddf_configuration")
            // Bundle.getInt returns 0 for a missing key, so 0 means the service declares no
            // configuration.
            if (resId == 0) {
                AppLogger.debug(TAG, "get service resource id null for $tips")
                return null
            }
            val pm = context.packageManager
            var resources: Resources? = null
            try {
                resources = pm.getResourcesForApplication(serviceInfo.packageName)
            } catch (ignore: PackageManager.NameNotFoundException) {
            }
            if (resources == null) {
                AppLogger.debug(TAG, "get service resource null for $tips")
                return null
            }
            return SpecServiceAppConfiguration(resources, resId)
        }
    }
}
