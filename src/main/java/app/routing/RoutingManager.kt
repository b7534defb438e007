/*
 * Keeps, for each gateway device ID, a list of routing leaves naming the devices reachable through
 * it, and announces devices that appear or disappear as in-process broadcasts. Whole tables arrive
 * through onContainerDataChange, which normalises them and hands them to
 * handleRoutingContainerChange. That method compares the new table with the stored one, broadcasts
 * status 2 for lost devices and status 1 for each listed device, and swaps in the new table only
 * when the set of device IDs changed. Devices found in the local gateway's own stored table are
 * not broadcast. deviceSource supplies that local gateway and its online sub-devices, which
 * getDeviceInfoTable packs into a group.
 */
package app.routing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import miot.device.SubDevice
import logging.PgLog
import app.proto.Envelope2
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * RoutingManager 管理路由表与子设备表的读写和查询。
 */
class RoutingManager(private val context: Context) {

    /**
     * Keyed by gateway device ID; each leaf stores the gateway ID as UTF-8 bytes in hash, the
     * device ID in data and the model in name. Table changes replace or remove whole lists, so a
     * caller holding a list from getRoutingItems may keep seeing the old one.
     */
    val routingContainer = ConcurrentHashMap<String, CopyOnWriteArrayList<Envelope2.Leaf>>()
    /**
     * Grouped by gateway ID; this class only reads it, and other code fills it through the live
     * map returned by getSubDeviceMap.
     */
    private val subDeviceMap = ConcurrentHashMap<String, CopyOnWriteArrayList<SubDevice>>()
    val lookupImpl by lazy { RoutingLookupImpl() }

    interface LocalDeviceSource {
        fun getLocalSubDevice(): SubDevice?
        fun getLocalOnlineSubDeviceMap(): MutableMap<String, SubDevice>
    }

    /**
     * Must be set before getDeviceInfoTable, which dereferences it with !!; while it is null,
     * gatewayDevice is null and isInLocalRoutingItems returns false.
     */
    var deviceSource: LocalDeviceSource? = null

    interface RoutingLookup {
        fun isInGateway(gateDid: String, deviceId: String): Boolean
        fun getLocalDevice(): SubDevice?
        fun getRoutingItems(gateDid: String): List<Envelope2.Leaf>
    }

    fun getLookupApi(): RoutingLookup = lookupImpl

    /**
     * Shares the instance lock with removeRoutingItem and handleRoutingContainerChange, so these
     * edits do not interleave. Any earlier leaf with the same device ID is removed before the new
     * one is appended, so re-adding a device replaces its leaf with count 1 instead of duplicating
     * it.
     */
    @Synchronized
    fun addRoutingItem(device: SubDevice, gwDeviceId: String) {
        val preHC = routingContainer.hashCode()
        (routingContainer[gwDeviceId] ?: CopyOnWriteArrayList<Envelope2.Leaf>().also { routingContainer[gwDeviceId] = it }).let { list ->
            val leaf = Envelope2.Leaf().apply {
                hash = gwDeviceId.toByteArray(StandardCharsets.UTF_8)
                data = device.deviceId.toByteArray(StandardCharsets.UTF_8)
                count = 1
                name = device.model
            }
            list.removeIf { item ->
                Arrays.equals(item.data, device.deviceId.toByteArray(StandardCharsets.UTF_8))
            }
            list.add(leaf)
        }
        PgLog.debug("Tag_routing", "addRoutingItem $device container: old $preHC new ${routingContainer.hashCode()}")
    }

    @Synchronized
    fun removeRoutingItem(did: String, gateWayDid: String) {
        val preHC = routingContainer.hashCode()
        // The warning fires only when the gateway has no list; removeIf returns a Boolean, so a
        // list without the device gives false, not null, and logs nothing.
        routingContainer[gateWayDid]?.removeIf { item ->
            Arrays.equals(item.data, did.toByteArray(StandardCharsets.UTF_8))
        } ?: PgLog.warn("Tag_routing", "array not found")

        PgLog.debug("Tag_routing", "removeRoutingItem did $did  container: old $preHC new ${routingContainer.hashCode()}")
    }

    fun onContainerDataChange(deviceKey: String?,
                              operationType: OperationType,
                              gateWayDid: String?,
                              channelType: Int,
                              data: Envelope2.Node?) {
        // Both CHANGE and DELETE use the gateway ID as the table key, so nothing is done without
        // one.
        if (gateWayDid.isNullOrEmpty()) {
            PgLog.error("Tag_routing", "onContainerDataChange ignore， gateWayDid isNullOrEmpty")
            return
        }

        when (operationType) {
            OperationType.CHANGE -> {
                // A null or empty leaf array becomes an empty mutable list, which the step below
                // then fills with the gateway's own leaf.
                val newRoutingItemList = data?.leaves?.takeUnless { it.isEmpty() }?.let { ArrayList(it.asList()) } ?: run {
                    PgLog.error("Tag_routing", "onContainerDataChange newRoutingItems is null, new it")
                    ArrayList<Envelope2.Leaf>()
                }

                // 新路由表中没有网关自身的条目时，补充一条网关的路由项
                val myRoutingItemList = newRoutingItemList.filter { String(it.data, Charsets.UTF_8) == gateWayDid }

                if (myRoutingItemList.isEmpty()) {
                    kotlin.run {
                        val routingItem = Envelope2.Leaf().apply {
                            this.data = gateWayDid.toByteArray(Charsets.UTF_8)
                            hash = gateWayDid.toByteArray(Charsets.UTF_8)
                            count = 1
                        }
                        // The model comes from the sub-device list stored under the gateway's own
                        // ID; if several entries match, the last one wins, and if none match, name
                        // is left unset.
                        if (subDeviceMap.containsKey(gateWayDid)) {
                            subDeviceMap[gateWayDid]?.takeIf { it.isNotEmpty() }?.forEach { subDev ->
                                if (subDev.deviceId == gateWayDid) {
                                    routingItem.name = subDev.model
                                }
                            }
                        }
                        newRoutingItemList.add(routingItem)
                    }
                }

                PgLog.info("Tag_routing", "newRoutingItemList size : ${Arrays.toString(newRoutingItemList.toTypedArray())}")

                handleRoutingContainerChange(deviceKey, gateWayDid, newRoutingItemList)
            }

            // Drops the gateway's whole table without taking the instance lock and without any
            // lost-device broadcasts.
            OperationType.DELETE -> {
                if (routingContainer.containsKey(gateWayDid)) {
                    routingContainer.remove(gateWayDid)
                } else {
                    PgLog.warn("Tag_routing", "mContainer not found key: $gateWayDid")
                }
            }

            else -> {}
        }
    }

    @Synchronized
    private fun handleRoutingContainerChange(deviceKey: String?, gateWayDid: String, newRoutingItemList: MutableList<Envelope2.Leaf>) {
        // Leaves are modified in place: each gets the gateway ID as hash, the gateway's own leaf
        // gets count 1, and every other count grows by one, so a device received with count 1 is
        // stored with count 2.
        for (item in newRoutingItemList) {
            item.hash = gateWayDid.toByteArray(Charsets.UTF_8)
            if (String(item.data, Charsets.UTF_8) == gateWayDid) {
                item.count = 1
            } else {
                item.count += 1
            }
        }

        val commandDispatcher = ServiceLocator.getInstance().commandDispatcherAlias
        val devInfo = commandDispatcher.getRoutingSessionMap()[deviceKey]
        // With no session entry for deviceKey this is false and the online reports ask for no
        // card.
        val isShowCard = devInfo?.isShowCard ?: false
        var isContinueContainerChange = false

        // A gateway with no table reads as an empty list and takes the first branch below.
        val oldRoutingItemList = routingContainer.getOrDefault(gateWayDid, CopyOnWriteArrayList())

        when {
            oldRoutingItemList.size == 0 -> {
                // 本地没有该网关的路由表，直接替换
                PgLog.warn("Tag_routing", "is not contains $gateWayDid keys ${Arrays.toString(routingContainer.keys.toTypedArray())}")
                isContinueContainerChange = true
            }

            oldRoutingItemList.size > 0 -> {
                // Compares device ID bytes only. Example: old [A, B] and new [B, C] give lost [A]
                // and added [C], so A gets status 2, B and C get status 1 unless they are in the
                // local gateway's table, and the table is replaced.
                val lostRoutingItemList = oldRoutingItemList.filter { item -> newRoutingItemList.all { !Arrays.equals(it.data, item.data) } }
                PgLog.debug("Tag_routing", "handleRoutingContainerChange old routing ${Arrays.toString(oldRoutingItemList.toTypedArray())}")

                if (lostRoutingItemList.isNotEmpty()) {
                    isContinueContainerChange = true
                    for (item in lostRoutingItemList) {
                        // This reads the table as it stands before the replacement at the end, so
                        // a device lost from the local gateway's own table still looks present and
                        // is not reported.
                        val isLocalDev = isInLocalRoutingItems(item)
                        PgLog.info("Tag_routing", "report did lost: ${String(item.data, Charsets.UTF_8)}, ${isLocalDev}")
                        // Lost reports use the default isShowCard of true.
                        if (!isLocalDev) sendSubDeviceStatus(2, item)
                    }
                }

                // 新路由表中出现旧表没有的设备时，同样需要替换路由表
                val addedRoutingItemList = newRoutingItemList.filter { item -> oldRoutingItemList.none { Arrays.equals(it.data, item.data) } }
                if (addedRoutingItemList.isNotEmpty()) isContinueContainerChange = true
            }

            else -> {
                PgLog.debug("Tag_routing", "handleRoutingContainerChange strategyCoverProcess oldRoutingItemList size 0")
            }
        }

        // Online reports go out on every CHANGE call, even when the stored table is kept.
        if (newRoutingItemList.isNotEmpty()) {
            for (item in newRoutingItemList) {
                val isLocalDev = isInLocalRoutingItems(item)
                PgLog.info("Tag_routing", "report did online: ${String(item.data, Charsets.UTF_8)}, ${isShowCard}, ${isLocalDev}")
                if (!isLocalDev) sendSubDeviceStatus(1, item, isShowCard)
            }
        }

        // When only counts or names differ, the old list stays. Otherwise the new leaves go into a
        // fresh list, so later changes to the membership of newRoutingItemList do not reach the
        // table.
        if (isContinueContainerChange) {
            PgLog.debug("Tag_routing", "handleRoutingContainerChange replace routing item by gateWayDid : $gateWayDid")
            routingContainer.compute(gateWayDid) { _, _ -> CopyOnWriteArrayList(newRoutingItemList.toList()) }
            PgLog.info("Tag_routing", "handleRoutingContainerChange hashCode : ${routingContainer.hashCode()}")
        } else {
            PgLog.info("Tag_routing", "handleRoutingContainerChange hashCode : ${routingContainer.hashCode()}")
        }
    }

    /**
     * True when the item's device ID is listed in the table stored under the local gateway's ID;
     * with no local gateway, every item counts as not local and gets broadcast.
     */
    fun isInLocalRoutingItems(item: Envelope2.Leaf): Boolean {
        val localSubDevice = getLookupApi().getLocalDevice()
        if (localSubDevice == null) {
            PgLog.warn("Tag_routing", "isInLocalRoutingItems localSubDevice null")
            return false
        }
        val isInGateway = getLookupApi().isInGateway(localSubDevice.deviceId, String(item.data, Charsets.UTF_8))
        PgLog.info("Tag_routing", "isInLocalRoutingItems isInGateway : $isInGateway")
        return isInGateway
    }

    fun getSubDeviceMap(): ConcurrentHashMap<String, CopyOnWriteArrayList<SubDevice>> {
        return subDeviceMap
    }

    /**
     * status is 1 for a device reported online and 2 for a lost one, as
     * handleRoutingContainerChange passes it. LocalBroadcastManager delivers only to receivers
     * registered in this process.
     */
    fun sendSubDeviceStatus(status: Int, routingItem: Envelope2.Leaf, isShowCard: Boolean = true) {
        val bundleProperty = Bundle().apply {
            putString("routing_gw_did", String(routingItem.hash, Charsets.UTF_8))
            putString("did", String(routingItem.data, Charsets.UTF_8))
            putString("model", routingItem.name)
            putBoolean("key_is_show_card", isShowCard)
        }

        val intent = Intent().apply {
            action = "com.xiaomi.mis.action_sub_device_status"
            putExtra("subdevice_status", status)
            putExtra("subdevice_property", bundleProperty)
        }

        PgLog.info("Tag_routing", "sendSubDeviceStatus sendBroadcast")
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * Uses a different action but the same bundle key and show-card flag key as
     * sendSubDeviceStatus.
     */
    fun sendShowCardResult(did: String, isShowCard: Boolean) {
        PgLog.debug("Tag_routing", "sendShowCardResult  $isShowCard")
        Intent().apply {
            action = "com.xiaomi.mis.action_quick_control"
            val bundle = Bundle().apply {
                putString("did", did)
                putBoolean("key_is_show_card", isShowCard)
            }
            putExtra("subdevice_property", bundle)
        }.also { LocalBroadcastManager.getInstance(context).sendBroadcast(it) }
    }

    /**
     * Concatenates every gateway's leaves except those under peerGateWay; a null peerGateWay
     * includes all gateways. Example: tables G1 [A, B] and G2 [C] with peerGateWay G2 give [A, B].
     * The result is a new list holding the stored leaf objects.
     */
    fun getRoutingItemList(peerGateWay: String?): List<Envelope2.Leaf> {
        PgLog.info("Tag_routing", "getRoutingItemList peerGateWay : $peerGateWay")
        val localRoutingItemsList = ArrayList<Envelope2.Leaf>()
        if (routingContainer.size > 0) {
            for ((gateWayKey, value) in routingContainer) {
                if (peerGateWay != null) {
                    if (peerGateWay == gateWayKey) {
                        PgLog.info("Tag_routing", "ignore peer device's gateway routing devices, continue")
                        continue
                    }

                    if (value.size > 0) {
                        localRoutingItemsList.addAll(value)
                    } else {
                        PgLog.warn("Tag_routing", "gateway did : $gateWayKey not contain mip list")
                    }
                } else {
                    val entrySize = value.size
                    if (entrySize > 0) {
                        PgLog.info("Tag_routing", "gateway other did: $gateWayKey, entrySize: $entrySize")
                        localRoutingItemsList.addAll(value)
                    } else {
                        PgLog.warn("Tag_routing", "gateway did : $gateWayKey not contain mip list")
                    }
                }
            }
        } else {
            PgLog.info("Tag_routing", "getRoutingItemList  mContainer size 0 ")
        }
        PgLog.info("Tag_routing", "getRoutingItemList localRoutingItemsSize : ${localRoutingItemsList.size}")
        return localRoutingItemsList
    }

    /**
     * Returns the stored list itself, or null when the gateway has none.
     */
    fun getRoutingItems(gateWayDid: String): CopyOnWriteArrayList<Envelope2.Leaf>? {
        if (routingContainer.containsKey(gateWayDid)) {
            return routingContainer[gateWayDid]
        }
        return null
    }

    /**
     * Null when the gateway has no sub-devices or none with this ID.
     */
    fun findSubDevice(gwDid: String, did: String): SubDevice? {
        return subDeviceMap[gwDid]?.firstOrNull { subDev -> subDev.deviceId == did }
    }

    fun getDeviceInfoTable(): Envelope2.Group {
        val group = Envelope2.Group()
        val localSubDevice = deviceSource!!.getLocalSubDevice()
        val localOnlineSubDeviceMap = deviceSource!!.getLocalOnlineSubDeviceMap()

        localSubDevice ?: return group

        // Adds the local gateway to the map returned by deviceSource when it is absent, so the
        // gateway appears among the records.
        if (!localOnlineSubDeviceMap.containsKey(localSubDevice.deviceId)) {
            localSubDevice.deviceId?.let { localOnlineSubDeviceMap.put(it, localSubDevice) }
        }

        // Encodes in UTF-8, Kotlin's default for toByteArray; a null deviceId throws here.
        group.data = localSubDevice.deviceId!!.toByteArray()
        val records = ArrayList<Envelope2.Record>()
        // 把 localOnlineSubDeviceMap 中的子设备存入 records 数组
        PgLog.info("Tag_routing", "getDeviceInfoTable localOnlineSubDeviceMap: ${localOnlineSubDeviceMap.values.size}")
        for (subDevice in localOnlineSubDeviceMap.values) {
            val record = Envelope2.Record().apply {
                data = subDevice.deviceId?.toByteArray()
                tag = subDevice.ddfVersion
                label = subDevice.model
                extra = subDevice.firmwareVersion
                comment = subDevice.productId
                note = subDevice.vendorId
                source = subDevice.protocolVersion
                // A missing uid, name or account name becomes an empty string.
                detail = subDevice.uid ?: ""
                summary = subDevice.name ?: ""
                reference = subDevice.accountName ?: ""
            }
            records.add(record)
        }
        group.records = records.toTypedArray()

        return group
    }

    /**
     * Null whenever deviceSource is unset or has no local sub-device.
     */
    val gatewayDevice: SubDevice?
        get() = deviceSource?.getLocalSubDevice()

    inner class RoutingLookupImpl : RoutingLookup {
        override fun isInGateway(gateDid: String, deviceId: String): Boolean {
            // A gateway with no table gives false.
            return routingContainer.getOrDefault(gateDid, CopyOnWriteArrayList())
                .stream().anyMatch { leaf -> String(leaf.data, Charsets.UTF_8) == deviceId }
        }

        override fun getLocalDevice(): SubDevice? = gatewayDevice

        // Same lookup as routingContainer[gateDid], returning the live list, or a new empty one
        // when the key is absent.
        override fun getRoutingItems(gateDid: String): List<Envelope2.Leaf> {
            return routingContainer.entries.stream()
                .filter { entry -> entry.key == gateDid }
                .findFirst()
                .map { entry -> entry.value }
                .orElse(CopyOnWriteArrayList())
        }
    }
}
