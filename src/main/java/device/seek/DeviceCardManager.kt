/*
 * Keeps three lists of device cards (ring, pad and smart drive) and pushes them to a
 * DeviceCenterManager flow client, which it connects on demand. showDeviceCard builds a DeviceInfo
 * with type-specific tiles through addDevice. If the client is not yet connected, it connects it,
 * and onServiceConnected later sends the whole list; otherwise it notifies the client directly.
 * User input comes back through CardTileListener, which forwards clicks and seek-bar changes to
 * the TileListener and records seek changes in SelveRexSeekManager. That manager's callback feeds
 * back into updateTileProgress. The three ArrayLists are plain mutable state shared by every
 * method here.
 */
package device.seek

import android.content.Context
import android.text.TextUtils
import app.bluetooth.ResourceIcons
import com.xiaomi.mis.R
import com.mi.systemui.appflow.DeviceCenterManager
import com.mi.systemui.appflow.DeviceInfo
import device.session.SelveRexController
import logging.AppLogger

/**
 * cardListener receives tile clicks and seek-bar changes from the flow client; context supplies
 * icons, strings and the DeviceCenterManager instance.
 */
class DeviceCardManager(private val cardListener: SelveRexController.TileListener, private val context: Context) {

    companion object {
        private const val TAG = "Sdkxxx"

        /**
         * These type codes drive addDevice, getDevicesByType and onCardStatus; any other code gets
         * no list, so no card is stored for it.
         */
        private const val CARD_TYPE_RING = 1
        private const val CARD_TYPE_PAD = 2
        private const val CARD_TYPE_SMART_DRIVE = 999
    }

    /**
     * Entries are matched by deviceInfo.token. showDeviceCard keeps a token unique within one type
     * list, but the same token can still appear in two different type lists.
     */
    private val padDevices = ArrayList<DeviceEntry>()

    private val ringDevices = ArrayList<DeviceEntry>()

    private val driveDevices = ArrayList<DeviceEntry>()

    /**
     * for flow client
     */
    private val flowController: DeviceCenterManager by lazy { DeviceCenterManager.getInstance(context) }

    private val tileListener: CardTileListener by lazy { CardTileListener() }

    /**
     * Created on first use; each seek change it reports is written onto the matching tile by
     * updateTileProgress and pushed to the flow client.
     */
    private val seekBarController by lazy {
        SelveRexSeekManager(object : SelveRexSeekManager.SeekListener {
            override fun onSeekChanged(device: DeviceInfo, tileToken: String, progress: Int) {
                AppLogger.d(TAG, "onSeekHoldChange")
                updateTileProgress(device, tileToken, progress)
            }
        })
    }

    /**
     * Assigned by the caller; onServiceConnected calls it once for each stored card whose upgrade
     * flag is false.
     */
    var statusCallback: CardStatusCallback? = null

    fun interface CardStatusCallback {
        fun onCardStatus(type: Int, did: String)
    }

    /**
     * Registering here forces the lazy flowController at construction, so connect and tile
     * callbacks reach CardTileListener before any card is shown.
     */
    init {
        flowController.listener = tileListener
    }

    private val isFlowConnected: Boolean
        get() = flowController.isConnected

    val hasDevices: Boolean
        get() = ringDevices.isNotEmpty() || driveDevices.isNotEmpty() || padDevices.isNotEmpty()

    /**
     * When not connected this returns early, so seek states stay uncleared; the device lists are
     * never emptied here in either case.
     */
    fun end() {
        if (!isFlowConnected) {
            AppLogger.d(TAG, "end return, because isFlowConnected() : $isFlowConnected")
            return
        }
        seekBarController.clearAll()
        flowController.release()
    }

    /**
     * Order is ring, then pad, then drive; toList returns a separate list, so later edits to the
     * stored lists do not change it.
     */
    fun getAllDevices(): List<DeviceInfo> {
        val list = ArrayList<DeviceInfo>()
        ringDevices.forEach { list.add(it.deviceInfo) }
        padDevices.forEach { list.add(it.deviceInfo) }
        driveDevices.forEach { list.add(it.deviceInfo) }
        return list.toList()
    }

    /**
     * Cards added here always get upgrade=true. Pad cards therefore show only an empty message,
     * while ring and drive cards still get their buttons. Example: a second call with the same
     * deviceId and type 2 is only logged.
     */
    fun showDeviceCard(displayName: String, deviceId: String, type: Int) {
        val deviceEntry = findDeviceEntry(type, deviceId)
        if (deviceEntry != null) {
            AppLogger.i(TAG, "showDeviceCardUpgrade ignore, already show card")
        } else {
            addDevice(context, type, deviceId, displayName, true)
            // When disconnected, the list is not sent here; onServiceConnected sends it once the
            // client connects.
            if (!isFlowConnected) {
                flowController.connect()
            } else {
                // hasDevices can still be false if type was not one of the three codes, because
                // addDevice then stored nothing.
                if (hasDevices) {
                    flowController.notifyDevices(getAllDevices())
                }
            }
        }
    }

    /**
     * Passes the given list straight to the client; the stored lists are neither read nor changed.
     */
    fun refreshDevices(devices: List<DeviceInfo>) {
        flowController.notifyDevices(devices)
    }

    /**
     * Only "key_device_name" with a String value and "batteryLevel" with an Int value are applied;
     * other keys or value types are skipped. Example: {"batteryLevel": 80} on a device already at
     * 80 sends nothing. The passed device is changed in place, so a stored instance changes as
     * well.
     */
    fun updateDevice(device: DeviceInfo, attribute: Map<String, Any>) {
        var isDirty = false
        attribute.forEach { (k, v) ->
            if (k == "key_device_name" && v is String) {
                if (!TextUtils.equals(v, device.name)) {
                    device.name = v
                    isDirty = true
                }
            } else if (k == "batteryLevel" && v is Int) {
                if (v != device.batteryLevel) {
                    device.batteryLevel = v
                    isDirty = true
                }
            }
        }
        if (isDirty) {
            flowController.notifyDevice(device, false)
        } else {
            AppLogger.w(TAG, "updateDevice ignore, device info not change")
        }
    }

    /**
     * A missing tile is a silent no-op. The new progress is stored on the tile even when
     * disconnected, so the tile object keeps it.
     */
    fun updateTileProgress(device: DeviceInfo, tileToken: String, progress: Int) {
        val tile = findTile(device, tileToken)
        tile?.let {
            if (tile.progress == progress) {
                AppLogger.w(TAG, "ignore, updateDeviceTileProgress progress same")
                // Because let is inline, this return leaves updateTileProgress itself.
                return
            }
            tile.progress = progress
            if (isFlowConnected) {
                flowController.notifyTile(device.token, it)
            } else {
                AppLogger.e(TAG, "updateDeviceTile error, isFlowConnected : $isFlowConnected")
            }
        }
    }

    /**
     * Removes the token from all three lists and drops its seek state; the flow client is not
     * notified here.
     */
    fun removeDevice(device: DeviceInfo) {
        padDevices.removeIf { it.deviceInfo.token == device.token }
        ringDevices.removeIf { it.deviceInfo.token == device.token }
        driveDevices.removeIf { it.deviceInfo.token == device.token }
        seekBarController.removeStatesFor(device)
    }

    /**
     * With upgrade=true a pad card gets an empty-state message, a hidden battery and no tiles.
     * Otherwise a pad gets a three-button group (lock screen, camera, mirror) plus a volume seek
     * bar starting at 100. Ring and drive cards get two buttons each regardless of upgrade, and an
     * unknown type stores nothing.
     */
    fun addDevice(context: Context, deviceType: Int, did: String, name: String, upgrade: Boolean) {
        val tiles = ArrayList<DeviceInfo.Tile>()
        val deviceInfo: DeviceInfo?
        AppLogger.w(TAG, "addDevice deviceTyp: $deviceType")
        when (deviceType) {
            CARD_TYPE_PAD -> {
                deviceInfo = DeviceInfo(
                        did,
                        name,
                        ResourceIcons.createIcon(context, R.drawable.qc_pad_main_icon),
                        0
                )
                if (upgrade) {
                    deviceInfo.setEmptyMsg(context.getString(R.string.quick_control_upgrade_support_list_pad))
                    deviceInfo.setShowBattery(false)
                } else {
                    val buttons = ArrayList<DeviceInfo.Tile>()
                    buttons.add(
                            DeviceInfo.Tile(
                                    "tile_token_lock_screen",
                                    DeviceInfo.TileType.BUTTON,
                                    context.getString(R.string.qc_pad_tile_title_lock),
                                    ResourceIcons.createIcon(context, R.drawable.qc_pad_tile_lock_screen_icon)
                            )
                    )
                    buttons.add(
                            DeviceInfo.Tile(
                                    "tile_token_camera",
                                    DeviceInfo.TileType.BUTTON,
                                    context.getString(R.string.qc_pad_tile_title_camera),
                                    ResourceIcons.createIcon(context, R.drawable.qc_pad_tile_camera_icon)
                            )
                    )
                    buttons.add(
                            DeviceInfo.Tile(
                                    "tile_token_mirror",
                                    DeviceInfo.TileType.BUTTON,
                                    context.getString(R.string.qc_pad_tile_title_mirror),
                                    ResourceIcons.createIcon(context, R.drawable.qc_pad_tile_mirror_icon)
                            )
                    )
                    tiles.add(DeviceInfo.Tile(
                            "tile_token_pad_group",
                            DeviceInfo.TileType.BUTTON_GROUP_31,
                            buttons))
                    val tileSeekBar = DeviceInfo.Tile(
                            "tile_token_volume",
                            DeviceInfo.TileType.SEEKBAR,
                            context.getString(R.string.qc_pad_tile_title_volume),
                            ResourceIcons.createIcon(context, R.drawable.ic_volume_up)
                    )
                    tileSeekBar.progress = 100
                    tiles.add(tileSeekBar)
                }
            }
            CARD_TYPE_RING -> {
                deviceInfo = DeviceInfo(
                        did,
                        name,
                        ResourceIcons.createIcon(context, R.drawable.qc_watch_main_icon_4),
                        0
                )
                tiles.add(DeviceInfo.Tile(
                        "tile_token_ring_find_device",
                        DeviceInfo.TileType.BUTTON,
                        context.getString(R.string.qc_ring_tile_title_find),
                        ResourceIcons.createIcon(context, R.drawable.qc_watch_tile_check_phone_icon))
                )
                tiles.add(DeviceInfo.Tile(
                        "tile_token_do_not_disturb",
                        DeviceInfo.TileType.BUTTON,
                        context.getString(R.string.qc_ring_tile_title_distribute),
                        ResourceIcons.createIcon(context, R.drawable.qc_watch_tile_do_not_disturb_icon))
                )
            }
            CARD_TYPE_SMART_DRIVE -> {
                deviceInfo = DeviceInfo(
                        did,
                        name,
                        ResourceIcons.createIcon(context, R.drawable.qc_smart_drive_main_icon),
                        0)
                tiles.add(DeviceInfo.Tile(
                        "tile_token_drive_synergia",
                        DeviceInfo.TileType.BUTTON,
                        context.getString(R.string.qc_smart_drive_tile_title_synergia),
                        ResourceIcons.createIcon(context, R.drawable.qc_smart_drive_tile_synergia_icon))
                )
                tiles.add(DeviceInfo.Tile(
                        "tile_token_drive_heartrate",
                        DeviceInfo.TileType.BUTTON,
                        context.getString(R.string.qc_smart_drive_tile_title_heartrate),
                        ResourceIcons.createIcon(context, R.drawable.qc_smart_drive_tile_heartrate_icon))
                )
            }
            else -> deviceInfo = null
        }

        // tiles is assigned only when non-empty, which leaves an upgrade pad card with whatever
        // tiles value DeviceInfo already holds.
        val noTiles = tiles.toList().isEmpty()
        deviceInfo?.let {
            if (!noTiles) {
                it.tiles = tiles.toList()
            }
            // deviceInfo is non-null only for the three known types, so getDevicesByType returns a
            // list here.
            getDevicesByType(deviceType)?.add(DeviceEntry(it, upgrade))
        }
    }

    /**
     * Searches only the list for the given type, matching did against the stored token.
     */
    private fun findDeviceEntry(deviceType: Int, did: String): DeviceEntry? {
        val targetDevices = getDevicesByType(deviceType)
        return targetDevices?.find { it.deviceInfo.token == did }
    }

    /**
     * Searches ring, then pad, then drive, returning the first token match.
     */
    fun findDeviceById(deviceId: String): DeviceInfo? {
        ringDevices.forEach {
            if (it.deviceInfo.token == deviceId) {
                return it.deviceInfo
            }
        }
        padDevices.forEach {
            if (it.deviceInfo.token == deviceId) {
                return it.deviceInfo
            }
        }
        driveDevices.forEach {
            if (it.deviceInfo.token == deviceId) {
                return it.deviceInfo
            }
        }
        return null
    }

    /**
     * Returns the live stored list, so callers can add to or remove from it; any other type code
     * gives null.
     */
    fun getDevicesByType(deviceType: Int): MutableList<DeviceEntry>? {
        var targetDevices: MutableList<DeviceEntry>? = null
        when (deviceType) {
            CARD_TYPE_RING -> {
                targetDevices = ringDevices
            }
            CARD_TYPE_PAD -> {
                targetDevices = padDevices
            }
            CARD_TYPE_SMART_DRIVE -> {
                targetDevices = driveDevices
            }
        }
        return targetDevices
    }

    /**
     * Returns null when the device has no tiles or no tile matches; TextUtils.equals also counts
     * two nulls as equal.
     */
    private fun findTile(device: DeviceInfo, tileToken: String): DeviceInfo.Tile? {
        val tiles = device.tiles ?: return null
        return tiles.find {
            TextUtils.equals(it.token, tileToken)
        }
    }

    /**
     * A missing tile counts as not selected.
     */
    fun isTileSelected(device: DeviceInfo, tileToken: String): Boolean {
        val tile = findTile(device, tileToken)
        return tile?.state == DeviceInfo.TileState.SELECTED
    }

    /**
     * Inner class so it can read the manager's lists, seek controller and callbacks.
     */
    inner class CardTileListener : DeviceCenterManager.DeviceListener {

        override fun onDeviceTileClick(device: DeviceInfo?, tile: DeviceInfo.Tile?) {
            cardListener.onTileClick(device, tile)
        }

        /**
         * Resolves the stored device by token instead of using the received object. Seek state and
         * the forwarded callback therefore both see the stored instance. Nothing is forwarded when
         * the device or its token is null, no stored card has that token, or the tile token is
         * null.
         */
        override fun onDeviceTileSeekBarChanged(device: DeviceInfo?, tile: DeviceInfo.Tile?, progress: Int, isFromUser: Boolean) {
            AppLogger.i(TAG, "onTileSeekBarChanged: device= ${device?.name}, tile= ${tile?.title}, progress=$progress , tracking= $isFromUser")
            device?.let {
                val deviceToken = it.token ?: return
                val deviceToCallback = findDeviceById(deviceToken)
                if (deviceToCallback == null) {
                    AppLogger.w(TAG, "no device found when onTileSeekBarChanged: $tile")
                    return
                }
                val tileToken = tile?.token
                if (tileToken == null) {
                    AppLogger.e(TAG, "error, onTileSeekBarChanged tileToken null")
                    return
                } else {
                    seekBarController.updateLastChange(deviceToCallback, tileToken, progress, isFromUser)
                }
                cardListener.onTileSeekBarChanged(deviceToCallback, tile, progress, isFromUser)
            }
        }

        /**
         * Sends the full list first and then reports each non-upgrade card with its type code.
         * Matching uses DeviceInfo equality against the same objects getAllDevices returned. Cards
         * from showDeviceCard are never reported, since their upgrade flag is always true.
         */
        override fun onServiceConnected() {
            AppLogger.d(TAG, "onServiceConnected 123")
            if (hasDevices) {
                val deviceList = getAllDevices()
                flowController.notifyDevices(deviceList)
                deviceList.forEach {
                    var deviceEntry = padDevices.find { deviceEntry -> deviceEntry.deviceInfo == it }
                    if (deviceEntry != null && !deviceEntry.upgrade) {
                        statusCallback?.onCardStatus(CARD_TYPE_PAD, it.token)
                    }
                    deviceEntry = ringDevices.find { deviceEntry -> deviceEntry.deviceInfo == it }
                    if (deviceEntry != null && !deviceEntry.upgrade) {
                        statusCallback?.onCardStatus(CARD_TYPE_RING, it.token)
                    }
                    deviceEntry = driveDevices.find { deviceEntry -> deviceEntry.deviceInfo == it }
                    if (deviceEntry != null && !deviceEntry.upgrade) {
                        statusCallback?.onCardStatus(CARD_TYPE_SMART_DRIVE, it.token)
                    }
                }
            } else {
                AppLogger.d(TAG, "onServiceConnected hasDevicesConnected false")
            }
        }
    }
}
