/*
 * Keeps one process-wide registry whose components are each created on first access through Kotlin
 * lazy delegates. Each Alias getter returns the same object as its plain getter. init must run
 * before routingStore or routingManager is read, because their factories dereference the stored
 * context.
 */
package app.routing

import android.annotation.SuppressLint
import android.content.Context
import app.routing2.RoutingSyncTask
import routing.RoutingSessionManager

/**
 * 服务定位器
 */
@Suppress("unused")
class ServiceLocator private constructor() {
    private var context: Context? = null

    private val configStoreLazy = lazy {
        LocalGateway()
    }

    @Suppress("unused")
    val configStore get() = configStoreLazy.value

    val configStoreAlias get() = configStore

    private val deviceCacheLazy = lazy {
        DeviceCache()
    }

    val deviceCache get() = deviceCacheLazy.value

    val deviceCacheAlias get() = deviceCache

    private val routingStoreLazy = lazy {
        // Throws NullPointerException if read before init. Once created, the instance keeps the
        // context it got, even if init runs again.
        RoutingManager(context!!)
    }

    val routingStore get() = routingStoreLazy.value

    val routingStoreAlias get() = routingStore

    private val profileStoreLazy = lazy {
        Router()
    }

    val profileStore get() = profileStoreLazy.value

    val profileStoreAlias get() = profileStore

    private val routingManagerLazy = lazy {
        RoutingManager2(context!!)
    }

    val routingManager get() = routingManagerLazy.value

    val routingManagerAlias get() = routingManager

    private val commandDispatcherLazy = lazy {
        RoutingSessionManager()
    }

    @Suppress("unused")
    val commandDispatcher: RoutingSessionManager get() = commandDispatcherLazy.value

    val commandDispatcherAlias get() = commandDispatcher

    fun init(context: Context) {
        this.context = context
        // Reading the value creates the LocalGateway on the first init, and register runs on every
        // init call, followed by scheduling a sync task.
        configStoreLazy.value.register()
        RoutingSyncTask(context).scheduleSync()

    }

    companion object {
        @JvmStatic
        @Synchronized
        fun getInstance(): ServiceLocator {
            // The assertion holds because getOrCreateInstance always assigns an instance before
            // returning.
            return getOrCreateInstance()!!
        }

        /**
         * 获取服务定位实例
         */
        fun getOrCreateInstance(): ServiceLocator? {
            if (instance == null) {
                instance = ServiceLocator()
            }
            return instance
        }

        @SuppressLint("StaticFieldLeak")
        private var instance: ServiceLocator? = null
    }
}
