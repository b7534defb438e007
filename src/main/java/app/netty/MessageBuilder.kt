/*
 * Builds the RootMessage packets the phone proxy sends back: action replies, property get and set
 * replies, subscribe and unsubscribe acknowledgements, and property-change notices. Each builder
 * makes one entry per iid, and setIid addresses it with the did bytes and the three parts of the
 * iid. It then sets the entry's weight and value and wraps the entry list in a QueryEnvelope of a
 * fixed kind through newPacket, which hands it to MipUtils.newMipPacket with the type. Values go
 * out through toCell (MipPackConverter.toPbValue, then setMipOneOfValue) and come back in through
 * toValue. Change notices turn descriptions into iids through DdfManager's DDF, and the
 * subscribers to notify come from SubPubStation.
 */
package app.netty

import app.bluetooth.MipUtils
import app.device2.DdfManager
import app.device2.SubPubStation
import app.packet.MipPackConverter
import app.packet.SpecUtils
import app.proto.QueryEnvelope
import app.proto.RootMessage
import bridge.base.JsBridge

/**
 * Builds the MIP packets the phone proxy sends back: replies carry the request's type and one
 * entry per iid, addressed with the did in to; property changes carry a sequence number. Each
 * spec kind N is held in the envelope list the request/reply pair of MipPackConverter reads.
 */
internal object MessageBuilder {

    /**
     * Both iid and to are forced with !!, so a null for either throws NullPointerException before
     * any packet is built.
     */
    fun buildActionRsp(iid: String?, to: String?, valueList: Array<Any>, code: Int, type: Int): RootMessage {
        val frame = QueryEnvelope.Frame()
        setIid(iid!!, to!!) { d, a, b, c -> frame.data = d; frame.startOffset = a; frame.endOffset = b; frame.flags = c }
        frame.weight = code
        frame.extra = QueryEnvelope.Table().apply {
            // Each value becomes one cell labelled "value", kept in the order of valueList.
            cells = Array(valueList.size) { toCell(valueList[it]).apply { label = "value" } }
        }
        return newPacket(11, type) { it.setFrame(frame) }
    }

    /**
     * responses is read by the iid's position, so it must have at least as many entries as iids,
     * or ArrayIndexOutOfBoundsException is thrown.
     */
    fun buildGetPropertiesRsp(iids: List<String>, responses: Array<JsBridge.GetPropResponse>, to: String, type: Int): RootMessage {
        val records = Array(iids.size) { i ->
            QueryEnvelope.Attribute().also { record ->
                setIid(iids[i], to) { d, a, b, c -> record.data = d; record.startOffset = a; record.endOffset = b; record.flags = c }
                record.weight = responses[i].code
                // A null response value leaves the record without a value, so it carries only the
                // code in its weight.
                responses[i].value?.let { value ->
                    val cell = toCell(value)
                    record.valueCase = cell.valueCase
                    record.value = cell.value
                }
            }
        }
        return newPacket(2, type) { it.setRecordList(QueryEnvelope.RecordList().apply { this.records = records }) }
    }

    fun buildSetPropsRsp(iids: Array<String>, errors: Array<Int>, to: String, type: Int): RootMessage {
        val buckets = Array(iids.size) { i ->
            QueryEnvelope.Bucket().also { bucket ->
                setIid(iids[i], to) { d, a, b, c -> bucket.data = d; bucket.startOffset = a; bucket.endOffset = b; bucket.flags = c }
                // errors is paired with iids by position, so errors[i] is the result for iids[i].
                bucket.weight = errors[i]
            }
        }
        return newPacket(5, type) { it.setBucketList(QueryEnvelope.BucketList().apply { this.buckets = buckets }) }
    }

    fun buildSubscribeProps(iids: Array<String>, to: String, type: Int): RootMessage {
        val markers = Array(iids.size) { i ->
            QueryEnvelope.Marker().also { m ->
                setIid(iids[i], to) { d, a, b, c -> m.data = d; m.startOffset = a; m.endOffset = b; m.flags = c }
                // Every subscribe entry carries weight 200, whatever the iid; the other
                // subscription builders below do the same.
                m.weight = 200
            }
        }
        return newPacket(22, type) { it.setMarkerList(QueryEnvelope.MarkerList().apply { this.markers = markers }) }
    }

    fun buildUnsubscribeProps(iids: Array<String>, to: String, type: Int): RootMessage {
        val fonts = Array(iids.size) { i ->
            QueryEnvelope.Font().also { f ->
                setIid(iids[i], to) { d, a, b, c -> f.data = d; f.startOffset = a; f.endOffset = b; f.flags = c }
                f.weight = 200
            }
        }
        return newPacket(24, type) { it.setFontList(QueryEnvelope.FontList().apply { this.fonts = fonts }) }
    }

    fun buildSubscribeEvents(iids: Array<String>, to: String, type: Int): RootMessage {
        val colors = Array(iids.size) { i ->
            QueryEnvelope.Color2().also { color ->
                setIid(iids[i], to) { d, a, b, c -> color.data = d; color.startOffset = a; color.endOffset = b; color.flags = c }
                color.weight = 200
            }
        }
        return newPacket(26, type) { it.setColorList(QueryEnvelope.ColorList().apply { this.colors = colors }) }
    }

    fun buildUnsubscribeEvents(iids: Array<String>, to: String, type: Int): RootMessage {
        val glyphs = Array(iids.size) { i ->
            QueryEnvelope.Glyph().also { g ->
                setIid(iids[i], to) { d, a, b, c -> g.data = d; g.startOffset = a; g.endOffset = b; g.flags = c }
                g.weight = 200
            }
        }
        return newPacket(28, type) { it.setGlyphList(QueryEnvelope.GlyphList().apply { this.glyphs = glyphs }) }
    }

    /**
     * An unconfirmed property-change notice (kind 7) for the described properties of the device.
     * Null when a description has no property iid in the device's DDF.
     */
    fun buildPropsChanged(seq: Int, descriptions: Array<String>, valueList: Array<Any>, did: String, pid: String): RootMessage? {
        val iids = DdfManager.getInstance().getPropertyIids(pid, descriptions)
        // Any iid that fails isVersionString makes the whole notice null. requireNoNulls runs only
        // after every iid has passed this check, and it throws IllegalArgumentException if a null
        // is still left.
        if (iids.any { !SpecUtils.isVersionString(it) }) return null
        // buildChanged reads valueList by position, so it needs at least as many values as there
        // are iids.
        return buildChanged(seq, iids.requireNoNulls(), valueList, did)
    }

    /**
     * The same notice for a quick-control iid, carrying the first value.
     */
    fun buildSelveRexPropsChanged(seq: Int, iid: String, valueList: Array<Any>, did: String, pid: String): RootMessage? {
        if (!SpecUtils.isVersionString(iid) || valueList.isEmpty()) return null
        // With a single iid, only valueList[0] is sent. The isEmpty check above ensures that value
        // exists.
        return buildChanged(seq, arrayOf(iid), valueList, did)
    }

    fun getSubscribers(did: String, pid: String, descriptions: Array<String>): Array<String> {
        // Descriptions the DDF cannot resolve are dropped. If none resolve, the lookup gets no
        // iids at all.
        val iids = DdfManager.getInstance().getPropertyIids(pid, descriptions).filterNotNull()
        // A null answer from SubPubStation becomes an empty array, so callers never get null.
        return SubPubStation.getInstance().getPropsSubscribers(did, *iids.toTypedArray()) ?: arrayOf()
    }

    fun getSelveRexSubscribers(did: String, iid: String): Array<String> =
        SubPubStation.getInstance().getPropsSubscribers(did, iid) ?: arrayOf()

    /**
     * The argument's value in JSON form, or null when the argument holds none.
     */
    fun toValue(cell: QueryEnvelope.Cell): Any? {
        // A valueCase of 0 means no value was set on the cell, so this returns null.
        if (cell.valueCase == 0) return null
        val literal = QueryEnvelope.Literal()
        // The cell's value is copied into a Literal, the form that pbValueToJson turns into JSON.
        MipUtils.getMipSpecOneOfValue2(cell, literal)
        return MipPackConverter.pbValueToJson(literal)
    }

    /**
     * Annotation and Cell number their values alike, so the value is read as an argument.
     */
    fun toSetValue(annotation: QueryEnvelope.Annotation): Any? =
        toValue(QueryEnvelope.Cell().apply { valueCase = annotation.valueCase; value = annotation.value })

    private fun buildChanged(seq: Int, iids: Array<String>, valueList: Array<Any>, did: String): RootMessage {
        val tags = Array(iids.size) { i ->
            QueryEnvelope.Token().also { t ->
                setIid(iids[i], did) { d, a, b, c -> t.data = d; t.startOffset = a; t.endOffset = b; t.flags = c }
                val cell = toCell(valueList[i])
                t.valueCase = cell.valueCase
                t.value = cell.value
            }
        }
        // seq takes the place of the request type in the packet, so each notice carries its own
        // sequence number.
        return newPacket(7, seq) { it.setAltTagList(QueryEnvelope.AltTagList().apply { this.tags = tags }) }
    }

    private fun toCell(value: Any?): QueryEnvelope.Cell =
        QueryEnvelope.Cell().also { MipUtils.setMipOneOfValue(it, MipPackConverter.toPbValue(value)) }

    /**
     * Hands the did bytes and the three parts of a dotted iid ("2.1.1") to the entry.
     */
    private inline fun setIid(iid: String, did: String, set: (ByteArray, Int, Int, Int) -> Unit) {
        // "2.1.1" becomes 2, 1 and 1, which fill startOffset, endOffset and flags. The did goes in
        // as UTF-8 bytes. Parts after the third are ignored. Fewer than three parts throws
        // IndexOutOfBoundsException, and a part that is not a number throws NumberFormatException.
        val parts = iid.split(".").map { it.toInt() }
        set(did.toByteArray(), parts[0], parts[1], parts[2])
    }

    private inline fun newPacket(kind: Int, type: Int, fill: (QueryEnvelope) -> Unit): RootMessage {
        val metadata = QueryEnvelope()
        // The kind is set first, and fill then sets the one entry list that belongs to that kind.
        metadata.kind = kind
        fill(metadata)
        return MipUtils.newMipPacket(metadata, type)
    }
}
