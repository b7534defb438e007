/*
 * Builds, copies and routes RootMessage packets whose QueryEnvelope metadata carries a numeric
 * kind. The kind numbers fall into property, subscribe and notify groups. Id triples in spec
 * payloads become dotted "a.b.c" strings via toVersionString, and those strings are the keys kept
 * in the SubPubStation singleton, which holds all subscriber state. subscribeSpec adds or removes
 * a subscriber's keys for a subscribe-group spec. buildReportSpec later looks up subscribers for a
 * notify-group spec and fans the packet out into one addressed copy per subscriber. Other helpers
 * copy one-of values between value types and convert dids between strings and fixed-width bytes.
 */
package app.bluetooth

import android.text.TextUtils
import app.device2.SubPubStation
import app.proto.QueryEnvelope
import app.proto.RootMessage
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import logging.AppLogger
import com.google.protobuf.nano.MessageNano

object MipUtils {
    /**
     * True for the subscribe group (22, 24, 26, 28) and the property group (2, 5, 11); notify
     * kinds are excluded, which is why isKnownSpecType is the wider test.
     */
    @JvmStatic
    fun isHandledSpecType(specType: Int): Boolean {
        return isSubscribeSpecType(specType) || isPropertySpecType(specType)
    }

    @JvmStatic
    fun isKnownSpecType(specType: Int): Boolean {
        return isHandledSpecType(specType) || isNotifySpecType(specType)
    }

    @JvmStatic
    fun isPropertySpecType(specType: Int): Boolean {
        return when (specType) {
            2 -> true
            5 -> true
            11 -> true
            else -> false
        }
    }

    @JvmStatic
    fun isSubscribeSpecType(specType: Int): Boolean {
        return when (specType) {
            22 -> true
            24 -> true
            26 -> true
            28 -> true
            else -> false
        }
    }

    @JvmStatic
    fun isNotifySpecType(specType: Int): Boolean {
        // These four kinds are the only ones buildReportSpec accepts, and each selects a different
        // payload field there.
        return when (specType) {
            6 -> true
            7 -> true
            12 -> true
            13 -> true
            else -> false
        }
    }

    /**
     * Copies the single set variant of variantData into argument. The flags are tested in this
     * fixed order and only the first true one is copied, so any later set variant is ignored; if
     * none is set, argument is left unchanged and only an info line is logged.
     */
    @JvmStatic
    fun setMipOneOfValue(argument: QueryEnvelope.Cell, variantData: QueryEnvelope.Literal) {
        if (variantData.isInt) {
            argument.setInt(variantData.int)
        } else if (variantData.isLong) {
            argument.setLong(variantData.long)
        } else if (variantData.isFloat) {
            argument.setFloat(variantData.float)
        } else if (variantData.isBool) {
            argument.setBool(variantData.bool)
        } else if (variantData.isText) {
            argument.setName(variantData.text)
        } else if (variantData.isBytes) {
            argument.setBytes(variantData.bytes)
        } else if (variantData.isName) {
            argument.setText(variantData.name)
        } else if (variantData.isNodeList) {
            argument.setNodeList(variantData.nodeList)
        } else if (variantData.isValueList) {
            argument.setValueList(variantData.valueList)
        } else {
            AppLogger.info("MipUtils", "setMipOneOfValue empty data")
        }
    }

    @JvmStatic
    fun setPropertyReqOneOfValue(setPropertyReq: QueryEnvelope.Annotation, variantData: QueryEnvelope.Literal) {
        if (variantData.isInt) {
            setPropertyReq.setInt(variantData.int)
        } else if (variantData.isLong) {
            setPropertyReq.setLong(variantData.long)
        } else if (variantData.isFloat) {
            setPropertyReq.setFloat(variantData.float)
        } else if (variantData.isBool) {
            setPropertyReq.setBool(variantData.bool)
        } else if (variantData.isText) {
            setPropertyReq.setName(variantData.text)
        } else if (variantData.isBytes) {
            setPropertyReq.setBytes(variantData.bytes)
        } else if (variantData.isName) {
            setPropertyReq.setText(variantData.name)
        } else if (variantData.isNodeList) {
            setPropertyReq.setNodeList(variantData.nodeList)
        } else if (variantData.isValueList) {
            setPropertyReq.setValueList(variantData.valueList)
        }  else {
            AppLogger.info("MipUtils", "setPropertyReq empty data")
        }
    }

    /**
     * Writes the decimal string as a big-endian number right-aligned in a zero-filled array of
     * byteLength bytes; with byteLength 6, "4660" gives hex "1234", so the bytes are 00 00 00 00
     * 12 34. Returns null for an empty string, for text that does not parse as an Int (including
     * values beyond the Int range), or for a value needing more than byteLength bytes. A negative
     * number is written as its 32-bit two's complement, so "-1" becomes ff ff ff ff in the last
     * four bytes.
     */
    @JvmStatic
    fun encodeNumberToBytes(byteLength: Int, number: String): ByteArray? {
        // 处理空字符串的情况
        if (TextUtils.isEmpty(number)) {
            return null
        }


        // 处理非数字的情况
        val value = try {
            number.toInt()
        } catch (e: NumberFormatException) {
            return null
        }

        // toHexString drops leading zeros, so an odd length is padded by one nibble to make whole
        // bytes: 4095 gives "fff", padded to "0fff", which is two bytes 0f ff.
        var hexEncoded = Integer.toHexString(value)
        if (hexEncoded.length % 2 == 1) {
            hexEncoded = "0$hexEncoded"
        }
        // k is the number of significant bytes, 2 for "0fff"; with byteLength 1, "256" becomes
        // "0100" with k 2 and the result is null.
        val k = hexEncoded.length / 2
        // 处理最大值超过byteLength的情况
        return if (hexEncoded.length / 2 > byteLength) {
            null
        } else {
            val byteBuf = ByteArray(byteLength)
            // Copying starts at byteLength - k so the leading bytes stay zero; for byteLength 6
            // and k 2 it fills indexes 4 and 5 from hex pairs 0 and 1.
            var i = byteLength - k
            var j = 0
            while (i < byteLength) {
                val s = hexEncoded.substring(j * 2, (j + 1) * 2)
                // Each two-char slice is parsed as hex 0..255 and narrowed to a signed byte, so ff
                // is stored as -1.
                byteBuf[i] = s.toInt(16).toByte()
                ++i
                ++j
            }
            byteBuf
        }// 不足byteLength的情况，需要进行前面补零的操作
    }

    /**
     * Joins three ints with dots, so 2, 1, 5 gives "2.1.5"; every ...ToString(s) helper here uses
     * it to build subscription keys, so subscribe and report paths match only while both format
     * ids this way.
     */
    @JvmStatic
    fun toVersionString(major: Int, minor: Int, patch: Int): String {
        return "$major.$minor.$patch"
    }

    /**
     * Wraps metadata in a fresh RootMessage with kind fixed to 2 and subtype fixed to 16; only
     * type varies by caller, and a null metadata is handed to setMetadata as is.
     */
    @JvmStatic
    fun newMipPacket(metadata: QueryEnvelope?, type: Int): RootMessage {
        val packet = RootMessage()
        packet.kind = 2
        packet.type = type
        packet.subtype = 16
        packet.setMetadata(metadata)
        return packet
    }

    /**
     * Fans a notify-kind packet out to the subscribers of its ids on device did. Returns an empty
     * array if metadata is missing, the kind is not 6, 7, 12 or 13, the id array is null, no
     * subscriber array comes back, or any copy fails to parse. Otherwise it returns one report per
     * subscriber string, in subscriber order, each passed to block first.
     */
    @JvmStatic
    fun buildReportSpec(
        mipPacket: RootMessage,
        did: String,
        block: (RootMessage) -> Unit
    ): Array<RootMessage> {

        AppLogger.debug("MipUtils", "buildReportSpec did:$did ")
        val mipSpec = mipPacket.getMetadata()
        if (mipSpec == null) {
            AppLogger.warn("MipUtils", "handleReportSpec mipSpec is null")
            return arrayOf()
        }

        if (!isNotifySpecType(mipSpec.kind)) {
            AppLogger.warn("MipUtils", "is not notifySpecType, error logic")
            return arrayOf()
        }

        // Kinds 6 and 7 read different tag lists and look up property subscribers; kinds 12 and 13
        // read a single id and look up event subscribers.
        val subs: Array<String>?
        when (mipSpec.kind) {
            6 -> {
                val iids = propertiesChangedIndToStrings(mipSpec.getTagList())
                AppLogger.debug("MipUtils", "handle propsChanged iids:${iids.contentToString()}")
                // A null id array (missing tag list) skips the lookup and leaves subs null, which
                // yields an empty result below.
                subs = if (iids != null) SubPubStation.getInstance().getPropsSubscribers(did, *iids) else null
            }

            7 -> {
                val iids = propertiesChangedIndNoCnfToStrings(mipSpec.getAltTagList())
                AppLogger.debug("MipUtils", "handle propsChanged iids:${iids.contentToString()}")
                subs = if (iids != null) SubPubStation.getInstance().getPropsSubscribers(did, *iids) else null
            }

            12 -> {
                val iid = eventOccurredIndToString(mipSpec.getOutline())
                AppLogger.debug("MipUtils", "handle eventOccurred iid:$iid")
                subs = SubPubStation.getInstance().getEventsSubscribers(did, iid)
            }

            13 -> {
                val iid = eventOccurredIndNoCnfToString(mipSpec.getMargin())
                AppLogger.debug("MipUtils", "handle eventOccurred iid:$iid")
                subs = SubPubStation.getInstance().getEventsSubscribers(did, iid)
            }

            else -> {
                AppLogger.error("MipUtils", "mipSpec type is error:${mipSpec.kind}")
                return arrayOf()
            }
        }

        AppLogger.debug("MipUtils", "handleReportSpec tos:${subs.contentToString()}")

        val reports = ArrayList<RootMessage>()
        if (subs != null) {
            val count = subs.size

            // The packet is serialized once and parsed back once per subscriber, giving
            // independent copies, so setting addressing fields on one report touches neither the
            // others nor mipPacket.
            val bb = MessageNano.toByteArray(mipPacket)
            val mipPackets = ArrayList<RootMessage>()
            for (i in 0 until count) {
                val mipPacketNew = try {
                    RootMessage.parseFrom(bb)
                } catch (e: InvalidProtocolBufferNanoException) {
                    AppLogger.error("MipUtils", "parseFrom error")
                    // One failed parse discards every copy made so far, so block is never called
                    // for a partial set.
                    return arrayOf()
                }
                mipPackets.add(mipPacketNew)
            }
            for (i: Int in subs.indices) {
                val to = subs[i]
                val report: RootMessage = mipPackets[i]
                // Splits "forwardTo@controllerId" and drops only trailing empty pieces: "a@b"
                // gives [a, b], "c@" gives [c], and "a@b@c" keeps three parts, of which only the
                // first two are used.
                val toParts = to.split("@").reversed()
                val parts = toParts.dropWhile { it.isEmpty() }.reversed().toTypedArray()
                // An empty subscriber string leaves no parts, so neither branch runs and the
                // report keeps the extraBytes and summary copied from mipPacket.
                if (parts.size > 1) {
                    // 如果 parts 有两个及以上的元素，设置 forwardTo 和 controllerId
                    report.extraBytes =
                        parts[0].toByteArray() // forwardTo 设置为 parts[0]
                    report.getMetadata().summary = parts[1] // controllerId 设置为 parts[1]
                } else if (parts.size == 1) {
                    report.extraBytes = ByteArray(0) // forwardTo 设置为空
                    report.getMetadata().summary = parts[0] // controllerId 设置为 parts[0]
                }
                // forwardFrom always becomes the did as UTF-8 bytes, whatever
                // the source packet held.
                report.forwardFrom = did.toByteArray()
                // block runs after addressing and forwardFrom are set, so it sees the final
                // report, and any change it makes stays in the object added to reports.
                block(report)
                reports.add(report)
            }
        }
        return reports.toTypedArray()
    }

    /**
     * Reads bytes as a big-endian unsigned number: the last byte gets shift 0, the one before it
     * shift 8, and so on. For example, 12 34 gives 0x1234 = 4660, and an empty array gives 0.
     * Masking with 0xff makes negative bytes count as 128..255.
     */
    @JvmStatic
    fun bytesToInt(bytes: ByteArray): Int {

        var value = 0
        for (offset: Int in bytes.indices) {
            val shift = offset * 8
            val byte = bytes[bytes.size - 1 - offset]
            value += (byte.toInt() and 0xff) shl shift
        }
        return value
    }

    /**
     * With fromBle the did must be a decimal number fitting 6 bytes, else the result is null;
     * otherwise the string's own bytes are returned.
     */
    @JvmStatic
    fun didToBytes(did: String, fromBle: Boolean): ByteArray? {
        return if (fromBle) encodeNumberToBytes(6, did) else did.toByteArray()
    }

    /**
     * Reverse of setMipOneOfValue: copies the first set variant of argument into variantData,
     * testing name before bytes and text. The name/text pairing is swapped back, so a Literal that
     * goes through both functions keeps each value in its original variant.
     */
    @JvmStatic
    fun getMipSpecOneOfValue2(argument: QueryEnvelope.Cell, variantData: QueryEnvelope.Literal) {
        if (argument.isInt) {
            variantData.setInt(argument.int)
        } else if (argument.isLong) {
            variantData.setLong(argument.long)
        } else if (argument.isFloat) {
            variantData.setFloat(argument.float)
        } else if (argument.isBool) {
            variantData.setBool(argument.bool)
        } else if (argument.isName) {
            variantData.setText(argument.name)
        } else if (argument.isBytes) {
            variantData.setBytes(argument.bytes)
        } else if (argument.isText) {
            variantData.setName(argument.text)
        } else if (argument.isNodeList) {
            variantData.setNodeList(argument.nodeList)
        } else if (argument.isValueList) {
            variantData.setValueList(argument.valueList)
        } else {
            AppLogger.info(
                "MipUtils",
                "getMipSpecOneOfValue(argument) empty data"
            )
        }
    }

    /**
     * Same copy and order as getMipSpecOneOfValue2, reading from an Attribute instead of a Cell.
     */
    @JvmStatic
    fun copyPropertyRspOneOfValue(
        propertyRsp: QueryEnvelope.Attribute,
        variantData: QueryEnvelope.Literal
    ) {
        if (propertyRsp.isInt) {
            variantData.setInt(propertyRsp.int)
        } else if (propertyRsp.isLong) {
            variantData.setLong(propertyRsp.long)
        } else if (propertyRsp.isFloat) {
            variantData.setFloat(propertyRsp.float)
        } else if (propertyRsp.isBool) {
            variantData.setBool(propertyRsp.bool)
        } else if (propertyRsp.isName) {
            variantData.setText(propertyRsp.name)
        } else if (propertyRsp.isBytes) {
            variantData.setBytes(propertyRsp.bytes)
        } else if (propertyRsp.isText) {
            variantData.setName(propertyRsp.text)
        } else if (propertyRsp.isNodeList) {
            variantData.setNodeList(propertyRsp.nodeList)
        } else if (propertyRsp.isValueList) {
            variantData.setValueList(propertyRsp.valueList)
        } else {
            AppLogger.info(
                "MipUtils",
                "getMisSpecOneOfValue(propertyRsp) empty data"
            )
        }
    }

    /**
     * Same copy again for a Token source; when no variant is set nothing is copied and one info
     * line is logged.
     */
    @JvmStatic
    fun copyPropertyChangedIndOneOfValue(
        propertyChangedInd: QueryEnvelope.Token,
        variantData: QueryEnvelope.Literal
    ) {
        if (propertyChangedInd.isInt) {
            variantData.setInt(propertyChangedInd.int)
        } else if (propertyChangedInd.isLong) {
            variantData.setLong(propertyChangedInd.long)
        } else if (propertyChangedInd.isFloat) {
            variantData.setFloat(propertyChangedInd.float)
        } else if (propertyChangedInd.isBool) {
            variantData.setBool(propertyChangedInd.bool)
        } else if (propertyChangedInd.isName) {
            variantData.setText(propertyChangedInd.name)
        } else if (propertyChangedInd.isBytes) {
            variantData.setBytes(propertyChangedInd.bytes)
        } else if (propertyChangedInd.isText) {
            variantData.setName(propertyChangedInd.text)
        } else if (propertyChangedInd.isNodeList) {
            variantData.setNodeList(propertyChangedInd.nodeList)
        } else if (propertyChangedInd.isValueList) {
            variantData.setValueList(propertyChangedInd.valueList)
        } else {
            AppLogger.info(
                "MipUtils",
                "getMisSpecOneOfValue(propertyChangedInd) empty data"
            )
        }
    }

    /**
     * Inverse of didToBytes: "4660" encodes to 00 00 00 00 12 34 and decodes back to "4660", but
     * leading zeros are lost, so "007" comes back as "7".
     */
    @JvmStatic
    fun bytesToDid(did: ByteArray, fromBle: Boolean): String {
        return if (fromBle) bytesToInt(did)
            .toString() else String(did)
    }

    /**
     * Applies a subscribe-group spec to SubPubStation for subscriber on device did: kind 26 adds
     * event keys, 22 adds property keys, 24 removes property keys and 28 removes event keys. Each
     * key list is filtered to entries whose weight is 200, so other entries are neither added nor
     * removed. Other kinds are logged and ignored.
     */
    @JvmStatic
    fun subscribeSpec(mipSpec: QueryEnvelope, did: String, subscriber: String) {

        AppLogger.debug(
            "MipUtils",
            "handleSpecSubscribe, type:${mipSpec.kind}"
        )
        val subs: Array<String>
        when (mipSpec.kind) {
            26 -> {
                subs = subscribeRspToStrings(mipSpec.getColorList())
                SubPubStation.getInstance()
                    .subscribeEvents(subscriber, did, *subs)
            }

            22 -> {
                subs = unsubscribeRspToStrings(mipSpec.getMarkerList())
                SubPubStation.getInstance()
                    .subscribeProps(subscriber, did, *subs)
            }

            24 -> {
                subs = eventRspToStrings(mipSpec.getFontList())
                SubPubStation.getInstance()
                    .unSubscribeProps(subscriber, did, *subs)
            }

            28 -> {
                subs = setPropertiesRspToStrings(mipSpec.getGlyphList())
                SubPubStation.getInstance()
                    .unSubscribeEvents(subscriber, did, *subs)
            }

            else -> {
                AppLogger.error(
                    "MipUtils",
                    "handleSpecSubscribe type is error:${mipSpec.kind}"
                )
                return
            }
        }
    }

    /**
     * A null outline logs an error and returns null, which buildReportSpec passes on as the event
     * key; otherwise startOffset, endOffset and flags form the key.
     */
    fun eventOccurredIndToString(outline: QueryEnvelope.Outline2?): String? {
        if (outline == null) {
            AppLogger.error(
                "MipUtils",
                "EventOccuredInd is null"
            )
            return null
        }

        return toVersionString(
            outline.startOffset,
            outline.endOffset,
            outline.flags
        )
    }

    /**
     * Same as eventOccurredIndToString for the Margin payload read by kind 13.
     */
    fun eventOccurredIndNoCnfToString(margin: QueryEnvelope.Margin?): String? {
        if (margin == null) {
            AppLogger.error(
                "MipUtils",
                "EventOccuredIndNoCnf is null"
            )
            return null
        }
        return toVersionString(
            margin.startOffset,
            margin.endOffset,
            margin.flags
        )
    }

    /**
     * Keeps every item in order with no filtering; empty items give an empty list.
     */
    fun getPropertiesReqToStrings(getPropertiesReq: QueryEnvelope.ItemList): ArrayList<String> {
        val list = ArrayList<String>()
        val iids = getPropertiesReq.items
        for (iid in iids) {
            list.add(
                toVersionString(
                    iid.startOffset,
                    iid.endOffset,
                    iid.flags
                )
            )
        }
        return list
    }

    /**
     * Every tag is kept, with no weight filter; a null list returns null rather than an empty
     * array, which buildReportSpec treats as no subscribers.
     */
    fun propertiesChangedIndToStrings(tagList: QueryEnvelope.TagList?): Array<String>? {
        if (tagList == null) {
            AppLogger.error(
                "MipUtils",
                "PropertiesChangedInd is null"
            )
            return null
        }
        val iids = tagList.tags
        return Array(iids.size) {
            val iid = iids[it]
            return@Array toVersionString(
                iid.startOffset,
                iid.endOffset,
                iid.flags
            )
        }
    }

    /**
     * Same rules as propertiesChangedIndToStrings for the alternate tag list read by kind 7.
     */
    fun propertiesChangedIndNoCnfToStrings(altTagList: QueryEnvelope.AltTagList?): Array<String>? {
        if (altTagList == null) {
            AppLogger.error(
                "MipUtils",
                "PropertiesChangedIndNoCnf is null"
            )
            return null
        }
        val iids = altTagList.tags
        return Array(iids.size) {
            val iid = iids[it]
            return@Array toVersionString(
                iid.startOffset,
                iid.endOffset,
                iid.flags
            )
        }
    }

    /**
     * Converts every shape in order, unlike the response helpers, which filter by weight.
     */
    fun subscribeReqToStrings(req: QueryEnvelope.ShapeList): Array<String> {
        val iids = req.shapes
        return Array(iids.size) {
            val iid = iids[it]
            return@Array toVersionString(
                iid.startOffset,
                iid.endOffset,
                iid.flags
            )
        }
    }

    /**
     * Only entries with weight 200 become keys, and a null list gives an empty array rather than
     * null, so subscribeSpec always has an array to spread; used for kind 26.
     */
    fun subscribeRspToStrings(colorList: QueryEnvelope.ColorList?): Array<String> {
        val list = ArrayList<String>()
        if (colorList != null) {
            val colors = colorList.colors
            for (color in colors) {
                if (color.weight == 200) {
                    list.add(
                        toVersionString(
                            color.startOffset,
                            color.endOffset,
                            color.flags
                        )
                    )
                }
            }
        }
        return list.toTypedArray()
    }

    /**
     * Converts every point in order without filtering.
     */
    fun unsubscribeReqToStrings(req: QueryEnvelope.PointList): Array<String> {
        val iids = req.points
        return Array(iids.size) {
            val iid = iids[it]
            return@Array toVersionString(
                iid.startOffset,
                iid.endOffset,
                iid.flags
            )
        }
    }

    /**
     * Same weight-200 filter as subscribeRspToStrings; subscribeSpec uses these keys for kind 22.
     */
    fun unsubscribeRspToStrings(markerList: QueryEnvelope.MarkerList?): Array<String> {
        val list = ArrayList<String>()
        if (markerList != null) {
            val markers = markerList.markers
            for (marker in markers) {
                if (marker.weight == 200) {
                    list.add(
                        toVersionString(
                            marker.startOffset,
                            marker.endOffset,
                            marker.flags
                        )
                    )
                }
            }
        }
        return list.toTypedArray()
    }

    /**
     * Converts every stop in order without filtering.
     */
    fun setPropertiesReqToStrings(req: QueryEnvelope.StopList): Array<String> {
        val iids = req.stops
        return Array(iids.size) {
            val iid = iids[it]
            return@Array toVersionString(
                iid.startOffset,
                iid.endOffset,
                iid.flags
            )
        }
    }

    /**
     * Same weight-200 filter; subscribeSpec uses these keys for kind 28.
     */
    fun setPropertiesRspToStrings(glyphList: QueryEnvelope.GlyphList?): Array<String> {
        val list = ArrayList<String>()
        if (glyphList != null) {
            val glyphs = glyphList.glyphs
            for (glyph in glyphs) {
                if (glyph.weight == 200) {
                    list.add(
                        toVersionString(
                            glyph.startOffset,
                            glyph.endOffset,
                            glyph.flags
                        )
                    )
                }
            }
        }
        return list.toTypedArray()
    }

    /**
     * Converts every label in order without filtering.
     */
    fun eventReqToStrings(req: QueryEnvelope.LabelList): Array<String> {
        val iids = req.labels
        return Array(iids.size) {
            val iid = iids[it]
            return@Array toVersionString(
                iid.startOffset,
                iid.endOffset,
                iid.flags
            )
        }
    }

    /**
     * Same weight-200 filter; subscribeSpec uses these keys for kind 24.
     */
    fun eventRspToStrings(fontList: QueryEnvelope.FontList?): Array<String> {
        val list = ArrayList<String>()
        if (fontList != null) {
            val fonts = fontList.fonts
            for (font in fonts) {
                if (font.weight == 200) {
                    list.add(
                        toVersionString(
                            font.startOffset,
                            font.endOffset,
                            font.flags
                        )
                    )
                }
            }
        }
        return list.toTypedArray()
    }

    /**
     * Log form of a packet. forwardFrom and extraBytes are decoded as UTF-8, and missing metadata
     * prints "null" for controllerId and specType.
     */
    val RootMessage.packetToString: String
        get() = buildString {
            append("{ ")
            append("packetId=")
            // packetId prints the type field, the value newMipPacket takes as its type argument.
            append(type)
            append(" forwardFrom=")
            append(String(forwardFrom))
            append(" forwardTo=")
            append(String(extraBytes))
            append(" controllerId=")
            append(metadata?.summary)
            append(" specType=")
            append(metadata?.kind)
            append(" }")
        }
}
