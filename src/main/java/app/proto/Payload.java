/*
 * Defines Payload and its nested messages, which encode to and decode from a tagged field stream
 * through the wire.Writer and wire.Reader2 helpers. Payload holds one int plus at most one of
 * sixteen nested messages, chosen by field number. Most classes follow the same cycle: the
 * constructor calls reset to put every field at its default, computeSize and writeTo walk the
 * fields in ascending field number and skip any still at its default, and mergeFrom reads tags in
 * a loop, dispatching on each tag. Fields that hold one of several messages pair an Object with an
 * int case naming the field number that is set, and the writers cast that Object to wire.Message2
 * according to the case. Values read with readInt32 are stored only when they fall in that field's
 * accepted set; any other value is consumed and dropped, and the field keeps what it had.
 */
package app.proto;

import java.util.Arrays;

/**
 * Top-level message. Field 1 is flag, and fields 2 through 17 are alternatives of which at most
 * one is held in value at a time. mergeFrom fills value with a Ping for field 2, then Location,
 * Range, Version, Status, Position, Blob, Size, Level, Request, Timing, Marker, Mode, Rotation,
 * Frame and Span in order up to field 17.
 */
public final class Payload extends wire.Message2 {

    /**
     * Written as field 1 only when nonzero. mergeFrom stores only 0 through 16 or 255 here, but
     * code that assigns flag directly is not held to that set, and writeTo emits whatever nonzero
     * value it finds.
     */
    public int flag;
    /**
     * computeSize and writeTo cast this to wire.Message2 whenever valueCase is 2 through 17, so an
     * object put here by hand must be a wire.Message2 or those calls throw ClassCastException. The
     * exact nested class is not checked on the way out; only the case number decides which field
     * number is written.
     */
    public Object value;
    // field number of the message held in value, 0 when none is set
    public int valueCase = 0;

    /**
     * Fields start from reset rather than from Java defaults alone, so a new Payload already has
     * flag 0, valueCase 0, value null and the inherited memoizedSize at -1 before any read or
     * write.
     */
    public Payload() {
        reset();
    }

    /**
     * Starts from whatever the wire.Message2 base reports and adds each field that writeTo would
     * emit. Both methods test the same conditions, so a field added to one must be added to the
     * other with the same test, or the computed size and the written output would disagree.
     */
    @Override
    public int computeSize() {
        int size = super.computeSize();
        // A zero flag adds nothing, matching writeTo, which omits it. mergeFrom can store a 0 it
        // reads, and the result then looks the same as a flag that was never present.
        if (flag != 0) {
            size += wire.Writer.computeInt32Size(1, flag);
        }
        // The sixteen blocks below compare one int with distinct constants, so at most one of them
        // adds to size. A valueCase of 0, or any number outside 2 through 17, adds nothing for
        // value and never reaches the cast, even when value is not null.
        if (valueCase == 2) {
            size += wire.Writer.computeMessageSize(2, (wire.Message2) value);
        }
        if (valueCase == 3) {
            size += wire.Writer.computeMessageSize(3, (wire.Message2) value);
        }
        if (valueCase == 4) {
            size += wire.Writer.computeMessageSize(4, (wire.Message2) value);
        }
        if (valueCase == 5) {
            size += wire.Writer.computeMessageSize(5, (wire.Message2) value);
        }
        if (valueCase == 6) {
            size += wire.Writer.computeMessageSize(6, (wire.Message2) value);
        }
        if (valueCase == 7) {
            size += wire.Writer.computeMessageSize(7, (wire.Message2) value);
        }
        if (valueCase == 8) {
            size += wire.Writer.computeMessageSize(8, (wire.Message2) value);
        }
        if (valueCase == 9) {
            size += wire.Writer.computeMessageSize(9, (wire.Message2) value);
        }
        if (valueCase == 10) {
            size += wire.Writer.computeMessageSize(10, (wire.Message2) value);
        }
        if (valueCase == 11) {
            size += wire.Writer.computeMessageSize(11, (wire.Message2) value);
        }
        // For example, valueCase 12 sizes value as field 12. mergeFrom produces that case from tag
        // 98, 12 × 8 + 2, with a Timing in value.
        if (valueCase == 12) {
            size += wire.Writer.computeMessageSize(12, (wire.Message2) value);
        }
        if (valueCase == 13) {
            size += wire.Writer.computeMessageSize(13, (wire.Message2) value);
        }
        if (valueCase == 14) {
            size += wire.Writer.computeMessageSize(14, (wire.Message2) value);
        }
        if (valueCase == 15) {
            size += wire.Writer.computeMessageSize(15, (wire.Message2) value);
        }
        if (valueCase == 16) {
            size += wire.Writer.computeMessageSize(16, (wire.Message2) value);
        }
        if (valueCase == 17) {
            size += wire.Writer.computeMessageSize(17, (wire.Message2) value);
        }
        // The total is returned and nothing is stored here. Whether the base class keeps it in
        // memoizedSize depends on code outside this method.
        return size;
    }

    @Override
    public void writeTo(wire.Writer output) {
        // Fields go out in ascending field number: flag first, then the single set alternative.
        // Whatever the base class writes comes last through super.writeTo, so this order and
        // computeSize's conditions must stay in step.
        if (flag != 0) {
            output.writeInt32(1, flag);
        }
        // Uses the same dispatch as computeSize. For example, valueCase 9 writes value as field 9,
        // which mergeFrom later reads back under tag 74 (9 × 8 + 2) into a Size.
        if (valueCase == 2) {
            output.writeMessage(2, (wire.Message2) value);
        }
        if (valueCase == 3) {
            output.writeMessage(3, (wire.Message2) value);
        }
        if (valueCase == 4) {
            output.writeMessage(4, (wire.Message2) value);
        }
        if (valueCase == 5) {
            output.writeMessage(5, (wire.Message2) value);
        }
        if (valueCase == 6) {
            output.writeMessage(6, (wire.Message2) value);
        }
        if (valueCase == 7) {
            output.writeMessage(7, (wire.Message2) value);
        }
        if (valueCase == 8) {
            output.writeMessage(8, (wire.Message2) value);
        }
        if (valueCase == 9) {
            output.writeMessage(9, (wire.Message2) value);
        }
        if (valueCase == 10) {
            output.writeMessage(10, (wire.Message2) value);
        }
        if (valueCase == 11) {
            output.writeMessage(11, (wire.Message2) value);
        }
        if (valueCase == 12) {
            output.writeMessage(12, (wire.Message2) value);
        }
        if (valueCase == 13) {
            output.writeMessage(13, (wire.Message2) value);
        }
        if (valueCase == 14) {
            output.writeMessage(14, (wire.Message2) value);
        }
        if (valueCase == 15) {
            output.writeMessage(15, (wire.Message2) value);
        }
        if (valueCase == 16) {
            output.writeMessage(16, (wire.Message2) value);
        }
        if (valueCase == 17) {
            output.writeMessage(17, (wire.Message2) value);
        }
        // The base writer runs after this class's fields, so anything it writes follows them in
        // the output.
        super.writeTo(output);
    }

    /**
     * Returns this so calls can be chained. mergeFrom never clears fields itself, so a caller that
     * reuses one instance for a fresh read needs reset first, or values absent from the new input
     * stay over from the old one.
     */
    public Payload reset() {
        flag = 0;
        // Clearing through clearValue keeps valueCase and value changing together. Resetting only
        // one of them would leave computeSize and writeTo to cast a stale object, or size a case
        // whose object is gone.
        clearValue();
        // -1 replaces any size stored earlier in the inherited memoizedSize, so no value from
        // before the reset is left in it.
        memoizedSize = -1;
        return this;
    }

    /**
     * Drops the alternative without touching flag. After it, computeSize and writeTo skip fields 2
     * through 17 entirely, and the old object is no longer referenced from here.
     */
    public Payload clearValue() {
        valueCase = 0;
        value = null;
        return this;
    }

    @Override
    public Payload mergeFrom(wire.Reader2 input) {
        // Reads one tag per pass and dispatches on its full value, which packs the field number
        // and the wire type as field × 8 + type. Tag 8 is field 1 as a varint (type 0), and tag 18
        // is field 2 length-delimited (type 2). The loop leaves only by return: at a zero tag, or
        // when skipField returns false for a tag that no case claims.
        for (;;) {
            int tag = input.readTag();
            switch (tag) {
                // Field numbers start at 1, so no real field has tag 0. A zero tag stops the loop
                // and returns the message as filled so far.
                case 0:
                    return this;
                case 8: {
                    int v = input.readInt32();
                    // Filters the raw int: 0 through 16 and 255 are stored in flag. Anything else,
                    // say 17 or -1, hits default, whose continue targets the enclosing for loop
                    // and goes straight to the next tag, leaving flag with its previous value. The
                    // break above only leaves this inner switch.
                    switch (v) {
                        case 0:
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
                        case 255:
                            flag = v;
                            break;
                        default:
                            // skip unknown enum values
                            continue;
                    }
                    // Reached after a value has been stored. Like the default branch's continue,
                    // it resumes the for loop, not the inner switch.
                    continue;
                }
                // Tag 18 is field 2 length-delimited. If value already holds the field-2 Ping, the
                // same object is passed to readMessage again, and nothing here clears what an
                // earlier occurrence left in it. If another alternative was set, a fresh Ping
                // takes its place and the old object is dropped.
                case 18: {
                    if (valueCase != 2) {
                        value = new Ping();
                    }
                    input.readMessage((wire.Message2) value);
                    // The case is recorded after the read, so valueCase names the type now in
                    // value. The next computeSize or writeTo will emit this Ping as field 2.
                    valueCase = 2;
                    continue;
                }
                // Tag 26 is field 3 (3 × 8 + 2). If value held a Ping from an earlier tag 18, it
                // is replaced here by a new Location, so among fields 2 through 17 the one read
                // last is the one kept.
                case 26: {
                    if (valueCase != 3) {
                        value = new Location();
                    }
                    input.readMessage((wire.Message2) value);
                    valueCase = 3;
                    continue;
                }
                // Tag 34 is field 4 (4 × 8 + 2). The same reuse-or-replace rule applies, with a
                // Range as the held type.
                case 34: {
                    if (valueCase != 4) {
                        value = new Range();
                    }
                    input.readMessage((wire.Message2) value);
                    valueCase = 4;
                    continue;
                }
                // Tag 42 is field 5. A repeated field 5 merges into the Version already held, and
                // any other case is replaced.
                case 42: {
                    if (valueCase != 5) {
                        value = new Version();
                    }
                    input.readMessage((wire.Message2) value);
                    valueCase = 5;
                    continue;
                }
                // Tag 50 is field 6, held as a Status.
                case 50: {
                    if (valueCase != 6) {
                        value = new Status();
                    }
                    input.readMessage((wire.Message2) value);
                    valueCase = 6;
                    continue;
                }
                // Tag 58 is 7 × 8 + 2, field 7, held as a Position.
                case 58: {
                    if (valueCase != 7) {
                        value = new Position();
                    }
                    input.readMessage((wire.Message2) value);
                    valueCase = 7;
                    continue;
                }
                // Tag 66 is field 8, held as a Blob.
                case 66: {
                    if (valueCase != 8) {
                        value = new Blob();
                    }
                    input.readMessage((wire.Message2) value);
                    valueCase = 8;
                    continue;
                }
                // Tag 74 is field 9, held as a Size. This nested Size is unrelated to the int
                // returned by computeSize.
                case 74: {
                    if (valueCase != 9) {
                        value = new Size();
                    }
                    input.readMessage((wire.Message2) value);
                    valueCase = 9;
                    continue;
                }
                // Tag 82 is field 10, held as a Level.
                case 82: {
                    if (valueCase != 10) {
                        value = new Level();
                    }
                    input.readMessage((wire.Message2) value);
                    valueCase = 10;
                    continue;
                }
                // Tag 90 is field 11, held as a Request, which has two alternative groups of its
                // own.
                case 90: {
                    if (valueCase != 11) {
                        value = new Request();
                    }
                    input.readMessage((wire.Message2) value);
                    valueCase = 11;
                    continue;
                }
                // Tag 98 is field 12, held as a Timing.
                case 98: {
                    if (valueCase != 12) {
                        value = new Timing();
                    }
                    input.readMessage((wire.Message2) value);
                    valueCase = 12;
                    continue;
                }
                // Tag 106 is field 13, held as a Marker.
                case 106: {
                    if (valueCase != 13) {
                        value = new Marker();
                    }
                    input.readMessage((wire.Message2) value);
                    valueCase = 13;
                    continue;
                }
                // Tag 114 is field 14, held as a Mode.
                case 114: {
                    if (valueCase != 14) {
                        value = new Mode();
                    }
                    input.readMessage((wire.Message2) value);
                    valueCase = 14;
                    continue;
                }
                // Tag 122 is field 15, held as a Rotation.
                case 122: {
                    if (valueCase != 15) {
                        value = new Rotation();
                    }
                    input.readMessage((wire.Message2) value);
                    valueCase = 15;
                    continue;
                }
                // Tag 130 is 16 × 8 + 2, the first tag here above 127, so its varint form takes
                // two bytes. readTag returns the decoded int, so the case label is just 130. The
                // value is held as a Frame.
                case 130: {
                    if (valueCase != 16) {
                        value = new Frame();
                    }
                    input.readMessage((wire.Message2) value);
                    valueCase = 16;
                    continue;
                }
                // Tag 138 is 17 × 8 + 2, field 17, held as a Span. It is the highest field number
                // Payload reads.
                case 138: {
                    if (valueCase != 17) {
                        value = new Span();
                    }
                    input.readMessage((wire.Message2) value);
                    valueCase = 17;
                    continue;
                }
                // Takes any other tag, including a known field number arriving with another wire
                // type, such as tag 16 (field 2 as a varint). If skipField returns true, control
                // falls out of the switch and the loop reads the next tag. If it returns false,
                // parsing ends with what has been read.
                default: {
                    if (!wire.WireFormats.skipField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }


    /**
     * Used only as Payload's field 2: one int, count, at field 1. mergeFrom keeps it only when it
     * is 0, 1 or 2.
     */
    public static final class Ping extends wire.Message2 {

        public int count;

        public Ping() {
            reset();
        }

        @Override
        public int computeSize() {
            int size = super.computeSize();
            // A zero count is neither sized nor written, so a Ping with count 0 adds no field of
            // its own beyond what the base class reports.
            if (count != 0) {
                size += wire.Writer.computeInt32Size(1, count);
            }
            return size;
        }

        @Override
        public void writeTo(wire.Writer output) {
            // Same test as computeSize. Keeping the two aligned matters because the parent sizes
            // this message before writing it.
            if (count != 0) {
                output.writeInt32(1, count);
            }
            super.writeTo(output);
        }

        /**
         * Gives count its default and overwrites the inherited memoizedSize. The constructor
         * depends on it for the initial state.
         */
        public Ping reset() {
            count = 0;
            memoizedSize = -1;
            return this;
        }

        @Override
        public Ping mergeFrom(wire.Reader2 input) {
            // The same tag loop as Payload, with one known tag. A zero tag or a false result from
            // skipField ends it.
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int v = input.readInt32();
                        // Values of 3 and up, or negatives, are dropped and count keeps what it
                        // had. For example, reading 1 and then 5 leaves count at 1.
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                                count = v;
                                break;
                            default:
                                // skip unknown enum values
                                continue;
                        }
                        continue;
                    }
                    // Any other tag, such as 16 for a field Ping does not define, goes to
                    // skipField, and parsing continues while that returns true.
                    default: {
                        if (!wire.WireFormats.skipField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }

    /**
     * Payload's field 3 message: two filtered ints, first and second, plus one alternative among
     * fields 3 to 5 held in value. Its fields, tags and nested types match Range, except that
     * first here also accepts 255.
     */
    public static final class Location extends wire.Message2 {

        public int first;
        public int second;
        /**
         * Holds a Placeholder for field 3, a Data for field 4 or an Attachment for field 5 when
         * filled by mergeFrom. Any object set by hand must be a wire.Message2 for the casts in
         * computeSize and writeTo.
         */
        public Object value;
        public int valueCase = 0;

        public Location() {
            reset();
        }

        @Override
        public int computeSize() {
            // Base size first, then the same fields and conditions that writeTo uses below.
            int size = super.computeSize();
            if (first != 0) {
                size += wire.Writer.computeInt32Size(1, first);
            }
            if (second != 0) {
                size += wire.Writer.computeInt32Size(2, second);
            }
            // Only one of these three blocks can match, since valueCase holds a single number. For
            // example, valueCase 4 adds the Data sized as field 4 and skips 3 and 5.
            if (valueCase == 3) {
                size += wire.Writer.computeMessageSize(3, (wire.Message2) value);
            }
            if (valueCase == 4) {
                size += wire.Writer.computeMessageSize(4, (wire.Message2) value);
            }
            if (valueCase == 5) {
                size += wire.Writer.computeMessageSize(5, (wire.Message2) value);
            }
            return size;
        }

        @Override
        public void writeTo(wire.Writer output) {
            // The order is field 1, field 2, then the alternative, with the base writer last.
            if (first != 0) {
                output.writeInt32(1, first);
            }
            if (second != 0) {
                output.writeInt32(2, second);
            }
            if (valueCase == 3) {
                output.writeMessage(3, (wire.Message2) value);
            }
            if (valueCase == 4) {
                output.writeMessage(4, (wire.Message2) value);
            }
            if (valueCase == 5) {
                output.writeMessage(5, (wire.Message2) value);
            }
            super.writeTo(output);
        }

        /**
         * Zeros both ints and clears the alternative, so a reused Location starts clean before the
         * next read.
         */
        public Location reset() {
            first = 0;
            second = 0;
            // Goes through clearValue so that the case and the object are reset together.
            clearValue();
            memoizedSize = -1;
            return this;
        }

        /**
         * Leaves first and second untouched; only the alternative is dropped.
         */
        public Location clearValue() {
            valueCase = 0;
            value = null;
            return this;
        }

        @Override
        public Location mergeFrom(wire.Reader2 input) {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int v = input.readInt32();
                        // first keeps 0, 1, 2 or 255. Anything else goes to the default's
                        // continue, which resumes the for loop and leaves first unchanged.
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                            case 255:
                                first = v;
                                break;
                            default:
                                // skip unknown enum values
                                continue;
                        }
                        continue;
                    }
                    // Tag 16 is field 2 as a varint (2 × 8 + 0). second accepts a narrower set
                    // than first, without 255, so a 255 read here is dropped.
                    case 16: {
                        int v = input.readInt32();
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                                second = v;
                                break;
                            default:
                                // skip unknown enum values
                                continue;
                        }
                        continue;
                    }
                    // An existing Placeholder is reused only when field 3 is already the set
                    // alternative. Otherwise a new one replaces whatever value held.
                    case 26: {
                        if (valueCase != 3) {
                            value = new Placeholder();
                        }
                        input.readMessage((wire.Message2) value);
                        valueCase = 3;
                        continue;
                    }
                    // Tag 34, field 4: a Data holding one byte array. A second field 4 is read
                    // into the same Data.
                    case 34: {
                        if (valueCase != 4) {
                            value = new Data();
                        }
                        input.readMessage((wire.Message2) value);
                        valueCase = 4;
                        continue;
                    }
                    // Tag 42, field 5: an Attachment, the nested type with the most fields here.
                    case 42: {
                        if (valueCase != 5) {
                            value = new Attachment();
                        }
                        input.readMessage((wire.Message2) value);
                        valueCase = 5;
                        continue;
                    }
                    // Unclaimed tags, including any above 42, are passed to skipField.
                    default: {
                        if (!wire.WireFormats.skipField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }

    /**
     * Payload's field 4 message. It has the same fields, tags and nested types as Location, but
     * first is stored only for 0, 1 or 2.
     */
    public static final class Range extends wire.Message2 {

        public int first;
        public int second;
        public Object value;
        public int valueCase = 0;

        public Range() {
            reset();
        }

        @Override
        public int computeSize() {
            // Same sizing rules as Location, field by field.
            int size = super.computeSize();
            if (first != 0) {
                size += wire.Writer.computeInt32Size(1, first);
            }
            if (second != 0) {
                size += wire.Writer.computeInt32Size(2, second);
            }
            if (valueCase == 3) {
                size += wire.Writer.computeMessageSize(3, (wire.Message2) value);
            }
            if (valueCase == 4) {
                size += wire.Writer.computeMessageSize(4, (wire.Message2) value);
            }
            if (valueCase == 5) {
                size += wire.Writer.computeMessageSize(5, (wire.Message2) value);
            }
            return size;
        }

        @Override
        public void writeTo(wire.Writer output) {
            // Ascending field order, then the base writer, matching computeSize.
            if (first != 0) {
                output.writeInt32(1, first);
            }
            if (second != 0) {
                output.writeInt32(2, second);
            }
            if (valueCase == 3) {
                output.writeMessage(3, (wire.Message2) value);
            }
            if (valueCase == 4) {
                output.writeMessage(4, (wire.Message2) value);
            }
            if (valueCase == 5) {
                output.writeMessage(5, (wire.Message2) value);
            }
            super.writeTo(output);
        }

        /**
         * Resets both ints and the alternative together, as in Location.
         */
        public Range reset() {
            first = 0;
            second = 0;
            clearValue();
            memoizedSize = -1;
            return this;
        }

        public Range clearValue() {
            valueCase = 0;
            value = null;
            return this;
        }

        @Override
        public Range mergeFrom(wire.Reader2 input) {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int v = input.readInt32();
                        // Unlike Location, 255 is not in this set, so a 255 read here is dropped
                        // and first keeps its previous value.
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                                first = v;
                                break;
                            default:
                                // skip unknown enum values
                                continue;
                        }
                        continue;
                    }
                    case 16: {
                        int v = input.readInt32();
                        // second accepts 0, 1 or 2, the same as in Location.
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                                second = v;
                                break;
                            default:
                                // skip unknown enum values
                                continue;
                        }
                        continue;
                    }
                    // Same reuse-or-replace rule as in Location: a repeated tag 26 keeps the same
                    // Placeholder, while a tag 26 after a tag 34 swaps the Data for a new
                    // Placeholder.
                    case 26: {
                        if (valueCase != 3) {
                            value = new Placeholder();
                        }
                        input.readMessage((wire.Message2) value);
                        valueCase = 3;
                        continue;
                    }
                    // Tag 34, field 4, into a Data.
                    case 34: {
                        if (valueCase != 4) {
                            value = new Data();
                        }
                        input.readMessage((wire.Message2) value);
                        valueCase = 4;
                        continue;
                    }
                    // Tag 42, field 5, into an Attachment.
                    case 42: {
                        if (valueCase != 5) {
                            value = new Attachment();
                        }
                        input.readMessage((wire.Message2) value);
                        valueCase = 5;
                        continue;
                    }
                    // Any other tag is left to skipField. A false result returns the partly read
                    // Range.
                    default: {
                        if (!wire.WireFormats.skipField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }

    /**
     * Payload's field 5 message: one int, count, that accepts 0, 1, 2 or 255 on read.
     */
    public static final class Version extends wire.Message2 {

        public int count;

        public Version() {
            reset();
        }

        @Override
        public int computeSize() {
            int size = super.computeSize();
            // Only a nonzero count adds to the size, and that includes 255 once it has been
            // stored.
            if (count != 0) {
                size += wire.Writer.computeInt32Size(1, count);
            }
            return size;
        }

        @Override
        public void writeTo(wire.Writer output) {
            // Same condition as computeSize, so a count of 255 read in is written back out as
            // field 1.
            if (count != 0) {
                output.writeInt32(1, count);
            }
            super.writeTo(output);
        }

        public Version reset() {
            count = 0;
            memoizedSize = -1;
            return this;
        }

        @Override
        public Version mergeFrom(wire.Reader2 input) {
            // Single-field tag loop. A zero tag ends it.
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int v = input.readInt32();
                        // 255 is accepted along with 0 to 2. For example, reading 3 leaves count
                        // unchanged, while reading 255 stores it, and writeTo then emits it
                        // because it is nonzero.
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                            case 255:
                                count = v;
                                break;
                            default:
                                // skip unknown enum values
                                continue;
                        }
                        continue;
                    }
                    default: {
                        if (!wire.WireFormats.skipField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }

    /**
     * Payload's field 6 message: one int, count, limited to 0, 1 or 2 on read, without the 255
     * that Version allows.
     */
    public static final class Status extends wire.Message2 {

        public int count;

        public Status() {
            reset();
        }

        @Override
        public int computeSize() {
            int size = super.computeSize();
            // A zero count is omitted here and in writeTo alike.
            if (count != 0) {
                size += wire.Writer.computeInt32Size(1, count);
            }
            return size;
        }

        @Override
        public void writeTo(wire.Writer output) {
            if (count != 0) {
                output.writeInt32(1, count);
            }
            super.writeTo(output);
        }

        public Status reset() {
            count = 0;
            memoizedSize = -1;
            return this;
        }

        @Override
        public Status mergeFrom(wire.Reader2 input) {
            // Same loop shape as Version. Only tag 8 is known.
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int v = input.readInt32();
                        // 255 and every other value outside 0 to 2 are dropped, leaving count as
                        // it was.
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                                count = v;
                                break;
                            default:
                                // skip unknown enum values
                                continue;
                        }
                        continue;
                    }
                    default: {
                        // Unknown tags are skipped while skipField returns true.
                        if (!wire.WireFormats.skipField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }

    /**
     * Payload's field 7 message. Its int fields match Location (first accepts 255, second 0 to 2),
     * but its alternatives are Direction, Alignment and Label at fields 3, 4 and 5.
     */
    public static final class Position extends wire.Message2 {

        public int first;
        public int second;
        /**
         * Holds a Direction, Alignment or Label according to valueCase 3, 4 or 5. Casts in
         * computeSize and writeTo require a wire.Message2 here.
         */
        public Object value;
        public int valueCase = 0;

        public Position() {
            reset();
        }

        @Override
        public int computeSize() {
            int size = super.computeSize();
            if (first != 0) {
                size += wire.Writer.computeInt32Size(1, first);
            }
            if (second != 0) {
                size += wire.Writer.computeInt32Size(2, second);
            }
            // At most one of these matches. valueCase 5 sizes a Label, whose two string fields
            // must not be null.
            if (valueCase == 3) {
                size += wire.Writer.computeMessageSize(3, (wire.Message2) value);
            }
            if (valueCase == 4) {
                size += wire.Writer.computeMessageSize(4, (wire.Message2) value);
            }
            if (valueCase == 5) {
                size += wire.Writer.computeMessageSize(5, (wire.Message2) value);
            }
            return size;
        }

        @Override
        public void writeTo(wire.Writer output) {
            // Fields 1 and 2 first, then the alternative, then the base writer.
            if (first != 0) {
                output.writeInt32(1, first);
            }
            if (second != 0) {
                output.writeInt32(2, second);
            }
            if (valueCase == 3) {
                output.writeMessage(3, (wire.Message2) value);
            }
            if (valueCase == 4) {
                output.writeMessage(4, (wire.Message2) value);
            }
            if (valueCase == 5) {
                output.writeMessage(5, (wire.Message2) value);
            }
            super.writeTo(output);
        }

        /**
         * Zeros the ints and clears the alternative so that a reused Position starts from
         * defaults.
         */
        public Position reset() {
            first = 0;
            second = 0;
            clearValue();
            memoizedSize = -1;
            return this;
        }

        public Position clearValue() {
            valueCase = 0;
            value = null;
            return this;
        }

        @Override
        public Position mergeFrom(wire.Reader2 input) {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int v = input.readInt32();
                        // first keeps 0 to 2 or 255, and other values leave it unchanged.
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                            case 255:
                                first = v;
                                break;
                            default:
                                // skip unknown enum values
                                continue;
                        }
                        continue;
                    }
                    case 16: {
                        int v = input.readInt32();
                        // second takes 0 to 2 only.
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                                second = v;
                                break;
                            default:
                                // skip unknown enum values
                                continue;
                        }
                        continue;
                    }
                    // Tag 26 is field 3, a Direction. Blob carries the same type under tag 18
                    // instead.
                    case 26: {
                        if (valueCase != 3) {
                            value = new Direction();
                        }
                        input.readMessage((wire.Message2) value);
                        valueCase = 3;
                        continue;
                    }
                    // Tag 34, field 4, an Alignment.
                    case 34: {
                        if (valueCase != 4) {
                            value = new Alignment();
                        }
                        input.readMessage((wire.Message2) value);
                        valueCase = 4;
                        continue;
                    }
                    // Tag 42, field 5, a Label. A repeated field 5 reuses the Label already held.
                    case 42: {
                        if (valueCase != 5) {
                            value = new Label();
                        }
                        input.readMessage((wire.Message2) value);
                        valueCase = 5;
                        continue;
                    }
                    // Tags outside the five above go to skipField.
                    default: {
                        if (!wire.WireFormats.skipField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }

    /**
     * Payload's field 8 message: one filtered int at field 1 and the same three types as Position,
     * but shifted down to fields 2 through 4.
     */
    public static final class Blob extends wire.Message2 {

        public int first;
        public Object value;
        /**
         * Holds Direction for case 2, Alignment for 3 and Label for 4. The same numbers mean
         * different types in Position, so cases cannot be copied between the two.
         */
        public int valueCase = 0;

        public Blob() {
            reset();
        }

        @Override
        public int computeSize() {
            int size = super.computeSize();
            if (first != 0) {
                size += wire.Writer.computeInt32Size(1, first);
            }
            // Blob starts its alternatives at field 2, so valueCase 2 here means a Direction,
            // whereas in Position case 3 is a Direction.
            if (valueCase == 2) {
                size += wire.Writer.computeMessageSize(2, (wire.Message2) value);
            }
            if (valueCase == 3) {
                size += wire.Writer.computeMessageSize(3, (wire.Message2) value);
            }
            if (valueCase == 4) {
                size += wire.Writer.computeMessageSize(4, (wire.Message2) value);
            }
            return size;
        }

        @Override
        public void writeTo(wire.Writer output) {
            // first, then the one alternative, then the base writer.
            if (first != 0) {
                output.writeInt32(1, first);
            }
            if (valueCase == 2) {
                output.writeMessage(2, (wire.Message2) value);
            }
            if (valueCase == 3) {
                output.writeMessage(3, (wire.Message2) value);
            }
            if (valueCase == 4) {
                output.writeMessage(4, (wire.Message2) value);
            }
            super.writeTo(output);
        }

        /**
         * Clears the one int and the alternative.
         */
        public Blob reset() {
            first = 0;
            clearValue();
            memoizedSize = -1;
            return this;
        }

        public Blob clearValue() {
            valueCase = 0;
            value = null;
            return this;
        }

        @Override
        public Blob mergeFrom(wire.Reader2 input) {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int v = input.readInt32();
                        // first keeps only 0, 1 or 2, and other values are dropped.
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                                first = v;
                                break;
                            default:
                                // skip unknown enum values
                                continue;
                        }
                        continue;
                    }
                    // Tag 18 (field 2) yields a Direction here, where Position receives the same
                    // type as tag 26.
                    case 18: {
                        if (valueCase != 2) {
                            value = new Direction();
                        }
                        input.readMessage((wire.Message2) value);
                        valueCase = 2;
                        continue;
                    }
                    // Tag 26, field 3, an Alignment.
                    case 26: {
                        if (valueCase != 3) {
                            value = new Alignment();
                        }
                        input.readMessage((wire.Message2) value);
                        valueCase = 3;
                        continue;
                    }
                    // Tag 34, field 4, a Label.
                    case 34: {
                        if (valueCase != 4) {
                            value = new Label();
                        }
                        input.readMessage((wire.Message2) value);
                        valueCase = 4;
                        continue;
                    }
                    // Unknown tags go to skipField, and a false result returns the Blob as read so
                    // far.
                    default: {
                        if (!wire.WireFormats.skipField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }

    /**
     * Payload's field 9 message: two filtered ints with no alternatives. kind accepts 0 to 2 or
     * 255, and level accepts 0 to 2.
     */
    public static final class Size extends wire.Message2 {

        public int kind;
        public int level;

        public Size() {
            reset();
        }

        @Override
        public int computeSize() {
            int size = super.computeSize();
            // Each int adds to the size only when nonzero.
            if (kind != 0) {
                size += wire.Writer.computeInt32Size(1, kind);
            }
            if (level != 0) {
                size += wire.Writer.computeInt32Size(2, level);
            }
            return size;
        }

        @Override
        public void writeTo(wire.Writer output) {
            // Written in field order 1 then 2, then the base writer.
            if (kind != 0) {
                output.writeInt32(1, kind);
            }
            if (level != 0) {
                output.writeInt32(2, level);
            }
            super.writeTo(output);
        }

        /**
         * Sets both ints to 0 and overwrites memoizedSize.
         */
        public Size reset() {
            kind = 0;
            level = 0;
            memoizedSize = -1;
            return this;
        }

        @Override
        public Size mergeFrom(wire.Reader2 input) {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int v = input.readInt32();
                        // kind keeps 0 to 2 or 255. For example, a 7 is dropped and kind stays as
                        // it was.
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                            case 255:
                                kind = v;
                                break;
                            default:
                                // skip unknown enum values
                                continue;
                        }
                        continue;
                    }
                    case 16: {
                        int v = input.readInt32();
                        // Tag 16, field 2 as a varint. level takes 0 to 2.
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                                level = v;
                                break;
                            default:
                                // skip unknown enum values
                                continue;
                        }
                        continue;
                    }
                    default: {
                        // Anything else is skipped while skipField returns true.
                        if (!wire.WireFormats.skipField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }

    /**
     * Payload's field 10 message: one int, count, that accepts 0 through 6 on read.
     */
    public static final class Level extends wire.Message2 {

        public int count;

        public Level() {
            reset();
        }

        @Override
        public int computeSize() {
            int size = super.computeSize();
            // Zero adds nothing, as in the other single-int messages.
            if (count != 0) {
                size += wire.Writer.computeInt32Size(1, count);
            }
            return size;
        }

        @Override
        public void writeTo(wire.Writer output) {
            // Mirrors computeSize's condition.
            if (count != 0) {
                output.writeInt32(1, count);
            }
            super.writeTo(output);
        }

        public Level reset() {
            count = 0;
            memoizedSize = -1;
            return this;
        }

        @Override
        public Level mergeFrom(wire.Reader2 input) {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int v = input.readInt32();
                        // 0 through 6 are stored. A 7 or a negative value is dropped, and count
                        // keeps its earlier value.
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                count = v;
                                break;
                            default:
                                // skip unknown enum values
                                continue;
                        }
                        continue;
                    }
                    default: {
                        // Unclaimed tags go to skipField.
                        if (!wire.WireFormats.skipField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }

    /**
     * Payload's field 11 message. It holds two independent alternative groups: value for fields 3
     * to 7 and altValue for fields 8 to 12, each with its own case, so one of each can be set at
     * once. Both groups draw from the same five types, Color2, Weight, Tilt, Angle and Scale, in
     * the same order.
     */
    public static final class Request extends wire.Message2 {

        public int first;
        public int second;
        public Object value;
        /**
         * Names fields 3 to 7 only. Neither clearValue nor any of tags 26 to 58 touches altValue
         * or altCase.
         */
        public int valueCase = 0;
        public Object altValue;
        /**
         * Plays the same role for altValue as valueCase does for value, with field numbers 8 to
         * 12. Setting one group never changes the other.
         */
        public int altCase = 0;

        public Request() {
            reset();
        }

        @Override
        public int computeSize() {
            int size = super.computeSize();
            if (first != 0) {
                size += wire.Writer.computeInt32Size(1, first);
            }
            if (second != 0) {
                size += wire.Writer.computeInt32Size(2, second);
            }
            // The first group's five blocks can add at most one message, because valueCase holds
            // one number.
            if (valueCase == 3) {
                size += wire.Writer.computeMessageSize(3, (wire.Message2) value);
            }
            if (valueCase == 4) {
                size += wire.Writer.computeMessageSize(4, (wire.Message2) value);
            }
            if (valueCase == 5) {
                size += wire.Writer.computeMessageSize(5, (wire.Message2) value);
            }
            if (valueCase == 6) {
                size += wire.Writer.computeMessageSize(6, (wire.Message2) value);
            }
            if (valueCase == 7) {
                size += wire.Writer.computeMessageSize(7, (wire.Message2) value);
            }
            // altValue is sized separately. With valueCase 3 and altCase 8 both set, a Color2 as
            // field 3 and another Color2 as field 8 are both added.
            if (altCase == 8) {
                size += wire.Writer.computeMessageSize(8, (wire.Message2) altValue);
            }
            if (altCase == 9) {
                size += wire.Writer.computeMessageSize(9, (wire.Message2) altValue);
            }
            if (altCase == 10) {
                size += wire.Writer.computeMessageSize(10, (wire.Message2) altValue);
            }
            if (altCase == 11) {
                size += wire.Writer.computeMessageSize(11, (wire.Message2) altValue);
            }
            if (altCase == 12) {
                size += wire.Writer.computeMessageSize(12, (wire.Message2) altValue);
            }
            return size;
        }

        @Override
        public void writeTo(wire.Writer output) {
            // Output order is field 1, field 2, the value group (3 to 7), then the alt group (8 to
            // 12), then the base writer.
            if (first != 0) {
                output.writeInt32(1, first);
            }
            if (second != 0) {
                output.writeInt32(2, second);
            }
            if (valueCase == 3) {
                output.writeMessage(3, (wire.Message2) value);
            }
            if (valueCase == 4) {
                output.writeMessage(4, (wire.Message2) value);
            }
            if (valueCase == 5) {
                output.writeMessage(5, (wire.Message2) value);
            }
            if (valueCase == 6) {
                output.writeMessage(6, (wire.Message2) value);
            }
            if (valueCase == 7) {
                output.writeMessage(7, (wire.Message2) value);
            }
            // The second group writes from altValue under its own numbers, so a Weight here goes
            // out as field 9 rather than field 4.
            if (altCase == 8) {
                output.writeMessage(8, (wire.Message2) altValue);
            }
            if (altCase == 9) {
                output.writeMessage(9, (wire.Message2) altValue);
            }
            if (altCase == 10) {
                output.writeMessage(10, (wire.Message2) altValue);
            }
            if (altCase == 11) {
                output.writeMessage(11, (wire.Message2) altValue);
            }
            if (altCase == 12) {
                output.writeMessage(12, (wire.Message2) altValue);
            }
            super.writeTo(output);
        }

        /**
         * Resets both ints and both groups. Calling only clearValue would leave altValue and
         * altCase in place.
         */
        public Request reset() {
            first = 0;
            second = 0;
            clearValue();
            clearAlt();
            memoizedSize = -1;
            return this;
        }

        /**
         * Affects fields 3 to 7 only.
         */
        public Request clearValue() {
            valueCase = 0;
            value = null;
            return this;
        }

        /**
         * Affects fields 8 to 12 only, leaving value and valueCase as they were.
         */
        public Request clearAlt() {
            altCase = 0;
            altValue = null;
            return this;
        }

        @Override
        public Request mergeFrom(wire.Reader2 input) {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int v = input.readInt32();
                        // first keeps 0 to 2 or 255.
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                            case 255:
                                first = v;
                                break;
                            default:
                                // skip unknown enum values
                                continue;
                        }
                        continue;
                    }
                    case 16: {
                        int v = input.readInt32();
                        // second keeps 0 through 6, a wider set than first.
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                second = v;
                                break;
                            default:
                                // skip unknown enum values
                                continue;
                        }
                        continue;
                    }
                    // Tag 26, field 3: a Color2 in the first group, reused only when valueCase is
                    // already 3.
                    case 26: {
                        if (valueCase != 3) {
                            value = new Color2();
                        }
                        input.readMessage((wire.Message2) value);
                        valueCase = 3;
                        continue;
                    }
                    // Tag 34, field 4, a Weight.
                    case 34: {
                        if (valueCase != 4) {
                            value = new Weight();
                        }
                        input.readMessage((wire.Message2) value);
                        valueCase = 4;
                        continue;
                    }
                    // Tag 42, field 5, a Tilt.
                    case 42: {
                        if (valueCase != 5) {
                            value = new Tilt();
                        }
                        input.readMessage((wire.Message2) value);
                        valueCase = 5;
                        continue;
                    }
                    // Tag 50, field 6, an Angle.
                    case 50: {
                        if (valueCase != 6) {
                            value = new Angle();
                        }
                        input.readMessage((wire.Message2) value);
                        valueCase = 6;
                        continue;
                    }
                    // Tag 58, field 7, a Scale, the last field of the first group.
                    case 58: {
                        if (valueCase != 7) {
                            value = new Scale();
                        }
                        input.readMessage((wire.Message2) value);
                        valueCase = 7;
                        continue;
                    }
                    // Tag 66 is 8 × 8 + 2, the first field of the second group. It checks altCase,
                    // not valueCase, so a Color2 already in value for field 3 is left alone and a
                    // separate Color2 goes into altValue.
                    case 66: {
                        if (altCase != 8) {
                            altValue = new Color2();
                        }
                        input.readMessage((wire.Message2) altValue);
                        altCase = 8;
                        continue;
                    }
                    // Tag 74, field 9, a Weight in altValue.
                    case 74: {
                        if (altCase != 9) {
                            altValue = new Weight();
                        }
                        input.readMessage((wire.Message2) altValue);
                        altCase = 9;
                        continue;
                    }
                    // Tag 82, field 10, a Tilt in altValue.
                    case 82: {
                        if (altCase != 10) {
                            altValue = new Tilt();
                        }
                        input.readMessage((wire.Message2) altValue);
                        altCase = 10;
                        continue;
                    }
                    // Tag 90, field 11, an Angle in altValue.
                    case 90: {
                        if (altCase != 11) {
                            altValue = new Angle();
                        }
                        input.readMessage((wire.Message2) altValue);
                        altCase = 11;
                        continue;
                    }
                    // Tag 98, field 12, a Scale in altValue, the highest field Request reads.
                    case 98: {
                        if (altCase != 12) {
                            altValue = new Scale();
                        }
                        input.readMessage((wire.Message2) altValue);
                        altCase = 12;
                        continue;
                    }
                    // Any other tag goes to skipField, including field numbers above 12.
                    default: {
                        if (!wire.WireFormats.skipField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }

    /**
     * Payload's field 12 message. It has the same five alternatives as Request's first group at
     * fields 3 to 7 and no second group; first accepts 0 to 6 and second 0 to 2.
     */
    public static final class Timing extends wire.Message2 {

        public int first;
        public int second;
        public Object value;
        /**
         * Cases 3 to 7 map to Color2, Weight, Tilt, Angle and Scale when read by mergeFrom.
         */
        public int valueCase = 0;

        public Timing() {
            reset();
        }

        @Override
        public int computeSize() {
            int size = super.computeSize();
            if (first != 0) {
                size += wire.Writer.computeInt32Size(1, first);
            }
            if (second != 0) {
                size += wire.Writer.computeInt32Size(2, second);
            }
            // At most one of these five blocks matches.
            if (valueCase == 3) {
                size += wire.Writer.computeMessageSize(3, (wire.Message2) value);
            }
            if (valueCase == 4) {
                size += wire.Writer.computeMessageSize(4, (wire.Message2) value);
            }
            if (valueCase == 5) {
                size += wire.Writer.computeMessageSize(5, (wire.Message2) value);
            }
            if (valueCase == 6) {
                size += wire.Writer.computeMessageSize(6, (wire.Message2) value);
            }
            if (valueCase == 7) {
                size += wire.Writer.computeMessageSize(7, (wire.Message2) value);
            }
            return size;
        }

        @Override
        public void writeTo(wire.Writer output) {
            // Ints, then the one alternative, then the base writer.
            if (first != 0) {
                output.writeInt32(1, first);
            }
            if (second != 0) {
                output.writeInt32(2, second);
            }
            if (valueCase == 3) {
                output.writeMessage(3, (wire.Message2) value);
            }
            if (valueCase == 4) {
                output.writeMessage(4, (wire.Message2) value);
            }
            if (valueCase == 5) {
                output.writeMessage(5, (wire.Message2) value);
            }
            if (valueCase == 6) {
                output.writeMessage(6, (wire.Message2) value);
            }
            if (valueCase == 7) {
                output.writeMessage(7, (wire.Message2) value);
            }
            super.writeTo(output);
        }

        /**
         * Clears both ints and the alternative.
         */
        public Timing reset() {
            first = 0;
            second = 0;
            clearValue();
            memoizedSize = -1;
            return this;
        }

        public Timing clearValue() {
            valueCase = 0;
            value = null;
            return this;
        }

        @Override
        public Timing mergeFrom(wire.Reader2 input) {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int v = input.readInt32();
                        // first here keeps 0 through 6, unlike most first fields in this file,
                        // which stop at 2 or add 255.
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                first = v;
                                break;
                            default:
                                // skip unknown enum values
                                continue;
                        }
                        continue;
                    }
                    case 16: {
                        // second keeps 0 to 2.
                        int v = input.readInt32();
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                                second = v;
                                break;
                            default:
                                // skip unknown enum values
                                continue;
                        }
                        continue;
                    }
                    // Tag 26, field 3, a Color2. The same reuse-or-replace rule as in Payload
                    // applies to all five cases.
                    case 26: {
                        if (valueCase != 3) {
                            value = new Color2();
                        }
                        input.readMessage((wire.Message2) value);
                        valueCase = 3;
                        continue;
                    }
                    // Tag 34, field 4, a Weight.
                    case 34: {
                        if (valueCase != 4) {
                            value = new Weight();
                        }
                        input.readMessage((wire.Message2) value);
                        valueCase = 4;
                        continue;
                    }
                    // Tag 42, field 5, a Tilt.
                    case 42: {
                        if (valueCase != 5) {
                            value = new Tilt();
                        }
                        input.readMessage((wire.Message2) value);
                        valueCase = 5;
                        continue;
                    }
                    // Tag 50, field 6, an Angle.
                    case 50: {
                        if (valueCase != 6) {
                            value = new Angle();
                        }
                        input.readMessage((wire.Message2) value);
                        valueCase = 6;
                        continue;
                    }
                    // Tag 58, field 7, a Scale.
                    case 58: {
                        if (valueCase != 7) {
                            value = new Scale();
                        }
                        input.readMessage((wire.Message2) value);
                        valueCase = 7;
                        continue;
                    }
                    // Other tags are skipped while skipField returns true.
                    default: {
                        if (!wire.WireFormats.skipField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }

    /**
     * Payload's field 13 message: one int, count, that accepts 0 to 2 or 255 on read.
     */
    public static final class Marker extends wire.Message2 {

        public int count;

        public Marker() {
            reset();
        }

        @Override
        public int computeSize() {
            int size = super.computeSize();
            // Only a nonzero count is sized.
            if (count != 0) {
                size += wire.Writer.computeInt32Size(1, count);
            }
            return size;
        }

        @Override
        public void writeTo(wire.Writer output) {
            if (count != 0) {
                output.writeInt32(1, count);
            }
            super.writeTo(output);
        }

        /**
         * Sets count to 0 and overwrites memoizedSize.
         */
        public Marker reset() {
            count = 0;
            memoizedSize = -1;
            return this;
        }

        @Override
        public Marker mergeFrom(wire.Reader2 input) {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int v = input.readInt32();
                        // 255 is kept along with 0 to 2, and any other value is dropped.
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                            case 255:
                                count = v;
                                break;
                            default:
                                // skip unknown enum values
                                continue;
                        }
                        continue;
                    }
                    default: {
                        if (!wire.WireFormats.skipField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }

    /**
     * Payload's field 14 message: one int, count, that accepts 0 through 6.
     */
    public static final class Mode extends wire.Message2 {

        public int count;

        public Mode() {
            reset();
        }

        @Override
        public int computeSize() {
            int size = super.computeSize();
            // Zero is omitted, matching writeTo.
            if (count != 0) {
                size += wire.Writer.computeInt32Size(1, count);
            }
            return size;
        }

        @Override
        public void writeTo(wire.Writer output) {
            if (count != 0) {
                output.writeInt32(1, count);
            }
            super.writeTo(output);
        }

        public Mode reset() {
            count = 0;
            memoizedSize = -1;
            return this;
        }

        @Override
        public Mode mergeFrom(wire.Reader2 input) {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int v = input.readInt32();
                        // Values from 0 to 6 are stored, and others leave count unchanged.
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                count = v;
                                break;
                            default:
                                // skip unknown enum values
                                continue;
                        }
                        continue;
                    }
                    default: {
                        if (!wire.WireFormats.skipField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }

    /**
     * Payload's field 15 message. first accepts 0 to 2 or 255 and second 0 to 6, and the
     * alternatives are Offset, Inset, Border, Padding and Margin at fields 3 to 7.
     */
    public static final class Rotation extends wire.Message2 {

        public int first;
        public int second;
        public Object value;
        /**
         * Cases 3 to 7 map to Offset, Inset, Border, Padding and Margin. Frame uses the same types
         * at 2 to 6.
         */
        public int valueCase = 0;

        public Rotation() {
            reset();
        }

        @Override
        public int computeSize() {
            int size = super.computeSize();
            if (first != 0) {
                size += wire.Writer.computeInt32Size(1, first);
            }
            if (second != 0) {
                size += wire.Writer.computeInt32Size(2, second);
            }
            // At most one alternative is sized.
            if (valueCase == 3) {
                size += wire.Writer.computeMessageSize(3, (wire.Message2) value);
            }
            if (valueCase == 4) {
                size += wire.Writer.computeMessageSize(4, (wire.Message2) value);
            }
            if (valueCase == 5) {
                size += wire.Writer.computeMessageSize(5, (wire.Message2) value);
            }
            if (valueCase == 6) {
                size += wire.Writer.computeMessageSize(6, (wire.Message2) value);
            }
            if (valueCase == 7) {
                size += wire.Writer.computeMessageSize(7, (wire.Message2) value);
            }
            return size;
        }

        @Override
        public void writeTo(wire.Writer output) {
            // Ints, the alternative, then the base writer.
            if (first != 0) {
                output.writeInt32(1, first);
            }
            if (second != 0) {
                output.writeInt32(2, second);
            }
            if (valueCase == 3) {
                output.writeMessage(3, (wire.Message2) value);
            }
            if (valueCase == 4) {
                output.writeMessage(4, (wire.Message2) value);
            }
            if (valueCase == 5) {
                output.writeMessage(5, (wire.Message2) value);
            }
            if (valueCase == 6) {
                output.writeMessage(6, (wire.Message2) value);
            }
            if (valueCase == 7) {
                output.writeMessage(7, (wire.Message2) value);
            }
            super.writeTo(output);
        }

        /**
         * Resets both ints and the alternative.
         */
        public Rotation reset() {
            first = 0;
            second = 0;
            clearValue();
            memoizedSize = -1;
            return this;
        }

        public Rotation clearValue() {
            valueCase = 0;
            value = null;
            return this;
        }

        @Override
        public Rotation mergeFrom(wire.Reader2 input) {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int v = input.readInt32();
                        // first keeps 0 to 2 or 255.
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                            case 255:
                                first = v;
                                break;
                            default:
                                // skip unknown enum values
                                continue;
                        }
                        continue;
                    }
                    case 16: {
                        int v = input.readInt32();
                        // second keeps 0 through 6.
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                second = v;
                                break;
                            default:
                                // skip unknown enum values
                                continue;
                        }
                        continue;
                    }
                    // Tag 26, field 3, an Offset.
                    case 26: {
                        if (valueCase != 3) {
                            value = new Offset();
                        }
                        input.readMessage((wire.Message2) value);
                        valueCase = 3;
                        continue;
                    }
                    // Tag 34, field 4, an Inset.
                    case 34: {
                        if (valueCase != 4) {
                            value = new Inset();
                        }
                        input.readMessage((wire.Message2) value);
                        valueCase = 4;
                        continue;
                    }
                    // Tag 42, field 5, a Border.
                    case 42: {
                        if (valueCase != 5) {
                            value = new Border();
                        }
                        input.readMessage((wire.Message2) value);
                        valueCase = 5;
                        continue;
                    }
                    // Tag 50, field 6, a Padding.
                    case 50: {
                        if (valueCase != 6) {
                            value = new Padding();
                        }
                        input.readMessage((wire.Message2) value);
                        valueCase = 6;
                        continue;
                    }
                    // Tag 58, field 7, a Margin.
                    case 58: {
                        if (valueCase != 7) {
                            value = new Margin();
                        }
                        input.readMessage((wire.Message2) value);
                        valueCase = 7;
                        continue;
                    }
                    // Tags outside these are passed to skipField.
                    default: {
                        if (!wire.WireFormats.skipField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }

    /**
     * Payload's field 16 message: one int that accepts 0 to 6, plus the same five types as
     * Rotation at fields 2 to 6.
     */
    public static final class Frame extends wire.Message2 {

        public int first;
        public Object value;
        /**
         * Case 2 is an Offset here, whereas Rotation puts Offset at 3, so case numbers cannot be
         * carried between the two.
         */
        public int valueCase = 0;

        public Frame() {
            reset();
        }

        @Override
        public int computeSize() {
            int size = super.computeSize();
            if (first != 0) {
                size += wire.Writer.computeInt32Size(1, first);
            }
            // At most one block matches, for example valueCase 6 sizes a Margin as field 6.
            if (valueCase == 2) {
                size += wire.Writer.computeMessageSize(2, (wire.Message2) value);
            }
            if (valueCase == 3) {
                size += wire.Writer.computeMessageSize(3, (wire.Message2) value);
            }
            if (valueCase == 4) {
                size += wire.Writer.computeMessageSize(4, (wire.Message2) value);
            }
            if (valueCase == 5) {
                size += wire.Writer.computeMessageSize(5, (wire.Message2) value);
            }
            if (valueCase == 6) {
                size += wire.Writer.computeMessageSize(6, (wire.Message2) value);
            }
            return size;
        }

        @Override
        public void writeTo(wire.Writer output) {
            // first, then the alternative, then the base writer.
            if (first != 0) {
                output.writeInt32(1, first);
            }
            if (valueCase == 2) {
                output.writeMessage(2, (wire.Message2) value);
            }
            if (valueCase == 3) {
                output.writeMessage(3, (wire.Message2) value);
            }
            if (valueCase == 4) {
                output.writeMessage(4, (wire.Message2) value);
            }
            if (valueCase == 5) {
                output.writeMessage(5, (wire.Message2) value);
            }
            if (valueCase == 6) {
                output.writeMessage(6, (wire.Message2) value);
            }
            super.writeTo(output);
        }

        /**
         * Clears first and the alternative.
         */
        public Frame reset() {
            first = 0;
            clearValue();
            memoizedSize = -1;
            return this;
        }

        public Frame clearValue() {
            valueCase = 0;
            value = null;
            return this;
        }

        @Override
        public Frame mergeFrom(wire.Reader2 input) {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int v = input.readInt32();
                        // first keeps 0 through 6.
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                first = v;
                                break;
                            default:
                                // skip unknown enum values
                                continue;
                        }
                        continue;
                    }
                    // Tag 18, field 2, an Offset.
                    case 18: {
                        if (valueCase != 2) {
                            value = new Offset();
                        }
                        input.readMessage((wire.Message2) value);
                        valueCase = 2;
                        continue;
                    }
                    // Tag 26, field 3, an Inset.
                    case 26: {
                        if (valueCase != 3) {
                            value = new Inset();
                        }
                        input.readMessage((wire.Message2) value);
                        valueCase = 3;
                        continue;
                    }
                    // Tag 34, field 4, a Border.
                    case 34: {
                        if (valueCase != 4) {
                            value = new Border();
                        }
                        input.readMessage((wire.Message2) value);
                        valueCase = 4;
                        continue;
                    }
                    // Tag 42, field 5, a Padding.
                    case 42: {
                        if (valueCase != 5) {
                            value = new Padding();
                        }
                        input.readMessage((wire.Message2) value);
                        valueCase = 5;
                        continue;
                    }
                    // Tag 50, field 6, a Margin, the highest field Frame reads.
                    case 50: {
                        if (valueCase != 6) {
                            value = new Margin();
                        }
                        input.readMessage((wire.Message2) value);
                        valueCase = 6;
                        continue;
                    }
                    // Any other tag goes to skipField.
                    default: {
                        if (!wire.WireFormats.skipField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }

    /**
     * Payload's field 17 message: two filtered ints. kind accepts 0 to 2 or 255, and level accepts
     * 0 to 6.
     */
    public static final class Span extends wire.Message2 {

        public int kind;
        public int level;

        public Span() {
            reset();
        }

        @Override
        public int computeSize() {
            int size = super.computeSize();
            // Each int is sized only when nonzero, and writeTo applies the same tests.
            if (kind != 0) {
                size += wire.Writer.computeInt32Size(1, kind);
            }
            if (level != 0) {
                size += wire.Writer.computeInt32Size(2, level);
            }
            return size;
        }

        @Override
        public void writeTo(wire.Writer output) {
            if (kind != 0) {
                output.writeInt32(1, kind);
            }
            if (level != 0) {
                output.writeInt32(2, level);
            }
            super.writeTo(output);
        }

        public Span reset() {
            kind = 0;
            level = 0;
            memoizedSize = -1;
            return this;
        }

        @Override
        public Span mergeFrom(wire.Reader2 input) {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int v = input.readInt32();
                        // kind keeps 0 to 2 or 255.
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                            case 255:
                                kind = v;
                                break;
                            default:
                                // skip unknown enum values
                                continue;
                        }
                        continue;
                    }
                    case 16: {
                        int v = input.readInt32();
                        // level keeps 0 through 6, wider than Size's level, which stops at 2.
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                level = v;
                                break;
                            default:
                                // skip unknown enum values
                                continue;
                        }
                        continue;
                    }
                    default: {
                        if (!wire.WireFormats.skipField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }

    /**
     * Used by Rotation field 7 and Frame field 6. It has two ints: kind accepts 0 to 3, and level
     * accepts 0 to 2.
     */
    public static final class Margin extends wire.Message2 {

        public int kind;
        public int level;

        public Margin() {
            reset();
        }

        @Override
        public int computeSize() {
            int size = super.computeSize();
            // Each int is sized only when nonzero.
            if (kind != 0) {
                size += wire.Writer.computeInt32Size(1, kind);
            }
            if (level != 0) {
                size += wire.Writer.computeInt32Size(2, level);
            }
            return size;
        }

        @Override
        public void writeTo(wire.Writer output) {
            if (kind != 0) {
                output.writeInt32(1, kind);
            }
            if (level != 0) {
                output.writeInt32(2, level);
            }
            super.writeTo(output);
        }

        /**
         * Sets both ints to 0 and overwrites memoizedSize.
         */
        public Margin reset() {
            kind = 0;
            level = 0;
            memoizedSize = -1;
            return this;
        }

        @Override
        public Margin mergeFrom(wire.Reader2 input) {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int v = input.readInt32();
                        // kind keeps 0 through 3, and other values leave it unchanged.
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                kind = v;
                                break;
                            default:
                                // skip unknown enum values
                                continue;
                        }
                        continue;
                    }
                    case 16: {
                        int v = input.readInt32();
                        // level keeps 0 to 2.
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                                level = v;
                                break;
                            default:
                                // skip unknown enum values
                                continue;
                        }
                        continue;
                    }
                    default: {
                        if (!wire.WireFormats.skipField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }

    /**
     * Used by Rotation field 6 and Frame field 5. It has the same int fields and accepted sets as
     * Margin.
     */
    public static final class Padding extends wire.Message2 {

        public int kind;
        public int level;

        public Padding() {
            reset();
        }

        @Override
        public int computeSize() {
            int size = super.computeSize();
            // Zero fields are omitted.
            if (kind != 0) {
                size += wire.Writer.computeInt32Size(1, kind);
            }
            if (level != 0) {
                size += wire.Writer.computeInt32Size(2, level);
            }
            return size;
        }

        @Override
        public void writeTo(wire.Writer output) {
            if (kind != 0) {
                output.writeInt32(1, kind);
            }
            if (level != 0) {
                output.writeInt32(2, level);
            }
            super.writeTo(output);
        }

        public Padding reset() {
            kind = 0;
            level = 0;
            memoizedSize = -1;
            return this;
        }

        @Override
        public Padding mergeFrom(wire.Reader2 input) {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int v = input.readInt32();
                        // kind keeps 0 to 3.
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                kind = v;
                                break;
                            default:
                                // skip unknown enum values
                                continue;
                        }
                        continue;
                    }
                    case 16: {
                        int v = input.readInt32();
                        // level keeps 0 to 2.
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                                level = v;
                                break;
                            default:
                                // skip unknown enum values
                                continue;
                        }
                        continue;
                    }
                    default: {
                        if (!wire.WireFormats.skipField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }

    /**
     * Used by Rotation field 5 and Frame field 4. It has the same layout and accepted sets as
     * Margin.
     */
    public static final class Border extends wire.Message2 {

        public int kind;
        public int level;

        public Border() {
            reset();
        }

        @Override
        public int computeSize() {
            int size = super.computeSize();
            // Zero fields are omitted, as in writeTo.
            if (kind != 0) {
                size += wire.Writer.computeInt32Size(1, kind);
            }
            if (level != 0) {
                size += wire.Writer.computeInt32Size(2, level);
            }
            return size;
        }

        @Override
        public void writeTo(wire.Writer output) {
            if (kind != 0) {
                output.writeInt32(1, kind);
            }
            if (level != 0) {
                output.writeInt32(2, level);
            }
            super.writeTo(output);
        }

        public Border reset() {
            kind = 0;
            level = 0;
            memoizedSize = -1;
            return this;
        }

        @Override
        public Border mergeFrom(wire.Reader2 input) {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int v = input.readInt32();
                        // kind keeps 0 to 3.
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                kind = v;
                                break;
                            default:
                                // skip unknown enum values
                                continue;
                        }
                        continue;
                    }
                    case 16: {
                        int v = input.readInt32();
                        // level keeps 0 to 2.
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                                level = v;
                                break;
                            default:
                                // skip unknown enum values
                                continue;
                        }
                        continue;
                    }
                    default: {
                        if (!wire.WireFormats.skipField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }

    /**
     * Used by Rotation field 4 and Frame field 3. It has the same layout and accepted sets as
     * Margin.
     */
    public static final class Inset extends wire.Message2 {

        public int kind;
        public int level;

        public Inset() {
            reset();
        }

        @Override
        public int computeSize() {
            int size = super.computeSize();
            // Only nonzero ints are sized.
            if (kind != 0) {
                size += wire.Writer.computeInt32Size(1, kind);
            }
            if (level != 0) {
                size += wire.Writer.computeInt32Size(2, level);
            }
            return size;
        }

        @Override
        public void writeTo(wire.Writer output) {
            if (kind != 0) {
                output.writeInt32(1, kind);
            }
            if (level != 0) {
                output.writeInt32(2, level);
            }
            super.writeTo(output);
        }

        public Inset reset() {
            kind = 0;
            level = 0;
            memoizedSize = -1;
            return this;
        }

        @Override
        public Inset mergeFrom(wire.Reader2 input) {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int v = input.readInt32();
                        // kind keeps 0 to 3.
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                kind = v;
                                break;
                            default:
                                // skip unknown enum values
                                continue;
                        }
                        continue;
                    }
                    case 16: {
                        int v = input.readInt32();
                        // level keeps 0 to 2.
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                                level = v;
                                break;
                            default:
                                // skip unknown enum values
                                continue;
                        }
                        continue;
                    }
                    default: {
                        if (!wire.WireFormats.skipField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }

    /**
     * Used by Rotation field 3 and Frame field 2. It has the same layout and accepted sets as
     * Margin.
     */
    public static final class Offset extends wire.Message2 {

        public int kind;
        public int level;

        public Offset() {
            reset();
        }

        @Override
        public int computeSize() {
            int size = super.computeSize();
            // Only nonzero ints are sized.
            if (kind != 0) {
                size += wire.Writer.computeInt32Size(1, kind);
            }
            if (level != 0) {
                size += wire.Writer.computeInt32Size(2, level);
            }
            return size;
        }

        @Override
        public void writeTo(wire.Writer output) {
            if (kind != 0) {
                output.writeInt32(1, kind);
            }
            if (level != 0) {
                output.writeInt32(2, level);
            }
            super.writeTo(output);
        }

        public Offset reset() {
            kind = 0;
            level = 0;
            memoizedSize = -1;
            return this;
        }

        @Override
        public Offset mergeFrom(wire.Reader2 input) {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int v = input.readInt32();
                        // kind keeps 0 to 3.
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                kind = v;
                                break;
                            default:
                                // skip unknown enum values
                                continue;
                        }
                        continue;
                    }
                    case 16: {
                        int v = input.readInt32();
                        // level keeps 0 to 2.
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                                level = v;
                                break;
                            default:
                                // skip unknown enum values
                                continue;
                        }
                        continue;
                    }
                    default: {
                        if (!wire.WireFormats.skipField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }

    /**
     * Used by Request at fields 7 and 12 and by Timing at field 7. It has one int, count, that
     * accepts 0 to 2.
     */
    public static final class Scale extends wire.Message2 {

        public int count;

        public Scale() {
            reset();
        }

        @Override
        public int computeSize() {
            int size = super.computeSize();
            // Zero is omitted here and in writeTo.
            if (count != 0) {
                size += wire.Writer.computeInt32Size(1, count);
            }
            return size;
        }

        @Override
        public void writeTo(wire.Writer output) {
            if (count != 0) {
                output.writeInt32(1, count);
            }
            super.writeTo(output);
        }

        public Scale reset() {
            count = 0;
            memoizedSize = -1;
            return this;
        }

        @Override
        public Scale mergeFrom(wire.Reader2 input) {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int v = input.readInt32();
                        // count keeps 0 to 2, and other values leave it unchanged.
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                                count = v;
                                break;
                            default:
                                // skip unknown enum values
                                continue;
                        }
                        continue;
                    }
                    default: {
                        if (!wire.WireFormats.skipField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }

    /**
     * Used by Request at fields 6 and 11 and by Timing at field 6. It has one int, count, that
     * accepts 0 to 2.
     */
    public static final class Angle extends wire.Message2 {

        public int count;

        public Angle() {
            reset();
        }

        @Override
        public int computeSize() {
            int size = super.computeSize();
            // Zero is omitted.
            if (count != 0) {
                size += wire.Writer.computeInt32Size(1, count);
            }
            return size;
        }

        @Override
        public void writeTo(wire.Writer output) {
            if (count != 0) {
                output.writeInt32(1, count);
            }
            super.writeTo(output);
        }

        public Angle reset() {
            count = 0;
            memoizedSize = -1;
            return this;
        }

        @Override
        public Angle mergeFrom(wire.Reader2 input) {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int v = input.readInt32();
                        // count keeps 0 to 2.
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                                count = v;
                                break;
                            default:
                                // skip unknown enum values
                                continue;
                        }
                        continue;
                    }
                    default: {
                        if (!wire.WireFormats.skipField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }

    /**
     * Used by Request at fields 5 and 10 and by Timing at field 5. It has one int, count, that
     * accepts 0 to 2.
     */
    public static final class Tilt extends wire.Message2 {

        public int count;

        public Tilt() {
            reset();
        }

        @Override
        public int computeSize() {
            int size = super.computeSize();
            // Zero is omitted.
            if (count != 0) {
                size += wire.Writer.computeInt32Size(1, count);
            }
            return size;
        }

        @Override
        public void writeTo(wire.Writer output) {
            if (count != 0) {
                output.writeInt32(1, count);
            }
            super.writeTo(output);
        }

        public Tilt reset() {
            count = 0;
            memoizedSize = -1;
            return this;
        }

        @Override
        public Tilt mergeFrom(wire.Reader2 input) {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int v = input.readInt32();
                        // count keeps 0 to 2.
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                                count = v;
                                break;
                            default:
                                // skip unknown enum values
                                continue;
                        }
                        continue;
                    }
                    default: {
                        if (!wire.WireFormats.skipField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }

    /**
     * Used by Request at fields 4 and 9 and by Timing at field 4. It has one int, count, that
     * accepts 0 to 2.
     */
    public static final class Weight extends wire.Message2 {

        public int count;

        public Weight() {
            reset();
        }

        @Override
        public int computeSize() {
            int size = super.computeSize();
            // Zero is omitted.
            if (count != 0) {
                size += wire.Writer.computeInt32Size(1, count);
            }
            return size;
        }

        @Override
        public void writeTo(wire.Writer output) {
            if (count != 0) {
                output.writeInt32(1, count);
            }
            super.writeTo(output);
        }

        public Weight reset() {
            count = 0;
            memoizedSize = -1;
            return this;
        }

        @Override
        public Weight mergeFrom(wire.Reader2 input) {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int v = input.readInt32();
                        // count keeps 0 to 2.
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                                count = v;
                                break;
                            default:
                                // skip unknown enum values
                                continue;
                        }
                        continue;
                    }
                    default: {
                        if (!wire.WireFormats.skipField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }

    /**
     * Used by Request at fields 3 and 8 and by Timing at field 3. It has one int, count, that
     * accepts 0 to 2.
     */
    public static final class Color2 extends wire.Message2 {

        public int count;

        public Color2() {
            reset();
        }

        @Override
        public int computeSize() {
            int size = super.computeSize();
            // Zero is omitted.
            if (count != 0) {
                size += wire.Writer.computeInt32Size(1, count);
            }
            return size;
        }

        @Override
        public void writeTo(wire.Writer output) {
            if (count != 0) {
                output.writeInt32(1, count);
            }
            super.writeTo(output);
        }

        public Color2 reset() {
            count = 0;
            memoizedSize = -1;
            return this;
        }

        @Override
        public Color2 mergeFrom(wire.Reader2 input) {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int v = input.readInt32();
                        // count keeps 0 to 2.
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                                count = v;
                                break;
                            default:
                                // skip unknown enum values
                                continue;
                        }
                        continue;
                    }
                    default: {
                        if (!wire.WireFormats.skipField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }

    /**
     * Used by Position field 5 and Blob field 4. It holds a filtered int, two strings and an
     * unsigned int.
     */
    public static final class Label extends wire.Message2 {

        public int kind;
        /**
         * Must not be null: computeSize and writeTo call text.equals, so a null set directly
         * throws NullPointerException. reset and readString are the only places this code assigns
         * it.
         */
        public String text;
        /**
         * Same rule as text: hint.equals is called unguarded in computeSize and writeTo.
         */
        public String hint;
        /**
         * Sized and written as a uint32 and read with readUInt32, unlike kind. No accepted set
         * applies, so any value read is stored.
         */
        public int code;

        public Label() {
            reset();
        }

        @Override
        public int computeSize() {
            int size = super.computeSize();
            if (kind != 0) {
                size += wire.Writer.computeInt32Size(1, kind);
            }
            // A string equal to "", the value reset gives it, counts as default and adds nothing.
            // Any other text is sized as field 2.
            if (!text.equals("")) {
                size += wire.Writer.computeStringSize(2, text);
            }
            if (!hint.equals("")) {
                size += wire.Writer.computeStringSize(3, hint);
            }
            // code is omitted when 0, as the int fields are.
            if (code != 0) {
                size += wire.Writer.computeUInt32Size(4, code);
            }
            return size;
        }

        @Override
        public void writeTo(wire.Writer output) {
            if (kind != 0) {
                output.writeInt32(1, kind);
            }
            // Same conditions and order as computeSize: kind, text, hint, code, then the base
            // writer.
            if (!text.equals("")) {
                output.writeString(2, text);
            }
            if (!hint.equals("")) {
                output.writeString(3, hint);
            }
            if (code != 0) {
                output.writeUInt32(4, code);
            }
            super.writeTo(output);
        }

        /**
         * Strings go back to "" rather than null, which the equals calls in computeSize and
         * writeTo require.
         */
        public Label reset() {
            kind = 0;
            text = "";
            hint = "";
            code = 0;
            memoizedSize = -1;
            return this;
        }

        @Override
        public Label mergeFrom(wire.Reader2 input) {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int v = input.readInt32();
                        // kind keeps 0 to 3.
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                kind = v;
                                break;
                            default:
                                // skip unknown enum values
                                continue;
                        }
                        continue;
                    }
                    // Tag 18 is field 2 length-delimited. A repeated occurrence overwrites text
                    // rather than appending to it.
                    case 18: {
                        text = input.readString();
                        continue;
                    }
                    // Tag 26, field 3, replaces hint in the same way.
                    case 26: {
                        hint = input.readString();
                        continue;
                    }
                    // Tag 32 is field 4 as a varint (4 × 8 + 0). The unfiltered read stores
                    // whatever readUInt32 returns.
                    case 32: {
                        code = input.readUInt32();
                        continue;
                    }
                    // Unclaimed tags go to skipField.
                    default: {
                        if (!wire.WireFormats.skipField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }

    /**
     * Used by Position field 4 and Blob field 3. It has one int, kind, that accepts 0 to 3.
     */
    public static final class Alignment extends wire.Message2 {

        public int kind;

        public Alignment() {
            reset();
        }

        @Override
        public int computeSize() {
            int size = super.computeSize();
            // Zero is omitted here and in writeTo.
            if (kind != 0) {
                size += wire.Writer.computeInt32Size(1, kind);
            }
            return size;
        }

        @Override
        public void writeTo(wire.Writer output) {
            if (kind != 0) {
                output.writeInt32(1, kind);
            }
            super.writeTo(output);
        }

        public Alignment reset() {
            kind = 0;
            memoizedSize = -1;
            return this;
        }

        @Override
        public Alignment mergeFrom(wire.Reader2 input) {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int v = input.readInt32();
                        // kind keeps 0 to 3.
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                kind = v;
                                break;
                            default:
                                // skip unknown enum values
                                continue;
                        }
                        continue;
                    }
                    default: {
                        if (!wire.WireFormats.skipField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }

    /**
     * Used by Position field 3 and Blob field 2. It has one int, kind, that accepts 0 to 3.
     */
    public static final class Direction extends wire.Message2 {

        public int kind;

        public Direction() {
            reset();
        }

        @Override
        public int computeSize() {
            int size = super.computeSize();
            // Zero is omitted.
            if (kind != 0) {
                size += wire.Writer.computeInt32Size(1, kind);
            }
            return size;
        }

        @Override
        public void writeTo(wire.Writer output) {
            if (kind != 0) {
                output.writeInt32(1, kind);
            }
            super.writeTo(output);
        }

        public Direction reset() {
            kind = 0;
            memoizedSize = -1;
            return this;
        }

        @Override
        public Direction mergeFrom(wire.Reader2 input) {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int v = input.readInt32();
                        // kind keeps 0 to 3, and other values leave it unchanged.
                        switch (v) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                kind = v;
                                break;
                            default:
                                // skip unknown enum values
                                continue;
                        }
                        continue;
                    }
                    default: {
                        if (!wire.WireFormats.skipField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }

    /**
     * Used by Location and Range at field 4. It holds a single byte array at field 1.
     */
    public static final class Data extends wire.Message2 {

        public byte[] data;

        public Data() {
            reset();
        }

        @Override
        public int computeSize() {
            int size = super.computeSize();
            // Arrays.equals compares contents, so any array with the same contents as EMPTY_BYTES
            // counts as default and is skipped, not just that shared instance. A null data makes
            // Arrays.equals return false and is not treated as default.
            if (!Arrays.equals(data, wire.WireFormats.EMPTY_BYTES)) {
                size += wire.Writer.computeBytesSize(1, data);
            }
            return size;
        }

        @Override
        public void writeTo(wire.Writer output) {
            // Same test as computeSize, so a default array is neither sized nor written.
            if (!Arrays.equals(data, wire.WireFormats.EMPTY_BYTES)) {
                output.writeBytes(1, data);
            }
            super.writeTo(output);
        }

        public Data reset() {
            // Starts from the shared EMPTY_BYTES array. mergeFrom replaces the reference rather
            // than writing into the array it holds.
            data = wire.WireFormats.EMPTY_BYTES;
            memoizedSize = -1;
            return this;
        }

        @Override
        public Data mergeFrom(wire.Reader2 input) {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 length-delimited (1 × 8 + 2). A later occurrence replaces
                    // the array; it does not add to it.
                    case 10: {
                        data = input.readBytes();
                        continue;
                    }
                    // Other tags are skipped while skipField returns true.
                    default: {
                        if (!wire.WireFormats.skipField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }

    /**
     * Used by Location and Range at field 3. It declares no fields and overrides neither
     * computeSize nor writeTo, so both come from wire.Message2.
     */
    public static final class Placeholder extends wire.Message2 {

        public Placeholder() {
            reset();
        }

        /**
         * Only the inherited memoizedSize is reset, since the class has no fields of its own.
         */
        public Placeholder reset() {
            memoizedSize = -1;
            return this;
        }

        @Override
        public Placeholder mergeFrom(wire.Reader2 input) {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // With no known fields, every nonzero tag goes to skipField. Parsing stops at
                    // a zero tag or at the first false result.
                    default: {
                        if (!wire.WireFormats.skipField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }

    /**
     * Used by Location and Range at field 5. It has two strings, three uint32 ints and four byte
     * arrays at fields 1 to 9, each written only when it differs from its reset value.
     */
    public static final class Attachment extends wire.Message2 {

        public String name;
        public String title;
        /**
         * Shares its name with the local total in computeSize, which is why that method reads this
         * field as this.size.
         */
        public int size;
        /**
         * This and the other three byte arrays start as EMPTY_BYTES and are compared to it by
         * contents, as in Data.
         */
        public byte[] content;
        public byte[] preview;
        public int width;
        public byte[] thumbnail;
        public byte[] icon;
        public int height;

        public Attachment() {
            reset();
        }

        @Override
        public int computeSize() {
            // The local int size hides the field of the same name for the rest of this method, so
            // each test of the field goes through this.size. A bare size would read the running
            // total instead: with the field at 0 and a base size of 5, a bare size != 0 would be
            // true and field 3 would be sized even though writeTo skips it.
            int size = super.computeSize();
            // name and title must not be null, since equals is called on them directly.
            if (!name.equals("")) {
                size += wire.Writer.computeStringSize(1, name);
            }
            if (!title.equals("")) {
                size += wire.Writer.computeStringSize(2, title);
            }
            if (this.size != 0) {
                size += wire.Writer.computeUInt32Size(3, this.size);
            }
            if (!Arrays.equals(content, wire.WireFormats.EMPTY_BYTES)) {
                size += wire.Writer.computeBytesSize(4, this.content);
            }
            if (!Arrays.equals(preview, wire.WireFormats.EMPTY_BYTES)) {
                size += wire.Writer.computeBytesSize(5, this.preview);
            }
            // width and height use the uint32 helpers like this.size, and zero is omitted.
            if (width != 0) {
                size += wire.Writer.computeUInt32Size(6, width);
            }
            if (!Arrays.equals(thumbnail, wire.WireFormats.EMPTY_BYTES)) {
                size += wire.Writer.computeBytesSize(7, this.thumbnail);
            }
            if (!Arrays.equals(icon, wire.WireFormats.EMPTY_BYTES)) {
                size += wire.Writer.computeBytesSize(8, this.icon);
            }
            if (height != 0) {
                size += wire.Writer.computeUInt32Size(9, height);
            }
            return size;
        }

        @Override
        public void writeTo(wire.Writer output) {
            // Same conditions and field order as computeSize, then the base writer.
            if (!name.equals("")) {
                output.writeString(1, name);
            }
            if (!title.equals("")) {
                output.writeString(2, title);
            }
            // writeTo has no local named size, so here this.size and size are the same field. The
            // prefix mirrors computeSize.
            if (this.size != 0) {
                output.writeUInt32(3, this.size);
            }
            if (!Arrays.equals(content, wire.WireFormats.EMPTY_BYTES)) {
                output.writeBytes(4, this.content);
            }
            if (!Arrays.equals(preview, wire.WireFormats.EMPTY_BYTES)) {
                output.writeBytes(5, this.preview);
            }
            if (width != 0) {
                output.writeUInt32(6, width);
            }
            if (!Arrays.equals(thumbnail, wire.WireFormats.EMPTY_BYTES)) {
                output.writeBytes(7, this.thumbnail);
            }
            if (!Arrays.equals(icon, wire.WireFormats.EMPTY_BYTES)) {
                output.writeBytes(8, this.icon);
            }
            if (height != 0) {
                output.writeUInt32(9, height);
            }
            super.writeTo(output);
        }

        /**
         * Strings go to "", byte arrays to the shared EMPTY_BYTES and ints to 0, the values that
         * computeSize and writeTo treat as absent.
         */
        public Attachment reset() {
            name = "";
            title = "";
            size = 0;
            content = wire.WireFormats.EMPTY_BYTES;
            preview = wire.WireFormats.EMPTY_BYTES;
            width = 0;
            thumbnail = wire.WireFormats.EMPTY_BYTES;
            icon = wire.WireFormats.EMPTY_BYTES;
            height = 0;
            memoizedSize = -1;
            return this;
        }

        @Override
        public Attachment mergeFrom(wire.Reader2 input) {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags follow field × 8 + wire type. Strings and bytes use type 2 (10, 18, 34,
                    // 42, 58, 66), and the uint32 fields use type 0 (24, 48, 72).
                    case 10: {
                        name = input.readString();
                        continue;
                    }
                    case 18: {
                        title = input.readString();
                        continue;
                    }
                    // size, width and height are read with readUInt32 and stored without any
                    // accepted-value filter.
                    case 24: {
                        size = input.readUInt32();
                        continue;
                    }
                    // Each byte field takes the array returned by readBytes, replacing the
                    // previous reference. A repeated tag keeps only the last one.
                    case 34: {
                        content = input.readBytes();
                        continue;
                    }
                    case 42: {
                        preview = input.readBytes();
                        continue;
                    }
                    case 48: {
                        width = input.readUInt32();
                        continue;
                    }
                    case 58: {
                        thumbnail = input.readBytes();
                        continue;
                    }
                    case 66: {
                        icon = input.readBytes();
                        continue;
                    }
                    case 72: {
                        height = input.readUInt32();
                        continue;
                    }
                    // Tags outside fields 1 to 9, or known fields with another wire type, go to
                    // skipField. A false result returns the Attachment as read so far.
                    default: {
                        if (!wire.WireFormats.skipField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }
}
