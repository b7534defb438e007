/*
 * Tests MessageConvert's car-link frames: one type byte, a four-byte little-endian body length,
 * then the protobuf body. decodeMsg reads from a ByteBuffer in place and advances its position, so
 * frames placed one after another decode in turn. A buffer that is too short yields null with its
 * position past the part already taken. A decoded type and length carry over to the next call. A
 * third test encodes from two threads at once and checks that no frame carries the other thread's
 * body.
 */
package com.xiaomi.mis.core.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.xiaomi.mis.PhoneCarServiceProto$DialogDismiss;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CyclicBarrier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The car-link frame: type byte, little-endian body length, protobuf body. */
@RunWith(RobolectricTestRunner.class)
public class MessageConvertTest {

    @Test
    public void framesRoundTripOneAfterAnotherInOneBuffer() {
        byte[] dismiss = MessageConvert.encodeMsg(new DialogDismissMessage("car-1", true));
        byte[] bond = MessageConvert.encodeMsg(new BtBondChangeMessage("phone-2", false));

        byte[] body = PhoneCarServiceProto$DialogDismiss.newBuilder().setId("car-1").setDismiss(true).build().toByteArray();
        assertEquals(MessageType.TYPE_DIALOG_DISMISS, dismiss[0]);
        // Bytes 1 to 4 are read as a little-endian int; a 9-byte body, for example, is stored as
        // 09 00 00 00.
        assertEquals(body.length, ByteBuffer.wrap(dismiss, 1, 4).order(ByteOrder.LITTLE_ENDIAN).getInt());
        assertArrayEquals(body, Arrays.copyOfRange(dismiss, 5, dismiss.length));

        // flip sets the limit to the bytes written and the position to 0, so decodeMsg reads from
        // the first frame's type byte.
        ByteBuffer stream = ByteBuffer.allocate(dismiss.length + bond.length).put(dismiss).put(bond);
        stream.flip();
        DialogDismissMessage first = (DialogDismissMessage) MessageConvert.decodeMsg(stream);
        BtBondChangeMessage second = (BtBondChangeMessage) MessageConvert.decodeMsg(stream);
        assertEquals("car-1", first.id);
        assertTrue(first.dialogDismiss);
        assertEquals("phone-2", second.id);
        assertFalse(second.bonded);
        // Both frames are consumed exactly, leaving no bytes behind.
        assertFalse(stream.hasRemaining());
    }

    @Test
    public void truncatedFrameGivesNothingUntilTheRestArrives() {
        // The frame is 1 + 4 + 4 = 9 bytes: type, length, and the four body bytes.
        byte[] frame = MessageConvert.encodeMsg(new MipPacketMessage(new byte[]{9, 8, 7, 6}));

        // Only the type and half the length: the type is taken, the rest waits.
        ByteBuffer head = ByteBuffer.wrap(frame, 0, 3);
        // The buffer holds bytes 0 to 2, the type and two of the four length bytes; only the type
        // is consumed.
        assertNull(MessageConvert.decodeMsg(head));
        assertEquals(1, head.position());

        // The whole length but part of the body: the header is taken, the body waits whole.
        ByteBuffer part = ByteBuffer.wrap(frame, 1, 6);
        // wrap(frame, 1, 6) starts at position 1 with limit 7, covering the four length bytes and
        // two of the four body bytes; the length is taken, which moves the position to 5.
        assertNull(MessageConvert.decodeMsg(part));
        assertEquals(5, part.position());

        // This buffer holds only the four body bytes, so the decode succeeds only because
        // decodeMsg kept the type and length taken in the two calls above; these calls must stay
        // in this order.
        ByteBuffer rest = ByteBuffer.wrap(frame, 5, frame.length - 5);
        MipPacketMessage message = (MipPacketMessage) MessageConvert.decodeMsg(rest);
        assertArrayEquals(new byte[]{9, 8, 7, 6}, message.getMipPacketBytes());
        assertFalse(rest.hasRemaining());
    }

    @Test
    public void encodesFromTwoThreadsAtOnceEachFrameCarriesItsOwnMessage() throws Exception {
        // The barrier releases both threads together, so their encodeMsg calls overlap as much as
        // possible.
        CyclicBarrier start = new CyclicBarrier(2);
        List<List<byte[]>> frames = List.of(new ArrayList<>(), new ArrayList<>());
        List<Thread> threads = new ArrayList<>();
        for (int t = 0; t < 2; t++) {
            // Each thread's body is filled with its own index, so a frame carrying the other
            // thread's bytes fails the check below.
            byte[] body = {(byte) t, (byte) t, (byte) t};
            List<byte[]> mine = frames.get(t);
            threads.add(new Thread(() -> {
                try {
                    start.await();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                for (int i = 0; i < 5000; i++) {
                    mine.add(MessageConvert.encodeMsg(new MipPacketMessage(body)));
                }
            }));
        }
        threads.forEach(Thread::start);
        for (Thread thread : threads) {
            thread.join();
        }

        for (int t = 0; t < 2; t++) {
            for (byte[] frame : frames.get(t)) {
                // Each frame is whole, so decoding it from its own buffer gives that frame's
                // message.
                MipPacketMessage message = (MipPacketMessage) MessageConvert.decodeMsg(ByteBuffer.wrap(frame));
                assertArrayEquals(new byte[]{(byte) t, (byte) t, (byte) t}, message.getMipPacketBytes());
            }
        }
    }
}
