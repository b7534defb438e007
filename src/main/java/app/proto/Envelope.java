/*
 * Models a nested tree of protocol buffer messages on the protobuf-nano runtime. Envelope carries
 * a kind code and at most one payload chosen from six message types. Two of those, Wrapper and
 * Container, repeat the same kind-plus-one-payload shape over seven smaller messages each. Every
 * message starts from clear(), which sets field defaults and marks the cached size unknown.
 * mergeFrom reads tags until the input or the enclosing length limit runs out, sends each known
 * tag to its field and skips the rest. computeSerializedSize and writeTo walk the same fields in
 * the same order and leave out default values, while payloadCase and payload together record which
 * field number is present and the object that holds it.
 */
package app.proto;

import java.io.IOException;
import java.util.Arrays;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Top-level message: kind is field 1, and fields 2 to 7 form a one-of whose slots map to
 * EmptyMessage, Caption, Wrapper, Container, Chunk and Bytes in that order. Only the slot named by
 * payloadCase is sized or written, so a payload object paired with a non-matching payloadCase is
 * left out of the output.
 */
public final class Envelope extends MessageNano {
    /**
     * Message with no fields. Its parser consumes whatever bytes it is given and keeps none of
     * them, and it does not override sizing or writing, so as Envelope slot 2 only its presence
     * carries information.
     */
    public static final class EmptyMessage extends MessageNano {
        public EmptyMessage clear() {
            // Setting the cached size to -1 marks it unknown, so the next size query recomputes
            // instead of reusing a length measured before the reset; returning this lets calls
            // chain.
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessage mergeFrom(CodedInputByteBufferNano reader) throws IOException {
            int tag;
            // readTag yields 0 at the end of the buffer, or at the end of the length limit that
            // readMessage sets for an embedded message, and that ends the loop. Every other tag is
            // skipped by parseUnknownField, which returns false only for an end-group tag, so the
            // loop stops there as well.
            do {
                tag = reader.readTag();
                if (tag == 0) break;
            } while (WireFormatNano.parseUnknownField(reader, tag));
            return this;
        }

        /**
         * Constructors call clear() so a fresh instance and a reset one are in the same state,
         * including the -1 cached size.
         */
        public EmptyMessage() {
            clear();
        }
    }

    /**
     * Three scalar fields: title as field 1 and subtitle as field 2, both strings, and highlighted
     * as boolean field 3; each is omitted from the output while it holds its default.
     */
    public static final class Caption extends MessageNano {
        public String title;
        public String subtitle;
        public boolean highlighted;

        public Caption clear() {
            title = "";
            subtitle = "";
            highlighted = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public Caption mergeFrom(CodedInputByteBufferNano reader) throws IOException {
            while (true) {
                int tag = reader.readTag();
                // A tag is the field number shifted left three bits, ORed with the wire type: 10
                // is field 1 with wire type 2 (length-delimited), 18 is field 2 the same way, and
                // 24 is field 3 with wire type 0 (varint). A known field arriving with another
                // wire type, for example field 1 as tag 8, matches no case and is skipped by the
                // default branch.
                switch (tag) {
                    case 0: return this;
                    case 10: {
                        // When the same field appears twice, the later string overwrites the
                        // earlier one rather than being combined with it.
                        title = reader.readString();
                        break;
                    }
                    case 18: {
                        subtitle = reader.readString();
                        break;
                    }
                    case 24: {
                        // readBool treats any nonzero varint as true.
                        highlighted = reader.readBool();
                        break;
                    }
                    default: {
                        // Unknown fields are skipped and not stored, so they are gone if this
                        // object is written again; an end-group tag ends the parse early.
                        if (!WireFormatNano.parseUnknownField(reader, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            // Adds each non-default field's tag-plus-value length on top of the base class count.
            // Example: title "ab" and highlighted true give 1 tag byte + 1 length byte + 2 data
            // bytes = 4, plus 2 for the boolean, 6 bytes in all, matching exactly what writeTo
            // emits.
            int size = super.computeSerializedSize();
            // title is dereferenced here, so it must be non-null; an empty title counts as unset
            // and contributes nothing, and a parser reading the result gets the value set by
            // clear() back.
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, title);
            }
            if (!subtitle.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, subtitle);
            }
            if (highlighted) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, highlighted);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano writer) throws IOException {
            // Checks the same conditions in the same order as computeSerializedSize; any
            // divergence would make an enclosing message's length prefix disagree with the bytes
            // actually written.
            if (!title.equals("")) {
                writer.writeString(1, title);
            }
            if (!subtitle.equals("")) {
                writer.writeString(2, subtitle);
            }
            if (highlighted) {
                writer.writeBool(3, highlighted);
            }
            // The base class's part goes after this message's own fields, mirroring how sizing
            // starts from super.computeSerializedSize().
            super.writeTo(writer);
        }

        public Caption() {
            clear();
        }
    }

    /**
     * Holder with kind as field 1 and a one-of over fields 2 to 8. The slot numbers do not follow
     * declaration order: 2 is Marker, 3 Sentinel, 4 Stub, 5 Counter, 6 Record, 7 Index and 8 Rank.
     */
    public static final class Wrapper extends MessageNano {
        /**
         * Single int32 field 1. A count of 5 serializes as tag 8 plus a one-byte varint, 2 bytes;
         * a negative count such as -1 is sign-extended to a ten-byte varint, 11 bytes in total.
         */
        public static final class Counter extends MessageNano {
            public int count;

            public Counter clear() {
                count = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            public Counter mergeFrom(CodedInputByteBufferNano reader) throws IOException {
                while (true) {
                    int tag = reader.readTag();
                    switch (tag) {
                        case 0: return this;
                        case 8: {
                            // readInt32 reads a varint and keeps its low 32 bits; if field 1
                            // repeats, the last value stays.
                            count = reader.readInt32();
                            break;
                        }
                        default: {
                            if (!WireFormatNano.parseUnknownField(reader, tag)) {
                                return this;
                            }
                        }
                    }
                }
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Zero is the default and is omitted, so a Counter holding 0 has an empty body and
                // parses back as 0 through clear().
                if (count != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, count);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano writer) throws IOException {
                if (count != 0) {
                    writer.writeInt32(1, count);
                }
                super.writeTo(writer);
            }

            public Counter() {
                clear();
            }
        }
        /**
         * Same layout as Counter: one int32 field 1, omitted when zero, used as Wrapper slot 7.
         */
        public static final class Index extends MessageNano {
            public int index;

            public Index clear() {
                index = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            public Index mergeFrom(CodedInputByteBufferNano reader) throws IOException {
                while (true) {
                    int tag = reader.readTag();
                    switch (tag) {
                        case 0: return this;
                        case 8: {
                            index = reader.readInt32();
                            break;
                        }
                        default: {
                            if (!WireFormatNano.parseUnknownField(reader, tag)) {
                                return this;
                            }
                        }
                    }
                }
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (index != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, index);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano writer) throws IOException {
                if (index != 0) {
                    writer.writeInt32(1, index);
                }
                super.writeTo(writer);
            }

            public Index() {
                clear();
            }
        }
        /**
         * Fieldless like EmptyMessage; as Wrapper slot 4 it is written as tag 34 followed by its
         * length, and its parser discards any content it is handed.
         */
        public static final class Stub extends MessageNano {
            public Stub clear() {
                cachedSize = -1;
                return this;
            }

            @Override
            public Stub mergeFrom(CodedInputByteBufferNano reader) throws IOException {
                int tag;
                do {
                    tag = reader.readTag();
                    if (tag == 0) break;
                } while (WireFormatNano.parseUnknownField(reader, tag));
                return this;
            }

            public Stub() {
                clear();
            }
        }
        /**
         * Fieldless message used as Wrapper slot 2; parsing skips all content until the end of its
         * length limit.
         */
        public static final class Marker extends MessageNano {
            public Marker clear() {
                cachedSize = -1;
                return this;
            }

            @Override
            public Marker mergeFrom(CodedInputByteBufferNano reader) throws IOException {
                int tag;
                do {
                    tag = reader.readTag();
                    if (tag == 0) break;
                } while (WireFormatNano.parseUnknownField(reader, tag));
                return this;
            }

            public Marker() {
                clear();
            }
        }
        /**
         * Fieldless message used as Wrapper slot 3, with the same skip-everything parser as
         * Marker.
         */
        public static final class Sentinel extends MessageNano {
            public Sentinel clear() {
                cachedSize = -1;
                return this;
            }

            @Override
            public Sentinel mergeFrom(CodedInputByteBufferNano reader) throws IOException {
                int tag;
                do {
                    tag = reader.readTag();
                    if (tag == 0) break;
                } while (WireFormatNano.parseUnknownField(reader, tag));
                return this;
            }

            public Sentinel() {
                clear();
            }
        }
        /**
         * One int32 field 1, used as Wrapper slot 8; zero is the default and is not written.
         */
        public static final class Rank extends MessageNano {
            public int rank;

            public Rank clear() {
                rank = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            public Rank mergeFrom(CodedInputByteBufferNano reader) throws IOException {
                while (true) {
                    int tag = reader.readTag();
                    switch (tag) {
                        case 0: return this;
                        case 8: {
                            rank = reader.readInt32();
                            break;
                        }
                        default: {
                            if (!WireFormatNano.parseUnknownField(reader, tag)) {
                                return this;
                            }
                        }
                    }
                }
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (rank != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, rank);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano writer) throws IOException {
                if (rank != 0) {
                    writer.writeInt32(1, rank);
                }
                super.writeTo(writer);
            }

            public Rank() {
                clear();
            }
        }
        /**
         * A string name as field 1 followed by five int32 fields numbered 2 to 6; all six are
         * omitted from the output while at their defaults, and none is range-checked on parse.
         */
        public static final class Record extends MessageNano {
            public String name;
            public int width;
            public int height;
            public int depth;
            public int weight;
            public int rating;

            public Record clear() {
                name = "";
                width = 0;
                height = 0;
                depth = 0;
                weight = 0;
                rating = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            public Record mergeFrom(CodedInputByteBufferNano reader) throws IOException {
                while (true) {
                    int tag = reader.readTag();
                    // Varint tags step by 8 because each field number is shifted left three bits:
                    // 16, 24, 32, 40 and 48 are fields 2 to 6, while 10 is field 1 with the
                    // length-delimited wire type used for strings.
                    switch (tag) {
                        case 0: return this;
                        case 10: {
                            name = reader.readString();
                            break;
                        }
                        case 16: {
                            width = reader.readInt32();
                            break;
                        }
                        case 24: {
                            height = reader.readInt32();
                            break;
                        }
                        case 32: {
                            depth = reader.readInt32();
                            break;
                        }
                        case 40: {
                            weight = reader.readInt32();
                            break;
                        }
                        case 48: {
                            rating = reader.readInt32();
                            break;
                        }
                        default: {
                            if (!WireFormatNano.parseUnknownField(reader, tag)) {
                                return this;
                            }
                        }
                    }
                }
            }

            @Override
            public int computeSerializedSize() {
                // Example: width 3 and rating 300 with everything else default give 2 bytes for
                // width (tag 16, varint 3) and 3 bytes for rating (tag 48, then two varint bytes
                // since 300 is at least 128), 5 bytes total.
                int size = super.computeSerializedSize();
                if (!name.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, name);
                }
                if (width != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(2, width);
                }
                if (height != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(3, height);
                }
                if (depth != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(4, depth);
                }
                if (weight != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(5, weight);
                }
                if (rating != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(6, rating);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano writer) throws IOException {
                // Fields go out in ascending field-number order, the same order in which
                // computeSerializedSize counts them.
                if (!name.equals("")) {
                    writer.writeString(1, name);
                }
                if (width != 0) {
                    writer.writeInt32(2, width);
                }
                if (height != 0) {
                    writer.writeInt32(3, height);
                }
                if (depth != 0) {
                    writer.writeInt32(4, depth);
                }
                if (weight != 0) {
                    writer.writeInt32(5, weight);
                }
                if (rating != 0) {
                    writer.writeInt32(6, rating);
                }
                super.writeTo(writer);
            }

            public Record() {
                clear();
            }
        }

        /**
         * Field 1 of Wrapper. mergeFrom only stores 0 to 7 or 255, but a value assigned directly
         * is not checked and any nonzero value is written as it stands.
         */
        public int kind;
        /**
         * 0 means no payload; otherwise it holds the field number (2 to 8) of the one-of slot that
         * is filled. It must agree with the runtime type of payload, since sizing and writing take
         * the tag from this number and write payload under it whatever nested type it is.
         */
        public int payloadCase = 0;
        /**
         * The one nested message of the one-of, or null when payloadCase is 0.
         */
        public Object payload;

        public Wrapper clear() {
            kind = 0;
            // Resets the one-of through clearPayload so payloadCase and payload are cleared
            // together.
            clearPayload();
            cachedSize = -1;
            return this;
        }

        /**
         * Empties the one-of while leaving kind untouched; returns this for chaining.
         */
        public Wrapper clearPayload() {
            payloadCase = 0;
            payload = null;
            return this;
        }

        @Override
        public Wrapper mergeFrom(CodedInputByteBufferNano reader) throws IOException {
            while (true) {
                int tag = reader.readTag();
                switch (tag) {
                    case 0: return this;
                    case 8: {
                        // The varint is always consumed so the reader stays aligned, but only 0 to
                        // 7 and 255 are stored. A value of 9, for example, leaves kind as it was,
                        // 0 on a fresh object, and it is then not written back out.
                        int value = reader.readInt32();
                        switch (value) {
                            case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 255: {
                                kind = value;
                                break;
                            }
                            default: {
                            }
                        }
                        break;
                    }
                    case 18: {
                        // If slot 2 already holds a Marker, readMessage merges the new bytes into
                        // it; any other current slot is discarded and replaced by a fresh Marker.
                        // So field 2 arriving twice merges, while field 2 followed by field 5
                        // leaves only the Counter with payloadCase 5.
                        if (payloadCase != 2) {
                            payload = new Marker();
                        }
                        // readMessage reads a length prefix and limits the nested mergeFrom to
                        // that many bytes, which is why the nested parser sees tag 0 at the end of
                        // its own body.
                        reader.readMessage((MessageNano) payload);
                        // Recorded after the nested read so the slot number matches the object now
                        // held in payload.
                        payloadCase = 2;
                        break;
                    }
                    case 26: {
                        if (payloadCase != 3) {
                            payload = new Sentinel();
                        }
                        reader.readMessage((MessageNano) payload);
                        payloadCase = 3;
                        break;
                    }
                    case 34: {
                        if (payloadCase != 4) {
                            payload = new Stub();
                        }
                        reader.readMessage((MessageNano) payload);
                        payloadCase = 4;
                        break;
                    }
                    case 42: {
                        if (payloadCase != 5) {
                            payload = new Counter();
                        }
                        reader.readMessage((MessageNano) payload);
                        // Merging into an existing Counter keeps last-wins behaviour per field:
                        // two Counter entries with count 3 and then 7 end as one Counter with
                        // count 7.
                        payloadCase = 5;
                        break;
                    }
                    case 50: {
                        if (payloadCase != 6) {
                            // A fresh Record starts from clear(), so fields absent from this entry
                            // stay at their defaults.
                            payload = new Record();
                        }
                        reader.readMessage((MessageNano) payload);
                        payloadCase = 6;
                        break;
                    }
                    case 58: {
                        if (payloadCase != 7) {
                            payload = new Index();
                        }
                        reader.readMessage((MessageNano) payload);
                        payloadCase = 7;
                        break;
                    }
                    case 66: {
                        if (payloadCase != 8) {
                            payload = new Rank();
                        }
                        reader.readMessage((MessageNano) payload);
                        payloadCase = 8;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(reader, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            // payloadCase holds a single value, so at most one of the branches below adds bytes.
            // Example: kind 1 with a Counter of count 5 gives 2 bytes for kind plus 1 tag byte, 1
            // length byte and the Counter's 2 body bytes, 6 bytes total.
            int size = super.computeSerializedSize();
            if (kind != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
            }
            if (payloadCase == 2) {
                // computeMessageSize counts the tag, the length varint and the nested message's
                // size, and stores that size in the nested object's cache, which writeMessage
                // later uses as the length prefix.
                size += CodedOutputByteBufferNano.computeMessageSize(2, (MessageNano) payload);
            }
            if (payloadCase == 3) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, (MessageNano) payload);
            }
            if (payloadCase == 4) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, (MessageNano) payload);
            }
            if (payloadCase == 5) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, (MessageNano) payload);
            }
            if (payloadCase == 6) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, (MessageNano) payload);
            }
            if (payloadCase == 7) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, (MessageNano) payload);
            }
            if (payloadCase == 8) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, (MessageNano) payload);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano writer) throws IOException {
            // Emits kind and then the single present slot, using exactly the conditions that
            // computeSerializedSize counted.
            if (kind != 0) {
                writer.writeInt32(1, kind);
            }
            if (payloadCase == 2) {
                writer.writeMessage(2, (MessageNano) payload);
            }
            if (payloadCase == 3) {
                writer.writeMessage(3, (MessageNano) payload);
            }
            if (payloadCase == 4) {
                writer.writeMessage(4, (MessageNano) payload);
            }
            if (payloadCase == 5) {
                writer.writeMessage(5, (MessageNano) payload);
            }
            if (payloadCase == 6) {
                writer.writeMessage(6, (MessageNano) payload);
            }
            if (payloadCase == 7) {
                writer.writeMessage(7, (MessageNano) payload);
            }
            if (payloadCase == 8) {
                writer.writeMessage(8, (MessageNano) payload);
            }
            super.writeTo(writer);
        }

        public Wrapper() {
            clear();
        }
    }
    /**
     * Holder with the same kind-plus-one-of shape as Wrapper, over Range (2), Triple (3), Blob
     * (4), Level (5), Point (6), Ordinal (7) and Tier (8). Its own kind accepts 0 to 7 and 255
     * when parsed.
     */
    public static final class Container extends MessageNano {
        /**
         * Two int32 fields: low (field 1), which the parser only stores when it is 0 to 8 or 255,
         * and high (field 2), stored as read.
         */
        public static final class Range extends MessageNano {
            public int low;
            public int high;

            public Range clear() {
                low = 0;
                high = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            public Range mergeFrom(CodedInputByteBufferNano reader) throws IOException {
                while (true) {
                    int tag = reader.readTag();
                    switch (tag) {
                        case 0: return this;
                        case 8: {
                            // Out-of-set values are consumed and dropped: low arriving as 12
                            // leaves the earlier value, 0 on a fresh Range, in place.
                            int value = reader.readInt32();
                            switch (value) {
                                case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 255: {
                                    low = value;
                                    break;
                                }
                                default: {
                                }
                            }
                            break;
                        }
                        case 16: {
                            high = reader.readInt32();
                            break;
                        }
                        default: {
                            if (!WireFormatNano.parseUnknownField(reader, tag)) {
                                return this;
                            }
                        }
                    }
                }
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (low != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, low);
                }
                if (high != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(2, high);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano writer) throws IOException {
                if (low != 0) {
                    writer.writeInt32(1, low);
                }
                if (high != 0) {
                    writer.writeInt32(2, high);
                }
                super.writeTo(writer);
            }

            public Range() {
                clear();
            }
        }
        /**
         * Three int32 fields; only first (field 1) is limited by the parser to 0 to 8 or 255,
         * while second and third take any value read.
         */
        public static final class Triple extends MessageNano {
            public int first;
            public int second;
            public int third;

            public Triple clear() {
                first = 0;
                second = 0;
                third = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            public Triple mergeFrom(CodedInputByteBufferNano reader) throws IOException {
                while (true) {
                    int tag = reader.readTag();
                    switch (tag) {
                        case 0: return this;
                        case 8: {
                            int value = reader.readInt32();
                            switch (value) {
                                case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 255: {
                                    first = value;
                                    break;
                                }
                                default: {
                                }
                            }
                            break;
                        }
                        case 16: {
                            second = reader.readInt32();
                            break;
                        }
                        case 24: {
                            third = reader.readInt32();
                            break;
                        }
                        default: {
                            if (!WireFormatNano.parseUnknownField(reader, tag)) {
                                return this;
                            }
                        }
                    }
                }
            }

            @Override
            public int computeSerializedSize() {
                // Example: first 2 and third 5 give two 2-byte entries, 4 bytes, while a zero
                // second adds nothing.
                int size = super.computeSerializedSize();
                if (first != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, first);
                }
                if (second != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(2, second);
                }
                if (third != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(3, third);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano writer) throws IOException {
                if (first != 0) {
                    writer.writeInt32(1, first);
                }
                if (second != 0) {
                    writer.writeInt32(2, second);
                }
                if (third != 0) {
                    writer.writeInt32(3, third);
                }
                super.writeTo(writer);
            }

            public Triple() {
                clear();
            }
        }
        /**
         * flags (field 1, limited to 0 to 8 or 255 on parse), offset and length as int32 fields 2
         * and 3, a 64-bit timestamp as field 4 and raw bytes as field 5, tag 42.
         */
        public static final class Blob extends MessageNano {
            public int flags;
            public int offset;
            public int length;
            public long timestamp;
            public byte[] data;

            public Blob clear() {
                flags = 0;
                offset = 0;
                length = 0;
                timestamp = 0L;
                data = WireFormatNano.EMPTY_BYTES;
                cachedSize = -1;
                return this;
            }

            @Override
            public Blob mergeFrom(CodedInputByteBufferNano reader) throws IOException {
                while (true) {
                    int tag = reader.readTag();
                    switch (tag) {
                        case 0: return this;
                        case 8: {
                            int value = reader.readInt32();
                            switch (value) {
                                case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 255: {
                                    flags = value;
                                    break;
                                }
                                default: {
                                }
                            }
                            break;
                        }
                        case 16: {
                            offset = reader.readInt32();
                            break;
                        }
                        case 24: {
                            length = reader.readInt32();
                            break;
                        }
                        case 32: {
                            // Tag 32 is field 4 as a varint; readInt64 keeps the full 64 bits, so
                            // values beyond the int32 range survive.
                            timestamp = reader.readInt64();
                            break;
                        }
                        case 42: {
                            // A repeated field 5 replaces the earlier bytes rather than appending
                            // to them.
                            data = reader.readBytes();
                            break;
                        }
                        default: {
                            if (!WireFormatNano.parseUnknownField(reader, tag)) {
                                return this;
                            }
                        }
                    }
                }
            }

            @Override
            public int computeSerializedSize() {
                // Example: offset 1 and 3 data bytes give 2 bytes for the offset plus 1 tag byte,
                // 1 length byte and 3 data bytes, 7 bytes total.
                int size = super.computeSerializedSize();
                if (flags != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, flags);
                }
                if (offset != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(2, offset);
                }
                if (length != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(3, length);
                }
                // A zero timestamp is omitted; a negative one takes a ten-byte varint plus its
                // tag.
                if (timestamp != 0L) {
                    size += CodedOutputByteBufferNano.computeInt64Size(4, timestamp);
                }
                // Arrays.equals compares contents, so any zero-length array counts as unset, not
                // only the shared empty instance.
                if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                    size += CodedOutputByteBufferNano.computeBytesSize(5, data);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano writer) throws IOException {
                if (flags != 0) {
                    writer.writeInt32(1, flags);
                }
                if (offset != 0) {
                    writer.writeInt32(2, offset);
                }
                if (length != 0) {
                    writer.writeInt32(3, length);
                }
                if (timestamp != 0L) {
                    writer.writeInt64(4, timestamp);
                }
                if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                    writer.writeBytes(5, data);
                }
                super.writeTo(writer);
            }

            public Blob() {
                clear();
            }
        }
        /**
         * One int32 field 1 that the parser keeps only for 0 to 8 or 255, used as Container slot
         * 5.
         */
        public static final class Level extends MessageNano {
            public int level;

            public Level clear() {
                level = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            public Level mergeFrom(CodedInputByteBufferNano reader) throws IOException {
                while (true) {
                    int tag = reader.readTag();
                    switch (tag) {
                        case 0: return this;
                        case 8: {
                            int value = reader.readInt32();
                            switch (value) {
                                case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 255: {
                                    level = value;
                                    break;
                                }
                                default: {
                                }
                            }
                            break;
                        }
                        default: {
                            if (!WireFormatNano.parseUnknownField(reader, tag)) {
                                return this;
                            }
                        }
                    }
                }
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (level != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, level);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano writer) throws IOException {
                if (level != 0) {
                    writer.writeInt32(1, level);
                }
                super.writeTo(writer);
            }

            public Level() {
                clear();
            }
        }
        /**
         * Three int32 coordinates; the parser limits x (field 1) to 0 to 8 or 255 but keeps y and
         * z as read.
         */
        public static final class Point extends MessageNano {
            public int x;
            public int y;
            public int z;

            public Point clear() {
                x = 0;
                y = 0;
                z = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            public Point mergeFrom(CodedInputByteBufferNano reader) throws IOException {
                while (true) {
                    int tag = reader.readTag();
                    switch (tag) {
                        case 0: return this;
                        case 8: {
                            int value = reader.readInt32();
                            switch (value) {
                                case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 255: {
                                    x = value;
                                    break;
                                }
                                default: {
                                }
                            }
                            break;
                        }
                        case 16: {
                            y = reader.readInt32();
                            break;
                        }
                        case 24: {
                            z = reader.readInt32();
                            break;
                        }
                        default: {
                            if (!WireFormatNano.parseUnknownField(reader, tag)) {
                                return this;
                            }
                        }
                    }
                }
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (x != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, x);
                }
                if (y != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(2, y);
                }
                if (z != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(3, z);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano writer) throws IOException {
                if (x != 0) {
                    writer.writeInt32(1, x);
                }
                if (y != 0) {
                    writer.writeInt32(2, y);
                }
                if (z != 0) {
                    writer.writeInt32(3, z);
                }
                super.writeTo(writer);
            }

            public Point() {
                clear();
            }
        }
        /**
         * Single field 1 with the same 0 to 8 or 255 parse filter as Level, used as Container slot
         * 7.
         */
        public static final class Ordinal extends MessageNano {
            public int ordinal;

            public Ordinal clear() {
                ordinal = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            public Ordinal mergeFrom(CodedInputByteBufferNano reader) throws IOException {
                while (true) {
                    int tag = reader.readTag();
                    switch (tag) {
                        case 0: return this;
                        case 8: {
                            int value = reader.readInt32();
                            switch (value) {
                                case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 255: {
                                    ordinal = value;
                                    break;
                                }
                                default: {
                                }
                            }
                            break;
                        }
                        default: {
                            if (!WireFormatNano.parseUnknownField(reader, tag)) {
                                return this;
                            }
                        }
                    }
                }
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (ordinal != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, ordinal);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano writer) throws IOException {
                if (ordinal != 0) {
                    writer.writeInt32(1, ordinal);
                }
                super.writeTo(writer);
            }

            public Ordinal() {
                clear();
            }
        }
        /**
         * Same one-field shape and filter as Level and Ordinal, used as Container slot 8.
         */
        public static final class Tier extends MessageNano {
            public int tier;

            public Tier clear() {
                tier = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            public Tier mergeFrom(CodedInputByteBufferNano reader) throws IOException {
                while (true) {
                    int tag = reader.readTag();
                    switch (tag) {
                        case 0: return this;
                        case 8: {
                            int value = reader.readInt32();
                            switch (value) {
                                case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 255: {
                                    tier = value;
                                    break;
                                }
                                default: {
                                }
                            }
                            break;
                        }
                        default: {
                            if (!WireFormatNano.parseUnknownField(reader, tag)) {
                                return this;
                            }
                        }
                    }
                }
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (tier != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, tier);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano writer) throws IOException {
                if (tier != 0) {
                    writer.writeInt32(1, tier);
                }
                super.writeTo(writer);
            }

            public Tier() {
                clear();
            }
        }

        /**
         * kind, payloadCase and payload follow the same rules as in Wrapper: payloadCase is 0 or
         * the field number 2 to 8 of the slot held in payload, and must match its type.
         */
        public int kind;
        public int payloadCase = 0;
        public Object payload;

        public Container clear() {
            kind = 0;
            clearPayload();
            cachedSize = -1;
            return this;
        }

        public Container clearPayload() {
            payloadCase = 0;
            payload = null;
            return this;
        }

        @Override
        public Container mergeFrom(CodedInputByteBufferNano reader) throws IOException {
            while (true) {
                int tag = reader.readTag();
                switch (tag) {
                    case 0: return this;
                    case 8: {
                        // Accepts 0 to 7 and 255; the nested types' filters also accept 8, so a
                        // kind of 8 is dropped here although they would store it.
                        int value = reader.readInt32();
                        switch (value) {
                            case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 255: {
                                kind = value;
                                break;
                            }
                            default: {
                            }
                        }
                        break;
                    }
                    case 18: {
                        // Same merge-or-replace rule as Wrapper: a second field 2 merges into the
                        // current Range, while a different slot is replaced by a fresh Range.
                        if (payloadCase != 2) {
                            payload = new Range();
                        }
                        reader.readMessage((MessageNano) payload);
                        payloadCase = 2;
                        break;
                    }
                    case 26: {
                        if (payloadCase != 3) {
                            payload = new Triple();
                        }
                        reader.readMessage((MessageNano) payload);
                        payloadCase = 3;
                        break;
                    }
                    case 34: {
                        if (payloadCase != 4) {
                            // A new Blob begins with empty data and zero numbers, so parsed fields
                            // are layered on defaults.
                            payload = new Blob();
                        }
                        reader.readMessage((MessageNano) payload);
                        payloadCase = 4;
                        break;
                    }
                    case 42: {
                        if (payloadCase != 5) {
                            payload = new Level();
                        }
                        reader.readMessage((MessageNano) payload);
                        payloadCase = 5;
                        break;
                    }
                    case 50: {
                        if (payloadCase != 6) {
                            payload = new Point();
                        }
                        reader.readMessage((MessageNano) payload);
                        payloadCase = 6;
                        break;
                    }
                    case 58: {
                        if (payloadCase != 7) {
                            payload = new Ordinal();
                        }
                        reader.readMessage((MessageNano) payload);
                        payloadCase = 7;
                        break;
                    }
                    case 66: {
                        if (payloadCase != 8) {
                            payload = new Tier();
                        }
                        reader.readMessage((MessageNano) payload);
                        payloadCase = 8;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(reader, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            // At most one payload branch adds bytes; each entry is laid out as tag, length varint,
            // then the nested body.
            int size = super.computeSerializedSize();
            if (kind != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
            }
            if (payloadCase == 2) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, (MessageNano) payload);
            }
            if (payloadCase == 3) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, (MessageNano) payload);
            }
            if (payloadCase == 4) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, (MessageNano) payload);
            }
            if (payloadCase == 5) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, (MessageNano) payload);
            }
            if (payloadCase == 6) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, (MessageNano) payload);
            }
            if (payloadCase == 7) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, (MessageNano) payload);
            }
            if (payloadCase == 8) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, (MessageNano) payload);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano writer) throws IOException {
            // Output order is kind and then the single slot named by payloadCase, as counted by
            // computeSerializedSize.
            if (kind != 0) {
                writer.writeInt32(1, kind);
            }
            if (payloadCase == 2) {
                writer.writeMessage(2, (MessageNano) payload);
            }
            if (payloadCase == 3) {
                writer.writeMessage(3, (MessageNano) payload);
            }
            if (payloadCase == 4) {
                writer.writeMessage(4, (MessageNano) payload);
            }
            if (payloadCase == 5) {
                writer.writeMessage(5, (MessageNano) payload);
            }
            if (payloadCase == 6) {
                writer.writeMessage(6, (MessageNano) payload);
            }
            if (payloadCase == 7) {
                writer.writeMessage(7, (MessageNano) payload);
            }
            if (payloadCase == 8) {
                writer.writeMessage(8, (MessageNano) payload);
            }
            super.writeTo(writer);
        }

        public Container() {
            clear();
        }
    }

    /**
     * Four fields, none filtered on parse: sequence (int32 field 1), size (int32 field 2), data
     * (bytes field 3) and isFinal (bool field 4).
     */
    public static final class Chunk extends MessageNano {
        public int sequence;
        public int size;
        public byte[] data;
        public boolean isFinal;

        public Chunk clear() {
            sequence = 0;
            size = 0;
            data = WireFormatNano.EMPTY_BYTES;
            isFinal = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public Chunk mergeFrom(CodedInputByteBufferNano reader) throws IOException {
            while (true) {
                int tag = reader.readTag();
                switch (tag) {
                    case 0: return this;
                    case 8: {
                        sequence = reader.readInt32();
                        break;
                    }
                    case 16: {
                        size = reader.readInt32();
                        break;
                    }
                    case 26: {
                        data = reader.readBytes();
                        break;
                    }
                    case 32: {
                        // Tag 32 is field 4 as a varint; any nonzero value reads as true.
                        isFinal = reader.readBool();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(reader, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            // The local total is named size and shadows the field of the same name, so the field
            // is reached through this.size; without the prefix the check would test the running
            // total instead.
            int size = super.computeSerializedSize();
            if (sequence != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, sequence);
            }
            if (this.size != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.size);
            }
            // Example: sequence 1, 2 data bytes and isFinal true give 2 + (1 + 1 + 2) + 2 = 8
            // bytes, while a size of 0 adds nothing.
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, data);
            }
            if (isFinal) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, isFinal);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano writer) throws IOException {
            if (sequence != 0) {
                writer.writeInt32(1, sequence);
            }
            if (this.size != 0) {
                writer.writeInt32(2, this.size);
            }
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                writer.writeBytes(3, data);
            }
            if (isFinal) {
                writer.writeBool(4, isFinal);
            }
            super.writeTo(writer);
        }

        public Chunk() {
            clear();
        }
    }
    /**
     * offset (field 1) is stored by the parser only for 0 to 8 or 255, length (field 2) as read,
     * and data (field 3) as raw bytes.
     */
    public static final class Bytes extends MessageNano {
        public int offset;
        public int length;
        public byte[] data;

        public Bytes clear() {
            offset = 0;
            length = 0;
            data = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        @Override
        public Bytes mergeFrom(CodedInputByteBufferNano reader) throws IOException {
            while (true) {
                int tag = reader.readTag();
                switch (tag) {
                    case 0: return this;
                    case 8: {
                        // An offset above 8 other than 255, or any negative one, is read and
                        // discarded, leaving offset unchanged.
                        int value = reader.readInt32();
                        switch (value) {
                            case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 255: {
                                offset = value;
                                break;
                            }
                            default: {
                            }
                        }
                        break;
                    }
                    case 16: {
                        length = reader.readInt32();
                        break;
                    }
                    case 26: {
                        data = reader.readBytes();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(reader, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (offset != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, offset);
            }
            if (length != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, length);
            }
            // A zero-length array is treated as unset, as in Blob and Chunk.
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, data);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano writer) throws IOException {
            if (offset != 0) {
                writer.writeInt32(1, offset);
            }
            if (length != 0) {
                writer.writeInt32(2, length);
            }
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                writer.writeBytes(3, data);
            }
            super.writeTo(writer);
        }

        public Bytes() {
            clear();
        }
    }

    /**
     * Field 1 of the envelope; the parser stores only 0 to 6 or 255, while a value assigned
     * directly is written unchecked when nonzero.
     */
    public int kind;
    /**
     * 0 when no payload is set, otherwise the field number 2 to 7 of the slot held in payload;
     * sizing and writing rely on it matching payload's type.
     */
    public int payloadCase = 0;
    public Object payload;

    /**
     * Returns the envelope to its defaults: kind 0, no payload and an unknown cached size; the
     * constructor relies on this.
     */
    public Envelope clear() {
        kind = 0;
        clearPayload();
        cachedSize = -1;
        return this;
    }

    public Envelope clearPayload() {
        payloadCase = 0;
        payload = null;
        return this;
    }

    @Override
    public Envelope mergeFrom(CodedInputByteBufferNano reader) throws IOException {
        // Reads tags until readTag returns 0 at the end of input; nested payloads go through
        // readMessage, which limits each one to its length prefix so the nested parser stops at
        // its own end.
        while (true) {
            int tag = reader.readTag();
            switch (tag) {
                case 0: return this;
                case 8: {
                    // values outside the known set are skipped
                    int value = reader.readInt32();
                    switch (value) {
                        // The accepted set is narrower than Wrapper's and Container's: a kind of 7
                        // is stored by those holders but dropped here.
                        case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 255: {
                            kind = value;
                            break;
                        }
                        default: {
                        }
                    }
                    break;
                }
                case 18: {
                    // Merging into an existing EmptyMessage changes no data; the entry only
                    // selects the slot, and any different payload already held is discarded.
                    if (payloadCase != 2) {
                        payload = new EmptyMessage();
                    }
                    reader.readMessage((MessageNano) payload);
                    payloadCase = 2;
                    break;
                }
                case 26: {
                    if (payloadCase != 3) {
                        payload = new Caption();
                    }
                    reader.readMessage((MessageNano) payload);
                    payloadCase = 3;
                    break;
                }
                case 34: {
                    if (payloadCase != 4) {
                        // A fresh Wrapper starts with kind 0 and no payload; an existing one at
                        // slot 4 is merged into, so its kind and one-of update under their own
                        // rules.
                        payload = new Wrapper();
                    }
                    reader.readMessage((MessageNano) payload);
                    payloadCase = 4;
                    break;
                }
                case 42: {
                    if (payloadCase != 5) {
                        payload = new Container();
                    }
                    reader.readMessage((MessageNano) payload);
                    payloadCase = 5;
                    break;
                }
                case 50: {
                    if (payloadCase != 6) {
                        payload = new Chunk();
                    }
                    reader.readMessage((MessageNano) payload);
                    payloadCase = 6;
                    break;
                }
                case 58: {
                    if (payloadCase != 7) {
                        payload = new Bytes();
                    }
                    reader.readMessage((MessageNano) payload);
                    payloadCase = 7;
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(reader, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        // Example: kind 2 and a Caption whose title is "ab" give 2 bytes for kind, then 1 tag
        // byte, 1 length byte and the Caption's 4-byte body, 8 bytes total.
        int size = super.computeSerializedSize();
        if (kind != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
        }
        // payloadCase holds one value, so only one of these branches can add bytes; a payloadCase
        // of 1 or of 8 and above matches none and leaves the payload out.
        if (payloadCase == 2) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, (MessageNano) payload);
        }
        if (payloadCase == 3) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, (MessageNano) payload);
        }
        if (payloadCase == 4) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, (MessageNano) payload);
        }
        if (payloadCase == 5) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, (MessageNano) payload);
        }
        if (payloadCase == 6) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, (MessageNano) payload);
        }
        if (payloadCase == 7) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, (MessageNano) payload);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano writer) throws IOException {
        // Writes kind and then the one present slot under the same conditions as
        // computeSerializedSize, so the total length matches the computed size.
        if (kind != 0) {
            writer.writeInt32(1, kind);
        }
        if (payloadCase == 2) {
            writer.writeMessage(2, (MessageNano) payload);
        }
        if (payloadCase == 3) {
            writer.writeMessage(3, (MessageNano) payload);
        }
        if (payloadCase == 4) {
            writer.writeMessage(4, (MessageNano) payload);
        }
        if (payloadCase == 5) {
            writer.writeMessage(5, (MessageNano) payload);
        }
        if (payloadCase == 6) {
            writer.writeMessage(6, (MessageNano) payload);
        }
        if (payloadCase == 7) {
            writer.writeMessage(7, (MessageNano) payload);
        }
        super.writeTo(writer);
    }

    /**
     * Starts from clear() so a new envelope has kind 0 and no payload.
     */
    public Envelope() {
        clear();
    }

}
