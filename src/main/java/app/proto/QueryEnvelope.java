/*
 * Defines a nano protocol-buffer message that carries an int kind, three strings and one payload
 * message chosen by valueCase, together with every nested message type that payload and its
 * children can be. Each type counts its bytes in computeSerializedSize(), emits the same fields
 * under the same tests in writeTo(), and reads raw tags in mergeFrom(), where a tag is field
 * number times 8 plus a wire type and unrecognised tags go to WireFormatNano.parseUnknownField.
 * Every constructor calls reset(), which restores the defaults the writers skip and clears the
 * inherited cachedSize. One-of holders merge into the nested message already held when the same
 * case repeats.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * Top-level message. Its own state, declared after all the nested types, is kind under field 1,
 * the one-of payload in value under field numbers 2–15 and 18–27, and label, uri and summary under
 * fields 30, 31 and 32. Fields above 15 take a two-byte tag: field 18 gives 18 × 8 + 2 = 146 and
 * field 30 gives 242, both above 127, the largest tag that fits in one varint byte.
 */
public final class QueryEnvelope extends MessageNano {

    /**
     * Holds a repeated field 1 of Item messages and is the payload QueryEnvelope writes under
     * field 2 when valueCase is 2. Each non-null Item becomes one tag-10 record, so the list has
     * no count of its own on the wire; a reader learns the count only by reading records one after
     * another.
     */
    public static final class ItemList extends MessageNano {

        /**
         * Kept non-null by reset(); a null slot inside the array is allowed and is left out when
         * sizing and writing, so the written count can be lower than items.length. mergeFrom()
         * appends to whatever array is here, so merging the same bytes twice into one object
         * doubles the entries.
         */
        public Item[] items;

        public ItemList() {
            // reset() has to run before anything else, because both writers read items and
            // mergeFrom() copies its current contents into the grown array.
            reset();
        }

        /**
         * Adds one term per non-null entry, mirroring writeTo(). A null entry is skipped in both, so the
         * two stay in agreement.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; ++i) {
                    Item element = items[i];
                    if (element != null) {
                        // computeMessageSize adds the tag, the length varint and the Item's own
                        // size. Example: an Item holding only startOffset = 5 has a 2-byte body
                        // (tag 16, varint 5), so this adds 1 + 1 + 2 = 4, and two such Items make
                        // 8.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        /**
         * Emits each non-null Item in array order as a length-prefixed field 1; the array order is
         * the order a reader gets back from mergeFrom().
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; ++i) {
                    Item element = items[i];
                    if (element != null) {
                        // The length written before each element is the element's size; a
                        // cachedSize of -1, as reset() leaves it, means that size has not been
                        // worked out yet and the library computes it first.
                        output.writeMessage(1, element);
                    }
                }
            }
            // Called after field 1, so whatever the base class contributes follows the list
            // entries in the output.
            super.writeTo(output);
        }

        /**
         * Starts from the shared empty array rather than null, so items.length can be read at
         * once. It also sets inherited cachedSize to -1.
         */
        public ItemList reset() {
            items = Item.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Reads until tag 0 or until WireFormatNano.parseUnknownField returns false; field 1 entries accumulate across
         * runs.
         */
        @Override
        public ItemList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Each pass reads one tag; case 10 consumes a whole run of field-1 records in one
            // visit, anything else is skipped or ends the loop.
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        // readTag() returns 0 at the end of the input or at the limit set by an
                        // enclosing readMessage(), so this is the normal way out of a nested list.
                        return this;
                    default:
                        // A false result from WireFormatNano.parseUnknownField ends parsing, and the entries read so far
                        // are kept.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    // 10 = 1 × 8 + 2, field 1 as a length-delimited message, the same form
                    // writeTo() emits.
                    case 10: {
                            // getRepeatedFieldArrayLength counts how many records in a row carry
                            // tag 10, beginning with the one whose tag was just read, and then
                            // moves the input back, so the array can be grown once per run. The
                            // result is at least 1. Example: items holds 2 entries and a run of 3
                            // follows, so length = 3 and items2 gets 5 slots.
                            int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                            // A null array, which only arises if a caller assigned null to the
                            // public field, counts as empty, so new entries start at slot 0.
                            int i = items == null ? 0 : items.length;
                            // Old entries go first, then the new run: in the example slots 0–1 are
                            // copied and slots 2–4 are filled below.
                            Item[] items2 = new Item[length + i];
                            if (i != 0) {
                                // Copying keeps entries from earlier runs and earlier merge calls;
                                // this is how a repeated field accumulates across separated runs
                                // of records.
                                System.arraycopy(items, 0, items2, 0, i);
                            }
                            // Every entry except the last is followed by input.readTag(), whose result
                            // is dropped. The loop relies on all length entries of the run
                            // carrying tag 10.
                            for (; i < items2.length - 1; i++) {
                                Item items2Element = new Item();
                                items2[i] = items2Element;
                                // readMessage reads the length prefix, limits the input to that
                                // many bytes and calls the element's mergeFrom(), which stops at
                                // the limit with tag 0.
                                input.readMessage(items2Element);
                                input.readTag();
                            }
                            // The last entry is read outside the loop with no input.readTag() after it.
                            // That leaves the following tag for the call at the top of the outer
                            // loop.
                            Item items2Element = new Item();
                            items2[i] = items2Element;
                            input.readMessage(items2Element);
                            // The field is swapped only after the whole run has parsed; if a
                            // readMessage call throws midway, items still refers to the array held
                            // before this run.
                            items = items2;
                            break;
                        }
                }
            }
        }

    }

    /**
     * Leaf message with a byte field and three unsigned-int fields, used as the element of
     * ItemList. All four fields are left out at their defaults, so a default Item writes no bytes
     * of its own and appears in a list as a tag and a zero length only.
     */
    public static final class Item extends MessageNano {

        /**
         * Field 1; holds WireFormatNano.EMPTY_BYTES after reset(), and mergeFrom() stores the
         * array readBytes() returns in its place rather than writing into the old array.
         */
        public byte[] data;
        /**
         * startOffset, endOffset and flags are fields 2, 3 and 4, encoded as unsigned varints; 0
         * is the value that is never written.
         */
        public int startOffset;
        public int endOffset;
        public int flags;

        /**
         * Shared zero-length array handed out by emptyArray(); volatile so a thread that sees it
         * non-null also sees the finished array.
         */
        public static volatile Item[] cachedEmpty;

        public Item() {
            reset();
        }

        /**
         * Double-checked creation: the second null test inside the lock stops two threads that
         * both passed the first test from each storing an array. All emptyArray methods lock the
         * same InternalNano.LAZY_INIT_LOCK.
         */
        public static Item[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        // A zero-length array has no slot anyone could change, so one instance can
                        // serve every list that resets.
                        cachedEmpty = new Item[0];
                    }
                }
            }
            return cachedEmpty;
        }

        /**
         * Counts exactly the fields writeTo() writes, under the same conditions; keep both in step when
         * adding a field.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Arrays.equals compares contents, so any array equal in content to WireFormatNano.EMPTY_BYTES is
            // skipped, not just that reference.
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                // Example: data of 3 bytes adds 1 (tag 10) + 1 (length 3) + 3 = 5.
                size += CodedOutputByteBufferNano.computeBytesSize(1, data);
            }
            if (startOffset != 0) {
                // Tag byte plus varint: startOffset = 127 fits one varint byte and adds 2, while
                // 300 needs two varint bytes and adds 3.
                size += CodedOutputByteBufferNano.computeUInt32Size(2, startOffset);
            }
            if (endOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, endOffset);
            }
            if (flags != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, flags);
            }
            return size;
        }

        /**
         * Fields go out in number order 1–4, each only when it differs from its default, under the
         * same tests computeSerializedSize() uses.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, data);
            }
            if (startOffset != 0) {
                output.writeUInt32(2, startOffset);
            }
            if (endOffset != 0) {
                output.writeUInt32(3, endOffset);
            }
            if (flags != 0) {
                output.writeUInt32(4, flags);
            }
            super.writeTo(output);
        }

        /**
         * These are the values computeSerializedSize() and writeTo() skip, so a fresh Item emits none of its own fields.
         */
        public Item reset() {
            // Stores the shared empty array itself; the writers compare by content, so this
            // default and any other zero-length array are both skipped.
            data = WireFormatNano.EMPTY_BYTES;
            startOffset = 0;
            endOffset = 0;
            flags = 0;
            // -1 marks the size as not yet computed, so a size remembered before the fields
            // changed is not reused.
            cachedSize = -1;
            return this;
        }

        /**
         * Case labels are field number times 8 plus a type code: 10 = 1 × 8 + 2 for data, and 16,
         * 24 and 32 for fields 2–4 with code 0. They must match the numbers writeTo() writes.
         */
        @Override
        public Item mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        // The skipped tag's value is not kept anywhere, so an unrecognised field
                        // read here is gone when this Item is written back out.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        // A later tag 10 in the same input replaces this array, so the last
                        // occurrence wins.
                        data = input.readBytes();
                        break;
                    case 16:
                        // readUInt32 returns the 32-bit varint as a Java int, so a value above
                        // 2147483647 arrives negative; writeUInt32 in writeTo() writes the same 32
                        // bits back out.
                        startOffset = input.readUInt32();
                        break;
                    case 24:
                        endOffset = input.readUInt32();
                        break;
                    case 32:
                        flags = input.readUInt32();
                        break;
                }
            }
        }

    }
    
    /**
     * List of Attribute messages under repeated field 1, carried by QueryEnvelope as payload case
     * 3 (tag 26 = 3 × 8 + 2). Attribute is the richest element type here, so one record can hold
     * offsets, a weight and a one-of value.
     */
    public static final class RecordList extends MessageNano {

        /**
         * Non-null after reset(); null slots are left out when writing, and mergeFrom() appends
         * new Attributes after the existing ones.
         */
        public Attribute[] records;

        public RecordList() {
            reset();
        }

        /**
         * Skips null entries exactly as writeTo() does.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (records != null && records.length > 0) {
                for (int i = 0; i < records.length; ++i) {
                    Attribute element = records[i];
                    if (element != null) {
                        // Example: an Attribute with only weight = -1 has an 11-byte body (tag 40
                        // plus a 10-byte varint for a negative int32), so this adds 1 + 1 + 11 =
                        // 13.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        /**
         * Writes Attributes in array order, skipping exactly the null slots
         * computeSerializedSize() skipped.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (records != null && records.length > 0) {
                for (int i = 0; i < records.length; ++i) {
                    Attribute element = records[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Resets to the shared Attribute empty array and inherited cachedSize to -1.
         */
        public RecordList reset() {
            records = Attribute.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public RecordList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10: {
                            // Counts the run of tag-10 records from the current one and rewinds;
                            // an empty list followed by 4 records gives length 4 and a 4-slot
                            // array, all filled below.
                            int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                            // i begins at the current count, so new Attributes land after the old
                            // ones and the loop bound stops one slot before the end.
                            int i = records == null ? 0 : records.length;
                            Attribute[] records2 = new Attribute[length + i];
                            if (i != 0) {
                                System.arraycopy(records, 0, records2, 0, i);
                            }
                            // input.readTag() between entries is called only for its effect. All length
                            // entries must carry tag 10.
                            for (; i < records2.length - 1; i++) {
                                Attribute records2Element = new Attribute();
                                records2[i] = records2Element;
                                // Each Attribute parses only within the length its record
                                // declares; an Attribute whose value is a NodeList or ValueList
                                // recurses further through readMessage.
                                input.readMessage(records2Element);
                                input.readTag();
                            }
                            // There is no input.readTag() after the final entry, because the outer loop
                            // reads the next tag itself.
                            Attribute records2Element = new Attribute();
                            records2[i] = records2Element;
                            input.readMessage(records2Element);
                            // Assigning only now leaves records untouched if parsing any entry of
                            // this run throws.
                            records = records2;
                            break;
                        }
                }
            }
        }

    }

    /**
     * List of Annotation messages under field 1, payload case 4 of QueryEnvelope (tag 34). Its
     * wire form matches SampleList exactly; only the envelope's field number tells the two apart.
     */
    public static final class AnnotationList extends MessageNano {

        /**
         * Non-null after reset(); null slots are skipped on output, and mergeFrom() grows the
         * array by each run of tag-10 records it meets.
         */
        public Annotation[] annotations;

        public AnnotationList() {
            reset();
        }

        /**
         * Adds one length-prefixed field 1 per non-null Annotation, the same set writeTo() emits;
         * an empty or all-null array adds nothing beyond the base size.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (annotations != null && annotations.length > 0) {
                for (int i = 0; i < annotations.length; ++i) {
                    Annotation element = annotations[i];
                    if (element != null) {
                        // Example: an Annotation set with setInt(7) has a 2-byte body (tag 64,
                        // varint 7), so this entry adds 1 + 1 + 2 = 4.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        /**
         * Writes Annotations in array order, leaving out nulls exactly where
         * computeSerializedSize() left them out.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (annotations != null && annotations.length > 0) {
                for (int i = 0; i < annotations.length; ++i) {
                    Annotation element = annotations[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Points annotations at Annotation's shared empty array and marks the size as not computed
         * with -1.
         */
        public AnnotationList reset() {
            annotations = Annotation.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public AnnotationList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10: {
                            // Example: 1 existing entry and a run of 2 give length 2 and a 3-slot
                            // array; the loop fills slot 1 and the read after the loop fills slot
                            // 2.
                            int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                            int i = annotations == null ? 0 : annotations.length;
                            Annotation[] annotations2 = new Annotation[length + i];
                            if (i != 0) {
                                System.arraycopy(annotations, 0, annotations2, 0, i);
                            }
                            // The value returned by input.readTag() between entries is dropped. The run
                            // must be length entries of tag 10.
                            for (; i < annotations2.length - 1; i++) {
                                Annotation annotations2Element = new Annotation();
                                annotations2[i] = annotations2Element;
                                input.readMessage(annotations2Element);
                                input.readTag();
                            }
                            // The final entry has no trailing input.readTag(), so the outer loop sees
                            // the next tag.
                            Annotation annotations2Element = new Annotation();
                            annotations2[i] = annotations2Element;
                            input.readMessage(annotations2Element);
                            // Assigned after every entry of the run has parsed, so a throw partway
                            // leaves the previous array in place.
                            annotations = annotations2;
                            break;
                        }
                }
            }
        }

    }

    /**
     * Same wire layout as AnnotationList, a repeated field 1 of Annotation messages, but carried
     * under QueryEnvelope field 5 (tag 42 = 5 × 8 + 2).
     */
    public static final class SampleList extends MessageNano {

        /**
         * Non-null after reset(); mergeFrom() appends to it and the writers skip null slots.
         */
        public Annotation[] samples;

        public SampleList() {
            reset();
        }

        /**
         * Skips null entries exactly as writeTo() does.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (samples != null && samples.length > 0) {
                for (int i = 0; i < samples.length; ++i) {
                    Annotation element = samples[i];
                    if (element != null) {
                        // Example: an Annotation with only setName("ab") has a body of 1 (tag 106)
                        // + 1 (length) + 2 = 4 bytes, so this adds 1 + 1 + 4 = 6.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        /**
         * Emits the same entries, in the same order, that computeSerializedSize() counted.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (samples != null && samples.length > 0) {
                for (int i = 0; i < samples.length; ++i) {
                    Annotation element = samples[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Starts from Annotation's shared empty array, the same instance AnnotationList resets to,
         * and clears the remembered size.
         */
        public SampleList reset() {
            samples = Annotation.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public SampleList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10: {
                            // Sizes the new array once for the whole run of tag-10 records counted
                            // from the current position; the input is rewound after counting so
                            // every record is still read below.
                            int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                            int i = samples == null ? 0 : samples.length;
                            Annotation[] samples2 = new Annotation[length + i];
                            if (i != 0) {
                                System.arraycopy(samples, 0, samples2, 0, i);
                            }
                            // All entries but the last are followed by a dropped input.readTag().
                            for (; i < samples2.length - 1; i++) {
                                Annotation samples2Element = new Annotation();
                                samples2[i] = samples2Element;
                                input.readMessage(samples2Element);
                                input.readTag();
                            }
                            // The last entry is read without input.readTag() so the outer loop reads the
                            // next tag.
                            Annotation samples2Element = new Annotation();
                            samples2[i] = samples2Element;
                            input.readMessage(samples2Element);
                            // Set only after the whole run parsed, so a failed run keeps the
                            // earlier samples.
                            samples = samples2;
                            break;
                        }
                }
            }
        }

    }

    /**
     * Repeated field 1 of Bucket messages, carried by QueryEnvelope as payload case 6 (tag 50 = 6
     * × 8 + 2).
     */
    public static final class BucketList extends MessageNano {

        /**
         * Non-null after reset(); null slots are skipped by both writers, and each run of tag-10
         * records appends to the array.
         */
        public Bucket[] buckets;

        public BucketList() {
            reset();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (buckets != null && buckets.length > 0) {
                for (int i = 0; i < buckets.length; ++i) {
                    Bucket element = buckets[i];
                    if (element != null) {
                        // Example: a Bucket with 2 bytes of data and flags = 1 has a body of (1 +
                        // 1 + 2) + (1 + 1) = 6 bytes, so this adds 1 + 1 + 6 = 8.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        /**
         * Writes non-null Buckets in array order, the same entries computeSerializedSize()
         * counted.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (buckets != null && buckets.length > 0) {
                for (int i = 0; i < buckets.length; ++i) {
                    Bucket element = buckets[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Uses Bucket's shared empty array and marks the size as not computed.
         */
        public BucketList reset() {
            buckets = Bucket.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public BucketList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10: {
                            // Example: no existing entries and a run of 1 give a 1-slot array; the
                            // loop body does not run and only the read after it fills slot 0.
                            int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                            int i = buckets == null ? 0 : buckets.length;
                            Bucket[] buckets2 = new Bucket[length + i];
                            if (i != 0) {
                                System.arraycopy(buckets, 0, buckets2, 0, i);
                            }
                            // Each non-final entry is followed by a dropped input.readTag(); the run
                            // must share tag 10.
                            for (; i < buckets2.length - 1; i++) {
                                Bucket buckets2Element = new Bucket();
                                buckets2[i] = buckets2Element;
                                input.readMessage(buckets2Element);
                                input.readTag();
                            }
                            // With a run of length 1 this is the only read, which is why the loop
                            // above can stop one slot short of the end.
                            Bucket buckets2Element = new Bucket();
                            buckets2[i] = buckets2Element;
                            input.readMessage(buckets2Element);
                            // Replaced only after the run parsed in full.
                            buckets = buckets2;
                            break;
                        }
                }
            }
        }

    }

    /**
     * Repeated field 1 of Token messages, payload case 7 of QueryEnvelope (tag 58). AltTagList has
     * the same layout under case 8, so a TagList and an AltTagList holding equal Tokens produce
     * identical bodies.
     */
    public static final class TagList extends MessageNano {

        /**
         * Non-null after reset(); each run of tag-10 records in mergeFrom() appends Tokens after
         * the existing ones.
         */
        public Token[] tags;

        public TagList() {
            reset();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (tags != null && tags.length > 0) {
                for (int i = 0; i < tags.length; ++i) {
                    Token element = tags[i];
                    if (element != null) {
                        // Example: a Token with startOffset = 1 and setInt(-1) has a body of 2 +
                        // 11 = 13 bytes (field 8 as a 10-byte negative varint), so this adds 1 + 1
                        // + 13 = 15.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        /**
         * Writes non-null Tokens in array order, mirroring computeSerializedSize().
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (tags != null && tags.length > 0) {
                for (int i = 0; i < tags.length; ++i) {
                    Token element = tags[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Uses Token's shared empty array, so a freshly reset TagList and AltTagList point at the
         * same zero-length instance.
         */
        public TagList reset() {
            tags = Token.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public TagList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10: {
                            // The count covers only consecutive tag-10 records; a different tag in
                            // between ends the run, and the next tag-10 record starts a new run
                            // that appends again on a later pass.
                            int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                            int i = tags == null ? 0 : tags.length;
                            Token[] tags2 = new Token[length + i];
                            if (i != 0) {
                                System.arraycopy(tags, 0, tags2, 0, i);
                            }
                            // input.readTag() between entries is dropped; every entry in the run must
                            // carry tag 10.
                            for (; i < tags2.length - 1; i++) {
                                Token tags2Element = new Token();
                                tags2[i] = tags2Element;
                                input.readMessage(tags2Element);
                                input.readTag();
                            }
                            // No input.readTag() after the last entry, so the outer loop reads the
                            // following tag.
                            Token tags2Element = new Token();
                            tags2[i] = tags2Element;
                            input.readMessage(tags2Element);
                            // Assigned after the run completes, so a throw keeps the earlier tags.
                            tags = tags2;
                            break;
                        }
                }
            }
        }

    }

    /**
     * Same layout as TagList, a repeated field 1 of Token messages, carried as QueryEnvelope
     * payload case 8 (tag 66 = 8 × 8 + 2).
     */
    public static final class AltTagList extends MessageNano {

        /**
         * Non-null after reset(); appended to by mergeFrom(), with null slots skipped on output.
         */
        public Token[] tags;

        public AltTagList() {
            reset();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (tags != null && tags.length > 0) {
                for (int i = 0; i < tags.length; ++i) {
                    Token element = tags[i];
                    if (element != null) {
                        // Example: a default Token writes no fields of its own, yet still adds 1 +
                        // 1 + 0 = 2 bytes here, the tag and a zero length.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        /**
         * Writes non-null Tokens in array order under field 1.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (tags != null && tags.length > 0) {
                for (int i = 0; i < tags.length; ++i) {
                    Token element = tags[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Points tags at Token's shared empty array and clears the remembered size.
         */
        public AltTagList reset() {
            tags = Token.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public AltTagList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10: {
                            // Example: 3 existing Tokens and a run of 2 give a 5-slot array, with
                            // i starting at 3 so slots 3 and 4 are filled.
                            int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                            int i = tags == null ? 0 : tags.length;
                            Token[] tags2 = new Token[length + i];
                            if (i != 0) {
                                System.arraycopy(tags, 0, tags2, 0, i);
                            }
                            // The input.readTag() result is dropped between entries of one run.
                            for (; i < tags2.length - 1; i++) {
                                Token tags2Element = new Token();
                                tags2[i] = tags2Element;
                                input.readMessage(tags2Element);
                                input.readTag();
                            }
                            // The final entry is read without a following input.readTag().
                            Token tags2Element = new Token();
                            tags2[i] = tags2Element;
                            input.readMessage(tags2Element);
                            // Assigned after the run completes.
                            tags = tags2;
                            break;
                        }
                }
            }
        }

    }

    /**
     * Repeated field 1 of Bounds messages, carried by QueryEnvelope as payload case 9 (tag 74 = 9
     * × 8 + 2).
     */
    public static final class ScoreList extends MessageNano {

        /**
         * Non-null after reset(); null slots are skipped and mergeFrom() appends.
         */
        public Bounds[] scores;

        public ScoreList() {
            reset();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (scores != null && scores.length > 0) {
                for (int i = 0; i < scores.length; ++i) {
                    Bounds element = scores[i];
                    if (element != null) {
                        // Example: Bounds with only endOffset = 200 has a body of 1 + 2 = 3 bytes,
                        // since 200 needs two varint bytes, so this adds 1 + 1 + 3 = 5.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        /**
         * Writes non-null Bounds in array order under field 1.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (scores != null && scores.length > 0) {
                for (int i = 0; i < scores.length; ++i) {
                    Bounds element = scores[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Uses the shared Bounds empty array and clears the remembered size.
         */
        public ScoreList reset() {
            scores = Bounds.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public ScoreList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10: {
                            // Counts the tag-10 run from the current record and rewinds; the array
                            // grows by exactly that count.
                            int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                            int i = scores == null ? 0 : scores.length;
                            Bounds[] scores2 = new Bounds[length + i];
                            if (i != 0) {
                                System.arraycopy(scores, 0, scores2, 0, i);
                            }
                            // A dropped input.readTag() separates entries within the run.
                            for (; i < scores2.length - 1; i++) {
                                Bounds scores2Element = new Bounds();
                                scores2[i] = scores2Element;
                                input.readMessage(scores2Element);
                                input.readTag();
                            }
                            // When the run has one record, i equals the copied count here and this
                            // fills the single new slot.
                            Bounds scores2Element = new Bounds();
                            scores2[i] = scores2Element;
                            input.readMessage(scores2Element);
                            // Assigned after all entries of the run parsed.
                            scores = scores2;
                            break;
                        }
                }
            }
        }

    }

    /**
     * Message with a byte field, three unsigned-int fields and an optional Table under field 5;
     * QueryEnvelope carries it as payload case 10 (tag 82). Trailer, Outline2 and Margin use the
     * same fields, numbers and encodings.
     */
    public static final class Header extends MessageNano {

        /**
         * Fields 1–4 follow Item's layout: EMPTY_BYTES and zeros are the defaults that are never
         * written.
         */
        public byte[] data;
        public int startOffset;
        public int endOffset;
        public int flags;
        /**
         * null after reset(); mergeFrom() creates it on the first tag 42 and merges later ones
         * into the same Table.
         */
        public Table extra;

        public Header() {
            reset();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, data);
            }
            if (startOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, startOffset);
            }
            if (endOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, endOffset);
            }
            if (flags != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, flags);
            }
            if (extra != null) {
                // Example: a Table holding one Cell labelled "x" has a body of 1 + 1 + 3 = 5 bytes
                // (the Cell body is tag 10, length 1, one byte), so field 5 adds 1 + 1 + 5 = 7.
                size += CodedOutputByteBufferNano.computeMessageSize(5, extra);
            }
            return size;
        }

        /**
         * Writes fields in number order 1–5; extra goes last and only when set, as counted in
         * computeSerializedSize().
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, data);
            }
            if (startOffset != 0) {
                output.writeUInt32(2, startOffset);
            }
            if (endOffset != 0) {
                output.writeUInt32(3, endOffset);
            }
            if (flags != 0) {
                output.writeUInt32(4, flags);
            }
            if (extra != null) {
                output.writeMessage(5, extra);
            }
            super.writeTo(output);
        }

        /**
         * Drops extra rather than resetting it, so a Table also held elsewhere is not changed by
         * this call.
         */
        public Header reset() {
            data = WireFormatNano.EMPTY_BYTES;
            startOffset = 0;
            endOffset = 0;
            flags = 0;
            extra = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public Header mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        data = input.readBytes();
                        break;
                    case 16:
                        startOffset = input.readUInt32();
                        break;
                    case 24:
                        endOffset = input.readUInt32();
                        break;
                    case 32:
                        flags = input.readUInt32();
                        break;
                    // 42 = 5 × 8 + 2, the length-delimited field 5 writeTo() uses for extra. An
                    // existing Table is merged into, not replaced, so cells from two occurrences
                    // accumulate in one Table.
                    case 42:
                        if (extra == null) {
                            extra = new Table();
                        }
                        input.readMessage(extra);
                        break;
                }
            }
        }

    }

    /**
     * Same fields, numbers and encodings as Header; QueryEnvelope carries it as payload case 11
     * (tag 90 = 11 × 8 + 2).
     */
    public static final class Trailer extends MessageNano {

        public byte[] data;
        public int startOffset;
        public int endOffset;
        public int flags;
        /**
         * Optional Table at field 5; null after reset() and created by mergeFrom() on the first
         * tag 42.
         */
        public Table extra;

        public Trailer() {
            reset();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, data);
            }
            if (startOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, startOffset);
            }
            if (endOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, endOffset);
            }
            if (flags != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, flags);
            }
            if (extra != null) {
                // Example: an empty Table still adds 1 + 1 + 0 = 2 bytes, because the test is on
                // null, not on the Table's contents.
                size += CodedOutputByteBufferNano.computeMessageSize(5, extra);
            }
            return size;
        }

        /**
         * Writes fields 1–5 in number order under the same tests as computeSerializedSize().
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, data);
            }
            if (startOffset != 0) {
                output.writeUInt32(2, startOffset);
            }
            if (endOffset != 0) {
                output.writeUInt32(3, endOffset);
            }
            if (flags != 0) {
                output.writeUInt32(4, flags);
            }
            if (extra != null) {
                output.writeMessage(5, extra);
            }
            super.writeTo(output);
        }

        /**
         * Restores the defaults the writers skip and drops extra without touching the Table it
         * held.
         */
        public Trailer reset() {
            data = WireFormatNano.EMPTY_BYTES;
            startOffset = 0;
            endOffset = 0;
            flags = 0;
            extra = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public Trailer mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        data = input.readBytes();
                        break;
                    case 16:
                        startOffset = input.readUInt32();
                        break;
                    case 24:
                        endOffset = input.readUInt32();
                        break;
                    case 32:
                        flags = input.readUInt32();
                        break;
                    // 42 = 5 × 8 + 2; a second occurrence merges into the Table already held.
                    case 42:
                        if (extra == null) {
                            extra = new Table();
                        }
                        input.readMessage(extra);
                        break;
                }
            }
        }

    }

    /**
     * Header's layout plus a signed weight at field 5, which moves the Table to field 6;
     * QueryEnvelope carries it as payload case 12 (tag 98 = 12 × 8 + 2).
     */
    public static final class Frame extends MessageNano {

        public byte[] data;
        public int startOffset;
        public int endOffset;
        public int flags;
        /**
         * Signed int32 field 5; a negative weight costs ten varint bytes on the wire.
         */
        public int weight;
        /**
         * Field 6 here, while Header, Trailer, Outline2 and Margin keep their Table at field 5.
         */
        public Table extra;

        public Frame() {
            reset();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, data);
            }
            if (startOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, startOffset);
            }
            if (endOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, endOffset);
            }
            if (flags != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, flags);
            }
            // weight is sized with computeInt32Size, written with writeInt32 and read with readInt32, while fields 2–4 use computeUInt32Size, writeUInt32
            // and readUInt32. Moving a field between the groups means changing all three.
            if (weight != 0) {
                // Example: weight = -1 adds 1 + 10 = 11 bytes, while weight = 1 adds 2.
                size += CodedOutputByteBufferNano.computeInt32Size(5, weight);
            }
            if (extra != null) {
                // Field 6 still has a one-byte tag (6 × 8 + 2 = 50), so an empty Table adds 2.
                size += CodedOutputByteBufferNano.computeMessageSize(6, extra);
            }
            return size;
        }

        /**
         * Writes fields 1–6 in number order; each is skipped at its default.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, data);
            }
            if (startOffset != 0) {
                output.writeUInt32(2, startOffset);
            }
            if (endOffset != 0) {
                output.writeUInt32(3, endOffset);
            }
            if (flags != 0) {
                output.writeUInt32(4, flags);
            }
            if (weight != 0) {
                output.writeInt32(5, weight);
            }
            if (extra != null) {
                output.writeMessage(6, extra);
            }
            super.writeTo(output);
        }

        /**
         * Restores every default the writers skip, including weight, and drops extra.
         */
        public Frame reset() {
            data = WireFormatNano.EMPTY_BYTES;
            startOffset = 0;
            endOffset = 0;
            flags = 0;
            weight = 0;
            extra = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public Frame mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        data = input.readBytes();
                        break;
                    case 16:
                        startOffset = input.readUInt32();
                        break;
                    case 24:
                        endOffset = input.readUInt32();
                        break;
                    case 32:
                        flags = input.readUInt32();
                        break;
                    // 40 = 5 × 8 + 0 for weight, read with readInt32() to match writeInt32() in writeTo().
                    case 40:
                        weight = input.readInt32();
                        break;
                    // 50 = 6 × 8 + 2, matching writeMessage(6, extra); an existing Table is merged
                    // into.
                    case 50:
                        if (extra == null) {
                            extra = new Table();
                        }
                        input.readMessage(extra);
                        break;
                }
            }
        }

    }

    /**
     * Same layout as Header, carried by QueryEnvelope as payload case 13 (tag 106 = 13 × 8 + 2);
     * the envelope's getOutline() returns it.
     */
    public static final class Outline2 extends MessageNano {

        public byte[] data;
        public int startOffset;
        public int endOffset;
        public int flags;
        /**
         * Optional Table at field 5, created on first read and merged into afterwards.
         */
        public Table extra;

        public Outline2() {
            reset();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, data);
            }
            if (startOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, startOffset);
            }
            if (endOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, endOffset);
            }
            if (flags != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, flags);
            }
            if (extra != null) {
                // Counted only when non-null; an empty Table still adds the tag and a zero length,
                // 2 bytes.
                size += CodedOutputByteBufferNano.computeMessageSize(5, extra);
            }
            return size;
        }

        /**
         * Writes fields 1–5 in number order, matching computeSerializedSize().
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, data);
            }
            if (startOffset != 0) {
                output.writeUInt32(2, startOffset);
            }
            if (endOffset != 0) {
                output.writeUInt32(3, endOffset);
            }
            if (flags != 0) {
                output.writeUInt32(4, flags);
            }
            if (extra != null) {
                output.writeMessage(5, extra);
            }
            super.writeTo(output);
        }

        /**
         * Restores the defaults the writers skip and drops extra.
         */
        public Outline2 reset() {
            data = WireFormatNano.EMPTY_BYTES;
            startOffset = 0;
            endOffset = 0;
            flags = 0;
            extra = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public Outline2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        data = input.readBytes();
                        break;
                    case 16:
                        startOffset = input.readUInt32();
                        break;
                    case 24:
                        endOffset = input.readUInt32();
                        break;
                    case 32:
                        flags = input.readUInt32();
                        break;
                    // 42 = 5 × 8 + 2; an existing Table is merged into rather than replaced.
                    case 42:
                        if (extra == null) {
                            extra = new Table();
                        }
                        input.readMessage(extra);
                        break;
                }
            }
        }

    }

    /**
     * Same layout as Header, carried by QueryEnvelope as payload case 14 (tag 114 = 14 × 8 + 2).
     */
    public static final class Margin extends MessageNano {

        public byte[] data;
        public int startOffset;
        public int endOffset;
        public int flags;
        /**
         * Optional Table at field 5; null after reset().
         */
        public Table extra;

        public Margin() {
            reset();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, data);
            }
            if (startOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, startOffset);
            }
            if (endOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, endOffset);
            }
            if (flags != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, flags);
            }
            if (extra != null) {
                // Example: a Table with two Cells labelled "a" and "b" has a body of 5 + 5 = 10,
                // so field 5 adds 1 + 1 + 10 = 12.
                size += CodedOutputByteBufferNano.computeMessageSize(5, extra);
            }
            return size;
        }

        /**
         * Writes fields 1–5 in number order under the same tests as computeSerializedSize().
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, data);
            }
            if (startOffset != 0) {
                output.writeUInt32(2, startOffset);
            }
            if (endOffset != 0) {
                output.writeUInt32(3, endOffset);
            }
            if (flags != 0) {
                output.writeUInt32(4, flags);
            }
            if (extra != null) {
                output.writeMessage(5, extra);
            }
            super.writeTo(output);
        }

        /**
         * Restores the defaults the writers skip and drops extra.
         */
        public Margin reset() {
            data = WireFormatNano.EMPTY_BYTES;
            startOffset = 0;
            endOffset = 0;
            flags = 0;
            extra = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public Margin mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        data = input.readBytes();
                        break;
                    case 16:
                        startOffset = input.readUInt32();
                        break;
                    case 24:
                        endOffset = input.readUInt32();
                        break;
                    case 32:
                        flags = input.readUInt32();
                        break;
                    // 42 = 5 × 8 + 2; a second occurrence merges cells into the same Table.
                    case 42:
                        if (extra == null) {
                            extra = new Table();
                        }
                        input.readMessage(extra);
                        break;
                }
            }
        }

    }

    /**
     * Leaf message like Item plus a signed weight at field 5 and no Table; QueryEnvelope carries
     * it as payload case 15 (tag 122 = 15 × 8 + 2). Range has the same layout.
     */
    public static final class Padding extends MessageNano {

        public byte[] data;
        public int startOffset;
        public int endOffset;
        public int flags;
        /**
         * Signed field 5; 0 is the default that is never written.
         */
        public int weight;

        public Padding() {
            reset();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, data);
            }
            if (startOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, startOffset);
            }
            if (endOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, endOffset);
            }
            if (flags != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, flags);
            }
            if (weight != 0) {
                // Example: weight = 150 needs two varint bytes and adds 3; weight = -2 adds 11.
                size += CodedOutputByteBufferNano.computeInt32Size(5, weight);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, data);
            }
            if (startOffset != 0) {
                output.writeUInt32(2, startOffset);
            }
            if (endOffset != 0) {
                output.writeUInt32(3, endOffset);
            }
            if (flags != 0) {
                output.writeUInt32(4, flags);
            }
            // weight uses writeInt32 here to match computeInt32Size in computeSerializedSize() and readInt32() in mergeFrom().
            if (weight != 0) {
                output.writeInt32(5, weight);
            }
            super.writeTo(output);
        }

        /**
         * Restores all five fields to the defaults the writers skip.
         */
        public Padding reset() {
            data = WireFormatNano.EMPTY_BYTES;
            startOffset = 0;
            endOffset = 0;
            flags = 0;
            weight = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public Padding mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        data = input.readBytes();
                        break;
                    case 16:
                        startOffset = input.readUInt32();
                        break;
                    case 24:
                        endOffset = input.readUInt32();
                        break;
                    case 32:
                        flags = input.readUInt32();
                        break;
                    // 40 = 5 × 8 + 0, field 5 as a varint, read with readInt32() so a negative
                    // weight written as ten bytes comes back as the same int.
                    case 40:
                        weight = input.readInt32();
                        break;
                }
            }
        }

    }

    /**
     * Message with a byte field, three unsigned ints, two signed ints and a one-of value under
     * fields 8–17; QueryEnvelope carries it as payload case 18 (tag 146). Setting a value means
     * storing both value and valueCase, since the writers look only at valueCase and then cast
     * value.
     */
    public static final class Variant extends MessageNano {

        public byte[] data;
        /**
         * kind, count and index are fields 2, 3 and 4 as unsigned varints; 0 is never written.
         */
        public int kind;
        public int count;
        public int index;
        /**
         * level and rank are fields 5 and 6 as signed int32; a negative value takes ten varint
         * bytes.
         */
        public int level;
        public int rank;

        /**
         * The object here must have the type fixed for valueCase: Integer 8, Long 9, Float 10,
         * Double 11, Boolean 12, String 13 and 15, byte[] 14, and a message for 16 and 17. computeSerializedSize() and
         * writeTo() cast by that number.
         */
        public Object value;
        // field number of the value that is set, 0 when none
        public int valueCase = 0;

        /**
         * reset() runs after the field initializers, leaving valueCase 0 and value null, so a new
         * Variant writes nothing of its own.
         */
        public Variant() {
            reset();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, data);
            }
            if (kind != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, kind);
            }
            if (count != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, count);
            }
            if (index != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, index);
            }
            if (level != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, level);
            }
            if (rank != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, rank);
            }
            if (valueCase == 8) {
                // Unboxing needs a non-null Integer when the case is 8; mergeFrom() stores the
                // boxed result of readInt32(), which is never null.
                size += CodedOutputByteBufferNano.computeInt32Size(8, (Integer)value);
            }
            if (valueCase == 9) {
                size += CodedOutputByteBufferNano.computeInt64Size(9, (Long)value);
            }
            if (valueCase == 10) {
                // Float and double are fixed width: field 10 adds 1 + 4 = 5 and field 11 adds 1 +
                // 8 = 9, whatever the value.
                size += CodedOutputByteBufferNano.computeFloatSize(10, (Float)value);
            }
            if (valueCase == 11) {
                size += CodedOutputByteBufferNano.computeDoubleSize(11, (Double)value);
            }
            if (valueCase == 12) {
                // A bool is one varint byte, so case 12 adds 1 + 1 = 2.
                size += CodedOutputByteBufferNano.computeBoolSize(12, (Boolean)value);
            }
            if (valueCase == 13) {
                size += CodedOutputByteBufferNano.computeStringSize(13, (String)value);
            }
            if (valueCase == 14) {
                size += CodedOutputByteBufferNano.computeBytesSize(14, (byte[])value);
            }
            if (valueCase == 15) {
                size += CodedOutputByteBufferNano.computeStringSize(15, (String)value);
            }
            if (valueCase == 16) {
                // Fields 16 and 17 need two-byte tags (16 × 8 + 2 = 130), so an empty NodeList
                // here adds 2 + 1 + 0 = 3.
                size += CodedOutputByteBufferNano.computeMessageSize(16, (MessageNano)value);
            }
            if (valueCase == 17) {
                size += CodedOutputByteBufferNano.computeMessageSize(17, (MessageNano)value);
            }
            return size;
        }

        /**
         * Writes fields 1–6 in number order, then the one-of value, under the same tests as
         * computeSerializedSize().
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, data);
            }
            if (kind != 0) {
                output.writeUInt32(2, kind);
            }
            if (count != 0) {
                output.writeUInt32(3, count);
            }
            if (index != 0) {
                output.writeUInt32(4, index);
            }
            // level and rank use writeInt32, while fields 2–4 use writeUInt32, matching how mergeFrom() reads them.
            if (level != 0) {
                output.writeInt32(5, level);
            }
            if (rank != 0) {
                output.writeInt32(6, rank);
            }
            // At most one of these branches runs, because valueCase holds a single number; case 0
            // writes no value field at all.
            if (valueCase == 8) {
                output.writeInt32(8, (Integer)value);
            }
            if (valueCase == 9) {
                output.writeInt64(9, (Long)value);
            }
            if (valueCase == 10) {
                output.writeFloat(10, (Float)value);
            }
            if (valueCase == 11) {
                output.writeDouble(11, (Double)value);
            }
            if (valueCase == 12) {
                output.writeBool(12, (Boolean)value);
            }
            if (valueCase == 13) {
                output.writeString(13, (String)value);
            }
            if (valueCase == 14) {
                output.writeBytes(14, (byte[])value);
            }
            if (valueCase == 15) {
                output.writeString(15, (String)value);
            }
            if (valueCase == 16) {
                output.writeMessage(16, (MessageNano)value);
            }
            if (valueCase == 17) {
                output.writeMessage(17, (MessageNano)value);
            }
            super.writeTo(output);
        }

        public Variant reset() {
            data = WireFormatNano.EMPTY_BYTES;
            kind = 0;
            count = 0;
            index = 0;
            level = 0;
            rank = 0;
            // clearValue() sets valueCase and value together, so the two cannot disagree after a
            // reset.
            clearValue();
            cachedSize = -1;
            return this;
        }

        /**
         * Leaves the other fields alone; only the one-of pair returns to 0 and null, after which
         * no value field is sized or written.
         */
        public Variant clearValue() {
            valueCase = 0;
            value = null;
            return this;
        }

        @Override
        public Variant mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        data = input.readBytes();
                        break;
                    case 16:
                        kind = input.readUInt32();
                        break;
                    case 24:
                        count = input.readUInt32();
                        break;
                    case 32:
                        index = input.readUInt32();
                        break;
                    case 40:
                        level = input.readInt32();
                        break;
                    case 48:
                        rank = input.readInt32();
                        break;
                    // 64 = 8 × 8 + 0. Each one-of case stores the boxed result and then its own
                    // field number, so the last value read wins over any earlier case.
                    case 64:
                        value = input.readInt32();
                        valueCase = 8;
                        break;
                    case 72:
                        value = input.readInt64();
                        valueCase = 9;
                        break;
                    // 85 = 10 × 8 + 5 and 89 = 11 × 8 + 1; these read the Float and Double that
                    // computeSerializedSize() and writeTo() cast for cases 10 and 11.
                    case 85:
                        value = input.readFloat();
                        valueCase = 10;
                        break;
                    case 89:
                        value = input.readDouble();
                        valueCase = 11;
                        break;
                    // 96 = 12 × 8 + 0, a bool varint, boxed to the Boolean the writers cast.
                    case 96:
                        value = input.readBool();
                        valueCase = 12;
                        break;
                    case 106:
                        value = input.readString();
                        valueCase = 13;
                        break;
                    // 114 = 14 × 8 + 2; bytes and the strings at 106 and 122 are all
                    // length-delimited.
                    case 114:
                        value = input.readBytes();
                        valueCase = 14;
                        break;
                    case 122:
                        value = input.readString();
                        valueCase = 15;
                        break;
                    // A NodeList already held under case 16 is merged into; under any other case,
                    // including a ValueList under 17, the old value is dropped for a new NodeList.
                    case 130: {
                            if (valueCase != 16) {
                                value = new NodeList();
                            }
                            input.readMessage((MessageNano)value);
                            valueCase = 16;
                            break;
                        }
                    // Same reuse rule for case 17: an existing ValueList gains the new entries,
                    // anything else is replaced.
                    case 138: {
                            if (valueCase != 17) {
                                value = new ValueList();
                            }
                            input.readMessage((MessageNano)value);
                            valueCase = 17;
                            break;
                        }
                }
            }
        }

    }

    /**
     * Same fields, numbers and encodings as Padding; QueryEnvelope carries it as payload case 19
     * (tag 154 = 19 × 8 + 2).
     */
    public static final class Range extends MessageNano {

        public byte[] data;
        public int startOffset;
        public int endOffset;
        public int flags;
        /**
         * Signed field 5; 0 is never written.
         */
        public int weight;

        public Range() {
            reset();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, data);
            }
            if (startOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, startOffset);
            }
            if (endOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, endOffset);
            }
            if (flags != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, flags);
            }
            if (weight != 0) {
                // Example: weight = 1 adds 2 bytes and weight = -1 adds 11.
                size += CodedOutputByteBufferNano.computeInt32Size(5, weight);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, data);
            }
            if (startOffset != 0) {
                output.writeUInt32(2, startOffset);
            }
            if (endOffset != 0) {
                output.writeUInt32(3, endOffset);
            }
            if (flags != 0) {
                output.writeUInt32(4, flags);
            }
            if (weight != 0) {
                output.writeInt32(5, weight);
            }
            super.writeTo(output);
        }

        /**
         * Restores all five fields to the defaults the writers skip.
         */
        public Range reset() {
            data = WireFormatNano.EMPTY_BYTES;
            startOffset = 0;
            endOffset = 0;
            flags = 0;
            weight = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public Range mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        data = input.readBytes();
                        break;
                    case 16:
                        startOffset = input.readUInt32();
                        break;
                    case 24:
                        endOffset = input.readUInt32();
                        break;
                    case 32:
                        flags = input.readUInt32();
                        break;
                    // 40 = 5 × 8 + 0, read as signed to match writeInt32().
                    case 40:
                        weight = input.readInt32();
                        break;
                }
            }
        }

    }

    /**
     * Repeated field 1 of Point messages, carried by QueryEnvelope as payload case 20 (tag 162 =
     * 20 × 8 + 2).
     */
    public static final class PointList extends MessageNano {

        /**
         * Non-null after reset(); null slots are skipped and mergeFrom() appends.
         */
        public Point[] points;

        public PointList() {
            reset();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (points != null && points.length > 0) {
                for (int i = 0; i < points.length; ++i) {
                    Point element = points[i];
                    if (element != null) {
                        // Example: a Point with flags = 2 only has a 2-byte body, so this adds 1 +
                        // 1 + 2 = 4.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (points != null && points.length > 0) {
                for (int i = 0; i < points.length; ++i) {
                    Point element = points[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Uses the shared Point empty array and clears the remembered size.
         */
        public PointList reset() {
            points = Point.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public PointList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10: {
                            // Counts the tag-10 run and rewinds; existing Points stay in slots 0
                            // to i − 1.
                            int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                            int i = points == null ? 0 : points.length;
                            Point[] points2 = new Point[length + i];
                            if (i != 0) {
                                System.arraycopy(points, 0, points2, 0, i);
                            }
                            // Non-final entries are followed by a dropped input.readTag().
                            for (; i < points2.length - 1; i++) {
                                Point points2Element = new Point();
                                points2[i] = points2Element;
                                input.readMessage(points2Element);
                                input.readTag();
                            }
                            // No trailing input.readTag(), so the outer loop sees the next tag.
                            Point points2Element = new Point();
                            points2[i] = points2Element;
                            input.readMessage(points2Element);
                            // Assigned only after the run parsed.
                            points = points2;
                            break;
                        }
                }
            }
        }

    }

    /**
     * Repeated field 1 of Marker messages, carried by QueryEnvelope as payload case 21 (tag 170 =
     * 21 × 8 + 2).
     */
    public static final class MarkerList extends MessageNano {

        /**
         * Non-null after reset(); null slots are skipped and runs of tag 10 append.
         */
        public Marker[] markers;

        public MarkerList() {
            reset();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (markers != null && markers.length > 0) {
                for (int i = 0; i < markers.length; ++i) {
                    Marker element = markers[i];
                    if (element != null) {
                        // Example: a Marker with only weight = -3 has an 11-byte body, so this
                        // adds 1 + 1 + 11 = 13.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (markers != null && markers.length > 0) {
                for (int i = 0; i < markers.length; ++i) {
                    Marker element = markers[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Uses the shared Marker empty array and clears the remembered size.
         */
        public MarkerList reset() {
            markers = Marker.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public MarkerList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10: {
                            // Example: 2 existing Markers and a run of 1 give a 3-slot array; only
                            // the read after the loop runs, filling slot 2.
                            int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                            int i = markers == null ? 0 : markers.length;
                            Marker[] markers2 = new Marker[length + i];
                            if (i != 0) {
                                System.arraycopy(markers, 0, markers2, 0, i);
                            }
                            // input.readTag() between entries is dropped; the run must be uniform tag
                            // 10.
                            for (; i < markers2.length - 1; i++) {
                                Marker markers2Element = new Marker();
                                markers2[i] = markers2Element;
                                input.readMessage(markers2Element);
                                input.readTag();
                            }
                            // The final entry is read without input.readTag().
                            Marker markers2Element = new Marker();
                            markers2[i] = markers2Element;
                            input.readMessage(markers2Element);
                            // Assigned only after the run parsed.
                            markers = markers2;
                            break;
                        }
                }
            }
        }

    }

    /**
     * Leaf message with the same four fields, numbers and encodings as Item; element type of
     * PointList.
     */
    public static final class Point extends MessageNano {

        public byte[] data;
        public int startOffset;
        public int endOffset;
        public int flags;

        /**
         * Shared zero-length array returned by emptyArray(), volatile for the double-checked
         * creation.
         */
        public static volatile Point[] cachedEmpty;

        public Point() {
            reset();
        }

        public static Point[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        // Created once under InternalNano.LAZY_INIT_LOCK; later calls return the
                        // same instance without locking.
                        cachedEmpty = new Point[0];
                    }
                }
            }
            return cachedEmpty;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                // Example: 1 byte of data adds 1 + 1 + 1 = 3.
                size += CodedOutputByteBufferNano.computeBytesSize(1, data);
            }
            if (startOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, startOffset);
            }
            if (endOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, endOffset);
            }
            if (flags != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, flags);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, data);
            }
            if (startOffset != 0) {
                output.writeUInt32(2, startOffset);
            }
            if (endOffset != 0) {
                output.writeUInt32(3, endOffset);
            }
            if (flags != 0) {
                output.writeUInt32(4, flags);
            }
            super.writeTo(output);
        }

        /**
         * Restores the defaults the writers skip, so a reset Point writes no bytes of its own.
         */
        public Point reset() {
            data = WireFormatNano.EMPTY_BYTES;
            startOffset = 0;
            endOffset = 0;
            flags = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public Point mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    // 10 = 1 × 8 + 2; the last data field read wins.
                    case 10:
                        data = input.readBytes();
                        break;
                    case 16:
                        startOffset = input.readUInt32();
                        break;
                    case 24:
                        endOffset = input.readUInt32();
                        break;
                    case 32:
                        flags = input.readUInt32();
                        break;
                }
            }
        }

    }

    /**
     * Point's fields plus a signed weight at field 5; element type of MarkerList.
     */
    public static final class Marker extends MessageNano {

        public byte[] data;
        public int startOffset;
        public int endOffset;
        public int flags;
        public int weight;

        /**
         * Shared zero-length array for MarkerList.reset(), created once under the shared lock.
         */
        public static volatile Marker[] cachedEmpty;

        public Marker() {
            reset();
        }

        public static Marker[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Marker[0];
                    }
                }
            }
            return cachedEmpty;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, data);
            }
            if (startOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, startOffset);
            }
            if (endOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, endOffset);
            }
            if (flags != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, flags);
            }
            if (weight != 0) {
                // Signed encoding: weight = 5 adds 2, weight = -5 adds 11.
                size += CodedOutputByteBufferNano.computeInt32Size(5, weight);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, data);
            }
            if (startOffset != 0) {
                output.writeUInt32(2, startOffset);
            }
            if (endOffset != 0) {
                output.writeUInt32(3, endOffset);
            }
            if (flags != 0) {
                output.writeUInt32(4, flags);
            }
            if (weight != 0) {
                output.writeInt32(5, weight);
            }
            super.writeTo(output);
        }

        /**
         * Restores all five defaults and clears the remembered size.
         */
        public Marker reset() {
            data = WireFormatNano.EMPTY_BYTES;
            startOffset = 0;
            endOffset = 0;
            flags = 0;
            weight = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public Marker mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        data = input.readBytes();
                        break;
                    case 16:
                        startOffset = input.readUInt32();
                        break;
                    case 24:
                        endOffset = input.readUInt32();
                        break;
                    case 32:
                        flags = input.readUInt32();
                        break;
                    // 40 = 5 × 8 + 0, read as signed to match writeInt32().
                    case 40:
                        weight = input.readInt32();
                        break;
                }
            }
        }

    }

    /**
     * Leaf message with Item's four fields, numbers and encodings; element type of StopList.
     */
    public static final class Stop extends MessageNano {

        public byte[] data;
        public int startOffset;
        public int endOffset;
        public int flags;

        /**
         * Shared zero-length array used by StopList.reset().
         */
        public static volatile Stop[] cachedEmpty;

        public Stop() {
            reset();
        }

        public static Stop[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Stop[0];
                    }
                }
            }
            return cachedEmpty;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                // Example: an empty data array adds nothing, 4 bytes add 1 + 1 + 4 = 6.
                size += CodedOutputByteBufferNano.computeBytesSize(1, data);
            }
            if (startOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, startOffset);
            }
            if (endOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, endOffset);
            }
            if (flags != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, flags);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, data);
            }
            if (startOffset != 0) {
                output.writeUInt32(2, startOffset);
            }
            if (endOffset != 0) {
                output.writeUInt32(3, endOffset);
            }
            if (flags != 0) {
                output.writeUInt32(4, flags);
            }
            super.writeTo(output);
        }

        /**
         * Restores the defaults the writers skip and clears the remembered size.
         */
        public Stop reset() {
            data = WireFormatNano.EMPTY_BYTES;
            startOffset = 0;
            endOffset = 0;
            flags = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public Stop mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    // 10 = 1 × 8 + 2; the last data field read wins.
                    case 10:
                        data = input.readBytes();
                        break;
                    case 16:
                        startOffset = input.readUInt32();
                        break;
                    case 24:
                        endOffset = input.readUInt32();
                        break;
                    case 32:
                        flags = input.readUInt32();
                        break;
                }
            }
        }

    }

    /**
     * Point's fields plus a signed weight at field 5; element type of GlyphList.
     */
    public static final class Glyph extends MessageNano {

        public byte[] data;
        public int startOffset;
        public int endOffset;
        public int flags;
        public int weight;

        /**
         * Shared zero-length array used by GlyphList.reset().
         */
        public static volatile Glyph[] cachedEmpty;

        public Glyph() {
            reset();
        }

        public static Glyph[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Glyph[0];
                    }
                }
            }
            return cachedEmpty;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, data);
            }
            if (startOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, startOffset);
            }
            if (endOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, endOffset);
            }
            if (flags != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, flags);
            }
            if (weight != 0) {
                // weight = 300 takes two varint bytes and adds 3; a negative weight adds 11.
                size += CodedOutputByteBufferNano.computeInt32Size(5, weight);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, data);
            }
            if (startOffset != 0) {
                output.writeUInt32(2, startOffset);
            }
            if (endOffset != 0) {
                output.writeUInt32(3, endOffset);
            }
            if (flags != 0) {
                output.writeUInt32(4, flags);
            }
            if (weight != 0) {
                output.writeInt32(5, weight);
            }
            super.writeTo(output);
        }

        /**
         * Restores all five defaults and clears the remembered size.
         */
        public Glyph reset() {
            data = WireFormatNano.EMPTY_BYTES;
            startOffset = 0;
            endOffset = 0;
            flags = 0;
            weight = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public Glyph mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        data = input.readBytes();
                        break;
                    case 16:
                        startOffset = input.readUInt32();
                        break;
                    case 24:
                        endOffset = input.readUInt32();
                        break;
                    case 32:
                        flags = input.readUInt32();
                        break;
                    // 40 = 5 × 8 + 0, read as signed.
                    case 40:
                        weight = input.readInt32();
                        break;
                }
            }
        }

    }

    /**
     * Repeated field 1 of Stop messages, carried by QueryEnvelope as payload case 26 (tag 210 = 26
     * × 8 + 2).
     */
    public static final class StopList extends MessageNano {

        /**
         * Non-null after reset(); null slots are skipped and runs of tag 10 append.
         */
        public Stop[] stops;

        public StopList() {
            reset();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (stops != null && stops.length > 0) {
                for (int i = 0; i < stops.length; ++i) {
                    Stop element = stops[i];
                    if (element != null) {
                        // Example: a default Stop adds 1 + 1 + 0 = 2 bytes, the tag and a zero
                        // length.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (stops != null && stops.length > 0) {
                for (int i = 0; i < stops.length; ++i) {
                    Stop element = stops[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Uses the shared Stop empty array and clears the remembered size.
         */
        public StopList reset() {
            stops = Stop.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public StopList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10: {
                            // Counts the tag-10 run and rewinds; the array grows by that count
                            // once.
                            int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                            int i = stops == null ? 0 : stops.length;
                            Stop[] stops2 = new Stop[length + i];
                            if (i != 0) {
                                System.arraycopy(stops, 0, stops2, 0, i);
                            }
                            // A dropped input.readTag() sits between entries.
                            for (; i < stops2.length - 1; i++) {
                                Stop stops2Element = new Stop();
                                stops2[i] = stops2Element;
                                input.readMessage(stops2Element);
                                input.readTag();
                            }
                            Stop stops2Element = new Stop();
                            stops2[i] = stops2Element;
                            input.readMessage(stops2Element);
                            // Assigned only after the run parsed.
                            stops = stops2;
                            break;
                        }
                }
            }
        }

    }

    /**
     * Repeated field 1 of Glyph messages, carried by QueryEnvelope as payload case 27 (tag 218 =
     * 27 × 8 + 2).
     */
    public static final class GlyphList extends MessageNano {

        /**
         * Non-null after reset(); null slots are skipped and mergeFrom() appends.
         */
        public Glyph[] glyphs;

        public GlyphList() {
            reset();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (glyphs != null && glyphs.length > 0) {
                for (int i = 0; i < glyphs.length; ++i) {
                    Glyph element = glyphs[i];
                    if (element != null) {
                        // Example: a Glyph with startOffset = 1 and endOffset = 2 has a 4-byte
                        // body, so this adds 6.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (glyphs != null && glyphs.length > 0) {
                for (int i = 0; i < glyphs.length; ++i) {
                    Glyph element = glyphs[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Uses the shared Glyph empty array and clears the remembered size.
         */
        public GlyphList reset() {
            glyphs = Glyph.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public GlyphList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10: {
                            // Example: 0 existing and a run of 3 give a 3-slot array, filled at
                            // slots 0 and 1 by the loop and slot 2 after it.
                            int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                            int i = glyphs == null ? 0 : glyphs.length;
                            Glyph[] glyphs2 = new Glyph[length + i];
                            if (i != 0) {
                                System.arraycopy(glyphs, 0, glyphs2, 0, i);
                            }
                            // Each non-final entry is followed by a dropped input.readTag().
                            for (; i < glyphs2.length - 1; i++) {
                                Glyph glyphs2Element = new Glyph();
                                glyphs2[i] = glyphs2Element;
                                input.readMessage(glyphs2Element);
                                input.readTag();
                            }
                            // No input.readTag() after the final entry.
                            Glyph glyphs2Element = new Glyph();
                            glyphs2[i] = glyphs2Element;
                            input.readMessage(glyphs2Element);
                            // Assigned only after the run parsed.
                            glyphs = glyphs2;
                            break;
                        }
                }
            }
        }

    }

    /**
     * Repeated field 1 of Label messages, carried by QueryEnvelope as payload case 22 (tag 178 =
     * 22 × 8 + 2).
     */
    public static final class LabelList extends MessageNano {

        /**
         * Non-null after reset(); null slots are skipped and mergeFrom() appends.
         */
        public Label[] labels;

        public LabelList() {
            reset();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (labels != null && labels.length > 0) {
                for (int i = 0; i < labels.length; ++i) {
                    Label element = labels[i];
                    if (element != null) {
                        // Example: a Label with 2 bytes of data has a 4-byte body, so this adds 1
                        // + 1 + 4 = 6.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (labels != null && labels.length > 0) {
                for (int i = 0; i < labels.length; ++i) {
                    Label element = labels[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Uses the shared Label empty array and clears the remembered size.
         */
        public LabelList reset() {
            labels = Label.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public LabelList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10: {
                            // Counts the tag-10 run from the current record and rewinds.
                            int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                            int i = labels == null ? 0 : labels.length;
                            Label[] labels2 = new Label[length + i];
                            if (i != 0) {
                                System.arraycopy(labels, 0, labels2, 0, i);
                            }
                            // input.readTag() results between entries are dropped.
                            for (; i < labels2.length - 1; i++) {
                                Label labels2Element = new Label();
                                labels2[i] = labels2Element;
                                input.readMessage(labels2Element);
                                input.readTag();
                            }
                            // With a run of one record this is the only read and fills slot i.
                            Label labels2Element = new Label();
                            labels2[i] = labels2Element;
                            input.readMessage(labels2Element);
                            // Assigned only after the run parsed.
                            labels = labels2;
                            break;
                        }
                }
            }
        }

    }

    /**
     * Repeated field 1 of Font messages, carried by QueryEnvelope as payload case 23 (tag 186 = 23
     * × 8 + 2).
     */
    public static final class FontList extends MessageNano {

        /**
         * Non-null after reset(); null slots are skipped and mergeFrom() appends.
         */
        public Font[] fonts;

        public FontList() {
            reset();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (fonts != null && fonts.length > 0) {
                for (int i = 0; i < fonts.length; ++i) {
                    Font element = fonts[i];
                    if (element != null) {
                        // Example: a Font with weight = 400 has a body of 1 + 2 = 3 bytes, so this
                        // adds 5.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (fonts != null && fonts.length > 0) {
                for (int i = 0; i < fonts.length; ++i) {
                    Font element = fonts[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Uses the shared Font empty array and clears the remembered size.
         */
        public FontList reset() {
            fonts = Font.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public FontList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10: {
                            // Counts the tag-10 run and rewinds; previous Fonts keep their slots
                            // at the front.
                            int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                            int i = fonts == null ? 0 : fonts.length;
                            Font[] fonts2 = new Font[length + i];
                            if (i != 0) {
                                System.arraycopy(fonts, 0, fonts2, 0, i);
                            }
                            // A dropped input.readTag() separates entries.
                            for (; i < fonts2.length - 1; i++) {
                                Font fonts2Element = new Font();
                                fonts2[i] = fonts2Element;
                                input.readMessage(fonts2Element);
                                input.readTag();
                            }
                            // The last entry is read without input.readTag().
                            Font fonts2Element = new Font();
                            fonts2[i] = fonts2Element;
                            input.readMessage(fonts2Element);
                            // Assigned only after the run parsed.
                            fonts = fonts2;
                            break;
                        }
                }
            }
        }

    }

    /**
     * Repeated field 1 of Shape messages, carried by QueryEnvelope as payload case 24 (tag 194 =
     * 24 × 8 + 2).
     */
    public static final class ShapeList extends MessageNano {

        /**
         * Non-null after reset(); null slots are skipped and mergeFrom() appends.
         */
        public Shape[] shapes;

        public ShapeList() {
            reset();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (shapes != null && shapes.length > 0) {
                for (int i = 0; i < shapes.length; ++i) {
                    Shape element = shapes[i];
                    if (element != null) {
                        // Example: a Shape with flags = 128 has a 3-byte body, since 128 needs two
                        // varint bytes, so this adds 5.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (shapes != null && shapes.length > 0) {
                for (int i = 0; i < shapes.length; ++i) {
                    Shape element = shapes[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Uses the shared Shape empty array and clears the remembered size.
         */
        public ShapeList reset() {
            shapes = Shape.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public ShapeList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10: {
                            // Counts the tag-10 run and rewinds; the array grows once per run.
                            int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                            int i = shapes == null ? 0 : shapes.length;
                            Shape[] shapes2 = new Shape[length + i];
                            if (i != 0) {
                                System.arraycopy(shapes, 0, shapes2, 0, i);
                            }
                            // input.readTag() between entries is called and its value dropped.
                            for (; i < shapes2.length - 1; i++) {
                                Shape shapes2Element = new Shape();
                                shapes2[i] = shapes2Element;
                                input.readMessage(shapes2Element);
                                input.readTag();
                            }
                            // No trailing input.readTag() after the final entry.
                            Shape shapes2Element = new Shape();
                            shapes2[i] = shapes2Element;
                            input.readMessage(shapes2Element);
                            // Assigned only after the run parsed.
                            shapes = shapes2;
                            break;
                        }
                }
            }
        }

    }

    /**
     * Repeated field 1 of Color2 messages, carried by QueryEnvelope as payload case 25 (tag 202 =
     * 25 × 8 + 2).
     */
    public static final class ColorList extends MessageNano {

        /**
         * Non-null after reset(); null slots are skipped and mergeFrom() appends.
         */
        public Color2[] colors;

        public ColorList() {
            reset();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (colors != null && colors.length > 0) {
                for (int i = 0; i < colors.length; ++i) {
                    Color2 element = colors[i];
                    if (element != null) {
                        // Example: a default Color2 adds 1 + 1 + 0 = 2 bytes.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (colors != null && colors.length > 0) {
                for (int i = 0; i < colors.length; ++i) {
                    Color2 element = colors[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Uses the shared Color2 empty array and clears the remembered size.
         */
        public ColorList reset() {
            colors = Color2.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public ColorList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10: {
                            // Counts the tag-10 run and rewinds.
                            int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                            int i = colors == null ? 0 : colors.length;
                            Color2[] colors2 = new Color2[length + i];
                            if (i != 0) {
                                System.arraycopy(colors, 0, colors2, 0, i);
                            }
                            // A dropped input.readTag() sits between entries of the run.
                            for (; i < colors2.length - 1; i++) {
                                Color2 colors2Element = new Color2();
                                colors2[i] = colors2Element;
                                input.readMessage(colors2Element);
                                input.readTag();
                            }
                            // The run's last Color2; with a run of one it is also the first.
                            Color2 colors2Element = new Color2();
                            colors2[i] = colors2Element;
                            input.readMessage(colors2Element);
                            // Assigned only after the run parsed.
                            colors = colors2;
                            break;
                        }
                }
            }
        }

    }

    /**
     * Point's fields plus a signed weight at field 5; element type of ColorList.
     */
    public static final class Color2 extends MessageNano {

        public byte[] data;
        public int startOffset;
        public int endOffset;
        public int flags;
        public int weight;

        /**
         * Shared zero-length array used by ColorList.reset().
         */
        public static volatile Color2[] cachedEmpty;

        public Color2() {
            reset();
        }

        public static Color2[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Color2[0];
                    }
                }
            }
            return cachedEmpty;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, data);
            }
            if (startOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, startOffset);
            }
            if (endOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, endOffset);
            }
            if (flags != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, flags);
            }
            if (weight != 0) {
                // weight = 1 adds 2 bytes, a negative weight adds 11.
                size += CodedOutputByteBufferNano.computeInt32Size(5, weight);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, data);
            }
            if (startOffset != 0) {
                output.writeUInt32(2, startOffset);
            }
            if (endOffset != 0) {
                output.writeUInt32(3, endOffset);
            }
            if (flags != 0) {
                output.writeUInt32(4, flags);
            }
            if (weight != 0) {
                output.writeInt32(5, weight);
            }
            super.writeTo(output);
        }

        /**
         * Restores all five defaults and clears the remembered size.
         */
        public Color2 reset() {
            data = WireFormatNano.EMPTY_BYTES;
            startOffset = 0;
            endOffset = 0;
            flags = 0;
            weight = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public Color2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        data = input.readBytes();
                        break;
                    case 16:
                        startOffset = input.readUInt32();
                        break;
                    case 24:
                        endOffset = input.readUInt32();
                        break;
                    case 32:
                        flags = input.readUInt32();
                        break;
                    // 40 = 5 × 8 + 0, read as signed to match writeInt32().
                    case 40:
                        weight = input.readInt32();
                        break;
                }
            }
        }

    }

    /**
     * Leaf message with Item's four fields, numbers and encodings; element type of ShapeList.
     */
    public static final class Shape extends MessageNano {

        public byte[] data;
        public int startOffset;
        public int endOffset;
        public int flags;

        /**
         * Shared zero-length array used by ShapeList.reset().
         */
        public static volatile Shape[] cachedEmpty;

        public Shape() {
            reset();
        }

        public static Shape[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Shape[0];
                    }
                }
            }
            return cachedEmpty;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, data);
            }
            // Example: startOffset = 1 adds 2 bytes.
            if (startOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, startOffset);
            }
            if (endOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, endOffset);
            }
            if (flags != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, flags);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, data);
            }
            if (startOffset != 0) {
                output.writeUInt32(2, startOffset);
            }
            if (endOffset != 0) {
                output.writeUInt32(3, endOffset);
            }
            if (flags != 0) {
                output.writeUInt32(4, flags);
            }
            super.writeTo(output);
        }

        /**
         * Restores the defaults the writers skip and clears the remembered size.
         */
        public Shape reset() {
            data = WireFormatNano.EMPTY_BYTES;
            startOffset = 0;
            endOffset = 0;
            flags = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public Shape mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    // 10 = 1 × 8 + 2; the last data field read wins.
                    case 10:
                        data = input.readBytes();
                        break;
                    case 16:
                        startOffset = input.readUInt32();
                        break;
                    case 24:
                        endOffset = input.readUInt32();
                        break;
                    case 32:
                        flags = input.readUInt32();
                        break;
                }
            }
        }

    }

    /**
     * Point's fields plus a signed weight at field 5; element type of FontList.
     */
    public static final class Font extends MessageNano {

        public byte[] data;
        public int startOffset;
        public int endOffset;
        public int flags;
        public int weight;

        /**
         * Shared zero-length array used by FontList.reset().
         */
        public static volatile Font[] cachedEmpty;

        public Font() {
            reset();
        }

        public static Font[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Font[0];
                    }
                }
            }
            return cachedEmpty;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, data);
            }
            if (startOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, startOffset);
            }
            if (endOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, endOffset);
            }
            if (flags != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, flags);
            }
            if (weight != 0) {
                // weight = 400 adds 3 bytes, a negative weight adds 11.
                size += CodedOutputByteBufferNano.computeInt32Size(5, weight);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, data);
            }
            if (startOffset != 0) {
                output.writeUInt32(2, startOffset);
            }
            if (endOffset != 0) {
                output.writeUInt32(3, endOffset);
            }
            if (flags != 0) {
                output.writeUInt32(4, flags);
            }
            if (weight != 0) {
                output.writeInt32(5, weight);
            }
            super.writeTo(output);
        }

        /**
         * Restores all five defaults and clears the remembered size.
         */
        public Font reset() {
            data = WireFormatNano.EMPTY_BYTES;
            startOffset = 0;
            endOffset = 0;
            flags = 0;
            weight = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public Font mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        data = input.readBytes();
                        break;
                    case 16:
                        startOffset = input.readUInt32();
                        break;
                    case 24:
                        endOffset = input.readUInt32();
                        break;
                    case 32:
                        flags = input.readUInt32();
                        break;
                    // 40 = 5 × 8 + 0, read as signed.
                    case 40:
                        weight = input.readInt32();
                        break;
                }
            }
        }

    }

    /**
     * Leaf message with Item's four fields, numbers and encodings; element type of LabelList.
     */
    public static final class Label extends MessageNano {

        public byte[] data;
        public int startOffset;
        public int endOffset;
        public int flags;

        /**
         * Shared zero-length array used by LabelList.reset().
         */
        public static volatile Label[] cachedEmpty;

        public Label() {
            reset();
        }

        public static Label[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Label[0];
                    }
                }
            }
            return cachedEmpty;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, data);
            }
            // Example: endOffset = 20 adds 2 bytes.
            if (startOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, startOffset);
            }
            if (endOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, endOffset);
            }
            if (flags != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, flags);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, data);
            }
            if (startOffset != 0) {
                output.writeUInt32(2, startOffset);
            }
            if (endOffset != 0) {
                output.writeUInt32(3, endOffset);
            }
            if (flags != 0) {
                output.writeUInt32(4, flags);
            }
            super.writeTo(output);
        }

        /**
         * Restores the defaults the writers skip and clears the remembered size.
         */
        public Label reset() {
            data = WireFormatNano.EMPTY_BYTES;
            startOffset = 0;
            endOffset = 0;
            flags = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public Label mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    // 10 = 1 × 8 + 2; the last data field read wins.
                    case 10:
                        data = input.readBytes();
                        break;
                    case 16:
                        startOffset = input.readUInt32();
                        break;
                    case 24:
                        endOffset = input.readUInt32();
                        break;
                    case 32:
                        flags = input.readUInt32();
                        break;
                }
            }
        }

    }

    /**
     * Holds one value of ten kinds under fields 1–10 and nothing else; it is the value of a Node
     * and the element of ValueList. Its field numbers start at 1, unlike the 8–17 numbering of
     * Variant, Cell, Token, Annotation and Attribute, so its is-, get- and set-methods test
     * different numbers for the same kind.
     */
    public static final class Literal extends MessageNano {

        /**
         * Type must fit valueCase: Integer 1, Long 2, Float 3, Double 4, Boolean 5, String 6 and
         * 8, byte[] 7, NodeList 9, ValueList 10; the writers and getters cast by that number.
         */
        public Object value;
        // field number of the value that is set, 0 when none
        public int valueCase = 0;

        /**
         * Shared zero-length array used by ValueList.reset().
         */
        public static volatile Literal[] cachedEmpty;

        public Literal() {
            reset();
        }

        public static Literal[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Literal[0];
                    }
                }
            }
            return cachedEmpty;
        }

        /**
         * Tests only valueCase, so it stays true until another case is set or clearValue() runs.
         */
        public boolean isDouble() {
            return valueCase == 4;
        }

        public boolean isFloat() {
            return valueCase == 3;
        }

        public boolean isInt() {
            return valueCase == 1;
        }

        /**
         * Name (case 8) and text (case 6) both hold Strings but are distinct cases; after
         * setName(), isText() is false.
         */
        public boolean isName() {
            return valueCase == 8;
        }

        public boolean isLong() {
            return valueCase == 2;
        }

        public boolean isText() {
            return valueCase == 6;
        }

        public boolean isNodeList() {
            return valueCase == 9;
        }

        @Override
        public Literal mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    // Literal's own numbering: 8 = 1 × 8 + 0 is field 1, an int32 varint, and 16
                    // is field 2 as an int64.
                    case 8:
                        value = input.readInt32();
                        valueCase = 1;
                        break;
                    case 16:
                        value = input.readInt64();
                        valueCase = 2;
                        break;
                    // 29 = 3 × 8 + 5 (four fixed bytes) and 33 = 4 × 8 + 1 (eight fixed bytes).
                    case 29:
                        value = input.readFloat();
                        valueCase = 3;
                        break;
                    case 33:
                        value = input.readDouble();
                        valueCase = 4;
                        break;
                    case 40:
                        value = input.readBool();
                        valueCase = 5;
                        break;
                    // 50, 58 and 66 are fields 6, 7 and 8, all length-delimited.
                    case 50:
                        value = input.readString();
                        valueCase = 6;
                        break;
                    case 58:
                        value = input.readBytes();
                        valueCase = 7;
                        break;
                    case 66:
                        value = input.readString();
                        valueCase = 8;
                        break;
                    // 74 = 9 × 8 + 2. A NodeList already held under case 9 is merged into;
                    // otherwise a new one replaces whatever value held.
                    case 74: {
                            if (valueCase != 9) {
                                value = new NodeList();
                            }
                            input.readMessage((MessageNano)value);
                            valueCase = 9;
                            break;
                        }
                    case 82: {
                            if (valueCase != 10) {
                                value = new ValueList();
                            }
                            input.readMessage((MessageNano)value);
                            valueCase = 10;
                            break;
                        }
                }
            }
        }

        /**
         * throw null raises a NullPointerException before any field changes, so a rejected call
         * leaves the old case in place. The list is stored as given.
         */
        public Literal setValueList(ValueList item) {
            if (item == null) {
                throw null;
            }
            valueCase = 10;
            value = item;
            return this;
        }

        /**
         * Drops whatever case was set. The boolean is boxed to the Boolean that computeSerializedSize() casts for case
         * 5.
         */
        public Literal setBool(boolean value) {
            valueCase = 5;
            this.value = value;
            return this;
        }

        /**
         * Stores the caller's array itself, so later writes to that array change what writeTo() emits.
         */
        public Literal setBytes(byte[] value) {
            valueCase = 7;
            this.value = value;
            return this;
        }

        /**
         * Boxed to Float, the type the case-3 writers and getFloat() cast to.
         */
        public Literal setFloat(float value) {
            valueCase = 3;
            this.value = value;
            return this;
        }

        /**
         * Boxed to Integer for the case-1 casts.
         */
        public Literal setInt(int value) {
            valueCase = 1;
            this.value = value;
            return this;
        }

        public Literal setName(String value) {
            valueCase = 8;
            this.value = value;
            return this;
        }

        /**
         * Boxed to Long for the case-2 casts.
         */
        public Literal setLong(long value) {
            valueCase = 2;
            this.value = value;
            return this;
        }

        /**
         * The string is stored as given; computeStringSize and writeString read it each time they
         * run.
         */
        public Literal setText(String value) {
            valueCase = 6;
            this.value = value;
            return this;
        }

        /**
         * Rejects null the same way setValueList() does, before changing valueCase.
         */
        public Literal setNodeList(NodeList item) {
            if (item == null) {
                throw null;
            }
            valueCase = 9;
            value = item;
            return this;
        }

        /**
         * Only the branch for the current valueCase adds anything; case 0 adds nothing beyond
         * super.computeSerializedSize().
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (valueCase == 1) {
                // Example: setInt(-5) gives 1 + 10 = 11 bytes here, since a negative int32 is
                // sign-extended to ten varint bytes; setInt(5) gives 2.
                size += CodedOutputByteBufferNano.computeInt32Size(1, (Integer)value);
            }
            if (valueCase == 2) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, (Long)value);
            }
            if (valueCase == 3) {
                size += CodedOutputByteBufferNano.computeFloatSize(3, (Float)value);
            }
            if (valueCase == 4) {
                size += CodedOutputByteBufferNano.computeDoubleSize(4, (Double)value);
            }
            if (valueCase == 5) {
                // A bool is one varint byte, so case 5 adds 2.
                size += CodedOutputByteBufferNano.computeBoolSize(5, (Boolean)value);
            }
            if (valueCase == 6) {
                size += CodedOutputByteBufferNano.computeStringSize(6, (String)value);
            }
            if (valueCase == 7) {
                size += CodedOutputByteBufferNano.computeBytesSize(7, (byte[])value);
            }
            if (valueCase == 8) {
                size += CodedOutputByteBufferNano.computeStringSize(8, (String)value);
            }
            if (valueCase == 9) {
                // Example: a NodeList holding one Node named "a" with no value has a body of 1 + 1
                // + 3 = 5, so case 9 adds 1 + 1 + 5 = 7.
                size += CodedOutputByteBufferNano.computeMessageSize(9, (MessageNano)value);
            }
            if (valueCase == 10) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, (MessageNano)value);
            }
            return size;
        }

        /**
         * Writes at most the one field valueCase names, then the base output; case 0 writes
         * nothing of its own.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (valueCase == 1) {
                output.writeInt32(1, (Integer)value);
            }
            if (valueCase == 2) {
                output.writeInt64(2, (Long)value);
            }
            if (valueCase == 3) {
                output.writeFloat(3, (Float)value);
            }
            if (valueCase == 4) {
                output.writeDouble(4, (Double)value);
            }
            if (valueCase == 5) {
                output.writeBool(5, (Boolean)value);
            }
            if (valueCase == 6) {
                output.writeString(6, (String)value);
            }
            if (valueCase == 7) {
                output.writeBytes(7, (byte[])value);
            }
            if (valueCase == 8) {
                output.writeString(8, (String)value);
            }
            if (valueCase == 9) {
                output.writeMessage(9, (MessageNano)value);
            }
            if (valueCase == 10) {
                output.writeMessage(10, (MessageNano)value);
            }
            super.writeTo(output);
        }

        /**
         * Literal has no other fields, so reset only clears the value and sets inherited cachedSize to -1.
         */
        public Literal reset() {
            clearValue();
            cachedSize = -1;
            return this;
        }

        /**
         * After this every get-method returns its default and every is-method returns false.
         */
        public Literal clearValue() {
            valueCase = 0;
            value = null;
            return this;
        }

        /**
         * Returns null, not an empty list, when another case is set.
         */
        public ValueList getValueList() {
            return valueCase == 10 ? (ValueList)value : null;
        }

        /**
         * Gives false both when unset and when set to false; isBool() tells the two apart.
         */
        public boolean getBool() {
            return valueCase == 5 ? (Boolean)value : false;
        }

        /**
         * When unset, this returns WireFormatNano.EMPTY_BYTES itself, the same array reset() puts in data fields
         * elsewhere. Callers must not write into it.
         */
        public byte[] getBytes() {
            return valueCase == 7 ? (byte[])value : WireFormatNano.EMPTY_BYTES;
        }

        public double getDouble() {
            return valueCase == 4 ? (Double)value : 0.0d;
        }

        public float getFloat() {
            return valueCase == 3 ? (Float)value : 0.0f;
        }

        public int getInt() {
            return valueCase == 1 ? (Integer)value : 0;
        }

        /**
         * Empty string when unset, so an unset name and a name set to "" look alike here; isName()
         * tells them apart.
         */
        public String getName() {
            return valueCase == 8 ? (String)value : "";
        }

        /**
         * The 0 is an int literal widened to long for the unset case.
         */
        public long getLong() {
            return valueCase == 2 ? (Long)value : 0;
        }

        public String getText() {
            return valueCase == 6 ? (String)value : "";
        }

        public NodeList getNodeList() {
            return valueCase == 9 ? (NodeList)value : null;
        }

        public boolean isValueList() {
            return valueCase == 10;
        }

        public boolean isBool() {
            return valueCase == 5;
        }

        public boolean isBytes() {
            return valueCase == 7;
        }

    }

    /**
     * A labelled cell: a string label at field 1 and a one-of value under the 8–17 numbering
     * Variant uses. Table holds a repeated field 1 of these, and Header, Trailer, Frame, Outline2
     * and Margin attach a Table as their extra.
     */
    public static final class Cell extends MessageNano {

        /**
         * Must be non-null whenever the size or write methods run, because they call equals on it;
         * reset() and readString() supply non-null values.
         */
        public String label;

        public Object value;
        // field number of the value that is set, 0 when none
        public int valueCase = 0;

        /**
         * Shared zero-length array used by Table.reset().
         */
        public static volatile Cell[] cachedEmpty;

        public Cell() {
            reset();
        }

        public static Cell[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Cell[0];
                    }
                }
            }
            return cachedEmpty;
        }

        /**
         * Tests only valueCase; true from a tag 89 read or setDouble() until another case or
         * clearValue().
         */
        public boolean isDouble() {
            return valueCase == 11;
        }

        public boolean isFloat() {
            return valueCase == 10;
        }

        public boolean isInt() {
            return valueCase == 8;
        }

        public boolean isText() {
            return valueCase == 15;
        }

        public boolean isLong() {
            return valueCase == 9;
        }

        public boolean isName() {
            return valueCase == 13;
        }

        public boolean isNodeList() {
            return valueCase == 16;
        }

        @Override
        public Cell mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    // 10 = 1 × 8 + 2, the label string; the last occurrence wins.
                    case 10:
                        label = input.readString();
                        break;
                    case 64:
                        value = input.readInt32();
                        valueCase = 8;
                        break;
                    case 72:
                        value = input.readInt64();
                        valueCase = 9;
                        break;
                    case 85:
                        value = input.readFloat();
                        valueCase = 10;
                        break;
                    case 89:
                        value = input.readDouble();
                        valueCase = 11;
                        break;
                    case 96:
                        value = input.readBool();
                        valueCase = 12;
                        break;
                    case 106:
                        value = input.readString();
                        valueCase = 13;
                        break;
                    case 114:
                        value = input.readBytes();
                        valueCase = 14;
                        break;
                    case 122:
                        value = input.readString();
                        valueCase = 15;
                        break;
                    // 130 = 16 × 8 + 2. A NodeList already held under case 16 is merged into; any
                    // other value is replaced by a new NodeList.
                    case 130: {
                            if (valueCase != 16) {
                                value = new NodeList();
                            }
                            input.readMessage((MessageNano)value);
                            valueCase = 16;
                            break;
                        }
                    case 138: {
                            if (valueCase != 17) {
                                value = new ValueList();
                            }
                            input.readMessage((MessageNano)value);
                            valueCase = 17;
                            break;
                        }
                }
            }
        }

        /**
         * throw null raises a NullPointerException before valueCase changes.
         */
        public Cell setValueList(ValueList item) {
            if (item == null) {
                throw null;
            }
            valueCase = 17;
            value = item;
            return this;
        }

        /**
         * Switches to case 12 from any earlier case. The boolean is boxed for the Boolean cast in
         * computeSerializedSize().
         */
        public Cell setBool(boolean value) {
            valueCase = 12;
            this.value = value;
            return this;
        }

        /**
         * The array is stored as given, so later writes into it change what writeTo() emits.
         */
        public Cell setBytes(byte[] value) {
            valueCase = 14;
            this.value = value;
            return this;
        }

        /**
         * Boxed to Double for the case-11 casts.
         */
        public Cell setDouble(double value) {
            valueCase = 11;
            this.value = value;
            return this;
        }

        public Cell setFloat(float value) {
            valueCase = 10;
            this.value = value;
            return this;
        }

        public Cell setInt(int value) {
            valueCase = 8;
            this.value = value;
            return this;
        }

        public Cell setText(String value) {
            valueCase = 15;
            this.value = value;
            return this;
        }

        public Cell setLong(long value) {
            valueCase = 9;
            this.value = value;
            return this;
        }

        public Cell setName(String value) {
            valueCase = 13;
            this.value = value;
            return this;
        }

        public Cell setNodeList(NodeList item) {
            if (item == null) {
                throw null;
            }
            valueCase = 16;
            value = item;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: label "ab" adds 1 + 1 + 2 = 4 bytes; the empty label adds nothing.
            if (!label.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, label);
            }
            if (valueCase == 8) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, (Integer)value);
            }
            if (valueCase == 9) {
                size += CodedOutputByteBufferNano.computeInt64Size(9, (Long)value);
            }
            if (valueCase == 10) {
                size += CodedOutputByteBufferNano.computeFloatSize(10, (Float)value);
            }
            if (valueCase == 11) {
                size += CodedOutputByteBufferNano.computeDoubleSize(11, (Double)value);
            }
            if (valueCase == 12) {
                size += CodedOutputByteBufferNano.computeBoolSize(12, (Boolean)value);
            }
            if (valueCase == 13) {
                size += CodedOutputByteBufferNano.computeStringSize(13, (String)value);
            }
            if (valueCase == 14) {
                size += CodedOutputByteBufferNano.computeBytesSize(14, (byte[])value);
            }
            if (valueCase == 15) {
                size += CodedOutputByteBufferNano.computeStringSize(15, (String)value);
            }
            if (valueCase == 16) {
                size += CodedOutputByteBufferNano.computeMessageSize(16, (MessageNano)value);
            }
            if (valueCase == 17) {
                size += CodedOutputByteBufferNano.computeMessageSize(17, (MessageNano)value);
            }
            return size;
        }

        /**
         * Writes the label, then at most one value field, in the order computeSerializedSize()
         * counted them.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Same condition as in computeSerializedSize(), so the two agree on whether field 1 is present.
            if (!label.equals("")) {
                output.writeString(1, label);
            }
            if (valueCase == 8) {
                output.writeInt32(8, (Integer)value);
            }
            if (valueCase == 9) {
                output.writeInt64(9, (Long)value);
            }
            if (valueCase == 10) {
                output.writeFloat(10, (Float)value);
            }
            if (valueCase == 11) {
                output.writeDouble(11, (Double)value);
            }
            if (valueCase == 12) {
                output.writeBool(12, (Boolean)value);
            }
            if (valueCase == 13) {
                output.writeString(13, (String)value);
            }
            if (valueCase == 14) {
                output.writeBytes(14, (byte[])value);
            }
            if (valueCase == 15) {
                output.writeString(15, (String)value);
            }
            if (valueCase == 16) {
                output.writeMessage(16, (MessageNano)value);
            }
            if (valueCase == 17) {
                output.writeMessage(17, (MessageNano)value);
            }
            super.writeTo(output);
        }

        /**
         * Sets label back to the empty string so computeSerializedSize() and writeTo() can call equals on it.
         */
        public Cell reset() {
            label = "";
            clearValue();
            cachedSize = -1;
            return this;
        }

        /**
         * Leaves label as it is; only the one-of pair is cleared.
         */
        public Cell clearValue() {
            valueCase = 0;
            value = null;
            return this;
        }

        /**
         * null unless the case is 17.
         */
        public ValueList getValueList() {
            return valueCase == 17 ? (ValueList)value : null;
        }

        public boolean getBool() {
            return valueCase == 12 ? (Boolean)value : false;
        }

        /**
         * Returns the shared WireFormatNano.EMPTY_BYTES when case 14 is not set; callers must not write into it.
         */
        public byte[] getBytes() {
            return valueCase == 14 ? (byte[])value : WireFormatNano.EMPTY_BYTES;
        }

        public double getDouble() {
            return valueCase == 11 ? (Double)value : 0.0d;
        }

        public float getFloat() {
            return valueCase == 10 ? (Float)value : 0.0f;
        }

        public int getInt() {
            return valueCase == 8 ? (Integer)value : 0;
        }

        public String getText() {
            return valueCase == 15 ? (String)value : "";
        }

        public long getLong() {
            return valueCase == 9 ? (Long)value : 0;
        }

        public String getName() {
            return valueCase == 13 ? (String)value : "";
        }

        /**
         * null unless the case is 16.
         */
        public NodeList getNodeList() {
            return valueCase == 16 ? (NodeList)value : null;
        }

        public boolean isValueList() {
            return valueCase == 17;
        }

        public boolean isBool() {
            return valueCase == 12;
        }

        public boolean isBytes() {
            return valueCase == 14;
        }

    }

    /**
     * Repeated field 1 of Cell messages; within this file it appears as the extra field of Header,
     * Trailer, Frame, Outline2 and Margin.
     */
    public static final class Table extends MessageNano {

        /**
         * Non-null after reset(); null slots are skipped and mergeFrom() appends new Cells after
         * existing ones.
         */
        public Cell[] cells;

        public Table() {
            reset();
        }

        /**
         * Skips null cells exactly as writeTo() does.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (cells != null && cells.length > 0) {
                for (int i = 0; i < cells.length; ++i) {
                    Cell element = cells[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (cells != null && cells.length > 0) {
                for (int i = 0; i < cells.length; ++i) {
                    Cell element = cells[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Uses Cell's shared empty array and clears the remembered size.
         */
        public Table reset() {
            cells = Cell.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public Table mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10: {
                            // Example: 1 existing Cell and a run of 2 give a 3-slot array filled
                            // at slots 1 and 2.
                            int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                            int i = cells == null ? 0 : cells.length;
                            Cell[] cells2 = new Cell[length + i];
                            if (i != 0) {
                                System.arraycopy(cells, 0, cells2, 0, i);
                            }
                            // input.readTag() between entries is dropped; every entry must carry tag 10.
                            for (; i < cells2.length - 1; i++) {
                                Cell cells2Element = new Cell();
                                cells2[i] = cells2Element;
                                input.readMessage(cells2Element);
                                input.readTag();
                            }
                            // The final entry is read without a following input.readTag().
                            Cell cells2Element = new Cell();
                            cells2[i] = cells2Element;
                            input.readMessage(cells2Element);
                            // Assigned only after the run parsed.
                            cells = cells2;
                            break;
                        }
                }
            }
        }

    }

    /**
     * Point's fields plus a signed weight at field 5; element type of ScoreList.
     */
    public static final class Bounds extends MessageNano {

        public byte[] data;
        public int startOffset;
        public int endOffset;
        public int flags;
        public int weight;

        /**
         * Shared zero-length array used by ScoreList.reset().
         */
        public static volatile Bounds[] cachedEmpty;

        public Bounds() {
            reset();
        }

        public static Bounds[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Bounds[0];
                    }
                }
            }
            return cachedEmpty;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, data);
            }
            if (startOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, startOffset);
            }
            if (endOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, endOffset);
            }
            if (flags != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, flags);
            }
            if (weight != 0) {
                // weight = 1 adds 2 bytes, a negative weight adds 11.
                size += CodedOutputByteBufferNano.computeInt32Size(5, weight);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, data);
            }
            if (startOffset != 0) {
                output.writeUInt32(2, startOffset);
            }
            if (endOffset != 0) {
                output.writeUInt32(3, endOffset);
            }
            if (flags != 0) {
                output.writeUInt32(4, flags);
            }
            if (weight != 0) {
                output.writeInt32(5, weight);
            }
            super.writeTo(output);
        }

        /**
         * Restores all five defaults and clears the remembered size.
         */
        public Bounds reset() {
            data = WireFormatNano.EMPTY_BYTES;
            startOffset = 0;
            endOffset = 0;
            flags = 0;
            weight = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public Bounds mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        data = input.readBytes();
                        break;
                    case 16:
                        startOffset = input.readUInt32();
                        break;
                    case 24:
                        endOffset = input.readUInt32();
                        break;
                    case 32:
                        flags = input.readUInt32();
                        break;
                    // 40 = 5 × 8 + 0, read as signed.
                    case 40:
                        weight = input.readInt32();
                        break;
                }
            }
        }

    }

    /**
     * Item's four leaf fields plus a one-of value under fields 8–17; element type of TagList and
     * AltTagList.
     */
    public static final class Token extends MessageNano {

        public byte[] data;
        public int startOffset;
        public int endOffset;
        public int flags;

        /**
         * Uses Variant's 8–17 numbering; the stored type must match valueCase or computeSerializedSize() and writeTo() fail
         * on the cast.
         */
        public Object value;
        // field number of the value that is set, 0 when none
        public int valueCase = 0;

        /**
         * Shared zero-length array used by TagList.reset() and AltTagList.reset().
         */
        public static volatile Token[] cachedEmpty;

        public Token() {
            reset();
        }

        public static Token[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Token[0];
                    }
                }
            }
            return cachedEmpty;
        }

        /**
         * Tests only valueCase; true after setInt() or a tag 64 read.
         */
        public boolean isInt() {
            return valueCase == 8;
        }

        public boolean isText() {
            return valueCase == 15;
        }

        public boolean isLong() {
            return valueCase == 9;
        }

        public boolean isName() {
            return valueCase == 13;
        }

        public boolean isNodeList() {
            return valueCase == 16;
        }

        @Override
        public Token mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    // Fields 1–4 as in Item; the one-of cases follow.
                    case 10:
                        data = input.readBytes();
                        break;
                    case 16:
                        startOffset = input.readUInt32();
                        break;
                    case 24:
                        endOffset = input.readUInt32();
                        break;
                    case 32:
                        flags = input.readUInt32();
                        break;
                    // 64 = 8 × 8 + 0; each case stores its value and field number, so the last
                    // value read wins.
                    case 64:
                        value = input.readInt32();
                        valueCase = 8;
                        break;
                    case 72:
                        value = input.readInt64();
                        valueCase = 9;
                        break;
                    case 85:
                        value = input.readFloat();
                        valueCase = 10;
                        break;
                    case 89:
                        value = input.readDouble();
                        valueCase = 11;
                        break;
                    case 96:
                        value = input.readBool();
                        valueCase = 12;
                        break;
                    case 106:
                        value = input.readString();
                        valueCase = 13;
                        break;
                    case 114:
                        value = input.readBytes();
                        valueCase = 14;
                        break;
                    case 122:
                        value = input.readString();
                        valueCase = 15;
                        break;
                    // 130 = 16 × 8 + 2; an existing NodeList under case 16 is merged into, any
                    // other value is replaced.
                    case 130: {
                            if (valueCase != 16) {
                                value = new NodeList();
                            }
                            input.readMessage((MessageNano)value);
                            valueCase = 16;
                            break;
                        }
                    case 138: {
                            if (valueCase != 17) {
                                value = new ValueList();
                            }
                            input.readMessage((MessageNano)value);
                            valueCase = 17;
                            break;
                        }
                }
            }
        }

        /**
         * Drops any previous case; boxed for the Boolean cast in computeSerializedSize().
         */
        public Token setBool(boolean value) {
            valueCase = 12;
            this.value = value;
            return this;
        }

        /**
         * Boxed to Double for the case-11 casts.
         */
        public Token setDouble(double value) {
            valueCase = 11;
            this.value = value;
            return this;
        }

        public Token setFloat(float value) {
            valueCase = 10;
            this.value = value;
            return this;
        }

        /**
         * Boxed to Integer for the case-8 casts.
         */
        public Token setInt(int value) {
            valueCase = 8;
            this.value = value;
            return this;
        }

        public Token setText(String value) {
            valueCase = 15;
            this.value = value;
            return this;
        }

        public Token setLong(long value) {
            valueCase = 9;
            this.value = value;
            return this;
        }

        public Token setName(String value) {
            valueCase = 13;
            this.value = value;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, data);
            }
            if (startOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, startOffset);
            }
            if (endOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, endOffset);
            }
            if (flags != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, flags);
            }
            // Example: setInt(3) adds 2 bytes, setText("hi") adds 1 + 1 + 2 = 4.
            if (valueCase == 8) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, (Integer)value);
            }
            if (valueCase == 9) {
                size += CodedOutputByteBufferNano.computeInt64Size(9, (Long)value);
            }
            if (valueCase == 10) {
                size += CodedOutputByteBufferNano.computeFloatSize(10, (Float)value);
            }
            if (valueCase == 11) {
                size += CodedOutputByteBufferNano.computeDoubleSize(11, (Double)value);
            }
            if (valueCase == 12) {
                size += CodedOutputByteBufferNano.computeBoolSize(12, (Boolean)value);
            }
            if (valueCase == 13) {
                size += CodedOutputByteBufferNano.computeStringSize(13, (String)value);
            }
            if (valueCase == 14) {
                size += CodedOutputByteBufferNano.computeBytesSize(14, (byte[])value);
            }
            if (valueCase == 15) {
                size += CodedOutputByteBufferNano.computeStringSize(15, (String)value);
            }
            if (valueCase == 16) {
                size += CodedOutputByteBufferNano.computeMessageSize(16, (MessageNano)value);
            }
            if (valueCase == 17) {
                size += CodedOutputByteBufferNano.computeMessageSize(17, (MessageNano)value);
            }
            return size;
        }

        /**
         * Writes fields 1–4, then at most one value field, under the same tests as
         * computeSerializedSize().
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, data);
            }
            if (startOffset != 0) {
                output.writeUInt32(2, startOffset);
            }
            if (endOffset != 0) {
                output.writeUInt32(3, endOffset);
            }
            if (flags != 0) {
                output.writeUInt32(4, flags);
            }
            if (valueCase == 8) {
                output.writeInt32(8, (Integer)value);
            }
            if (valueCase == 9) {
                output.writeInt64(9, (Long)value);
            }
            if (valueCase == 10) {
                output.writeFloat(10, (Float)value);
            }
            if (valueCase == 11) {
                output.writeDouble(11, (Double)value);
            }
            if (valueCase == 12) {
                output.writeBool(12, (Boolean)value);
            }
            if (valueCase == 13) {
                output.writeString(13, (String)value);
            }
            if (valueCase == 14) {
                output.writeBytes(14, (byte[])value);
            }
            if (valueCase == 15) {
                output.writeString(15, (String)value);
            }
            if (valueCase == 16) {
                output.writeMessage(16, (MessageNano)value);
            }
            if (valueCase == 17) {
                output.writeMessage(17, (MessageNano)value);
            }
            super.writeTo(output);
        }

        /**
         * Restores fields 1–4 and clears the one-of pair, so a reset Token writes nothing of its
         * own.
         */
        public Token reset() {
            data = WireFormatNano.EMPTY_BYTES;
            startOffset = 0;
            endOffset = 0;
            flags = 0;
            clearValue();
            cachedSize = -1;
            return this;
        }

        /**
         * Leaves fields 1–4 alone.
         */
        public Token clearValue() {
            valueCase = 0;
            value = null;
            return this;
        }

        /**
         * null unless the case is 17.
         */
        public ValueList getValueList() {
            return valueCase == 17 ? (ValueList)value : null;
        }

        public boolean getBool() {
            return valueCase == 12 ? (Boolean)value : false;
        }

        /**
         * Returns the shared WireFormatNano.EMPTY_BYTES when unset; callers must not write into it.
         */
        public byte[] getBytes() {
            return valueCase == 14 ? (byte[])value : WireFormatNano.EMPTY_BYTES;
        }

        public float getFloat() {
            return valueCase == 10 ? (Float)value : 0.0f;
        }

        public int getInt() {
            return valueCase == 8 ? (Integer)value : 0;
        }

        public String getText() {
            return valueCase == 15 ? (String)value : "";
        }

        /**
         * 0 widened to long when another case is set.
         */
        public long getLong() {
            return valueCase == 9 ? (Long)value : 0;
        }

        public String getName() {
            return valueCase == 13 ? (String)value : "";
        }

        public NodeList getNodeList() {
            return valueCase == 16 ? (NodeList)value : null;
        }

        public boolean isValueList() {
            return valueCase == 17;
        }

        public boolean isBool() {
            return valueCase == 12;
        }

        public boolean isBytes() {
            return valueCase == 14;
        }

        public boolean isFloat() {
            return valueCase == 10;
        }

    }

    /**
     * Point's fields plus a signed weight at field 5; element type of BucketList.
     */
    public static final class Bucket extends MessageNano {

        public byte[] data;
        public int startOffset;
        public int endOffset;
        public int flags;
        public int weight;

        /**
         * Shared zero-length array used by BucketList.reset().
         */
        public static volatile Bucket[] cachedEmpty;

        public Bucket() {
            reset();
        }

        public static Bucket[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Bucket[0];
                    }
                }
            }
            return cachedEmpty;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, data);
            }
            if (startOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, startOffset);
            }
            if (endOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, endOffset);
            }
            if (flags != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, flags);
            }
            if (weight != 0) {
                // weight = 1 adds 2 bytes, a negative weight adds 11.
                size += CodedOutputByteBufferNano.computeInt32Size(5, weight);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, data);
            }
            if (startOffset != 0) {
                output.writeUInt32(2, startOffset);
            }
            if (endOffset != 0) {
                output.writeUInt32(3, endOffset);
            }
            if (flags != 0) {
                output.writeUInt32(4, flags);
            }
            if (weight != 0) {
                output.writeInt32(5, weight);
            }
            super.writeTo(output);
        }

        /**
         * Restores all five defaults and clears the remembered size.
         */
        public Bucket reset() {
            data = WireFormatNano.EMPTY_BYTES;
            startOffset = 0;
            endOffset = 0;
            flags = 0;
            weight = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public Bucket mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        data = input.readBytes();
                        break;
                    case 16:
                        startOffset = input.readUInt32();
                        break;
                    case 24:
                        endOffset = input.readUInt32();
                        break;
                    case 32:
                        flags = input.readUInt32();
                        break;
                    // 40 = 5 × 8 + 0, read as signed.
                    case 40:
                        weight = input.readInt32();
                        break;
                }
            }
        }

    }

    /**
     * Same fields and numbers as Token; element type of AnnotationList and SampleList. Offsets and
     * flags are written before the one-of value.
     */
    public static final class Annotation extends MessageNano {

        public byte[] data;
        public int startOffset;
        public int endOffset;
        public int flags;

        /**
         * Type must fit valueCase under the 8–17 numbering: Integer 8, Long 9, Float 10, Double
         * 11, Boolean 12, String 13 and 15, byte[] 14, NodeList 16, ValueList 17.
         */
        public Object value;
        // field number of the value that is set, 0 when none
        public int valueCase = 0;

        /**
         * Shared zero-length array used by both AnnotationList.reset() and SampleList.reset().
         */
        public static volatile Annotation[] cachedEmpty;

        public Annotation() {
            reset();
        }

        public static Annotation[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Annotation[0];
                    }
                }
            }
            return cachedEmpty;
        }

        /**
         * Tests only valueCase 13.
         */
        public boolean isName() {
            return valueCase == 13;
        }

        @Override
        public Annotation mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        data = input.readBytes();
                        break;
                    case 16:
                        startOffset = input.readUInt32();
                        break;
                    case 24:
                        endOffset = input.readUInt32();
                        break;
                    case 32:
                        flags = input.readUInt32();
                        break;
                    // 64 = 8 × 8 + 0; the last value read wins over earlier cases.
                    case 64:
                        value = input.readInt32();
                        valueCase = 8;
                        break;
                    case 72:
                        value = input.readInt64();
                        valueCase = 9;
                        break;
                    case 85:
                        value = input.readFloat();
                        valueCase = 10;
                        break;
                    case 89:
                        value = input.readDouble();
                        valueCase = 11;
                        break;
                    case 96:
                        value = input.readBool();
                        valueCase = 12;
                        break;
                    case 106:
                        value = input.readString();
                        valueCase = 13;
                        break;
                    case 114:
                        value = input.readBytes();
                        valueCase = 14;
                        break;
                    case 122:
                        value = input.readString();
                        valueCase = 15;
                        break;
                    // 130 = 16 × 8 + 2; an existing NodeList is merged into, any other value
                    // replaced.
                    case 130: {
                            if (valueCase != 16) {
                                value = new NodeList();
                            }
                            input.readMessage((MessageNano)value);
                            valueCase = 16;
                            break;
                        }
                    case 138: {
                            if (valueCase != 17) {
                                value = new ValueList();
                            }
                            input.readMessage((MessageNano)value);
                            valueCase = 17;
                            break;
                        }
                }
            }
        }

        /**
         * throw null raises a NullPointerException before any change.
         */
        public Annotation setValueList(ValueList item) {
            if (item == null) {
                throw null;
            }
            valueCase = 17;
            value = item;
            return this;
        }

        /**
         * Boxed to Boolean for the case-12 casts.
         */
        public Annotation setBool(boolean value) {
            valueCase = 12;
            this.value = value;
            return this;
        }

        /**
         * Stored as given, not copied.
         */
        public Annotation setBytes(byte[] value) {
            valueCase = 14;
            this.value = value;
            return this;
        }

        public Annotation setFloat(float value) {
            valueCase = 10;
            this.value = value;
            return this;
        }

        public Annotation setInt(int value) {
            valueCase = 8;
            this.value = value;
            return this;
        }

        public Annotation setText(String value) {
            valueCase = 15;
            this.value = value;
            return this;
        }

        public Annotation setLong(long value) {
            valueCase = 9;
            this.value = value;
            return this;
        }

        public Annotation setName(String value) {
            valueCase = 13;
            this.value = value;
            return this;
        }

        public Annotation setNodeList(NodeList item) {
            if (item == null) {
                throw null;
            }
            valueCase = 16;
            value = item;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, data);
            }
            if (startOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, startOffset);
            }
            if (endOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, endOffset);
            }
            if (flags != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, flags);
            }
            // Example: setLong(1) adds 1 + 1 = 2; setFloat(x) adds 5 for any x.
            if (valueCase == 8) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, (Integer)value);
            }
            if (valueCase == 9) {
                size += CodedOutputByteBufferNano.computeInt64Size(9, (Long)value);
            }
            if (valueCase == 10) {
                size += CodedOutputByteBufferNano.computeFloatSize(10, (Float)value);
            }
            if (valueCase == 11) {
                size += CodedOutputByteBufferNano.computeDoubleSize(11, (Double)value);
            }
            if (valueCase == 12) {
                size += CodedOutputByteBufferNano.computeBoolSize(12, (Boolean)value);
            }
            if (valueCase == 13) {
                size += CodedOutputByteBufferNano.computeStringSize(13, (String)value);
            }
            if (valueCase == 14) {
                size += CodedOutputByteBufferNano.computeBytesSize(14, (byte[])value);
            }
            if (valueCase == 15) {
                size += CodedOutputByteBufferNano.computeStringSize(15, (String)value);
            }
            if (valueCase == 16) {
                size += CodedOutputByteBufferNano.computeMessageSize(16, (MessageNano)value);
            }
            if (valueCase == 17) {
                size += CodedOutputByteBufferNano.computeMessageSize(17, (MessageNano)value);
            }
            return size;
        }

        /**
         * Writes fields 1–4, then at most one value field, matching computeSerializedSize().
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, data);
            }
            if (startOffset != 0) {
                output.writeUInt32(2, startOffset);
            }
            if (endOffset != 0) {
                output.writeUInt32(3, endOffset);
            }
            if (flags != 0) {
                output.writeUInt32(4, flags);
            }
            if (valueCase == 8) {
                output.writeInt32(8, (Integer)value);
            }
            if (valueCase == 9) {
                output.writeInt64(9, (Long)value);
            }
            if (valueCase == 10) {
                output.writeFloat(10, (Float)value);
            }
            if (valueCase == 11) {
                output.writeDouble(11, (Double)value);
            }
            if (valueCase == 12) {
                output.writeBool(12, (Boolean)value);
            }
            if (valueCase == 13) {
                output.writeString(13, (String)value);
            }
            if (valueCase == 14) {
                output.writeBytes(14, (byte[])value);
            }
            if (valueCase == 15) {
                output.writeString(15, (String)value);
            }
            if (valueCase == 16) {
                output.writeMessage(16, (MessageNano)value);
            }
            if (valueCase == 17) {
                output.writeMessage(17, (MessageNano)value);
            }
            super.writeTo(output);
        }

        /**
         * Restores fields 1–4 and clears the one-of pair.
         */
        public Annotation reset() {
            data = WireFormatNano.EMPTY_BYTES;
            startOffset = 0;
            endOffset = 0;
            flags = 0;
            clearValue();
            cachedSize = -1;
            return this;
        }

        /**
         * Leaves fields 1–4 alone.
         */
        public Annotation clearValue() {
            valueCase = 0;
            value = null;
            return this;
        }

        /**
         * false when unset; isBool() tells unset from false.
         */
        public boolean getBool() {
            return valueCase == 12 ? (Boolean)value : false;
        }

        public double getDouble() {
            return valueCase == 11 ? (Double)value : 0.0d;
        }

        public float getFloat() {
            return valueCase == 10 ? (Float)value : 0.0f;
        }

        public int getInt() {
            return valueCase == 8 ? (Integer)value : 0;
        }

        public String getText() {
            return valueCase == 15 ? (String)value : "";
        }

        public long getLong() {
            return valueCase == 9 ? (Long)value : 0;
        }

        /**
         * Empty string when the case is not 13.
         */
        public String getName() {
            return valueCase == 13 ? (String)value : "";
        }

        public boolean isBool() {
            return valueCase == 12;
        }

        public boolean isDouble() {
            return valueCase == 11;
        }

        public boolean isFloat() {
            return valueCase == 10;
        }

        public boolean isInt() {
            return valueCase == 8;
        }

        public boolean isText() {
            return valueCase == 15;
        }

        public boolean isLong() {
            return valueCase == 9;
        }

    }

    /**
     * Token's layout plus a signed weight at field 5; element type of RecordList.
     */
    public static final class Attribute extends MessageNano {

        public byte[] data;
        public int startOffset;
        public int endOffset;
        public int flags;
        public int weight;

        /**
         * Type must fit valueCase under the 8–17 numbering; the writers cast by that number.
         */
        public Object value;
        // field number of the value that is set, 0 when none
        public int valueCase = 0;

        /**
         * Shared zero-length array used by RecordList.reset().
         */
        public static volatile Attribute[] cachedEmpty;

        public Attribute() {
            reset();
        }

        public static Attribute[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Attribute[0];
                    }
                }
            }
            return cachedEmpty;
        }

        /**
         * Tests only valueCase 8.
         */
        public boolean isInt() {
            return valueCase == 8;
        }

        public boolean isText() {
            return valueCase == 15;
        }

        public boolean isLong() {
            return valueCase == 9;
        }

        public boolean isName() {
            return valueCase == 13;
        }

        public boolean isNodeList() {
            return valueCase == 16;
        }

        /**
         * Boxed to Boolean; drops whatever case was set.
         */
        public Attribute setBool(boolean value) {
            valueCase = 12;
            this.value = value;
            return this;
        }

        public Attribute setDouble(double value) {
            valueCase = 11;
            this.value = value;
            return this;
        }

        public Attribute setFloat(float value) {
            valueCase = 10;
            this.value = value;
            return this;
        }

        public Attribute setInt(int value) {
            valueCase = 8;
            this.value = value;
            return this;
        }

        public Attribute setText(String value) {
            valueCase = 15;
            this.value = value;
            return this;
        }

        public Attribute setLong(long value) {
            valueCase = 9;
            this.value = value;
            return this;
        }

        public Attribute setName(String value) {
            valueCase = 13;
            this.value = value;
            return this;
        }

        /**
         * Reads tags until 0 or until an unknown tag cannot be skipped; scalars keep the last
         * value read.
         */
        @Override
        public Attribute mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        data = input.readBytes();
                        break;
                    case 16:
                        startOffset = input.readUInt32();
                        break;
                    case 24:
                        endOffset = input.readUInt32();
                        break;
                    case 32:
                        flags = input.readUInt32();
                        break;
                    // 40 = 5 × 8 + 0, weight read as signed.
                    case 40:
                        weight = input.readInt32();
                        break;
                    case 64:
                        value = input.readInt32();
                        valueCase = 8;
                        break;
                    case 72:
                        value = input.readInt64();
                        valueCase = 9;
                        break;
                    case 85:
                        value = input.readFloat();
                        valueCase = 10;
                        break;
                    case 89:
                        value = input.readDouble();
                        valueCase = 11;
                        break;
                    case 96:
                        value = input.readBool();
                        valueCase = 12;
                        break;
                    case 106:
                        value = input.readString();
                        valueCase = 13;
                        break;
                    case 114:
                        value = input.readBytes();
                        valueCase = 14;
                        break;
                    case 122:
                        value = input.readString();
                        valueCase = 15;
                        break;
                    // 130 = 16 × 8 + 2; an existing NodeList under case 16 is merged into.
                    case 130: {
                            if (valueCase != 16) {
                                value = new NodeList();
                            }
                            input.readMessage((MessageNano)value);
                            valueCase = 16;
                            break;
                        }
                    case 138: {
                            if (valueCase != 17) {
                                value = new ValueList();
                            }
                            input.readMessage((MessageNano)value);
                            valueCase = 17;
                            break;
                        }
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, data);
            }
            if (startOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, startOffset);
            }
            if (endOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, endOffset);
            }
            if (flags != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, flags);
            }
            // weight = -1 adds 11 bytes, weight = 1 adds 2.
            if (weight != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, weight);
            }
            // Example: setInt(1) adds 2 bytes; at most one of these branches runs.
            if (valueCase == 8) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, (Integer)value);
            }
            if (valueCase == 9) {
                size += CodedOutputByteBufferNano.computeInt64Size(9, (Long)value);
            }
            if (valueCase == 10) {
                size += CodedOutputByteBufferNano.computeFloatSize(10, (Float)value);
            }
            if (valueCase == 11) {
                size += CodedOutputByteBufferNano.computeDoubleSize(11, (Double)value);
            }
            if (valueCase == 12) {
                size += CodedOutputByteBufferNano.computeBoolSize(12, (Boolean)value);
            }
            if (valueCase == 13) {
                size += CodedOutputByteBufferNano.computeStringSize(13, (String)value);
            }
            if (valueCase == 14) {
                size += CodedOutputByteBufferNano.computeBytesSize(14, (byte[])value);
            }
            if (valueCase == 15) {
                size += CodedOutputByteBufferNano.computeStringSize(15, (String)value);
            }
            if (valueCase == 16) {
                size += CodedOutputByteBufferNano.computeMessageSize(16, (MessageNano)value);
            }
            if (valueCase == 17) {
                size += CodedOutputByteBufferNano.computeMessageSize(17, (MessageNano)value);
            }
            return size;
        }

        /**
         * Writes fields 1–5, then at most one value field, matching computeSerializedSize().
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, data);
            }
            if (startOffset != 0) {
                output.writeUInt32(2, startOffset);
            }
            if (endOffset != 0) {
                output.writeUInt32(3, endOffset);
            }
            if (flags != 0) {
                output.writeUInt32(4, flags);
            }
            if (weight != 0) {
                output.writeInt32(5, weight);
            }
            if (valueCase == 8) {
                output.writeInt32(8, (Integer)value);
            }
            if (valueCase == 9) {
                output.writeInt64(9, (Long)value);
            }
            if (valueCase == 10) {
                output.writeFloat(10, (Float)value);
            }
            if (valueCase == 11) {
                output.writeDouble(11, (Double)value);
            }
            if (valueCase == 12) {
                output.writeBool(12, (Boolean)value);
            }
            if (valueCase == 13) {
                output.writeString(13, (String)value);
            }
            if (valueCase == 14) {
                output.writeBytes(14, (byte[])value);
            }
            if (valueCase == 15) {
                output.writeString(15, (String)value);
            }
            if (valueCase == 16) {
                output.writeMessage(16, (MessageNano)value);
            }
            if (valueCase == 17) {
                output.writeMessage(17, (MessageNano)value);
            }
            super.writeTo(output);
        }

        /**
         * Restores fields 1–5 and clears the one-of pair.
         */
        public Attribute reset() {
            data = WireFormatNano.EMPTY_BYTES;
            startOffset = 0;
            endOffset = 0;
            flags = 0;
            weight = 0;
            clearValue();
            cachedSize = -1;
            return this;
        }

        /**
         * Leaves fields 1–5 alone.
         */
        public Attribute clearValue() {
            valueCase = 0;
            value = null;
            return this;
        }

        /**
         * null unless the case is 17.
         */
        public ValueList getValueList() {
            return valueCase == 17 ? (ValueList)value : null;
        }

        public boolean getBool() {
            return valueCase == 12 ? (Boolean)value : false;
        }

        /**
         * Returns WireFormatNano.EMPTY_BYTES itself when unset; callers must not write into it.
         */
        public byte[] getBytes() {
            return valueCase == 14 ? (byte[])value : WireFormatNano.EMPTY_BYTES;
        }

        public float getFloat() {
            return valueCase == 10 ? (Float)value : 0.0f;
        }

        public int getInt() {
            return valueCase == 8 ? (Integer)value : 0;
        }

        public String getText() {
            return valueCase == 15 ? (String)value : "";
        }

        public long getLong() {
            return valueCase == 9 ? (Long)value : 0;
        }

        public String getName() {
            return valueCase == 13 ? (String)value : "";
        }

        /**
         * null unless the case is 16.
         */
        public NodeList getNodeList() {
            return valueCase == 16 ? (NodeList)value : null;
        }

        public boolean isValueList() {
            return valueCase == 17;
        }

        public boolean isBool() {
            return valueCase == 12;
        }

        public boolean isBytes() {
            return valueCase == 14;
        }

        public boolean isFloat() {
            return valueCase == 10;
        }

    }

    /**
     * Name–value pair: a string name at field 1 and an optional Literal at field 2. NodeList holds
     * these, and Literal, Variant, Cell, Token, Annotation and Attribute can hold a NodeList, so
     * nodes nest as deep as the input goes.
     */
    public static final class Node extends MessageNano {

        /**
         * Must be non-null when the writers run, because they call equals on it; "" is the
         * unwritten default.
         */
        public String name;
        /**
         * null after reset(); mergeFrom() creates it on the first tag 18.
         */
        public Literal value;

        /**
         * Shared zero-length array used by NodeList.reset().
         */
        public static volatile Node[] cachedEmpty;

        public Node() {
            reset();
        }

        public static Node[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Node[0];
                    }
                }
            }
            return cachedEmpty;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: name "id" adds 1 + 1 + 2 = 4.
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, name);
            }
            // A Literal with no case set still adds 1 + 1 + 0 = 2, since the test is on null.
            if (value != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, value);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!name.equals("")) {
                output.writeString(1, name);
            }
            if (value != null) {
                output.writeMessage(2, value);
            }
            super.writeTo(output);
        }

        /**
         * Drops value without clearing the Literal it held.
         */
        public Node reset() {
            name = "";
            value = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public Node mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        name = input.readString();
                        break;
                    // 18 = 2 × 8 + 2. The Literal is created on first sight and merged into
                    // afterwards, so when two field-2 records carry different cases the later case
                    // is kept.
                    case 18: {
                            if (value == null) {
                                value = new Literal();
                            }
                            input.readMessage(value);
                            break;
                        }
                }
            }
        }

    }

    /**
     * Repeated field 1 of Node messages; reached through case 16 of Variant, Cell, Token,
     * Annotation and Attribute, and case 9 of Literal.
     */
    public static final class NodeList extends MessageNano {

        /**
         * Non-null after reset(); null slots are skipped and mergeFrom() appends.
         */
        public Node[] nodes;

        public NodeList() {
            reset();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (nodes != null && nodes.length > 0) {
                for (int i = 0; i < nodes.length; ++i) {
                    Node element = nodes[i];
                    if (element != null) {
                        // Example: a Node named "a" with no value has a 3-byte body, so this adds
                        // 1 + 1 + 3 = 5.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (nodes != null && nodes.length > 0) {
                for (int i = 0; i < nodes.length; ++i) {
                    Node element = nodes[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Uses Node's shared empty array and clears the remembered size.
         */
        public NodeList reset() {
            nodes = Node.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public NodeList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10: {
                            // Counts the tag-10 run and rewinds; old Nodes keep the front slots.
                            int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                            int i = nodes == null ? 0 : nodes.length;
                            Node[] nodes2 = new Node[length + i];
                            if (i != 0) {
                                System.arraycopy(nodes, 0, nodes2, 0, i);
                            }
                            // A dropped input.readTag() follows each non-final entry.
                            for (; i < nodes2.length - 1; i++) {
                                Node nodes2Element = new Node();
                                nodes2[i] = nodes2Element;
                                input.readMessage(nodes2Element);
                                input.readTag();
                            }
                            Node nodes2Element = new Node();
                            nodes2[i] = nodes2Element;
                            input.readMessage(nodes2Element);
                            // Assigned only after the run parsed.
                            nodes = nodes2;
                            break;
                        }
                }
            }
        }

    }

    /**
     * Repeated field 1 of Literal messages; reached through case 17 of the 8–17 one-ofs and case
     * 10 of Literal.
     */
    public static final class ValueList extends MessageNano {

        /**
         * Non-null after reset(); null slots are skipped and mergeFrom() appends.
         */
        public Literal[] values;

        public ValueList() {
            reset();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (values != null && values.length > 0) {
                for (int i = 0; i < values.length; ++i) {
                    Literal element = values[i];
                    if (element != null) {
                        // Example: a Literal set with setBool(true) has a 2-byte body, so this
                        // adds 1 + 1 + 2 = 4.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (values != null && values.length > 0) {
                for (int i = 0; i < values.length; ++i) {
                    Literal element = values[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Resets to the shared Literal empty array and inherited cachedSize to -1.
         */
        public ValueList reset() {
            values = Literal.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public ValueList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10: {
                            // Counts the tag-10 run and rewinds; the array grows once per run.
                            int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                            int i = values == null ? 0 : values.length;
                            Literal[] values2 = new Literal[length + i];
                            if (i != 0) {
                                System.arraycopy(values, 0, values2, 0, i);
                            }
                            // input.readTag() results between entries are dropped.
                            for (; i < values2.length - 1; i++) {
                                Literal values2Element = new Literal();
                                values2[i] = values2Element;
                                input.readMessage(values2Element);
                                input.readTag();
                            }
                            // No input.readTag() follows the final entry.
                            Literal values2Element = new Literal();
                            values2[i] = values2Element;
                            input.readMessage(values2Element);
                            // Assigned only after the run parsed.
                            values = values2;
                            break;
                        }
                }
            }
        }

    }

    /**
     * Field 1, written as a signed varint when non-zero; mergeFrom() stores only the values listed
     * in its inner switch.
     */
    public int kind;
    /**
     * uri, label and summary are fields 31, 30 and 32; the empty string is the unwritten default
     * and null is not allowed while writing.
     */
    public String uri;
    public String label;
    public String summary;

    /**
     * Payload message; its class must fit valueCase, ItemList for 2 through GlyphList for 27,
     * since the writers cast it to MessageNano and mergeFrom() reuses it only when the case
     * repeats.
     */
    public Object value;
    // field number of the message that is set, 0 when none
    public int valueCase = 0;

    /**
     * reset() gives the strings their empty values; computeSerializedSize() and writeTo() call equals on them and need them
     * non-null.
     */
    public QueryEnvelope() {
        reset();
    }

    /**
     * Must test the same conditions and field numbers as writeTo(); a field counted here but skipped
     * there, or the reverse, makes the two disagree.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (kind != 0) {
            // Example: kind = 3 adds 1 + 1 = 2; a negative kind would add 11.
            size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
        }
        if (valueCase == 2) {
            // Only the branch matching valueCase runs; with case 0 no payload is counted.
            size += CodedOutputByteBufferNano.computeMessageSize(2, (MessageNano)value);
        }
        if (valueCase == 3) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, (MessageNano)value);
        }
        if (valueCase == 4) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, (MessageNano)value);
        }
        if (valueCase == 5) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, (MessageNano)value);
        }
        if (valueCase == 6) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, (MessageNano)value);
        }
        if (valueCase == 7) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, (MessageNano)value);
        }
        if (valueCase == 8) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, (MessageNano)value);
        }
        if (valueCase == 9) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, (MessageNano)value);
        }
        if (valueCase == 10) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, (MessageNano)value);
        }
        if (valueCase == 11) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, (MessageNano)value);
        }
        if (valueCase == 12) {
            size += CodedOutputByteBufferNano.computeMessageSize(12, (MessageNano)value);
        }
        if (valueCase == 13) {
            size += CodedOutputByteBufferNano.computeMessageSize(13, (MessageNano)value);
        }
        if (valueCase == 14) {
            size += CodedOutputByteBufferNano.computeMessageSize(14, (MessageNano)value);
        }
        if (valueCase == 15) {
            size += CodedOutputByteBufferNano.computeMessageSize(15, (MessageNano)value);
        }
        if (valueCase == 18) {
            // Fields 18–27 have two-byte tags, so an empty payload here adds 2 + 1 + 0 = 3, where
            // an empty one under 2–15 adds 2.
            size += CodedOutputByteBufferNano.computeMessageSize(18, (MessageNano)value);
        }
        if (valueCase == 19) {
            size += CodedOutputByteBufferNano.computeMessageSize(19, (MessageNano)value);
        }
        if (valueCase == 20) {
            size += CodedOutputByteBufferNano.computeMessageSize(20, (MessageNano)value);
        }
        if (valueCase == 21) {
            size += CodedOutputByteBufferNano.computeMessageSize(21, (MessageNano)value);
        }
        if (valueCase == 22) {
            size += CodedOutputByteBufferNano.computeMessageSize(22, (MessageNano)value);
        }
        if (valueCase == 23) {
            size += CodedOutputByteBufferNano.computeMessageSize(23, (MessageNano)value);
        }
        if (valueCase == 24) {
            size += CodedOutputByteBufferNano.computeMessageSize(24, (MessageNano)value);
        }
        if (valueCase == 25) {
            size += CodedOutputByteBufferNano.computeMessageSize(25, (MessageNano)value);
        }
        if (valueCase == 26) {
            size += CodedOutputByteBufferNano.computeMessageSize(26, (MessageNano)value);
        }
        if (valueCase == 27) {
            size += CodedOutputByteBufferNano.computeMessageSize(27, (MessageNano)value);
        }
        if (!label.equals("")) {
            // Example: label "q" adds 2 (tag 242 needs two varint bytes) + 1 + 1 = 4.
            size += CodedOutputByteBufferNano.computeStringSize(30, label);
        }
        if (!uri.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(31, uri);
        }
        if (!summary.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(32, summary);
        }
        return size;
    }

    /**
     * Writes kind, then the one payload valueCase names, then label, uri and summary as fields 30,
     * 31 and 32; output follows field numbers, not the order the fields are declared.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (kind != 0) {
            output.writeInt32(1, kind);
        }
        if (valueCase == 2) {
            output.writeMessage(2, (MessageNano)value);
        }
        if (valueCase == 3) {
            output.writeMessage(3, (MessageNano)value);
        }
        if (valueCase == 4) {
            output.writeMessage(4, (MessageNano)value);
        }
        if (valueCase == 5) {
            output.writeMessage(5, (MessageNano)value);
        }
        if (valueCase == 6) {
            output.writeMessage(6, (MessageNano)value);
        }
        if (valueCase == 7) {
            output.writeMessage(7, (MessageNano)value);
        }
        if (valueCase == 8) {
            output.writeMessage(8, (MessageNano)value);
        }
        if (valueCase == 9) {
            output.writeMessage(9, (MessageNano)value);
        }
        if (valueCase == 10) {
            output.writeMessage(10, (MessageNano)value);
        }
        if (valueCase == 11) {
            output.writeMessage(11, (MessageNano)value);
        }
        if (valueCase == 12) {
            output.writeMessage(12, (MessageNano)value);
        }
        if (valueCase == 13) {
            output.writeMessage(13, (MessageNano)value);
        }
        if (valueCase == 14) {
            output.writeMessage(14, (MessageNano)value);
        }
        if (valueCase == 15) {
            output.writeMessage(15, (MessageNano)value);
        }
        if (valueCase == 18) {
            output.writeMessage(18, (MessageNano)value);
        }
        if (valueCase == 19) {
            output.writeMessage(19, (MessageNano)value);
        }
        if (valueCase == 20) {
            output.writeMessage(20, (MessageNano)value);
        }
        if (valueCase == 21) {
            output.writeMessage(21, (MessageNano)value);
        }
        if (valueCase == 22) {
            output.writeMessage(22, (MessageNano)value);
        }
        if (valueCase == 23) {
            output.writeMessage(23, (MessageNano)value);
        }
        if (valueCase == 24) {
            output.writeMessage(24, (MessageNano)value);
        }
        if (valueCase == 25) {
            output.writeMessage(25, (MessageNano)value);
        }
        if (valueCase == 26) {
            output.writeMessage(26, (MessageNano)value);
        }
        if (valueCase == 27) {
            output.writeMessage(27, (MessageNano)value);
        }
        if (!label.equals("")) {
            output.writeString(30, label);
        }
        if (!uri.equals("")) {
            output.writeString(31, uri);
        }
        if (!summary.equals("")) {
            output.writeString(32, summary);
        }
        super.writeTo(output);
    }

    /**
     * Restores every field to the value computeSerializedSize() and writeTo() skip, so a reset envelope writes none of its
     * own fields; it also sets inherited cachedSize to -1.
     */
    public QueryEnvelope reset() {
        kind = 0;
        // Strings go back to "" rather than null, since the size and write methods call equals on
        // them.
        label = "";
        uri = "";
        summary = "";
        clearValue();
        cachedSize = -1;
        return this;
    }

    /**
     * Leaves kind and the strings as they are; only the payload pair is cleared.
     */
    public QueryEnvelope clearValue() {
        valueCase = 0;
        value = null;
        return this;
    }

    /**
     * Reads tags until 0 or until WireFormatNano.parseUnknownField returns false. Scalar and string fields keep the last
     * value read; nested messages follow the reuse rule below.
     */
    @Override
    public QueryEnvelope mergeFrom(CodedInputByteBufferNano input) throws IOException {
        for (; ; ) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 (1 × 8 + 0), the number writeTo() uses for kind.
                case 8:
                    // Example: kind2 = 29 matches no case and kind keeps its previous value; kind2
                    // = 255 or 0 is stored.
                    int kind2 = input.readInt32();
                    // values outside the known range are ignored
                    switch (kind2) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 20:
                        case 21:
                        case 22:
                        case 23:
                        case 24:
                        case 25:
                        case 26:
                        case 27:
                        case 28:
                        case 255:
                        case 0:
                        {
                            kind = kind2;
                            break;
                        }
                    }
                    break;
                // 18 = 2 × 8 + 2. Reuse rule: when the current case already is 2 the held ItemList
                // is merged into, so its items grow; any other case is dropped and replaced by a
                // fresh ItemList.
                case 18: {
                        if (valueCase != 2) {
                            value = new ItemList();
                        }
                        input.readMessage((MessageNano)value);
                        valueCase = 2;
                        break;
                    }
                case 26: {
                        if (valueCase != 3) {
                            value = new RecordList();
                        }
                        input.readMessage((MessageNano)value);
                        valueCase = 3;
                        break;
                    }
                case 34: {
                        if (valueCase != 4) {
                            value = new AnnotationList();
                        }
                        input.readMessage((MessageNano)value);
                        valueCase = 4;
                        break;
                    }
                case 42: {
                        if (valueCase != 5) {
                            value = new SampleList();
                        }
                        input.readMessage((MessageNano)value);
                        valueCase = 5;
                        break;
                    }
                // 50 = 6 × 8 + 2, a BucketList under the same reuse rule.
                case 50: {
                        if (valueCase != 6) {
                            value = new BucketList();
                        }
                        input.readMessage((MessageNano)value);
                        valueCase = 6;
                        break;
                    }
                case 58: {
                        if (valueCase != 7) {
                            value = new TagList();
                        }
                        input.readMessage((MessageNano)value);
                        valueCase = 7;
                        break;
                    }
                case 66: {
                        if (valueCase != 8) {
                            value = new AltTagList();
                        }
                        input.readMessage((MessageNano)value);
                        valueCase = 8;
                        break;
                    }
                case 74: {
                        if (valueCase != 9) {
                            value = new ScoreList();
                        }
                        input.readMessage((MessageNano)value);
                        valueCase = 9;
                        break;
                    }
                // 82 = 10 × 8 + 2; a held Header is merged into, so its scalars take the newer
                // values and its Table gains cells.
                case 82: {
                        if (valueCase != 10) {
                            value = new Header();
                        }
                        input.readMessage((MessageNano)value);
                        valueCase = 10;
                        break;
                    }
                case 90: {
                        if (valueCase != 11) {
                            value = new Trailer();
                        }
                        input.readMessage((MessageNano)value);
                        valueCase = 11;
                        break;
                    }
                case 98: {
                        if (valueCase != 12) {
                            value = new Frame();
                        }
                        input.readMessage((MessageNano)value);
                        valueCase = 12;
                        break;
                    }
                case 106: {
                        if (valueCase != 13) {
                            value = new Outline2();
                        }
                        input.readMessage((MessageNano)value);
                        valueCase = 13;
                        break;
                    }
                case 114: {
                        if (valueCase != 14) {
                            value = new Margin();
                        }
                        input.readMessage((MessageNano)value);
                        valueCase = 14;
                        break;
                    }
                case 122: {
                        if (valueCase != 15) {
                            value = new Padding();
                        }
                        input.readMessage((MessageNano)value);
                        valueCase = 15;
                        break;
                    }
                // 146 = 18 × 8 + 2, the first payload with a two-byte tag.
                case 146: {
                        if (valueCase != 18) {
                            value = new Variant();
                        }
                        input.readMessage((MessageNano)value);
                        valueCase = 18;
                        break;
                    }
                case 154: {
                        if (valueCase != 19) {
                            value = new Range();
                        }
                        input.readMessage((MessageNano)value);
                        valueCase = 19;
                        break;
                    }
                case 162: {
                        if (valueCase != 20) {
                            value = new PointList();
                        }
                        input.readMessage((MessageNano)value);
                        valueCase = 20;
                        break;
                    }
                case 170: {
                        if (valueCase != 21) {
                            value = new MarkerList();
                        }
                        input.readMessage((MessageNano)value);
                        valueCase = 21;
                        break;
                    }
                case 178: {
                        if (valueCase != 22) {
                            value = new LabelList();
                        }
                        input.readMessage((MessageNano)value);
                        valueCase = 22;
                        break;
                    }
                case 186: {
                        if (valueCase != 23) {
                            value = new FontList();
                        }
                        input.readMessage((MessageNano)value);
                        valueCase = 23;
                        break;
                    }
                case 194: {
                        if (valueCase != 24) {
                            value = new ShapeList();
                        }
                        input.readMessage((MessageNano)value);
                        valueCase = 24;
                        break;
                    }
                case 202: {
                        if (valueCase != 25) {
                            value = new ColorList();
                        }
                        input.readMessage((MessageNano)value);
                        valueCase = 25;
                        break;
                    }
                case 210: {
                        if (valueCase != 26) {
                            value = new StopList();
                        }
                        input.readMessage((MessageNano)value);
                        valueCase = 26;
                        break;
                    }
                case 218: {
                        if (valueCase != 27) {
                            value = new GlyphList();
                        }
                        input.readMessage((MessageNano)value);
                        valueCase = 27;
                        break;
                    }
                // 242, 250 and 258 are fields 30, 31 and 32 as length-delimited strings; each
                // keeps the last value read.
                case 242:
                    label = input.readString();
                    break;
                case 250:
                    uri = input.readString();
                    break;
                case 258:
                    summary = input.readString();
                    break;
                default:
                    // Any tag not listed above, such as one for field 16 or 17, is skipped here
                    // and not kept.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Returns null when another payload, or none, is set.
     */
    public StopList getStopList() {
        return valueCase == 26 ? (StopList) value : null;
    }

    public GlyphList getGlyphList() {
        return valueCase == 27 ? (GlyphList) value : null;
    }

    public LabelList getLabelList() {
        return valueCase == 22 ? (LabelList) value : null;
    }

    public FontList getFontList() {
        return valueCase == 23 ? (FontList) value : null;
    }

    /**
     * throw null raises a NullPointerException before any change; on success the previous payload
     * is dropped, whatever its case.
     */
    public QueryEnvelope setHeader(Header item) {
        if (item == null) {
            throw null;
        }
        valueCase = 10;
        value = item;
        return this;
    }

    public QueryEnvelope setTrailer(Trailer item) {
        if (item == null) {
            throw null;
        }
        valueCase = 11;
        value = item;
        return this;
    }

    public QueryEnvelope setFrame(Frame item) {
        if (item == null) {
            throw null;
        }
        valueCase = 12;
        value = item;
        return this;
    }

    /**
     * Same null rule; the list is stored as given, so later edits to it show in the next write.
     */
    public QueryEnvelope setItemList(ItemList item) {
        if (item == null) {
            throw null;
        }
        valueCase = 2;
        value = item;
        return this;
    }

    public QueryEnvelope setRecordList(RecordList item) {
        if (item == null) {
            throw null;
        }
        valueCase = 3;
        value = item;
        return this;
    }

    public QueryEnvelope setAltTagList(AltTagList item) {
        if (item == null) {
            throw null;
        }
        valueCase = 8;
        value = item;
        return this;
    }

    public QueryEnvelope setAnnotationList(AnnotationList item) {
        if (item == null) {
            throw null;
        }
        valueCase = 4;
        value = item;
        return this;
    }

    public QueryEnvelope setSampleList(SampleList item) {
        if (item == null) {
            throw null;
        }
        valueCase = 5;
        value = item;
        return this;
    }

    public QueryEnvelope setBucketList(BucketList item) {
        if (item == null) {
            throw null;
        }
        valueCase = 6;
        value = item;
        return this;
    }

    public QueryEnvelope setShapeList(ShapeList item) {
        if (item == null) {
            throw null;
        }
        valueCase = 24;
        value = item;
        return this;
    }

    public QueryEnvelope setColorList(ColorList item) {
        if (item == null) {
            throw null;
        }
        valueCase = 25;
        value = item;
        return this;
    }

    public QueryEnvelope setPointList(PointList item) {
        if (item == null) {
            throw null;
        }
        valueCase = 20;
        value = item;
        return this;
    }

    public QueryEnvelope setMarkerList(MarkerList item) {
        if (item == null) {
            throw null;
        }
        valueCase = 21;
        value = item;
        return this;
    }

    public QueryEnvelope setStopList(StopList item) {
        if (item == null) {
            throw null;
        }
        valueCase = 26;
        value = item;
        return this;
    }

    public QueryEnvelope setGlyphList(GlyphList item) {
        if (item == null) {
            throw null;
        }
        valueCase = 27;
        value = item;
        return this;
    }

    public QueryEnvelope setLabelList(LabelList item) {
        if (item == null) {
            throw null;
        }
        valueCase = 22;
        value = item;
        return this;
    }

    public QueryEnvelope setFontList(FontList item) {
        if (item == null) {
            throw null;
        }
        valueCase = 23;
        value = item;
        return this;
    }

    /**
     * null unless the case is 10.
     */
    public Header getHeader() {
        return valueCase == 10 ? (Header) value : null;
    }

    public Frame getFrame() {
        return valueCase == 12 ? (Frame) value : null;
    }

    /**
     * Returns the case-13 Outline2, or null under any other case.
     */
    public Outline2 getOutline() {
        return valueCase == 13 ? (Outline2) value : null;
    }

    public Margin getMargin() {
        return valueCase == 14 ? (Margin) value : null;
    }

    public ItemList getItemList() {
        return valueCase == 2 ? (ItemList) value : null;
    }

    public RecordList getRecordList() {
        return valueCase == 3 ? (RecordList) value : null;
    }

    public TagList getTagList() {
        return valueCase == 7 ? (TagList) value : null;
    }

    public AltTagList getAltTagList() {
        return valueCase == 8 ? (AltTagList) value : null;
    }

    public AnnotationList getAnnotationList() {
        return valueCase == 4 ? (AnnotationList) value : null;
    }

    public BucketList getBucketList() {
        return valueCase == 6 ? (BucketList) value : null;
    }

    public ShapeList getShapeList() {
        return valueCase == 24 ? (ShapeList) value : null;
    }

    public ColorList getColorList() {
        return valueCase == 25 ? (ColorList) value : null;
    }

    public PointList getPointList() {
        return valueCase == 20 ? (PointList) value : null;
    }

    /**
     * null unless the case is 21.
     */
    public MarkerList getMarkerList() {
        return valueCase == 21 ? (MarkerList) value : null;
    }

}
