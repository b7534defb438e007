/*
 * Binds to a service in another app package and drives its online and offline handshake. bind
 * starts the connection. The ServiceConnection callbacks post onto a handler on the background
 * looper, and binder and remoteService are updated there. On connect, goOnline looks up the spec
 * manager binder and registers it with the remote service. On disconnect or binding death,
 * goOffline clears the binder and unbinds.
 */
package app.servicespec

import aidl.spec.SpecPublishManager
import aidl.spec.SpecPublisherService
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import androidx.annotation.WorkerThread
import app.bluetooth.BackgroundThread
import logging.PgLog

class SpecServiceApp(val packageName: String, private val serviceClsName: String, val serviceIdList: List<String>) {
    var binder: IBinder? = null
    var remoteService: SpecPublisherService? = null
    /**
     * Callbacks run on the shared background looper rather than the main thread, matching the
     * WorkerThread annotations on goOnline and goOffline.
     */
    var handler: Handler = Handler(BackgroundThread.getHandler().looper)

    fun bind() {
        val intent = Intent()
        intent.setComponent(ComponentName(packageName, serviceClsName))
        intent.setAction("com.xiaomi.mis.action.STATIC_DDF_CONFIG_ACTION")
        try {
            PgLog.debug("SpecServiceApp", "bindService: $serviceClsName")
            // BIND_AUTO_CREATE starts the target service if it is not running. With no context,
            // the call is skipped.
            appcontext.AppContextHolder.getContext()?.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        } catch (e: Exception) {
            PgLog.error("SpecServiceApp", e.stackTraceToString())
        }
    }

    @WorkerThread
    private fun goOnline() {
        try {
            val manager = SpecPublishManager.Stub.asInterface(subdevice.ServiceHelper.getService("spec_sdk_action"))
            // Without the spec manager service, the app stays bound but is never registered.
            if (manager == null) {
                return
            }
            PgLog.debug("SpecServiceApp", "online:$packageName")
            remoteService?.registerManager(manager)
        } catch (e: Exception) {
            PgLog.errorWithThrowable("SpecServiceApp", "online:$packageName exception", e)
            // The binding is dropped here so that a failed registration does not keep it.
            appcontext.AppContextHolder.getContext()?.unbindService(connection)
        }
    }

    @WorkerThread
    private fun goOffline() {
        binder = null
        PgLog.debug("SpecServiceApp", "offline:$packageName")
        try {
            try {
                remoteService?.getStatus()
            } catch (e: Exception) {
                PgLog.errorWithThrowable("SpecServiceApp", "online:$packageName exception", e)
            }
        } finally {
            // Unbinding runs in finally, so it happens even when the status call throws.
            appcontext.AppContextHolder.getContext()?.unbindService(connection)
        }
    }

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            handler.post {
                binder = service
                PgLog.debug("SpecServiceApp", "onServiceConnected:$name")
                remoteService = SpecPublisherService.Stub.asInterface(service)
                goOnline()
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            handler.post {
                PgLog.debug("SpecServiceApp", "onServiceDisconnected:$name")
                binder = null
                remoteService = null
                goOffline()
            }
        }

        override fun onBindingDied(name: ComponentName) {
            handler.post {
                PgLog.debug("SpecServiceApp", "onBindingDied:$name")
                binder = null
                remoteService = null
                goOffline()
            }
        }
    }
}
