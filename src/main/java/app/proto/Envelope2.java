/*
 * Defines a set of protobuf nano messages that encode to and decode from the protocol buffer wire
 * format. Envelope2 sits at the top, carrying an int type and at most one nested message chosen by
 * valueCase. Nesting runs Envelope2 to Inner to Node to Leaf, Text or Empty, and Envelope2 to
 * Holder to Group to Record, with Item wrapping a single Record and Blob and Chunk standing alone.
 * Apart from Empty, which declares no fields, each class follows the same cycle: reset puts fields
 * at their defaults and clears cachedSize, and writeTo emits only non-default fields in ascending
 * field number. computeSerializedSize adds up the same fields under the same checks, and mergeFrom
 * reads tags until readTag returns 0 or parseUnknownField cannot skip one.
 */
package app.proto;

import java.io.IOException;
import java.util.Arrays;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;

/**
 * Top-level message: field 1 is the int type, and fields 2 to 6 form a one-of in which only the
 * message matching valueCase is written. Setting one case replaces any other.
 */
public final class Envelope2 extends MessageNano {
    /**
     * Parsed from field 1 only when the wire value is 0 to 5 or 255; any other value is read and
     * dropped, leaving the previous type in place.
     */
    public int type;
    // Field number of the message held in value, 0 when none is set.
    public int valueCase = 0;
    /**
     * Holds an Inner, Blob, Holder, Chunk or Item for valueCase 2 to 6 respectively, or null when
     * valueCase is 0. writeTo casts it to MessageNano, so it has to match the case.
     */
    public Object value;

    /**
     * Single-string message; an empty string counts as unset and is not written.
     */
    public static final class Text extends MessageNano {
        public String text;
        public Text() { reset(); }
        public Text reset() { text = ""; cachedSize = -1; return this; }
        /**
         * The tag and the length prefix take one byte each for short strings, so text "abc" adds 1
         * + 1 + 3 = 5 bytes, the same figure computeSerializedSize returns.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano o) throws IOException { if (!text.equals("")) o.writeString(1, text); super.writeTo(o); }
        @Override
        public int computeSerializedSize() { int s = super.computeSerializedSize(); if (!text.equals("")) s += CodedOutputByteBufferNano.computeStringSize(1, text); return s; }
        @Override
        public Text mergeFrom(CodedInputByteBufferNano i) throws IOException {
            while (true) {
                int t = i.readTag();
                if (t == 0) return this;
                // Tag 10 is field 1 with wire type 2 (length-delimited), computed as (1 << 3) | 2.
                // A second field 1 overwrites the earlier text, so the last occurrence wins.
                if (t == 10) { text = i.readString(); continue; }
                if (!WireFormatNano.parseUnknownField(i, t)) return this;
            }
        }
    }

    /**
     * Message with no fields of its own; it inherits writing and sizing from MessageNano, and its
     * parser skips every tag it meets.
     */
    public static final class Empty extends MessageNano {
        public Empty() { reset(); }
        public Empty reset() { cachedSize = -1; return this; }
        /**
         * Loops until readTag returns 0 at end of input or parseUnknownField reports a tag it
         * cannot skip, so any content is consumed and discarded.
         */
        @Override
        public Empty mergeFrom(CodedInputByteBufferNano i) throws IOException { int t; do { t = i.readTag(); } while (t != 0 && WireFormatNano.parseUnknownField(i, t)); return this; }
    }

    /**
     * Message with two byte fields, a string and an unsigned count; used as the repeated field 2
     * of Node.
     */
    public static final class Leaf extends MessageNano {
        /**
         * Lazily created zero-length array handed out by getInstances. It is volatile, so a thread
         * that sees it non-null also sees the finished array.
         */
        public static volatile Leaf[] emptyArray;
        public byte[] data;
        public String name;
        public int count;
        public byte[] hash;

        public Leaf() { reset(); }
        /**
         * Byte fields reset to the shared EMPTY_BYTES constant, which is the value the
         * Arrays.equals checks in writeTo and computeSerializedSize compare against.
         */
        public Leaf reset() { data = WireFormatNano.EMPTY_BYTES; name = ""; count = 0; hash = WireFormatNano.EMPTY_BYTES; cachedSize = -1; return this; }
        // Shared empty array, created lazily.
        public static Leaf[] getInstances() {
            // The first check avoids the lock once the array exists; the second, inside the lock,
            // stops two threads that both saw null from each creating an array.
            if (emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArray == null) emptyArray = new Leaf[0];
                }
            }
            return emptyArray;
        }
        /**
         * Any change to which fields are written, or under what condition, must be mirrored in
         * computeSerializedSize, because the serialized size is taken from it before writing.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) o.writeBytes(1, data);
            if (!name.equals("")) o.writeString(2, name);
            if (count != 0) o.writeUInt32(3, count);
            if (!Arrays.equals(hash, WireFormatNano.EMPTY_BYTES)) o.writeBytes(4, hash);
            super.writeTo(o);
        }
        @Override
        public int computeSerializedSize() {
            // Starts from the base size and adds each non-default field using the same checks as
            // writeTo. With only name "ab" set, the result is 1 tag byte + 1 length byte + 2 = 4.
            int s = super.computeSerializedSize();
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) s += CodedOutputByteBufferNano.computeBytesSize(1, data);
            if (!name.equals("")) s += CodedOutputByteBufferNano.computeStringSize(2, name);
            if (count != 0) s += CodedOutputByteBufferNano.computeUInt32Size(3, count);
            if (!Arrays.equals(hash, WireFormatNano.EMPTY_BYTES)) s += CodedOutputByteBufferNano.computeBytesSize(4, hash);
            return s;
        }
        @Override
        public Leaf mergeFrom(CodedInputByteBufferNano i) throws IOException {
            while (true) {
                int t = i.readTag();
                if (t == 0) return this;
                // Tags are (field << 3) | wire type: 10, 18 and 34 are fields 1, 2 and 4 as
                // length-delimited, and 24 is field 3 as a varint.
                if (t == 10) { data = i.readBytes(); continue; }
                if (t == 18) { name = i.readString(); continue; }
                // readUInt32 yields the 32 bits in an int, so wire values above Integer.MAX_VALUE
                // show up as negative counts.
                if (t == 24) { count = i.readUInt32(); continue; }
                if (t == 34) { hash = i.readBytes(); continue; }
                if (!WireFormatNano.parseUnknownField(i, t)) return this;
            }
        }
    }

    /**
     * Message with bytes, repeated Leaf entries, a flag and a one-of payload that holds either a
     * Text (field 4) or an Empty (field 5).
     */
    public static final class Node extends MessageNano {
        public byte[] data;
        public Leaf[] leaves;
        /**
         * Only 0 or 1 survive parsing; other wire values are discarded and the previous flag is
         * kept.
         */
        public int flag;
        // Field number of the message held in payload, 0 when none is set.
        public int valueCase = 0;
        public Object payload;

        public Node() { reset(); }
        public Node reset() {
            data = WireFormatNano.EMPTY_BYTES;
            // Starts as the shared zero-length array. mergeFrom allocates a new array instead of
            // writing into it, so parsing never modifies the shared instance.
            leaves = Leaf.getInstances();
            flag = 0;
            clearValue();
            cachedSize = -1;
            return this;
        }
        /**
         * Resets only the one-of, leaving data, leaves and flag untouched.
         */
        public Node clearValue() { valueCase = 0; payload = null; return this; }
        /**
         * Returns null both when nothing is set and when the payload is an Empty.
         */
        public Text getText() { return valueCase == 4 ? (Text) payload : null; }
        /**
         * Rejects null, so a case set through this method never pairs valueCase 4 with a null
         * payload.
         */
        public Node setText(Text v) { if (v == null) throw new NullPointerException(); valueCase = 4; payload = v; return this; }
        @Override
        public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) o.writeBytes(1, data);
            if (leaves != null && leaves.length > 0) {
                // Null slots in leaves are skipped here and in computeSerializedSize alike, so a null entry
                // simply vanishes from the output.
                for (int i = 0; i < leaves.length; i++) { Leaf m = leaves[i]; if (m != null) o.writeMessage(2, m); }
            }
            if (flag != 0) o.writeInt32(3, flag);
            // Only the branch matching valueCase writes. Case 5 has no setter here and is reached
            // only by parsing field 5.
            if (valueCase == 4) o.writeMessage(4, (MessageNano) payload);
            if (valueCase == 5) o.writeMessage(5, (MessageNano) payload);
            super.writeTo(o);
        }
        @Override
        public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) s += CodedOutputByteBufferNano.computeBytesSize(1, data);
            if (leaves != null && leaves.length > 0) {
                for (int i = 0; i < leaves.length; i++) { Leaf m = leaves[i]; if (m != null) s += CodedOutputByteBufferNano.computeMessageSize(2, m); }
            }
            if (flag != 0) s += CodedOutputByteBufferNano.computeInt32Size(3, flag);
            if (valueCase == 4) s += CodedOutputByteBufferNano.computeMessageSize(4, (MessageNano) payload);
            if (valueCase == 5) s += CodedOutputByteBufferNano.computeMessageSize(5, (MessageNano) payload);
            return s;
        }
        @Override
        public Node mergeFrom(CodedInputByteBufferNano i) throws IOException {
            while (true) {
                int t = i.readTag();
                if (t == 0) return this;
                if (t == 10) { data = i.readBytes(); continue; }
                if (t == 18) {
                    // Append all consecutive repeated entries to the existing array.
                    int l = WireFormatNano.getRepeatedFieldArrayLength(i, 18);
                    // Example: with 2 existing leaves and 3 consecutive field-2 entries ahead, l
                    // is 3, c gets length 5 and indexes 2 to 4 are filled. The old Leaf objects
                    // are kept by reference.
                    int n = leaves == null ? 0 : leaves.length;
                    Leaf[] c = new Leaf[l + n];
                    if (n != 0) System.arraycopy(leaves, 0, c, 0, n);
                    // Every entry but the last is followed by readTag, which consumes the next
                    // field-2 tag already counted in l. The last entry is read after the loop
                    // without that call, so the outer loop's readTag sees whatever tag follows the
                    // run.
                    for (; n < c.length - 1; n++) { c[n] = new Leaf(); i.readMessage(c[n]); i.readTag(); }
                    c[n] = new Leaf(); i.readMessage(c[n]); leaves = c; continue;
                }
                if (t == 24) {
                    int v = i.readInt32();
                    if (v == 0 || v == 1) flag = v;
                    continue;
                }
                if (t == 34) {
                    // When the payload already holds a Text, the new bytes merge into it;
                    // otherwise a fresh Text replaces whatever was there, including an Empty.
                    // Example: field 5 followed by field 4 on the wire ends with valueCase 4.
                    if (valueCase != 4) payload = new Text();
                    i.readMessage((MessageNano) payload);
                    valueCase = 4;
                    continue;
                }
                if (t == 42) {
                    // The same one-of rule applies to Empty: a later field 4 replaces it, and a
                    // repeated field 5 merges into the existing Empty.
                    if (valueCase != 5) payload = new Empty();
                    i.readMessage((MessageNano) payload);
                    valueCase = 5;
                    continue;
                }
                if (!WireFormatNano.parseUnknownField(i, t)) return this;
            }
        }
    }

    /**
     * Message of one bytes field and nine string fields, numbered 1 to 10. It is the repeated
     * entry of Group and the single field of Item.
     */
    public static final class Record extends MessageNano {
        public static volatile Record[] emptyArray;
        public byte[] data;
        public String label;
        public String summary;
        public String detail;
        public String note;
        public String comment;
        public String extra;
        public String tag;
        public String source;
        public String reference;

        public Record() { reset(); }
        public Record reset() {
            data = WireFormatNano.EMPTY_BYTES;
            label = "";
            summary = "";
            detail = "";
            note = "";
            comment = "";
            extra = "";
            tag = "";
            source = "";
            reference = "";
            cachedSize = -1;
            return this;
        }
        // Shared empty array, created lazily.
        public static Record[] getInstances() {
            if (emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArray == null) emptyArray = new Record[0];
                }
            }
            return emptyArray;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) o.writeBytes(1, data);
            if (!label.equals("")) o.writeString(2, label);
            if (!summary.equals("")) o.writeString(3, summary);
            if (!detail.equals("")) o.writeString(4, detail);
            if (!note.equals("")) o.writeString(5, note);
            if (!comment.equals("")) o.writeString(6, comment);
            if (!extra.equals("")) o.writeString(7, extra);
            if (!tag.equals("")) o.writeString(8, tag);
            if (!source.equals("")) o.writeString(9, source);
            if (!reference.equals("")) o.writeString(10, reference);
            super.writeTo(o);
        }
        @Override
        public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) s += CodedOutputByteBufferNano.computeBytesSize(1, data);
            if (!label.equals("")) s += CodedOutputByteBufferNano.computeStringSize(2, label);
            if (!summary.equals("")) s += CodedOutputByteBufferNano.computeStringSize(3, summary);
            if (!detail.equals("")) s += CodedOutputByteBufferNano.computeStringSize(4, detail);
            if (!note.equals("")) s += CodedOutputByteBufferNano.computeStringSize(5, note);
            if (!comment.equals("")) s += CodedOutputByteBufferNano.computeStringSize(6, comment);
            if (!extra.equals("")) s += CodedOutputByteBufferNano.computeStringSize(7, extra);
            if (!tag.equals("")) s += CodedOutputByteBufferNano.computeStringSize(8, tag);
            if (!source.equals("")) s += CodedOutputByteBufferNano.computeStringSize(9, source);
            if (!reference.equals("")) s += CodedOutputByteBufferNano.computeStringSize(10, reference);
            return s;
        }
        @Override
        public Record mergeFrom(CodedInputByteBufferNano i) throws IOException {
            while (true) {
                int t = i.readTag();
                // Fields 1 to 10 are all length-delimited, so each tag is (field << 3) | 2: 10,
                // 18, 26 and so on up to 82. break leaves only the switch, and the while loop then
                // reads the next tag.
                switch (t) {
                    case 0: return this;
                    case 10: data = i.readBytes(); break;
                    case 18: label = i.readString(); break;
                    case 26: summary = i.readString(); break;
                    case 34: detail = i.readString(); break;
                    case 42: note = i.readString(); break;
                    case 50: comment = i.readString(); break;
                    case 58: extra = i.readString(); break;
                    case 66: tag = i.readString(); break;
                    case 74: source = i.readString(); break;
                    case 82: reference = i.readString(); break;
                    // Unknown tags are skipped; if parseUnknownField cannot skip one, parsing
                    // stops and returns what has been read so far.
                    default:
                        if (!WireFormatNano.parseUnknownField(i, t)) return this;
                }
            }
        }
        /**
         * Parses a whole byte array into a new Record. Malformed input surfaces as
         * InvalidProtocolBufferNanoException, as the signature declares.
         */
        public static Record parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new Record(), b); }
    }

    /**
     * Message of a bytes field and repeated Record entries under field 2; reached through Holder.
     */
    public static final class Group extends MessageNano {
        public byte[] data;
        public Record[] records;

        public Group() { reset(); }
        /**
         * records starts as the shared zero-length Record array, which mergeFrom replaces rather
         * than fills.
         */
        public Group reset() { data = WireFormatNano.EMPTY_BYTES; records = Record.getInstances(); cachedSize = -1; return this; }
        @Override
        public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) o.writeBytes(1, data);
            if (records != null && records.length > 0) {
                // Null entries are skipped, and computeSerializedSize skips them the same way.
                for (int i = 0; i < records.length; i++) { Record m = records[i]; if (m != null) o.writeMessage(2, m); }
            }
            super.writeTo(o);
        }
        @Override
        public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) s += CodedOutputByteBufferNano.computeBytesSize(1, data);
            if (records != null && records.length > 0) {
                for (int i = 0; i < records.length; i++) { Record m = records[i]; if (m != null) s += CodedOutputByteBufferNano.computeMessageSize(2, m); }
            }
            return s;
        }
        @Override
        public Group mergeFrom(CodedInputByteBufferNano i) throws IOException {
            while (true) {
                int t = i.readTag();
                if (t == 0) return this;
                if (t == 10) { data = i.readBytes(); continue; }
                if (t == 18) {
                    // Append all consecutive repeated entries to the existing array.
                    int l = WireFormatNano.getRepeatedFieldArrayLength(i, 18);
                    int n = records == null ? 0 : records.length;
                    Record[] c = new Record[l + n];
                    if (n != 0) System.arraycopy(records, 0, c, 0, n);
                    // Reads the run of records the same way Node reads leaves. Example: 2 existing
                    // records and one new entry give l = 1 and an array of 3, and the loop body
                    // does not run. The new Record is read after the loop into index 2.
                    for (; n < c.length - 1; n++) { c[n] = new Record(); i.readMessage(c[n]); i.readTag(); }
                    c[n] = new Record(); i.readMessage(c[n]); records = c; continue;
                }
                if (!WireFormatNano.parseUnknownField(i, t)) return this;
            }
        }
    }

    /**
     * Message of bytes and an int kind; it has the same layout and accepted kind values as Chunk.
     */
    public static final class Blob extends MessageNano {
        public byte[] data;
        public int kind;

        public Blob() { reset(); }
        public Blob reset() { data = WireFormatNano.EMPTY_BYTES; kind = 0; cachedSize = -1; return this; }
        @Override
        public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) o.writeBytes(1, data);
            if (kind != 0) o.writeInt32(2, kind);
            super.writeTo(o);
        }
        @Override
        public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) s += CodedOutputByteBufferNano.computeBytesSize(1, data);
            if (kind != 0) s += CodedOutputByteBufferNano.computeInt32Size(2, kind);
            return s;
        }
        @Override
        public Blob mergeFrom(CodedInputByteBufferNano i) throws IOException {
            while (true) {
                int t = i.readTag();
                if (t == 0) return this;
                if (t == 10) { data = i.readBytes(); continue; }
                if (t == 16) {
                    int v = i.readInt32();
                    // Only 0, 1, 2 and 255 are stored. A wire value such as 7 is read and dropped,
                    // leaving kind unchanged.
                    if (v == 0 || v == 1 || v == 2 || v == 255) kind = v;
                    continue;
                }
                if (!WireFormatNano.parseUnknownField(i, t)) return this;
            }
        }
    }

    /**
     * Wrapper whose only field is a Group under field 1; a null group means absent and is not
     * written.
     */
    public static final class Holder extends MessageNano {
        public Group group;

        public Holder() { reset(); }
        public Holder reset() { group = null; cachedSize = -1; return this; }
        @Override
        public void writeTo(CodedOutputByteBufferNano o) throws IOException { if (group != null) o.writeMessage(1, group); super.writeTo(o); }
        @Override
        public int computeSerializedSize() { int s = super.computeSerializedSize(); if (group != null) s += CodedOutputByteBufferNano.computeMessageSize(1, group); return s; }
        @Override
        public Holder mergeFrom(CodedInputByteBufferNano i) throws IOException {
            while (true) {
                int t = i.readTag();
                if (t == 0) return this;
                // A repeated field 1 merges into the existing Group instead of replacing it, so
                // the records of two Group entries are appended into one array.
                if (t == 10) { if (group == null) group = new Group(); i.readMessage(group); continue; }
                if (!WireFormatNano.parseUnknownField(i, t)) return this;
            }
        }
    }

    /**
     * Wrapper whose only field is a Node under field 1; a null node is not written.
     */
    public static final class Inner extends MessageNano {
        public Node node;

        public Inner() { reset(); }
        public Inner reset() { node = null; cachedSize = -1; return this; }
        @Override
        public void writeTo(CodedOutputByteBufferNano o) throws IOException { if (node != null) o.writeMessage(1, node); super.writeTo(o); }
        @Override
        public int computeSerializedSize() { int s = super.computeSerializedSize(); if (node != null) s += CodedOutputByteBufferNano.computeMessageSize(1, node); return s; }
        @Override
        public Inner mergeFrom(CodedInputByteBufferNano i) throws IOException {
            while (true) {
                int t = i.readTag();
                if (t == 0) return this;
                // Creates the Node on first sight and merges later occurrences into it, so leaves
                // accumulate while data and flag take the last value seen.
                if (t == 10) { if (node == null) node = new Node(); i.readMessage(node); continue; }
                if (!WireFormatNano.parseUnknownField(i, t)) return this;
            }
        }
    }

    /**
     * Message with bytes and a filtered int kind, written and parsed the same way as Blob.
     */
    public static final class Chunk extends MessageNano {
        public byte[] data;
        public int kind;

        public Chunk() { reset(); }
        public Chunk reset() { data = WireFormatNano.EMPTY_BYTES; kind = 0; cachedSize = -1; return this; }
        @Override
        public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) o.writeBytes(1, data);
            if (kind != 0) o.writeInt32(2, kind);
            super.writeTo(o);
        }
        @Override
        public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) s += CodedOutputByteBufferNano.computeBytesSize(1, data);
            if (kind != 0) s += CodedOutputByteBufferNano.computeInt32Size(2, kind);
            return s;
        }
        @Override
        public Chunk mergeFrom(CodedInputByteBufferNano i) throws IOException {
            while (true) {
                int t = i.readTag();
                if (t == 0) return this;
                if (t == 10) { data = i.readBytes(); continue; }
                if (t == 16) {
                    int v = i.readInt32();
                    // Accepts the same four kind values as Blob; other values are consumed without
                    // effect.
                    if (v == 0 || v == 1 || v == 2 || v == 255) kind = v;
                    continue;
                }
                if (!WireFormatNano.parseUnknownField(i, t)) return this;
            }
        }
    }

    /**
     * Wrapper whose only field is a Record under field 1.
     */
    public static final class Item extends MessageNano {
        public Record record;

        public Item() { reset(); }
        public Item reset() { record = null; cachedSize = -1; return this; }
        @Override
        public void writeTo(CodedOutputByteBufferNano o) throws IOException { if (record != null) o.writeMessage(1, record); super.writeTo(o); }
        @Override
        public int computeSerializedSize() { int s = super.computeSerializedSize(); if (record != null) s += CodedOutputByteBufferNano.computeMessageSize(1, record); return s; }
        @Override
        public Item mergeFrom(CodedInputByteBufferNano i) throws IOException {
            while (true) {
                int t = i.readTag();
                if (t == 0) return this;
                // Merges a repeated field 1 into one Record, so each of its fields keeps the last
                // value seen.
                if (t == 10) { if (record == null) record = new Record(); i.readMessage(record); continue; }
                if (!WireFormatNano.parseUnknownField(i, t)) return this;
            }
        }
    }

    /**
     * Runs reset, so a fresh message has type 0, no one-of case and no cached size.
     */
    public Envelope2() { reset(); }
    public Envelope2 reset() { type = 0; clearValue(); cachedSize = -1; return this; }
    /**
     * Clears only the one-of; type keeps its value.
     */
    public Envelope2 clearValue() { valueCase = 0; value = null; return this; }
    /**
     * Each getter returns its message only when valueCase names it and null otherwise, so callers
     * check for null or test valueCase first.
     */
    public Inner getInner() { return valueCase == 2 ? (Inner) value : null; }
    public Blob getBlob() { return valueCase == 3 ? (Blob) value : null; }
    public Holder getHolder() { return valueCase == 4 ? (Holder) value : null; }
    public Chunk getChunk() { return valueCase == 5 ? (Chunk) value : null; }
    public Item getItem() { return valueCase == 6 ? (Item) value : null; }
    /**
     * Each setter rejects null, then stores the message together with its field number, discarding
     * any case held before.
     */
    public Envelope2 setInner(Inner v) { if (v == null) throw new NullPointerException(); valueCase = 2; value = v; return this; }
    public Envelope2 setBlob(Blob v) { if (v == null) throw new NullPointerException(); valueCase = 3; value = v; return this; }
    public Envelope2 setHolder(Holder v) { if (v == null) throw new NullPointerException(); valueCase = 4; value = v; return this; }
    public Envelope2 setChunk(Chunk v) { if (v == null) throw new NullPointerException(); valueCase = 5; value = v; return this; }
    public Envelope2 setItem(Item v) { if (v == null) throw new NullPointerException(); valueCase = 6; value = v; return this; }

    @Override
    public void writeTo(CodedOutputByteBufferNano o) throws IOException {
        // A type of 0 is not written, and with valueCase 0 none of the one-of branches write
        // either.
        if (type != 0) o.writeInt32(1, type);
        if (valueCase == 2) o.writeMessage(2, (MessageNano) value);
        if (valueCase == 3) o.writeMessage(3, (MessageNano) value);
        if (valueCase == 4) o.writeMessage(4, (MessageNano) value);
        if (valueCase == 5) o.writeMessage(5, (MessageNano) value);
        if (valueCase == 6) o.writeMessage(6, (MessageNano) value);
        super.writeTo(o);
    }

    @Override
    public int computeSerializedSize() {
        // Must add the same fields under the same conditions as writeTo. Each nested size covers
        // the tag, the length prefix and the inner message's own size.
        int s = super.computeSerializedSize();
        if (type != 0) s += CodedOutputByteBufferNano.computeInt32Size(1, type);
        if (valueCase == 2) s += CodedOutputByteBufferNano.computeMessageSize(2, (MessageNano) value);
        if (valueCase == 3) s += CodedOutputByteBufferNano.computeMessageSize(3, (MessageNano) value);
        if (valueCase == 4) s += CodedOutputByteBufferNano.computeMessageSize(4, (MessageNano) value);
        if (valueCase == 5) s += CodedOutputByteBufferNano.computeMessageSize(5, (MessageNano) value);
        if (valueCase == 6) s += CodedOutputByteBufferNano.computeMessageSize(6, (MessageNano) value);
        return s;
    }

    @Override
    public Envelope2 mergeFrom(CodedInputByteBufferNano i) throws IOException {
        while (true) {
            int t = i.readTag();
            if (t == 0) return this;
            if (t == 8) {
                int v = i.readInt32();
                // A value outside 0 to 5 and 255 is read but not stored, so type keeps whatever it
                // held before.
                if (v == 0 || v == 1 || v == 2 || v == 3 || v == 4 || v == 5 || v == 255) type = v;
                continue;
            }
            if (t == 18) {
                // When case 2 is already set, the bytes merge into the existing Inner; any other
                // case is dropped and replaced. Example: a Blob (field 3) followed by an Inner
                // (field 2) on the wire leaves valueCase 2, and the Blob is gone.
                if (valueCase != 2) value = new Inner();
                i.readMessage((MessageNano) value);
                valueCase = 2;
                continue;
            }
            if (t == 26) {
                if (valueCase != 3) value = new Blob();
                i.readMessage((MessageNano) value);
                valueCase = 3;
                continue;
            }
            if (t == 34) {
                if (valueCase != 4) value = new Holder();
                i.readMessage((MessageNano) value);
                valueCase = 4;
                continue;
            }
            if (t == 42) {
                if (valueCase != 5) value = new Chunk();
                i.readMessage((MessageNano) value);
                valueCase = 5;
                continue;
            }
            if (t == 50) {
                if (valueCase != 6) value = new Item();
                i.readMessage((MessageNano) value);
                valueCase = 6;
                continue;
            }
            // Unknown fields are skipped and not stored; parsing ends if a tag cannot be skipped.
            if (!WireFormatNano.parseUnknownField(i, t)) return this;
        }
    }
}
