/*
 * Holds a single process-wide module. Its first init call stores the context and parameters,
 * builds a session host chosen by params.type, and wraps that host in a SelveRexProvider, which
 * registers itself with the command dispatcher. Later init calls are logged and ignored. The
 * executor is created lazily on first access, so its looper thread starts only when something uses
 * it.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import com.xiaomi.mis.ModuleParams
import logging.PgLog
import device.session.DeviceSessionManager
import device.session.SelveRexController
import device.session.SessionHost

class SelveRexModule private constructor() {
    private val executorLazy = lazy {
        ControlExecutor()
    }
    private var initialized = false
    var context: Context? = null
    var params: ModuleParams? = null
    var controlModule: SessionHost? = null
    private var provider: SelveRexProvider? = null
    val executor: ControlExecutor
        get() = executorLazy.value

    fun init(context: Context, params: ModuleParams) {
        // The flag is set before any other work, so a second call returns early even if the first
        // call threw partway through.
        if (this.initialized) {
            PgLog.warn("Sdkxxx", "SelveRexModule has been init, ignore")
            return
        }
        this.initialized = true
        PgLog.debug("Sdkxxx", "SelveRexModule init : $params")
        this.context = context
        this.params = params
        // Type 1 builds a controller through init, and type 2 builds a session manager through
        // initAsync. Any other type, such as the builder default 0, leaves controlModule null, so
        // no provider is created.
        when (params.type) {
            1 -> {
                this.controlModule = SelveRexController().apply {
                    init(context)
                }
            }

            2 -> {
                this.controlModule = DeviceSessionManager().apply {
                    initAsync(context)
                }
            }
        }
        controlModule?.let {
            provider = SelveRexProvider(it)
        }
    }

    private object Holder {
        @SuppressLint("StaticFieldLeak")
        private val instance = SelveRexModule()
        fun getInstance() = instance
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        val INSTANCE = Holder.getInstance()

        /**
         * Synchronized getter exposed to Java as get(); it returns the same object as INSTANCE.
         */
        @JvmStatic
        @get:[JvmName("get") Synchronized]
        val instance: SelveRexModule
            get() = INSTANCE
    }
}
