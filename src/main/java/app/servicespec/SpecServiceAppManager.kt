/*
 * Keeps an in-memory index of the services that answer STATIC_DDF_CONFIG_ACTION, keyed by package
 * name, together with the global service ids their configuration declares. Construction registers
 * a LauncherApps callback and then scans every matching service. Package-added and package-changed
 * events rescan only that package through findAppsByAction, which decides whether the app and the
 * component are enabled and passes each result to handleOnPackageLoaded. That method loads the ids
 * and either stores or drops the package's entry, while a removed package is dropped directly.
 * findByServiceId answers lookups against the current index.
 */
package app.servicespec

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.LauncherApps
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.content.pm.ShortcutInfo
import android.os.Process
import android.os.UserHandle
import logging.AppLogger
import appcontext.AppContextHolder

class SpecServiceAppManager(context: Context) {

    fun findByServiceId(serviceId: String): SpecServiceApp? {
        // The map keeps insertion order, and putting a package again keeps its place, so when two
        // packages list the same id, such as "3.1", the one indexed first wins.
        return services.values.firstOrNull { serviceId in it.serviceIdList }
    }

    private val launcherApps = context.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps
    private val packageManager = context.packageManager
    /**
     * Writes synchronize on the map itself; each package has at most one entry, so a second
     * matching service in the same package replaces the first.
     */
    private val services = LinkedHashMap<String, SpecServiceApp>()
    private fun handleOnPackageLoaded(info: ServiceInfo, handle: UserHandle, enabled: Boolean) {
        val appContext = AppContextHolder.get()!!
        SpecServiceAppConfiguration.create(appContext, info)
            ?.loadServiceIds()
            ?.let {
                // A disabled app or component drops the package's entry, but only once its
                // configuration loads; if create or loadServiceIds returns null, the index is left
                // as it was.
                if (enabled) {
                    updateServiceSpecs(it, info)
                } else {
                    removeService(info.packageName)
                }
            }
    }

    private fun removeService(packageName: String) {
        synchronized(services) {
            services.remove(packageName)?.also {
                AppLogger.warn(TAG, "remove: $packageName, info: $it")
            }
        }
    }

    private fun updateServiceSpecs(serviceIds: List<String>, info: ServiceInfo) {
        val packageName = info.packageName
        AppLogger.debug(TAG, "update: $packageName, spec service: $serviceIds")
        val specServiceApp = SpecServiceApp(packageName, info.name, serviceIds)
        synchronized(services) { services.put(packageName, specServiceApp) }
    }

    private val packageCallback = object : LauncherApps.Callback() {
        override fun onPackageAdded(packageName: String, user: UserHandle) {
            AppLogger.debug(TAG, "onPackageAdded:$packageName,user:$user")
            findAppsByAction(packageName, this@SpecServiceAppManager::handleOnPackageLoaded)
        }

        override fun onPackageChanged(packageName: String, user: UserHandle) {
            AppLogger.debug(TAG, "onPackageChanged:$packageName,user:$user")
            findAppsByAction(packageName, this@SpecServiceAppManager::handleOnPackageLoaded)
        }

        override fun onPackageRemoved(packageName: String, user: UserHandle) {
            AppLogger.debug(TAG, "onPackageRemoved:$packageName,user:$user")
            // The package is gone, so nothing is queried; its entry is simply dropped.
            synchronized(services) {
                services.remove(packageName)?.also {
                    AppLogger.warn(TAG, "onPackageRemoved:$packageName,user:$user, info: $it")
                }
            }
        }

        // This callback and the ones after it only log and leave the index unchanged.
        override fun onPackagesAvailable(packageNames: Array<String>, user: UserHandle, replacing: Boolean) {
            AppLogger.debug(TAG, "onPackagesAvailable:${packageNames.contentToString()},user:$user")
        }

        override fun onPackagesSuspended(packageNames: Array<String>, user: UserHandle) {
            AppLogger.debug(TAG, "onPackagesSuspended:${packageNames.contentToString()},user:$user")
        }

        override fun onPackagesUnavailable(packageNames: Array<String>, user: UserHandle, replacing: Boolean) {
            AppLogger.debug(TAG, "onPackagesUnavailable:${packageNames.contentToString()},user:$user")
        }

        override fun onPackagesUnsuspended(packageNames: Array<String>, user: UserHandle) {
            AppLogger.debug(TAG, "onPackagesUnsuspended:${packageNames.contentToString()},user:$user")
        }

        override fun onShortcutsChanged(packageName: String, shortcuts: List<ShortcutInfo>, user: UserHandle) {
            AppLogger.debug(TAG, "onShortcutsChanged:$packageName,user:$user")
        }
    }

    /**
     * Scans every package once, then follows package changes.
     */
    init {
        // Property initializers and init blocks run in textual order, so launcherApps and
        // packageCallback are already set here; a null package name scans all packages.
        launcherApps.registerCallback(packageCallback)
        findAppsByAction(null, ::handleOnPackageLoaded)
    }

    private fun findAppsByAction(packageName: String?, callback: (ServiceInfo, UserHandle, Boolean) -> Unit) {
        val intent = Intent(STATIC_DDF_CONFIG_ACTION)
        if (packageName != null) {
            intent.setPackage(packageName)
        }
        // Disabled components are matched too, so they come back with enable false and their
        // entries can be removed.
        val flags = PackageManager.GET_META_DATA or PackageManager.MATCH_DISABLED_COMPONENTS or
                PackageManager.MATCH_DIRECT_BOOT_AWARE or PackageManager.MATCH_DIRECT_BOOT_UNAWARE
        val services = packageManager.queryIntentServices(intent, flags)
        AppLogger.debug(TAG, "findAppsByAction: action: $STATIC_DDF_CONFIG_ACTION, service count= ${services.size}")
        for (resolveInfo in services) {
            val pairs = resolveInfo.serviceInfo to
                ComponentName(resolveInfo.serviceInfo.packageName, resolveInfo.serviceInfo.name)
            val info = pairs.first
            val componentName = pairs.second
            val appStatus = packageManager.getApplicationEnabledSetting(info.packageName)
            val serviceStatus = packageManager.getComponentEnabledSetting(componentName)
            // Only an explicit COMPONENT_ENABLED_STATE_DISABLED on the app or on the service
            // clears enable; the default state counts as enabled.
            val enable = serviceStatus != PackageManager.COMPONENT_ENABLED_STATE_DISABLED &&
                    appStatus != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
            // The current process user is passed rather than the user from the package event.
            callback.invoke(info, Process.myUserHandle(), enable)
        }
    }

    companion object {
        private const val TAG = "SpecServiceAppManager"
        private const val STATIC_DDF_CONFIG_ACTION = "com.xiaomi.mis.action.STATIC_DDF_CONFIG_ACTION"
    }
}
