/*
 * Stand-in for the parking controller board: not the board's firmware, only a plain device that
 * answers the SDK's UDP frames on port 9801 and keeps what they set, so that the SDK can run and be
 * tested on one machine. Started by hand as
 *     java stubs/BoardStandIn.java [address] [records file]
 * (address 127.0.0.1 when none; the records file holds one offline record a line, its 33 bytes in
 * hex), or in-process by the tests.
 */
package stubs;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BoardStandIn implements Runnable {

	public static final int PORT = 9801;
	private static final byte[] VERSION = {1, 0, 0, 0, 0, 1};	// last byte 1: offline charging
	private static final String DATE = "20261212";
	private static final String NAME = "BoardStandIn_v01";
	private static final List<Integer> CHECKED = Arrays.asList(0x31, 0x3A, 0x43, 0x4D, 0x64, 0x88, 0x7B, 0x93, 0x94);

	private final DatagramSocket socket;
	/** Every frame received, in hex. */
	public final List<String> frames = Collections.synchronizedList(new ArrayList<String>());
	/** Offline records, oldest first, 33 bytes each. */
	public final Deque<byte[]> records = new ArrayDeque<byte[]>();
	/** yy MM dd HH mm ss ww as last set; null before any. */
	public byte[] clock;
	public byte[] offLine;
	public byte[] control;
	/** Charge data per card type. */
	public final Map<Integer, byte[]> charges = new HashMap<Integer, byte[]>();
	/** Offline IP slots; null where none is set. */
	public final String[] ips = new String[16];
	/** Passes downloaded, in hex, with true where one was marked lost. */
	public final Map<String, Boolean> passes = new LinkedHashMap<String, Boolean>();

	public BoardStandIn(String strAddress) throws IOException {
		socket = new DatagramSocket(PORT, InetAddress.getByName(strAddress));
		reset();
	}

	public BoardStandIn start() {
		Thread thread = new Thread(this, "board stand-in");
		thread.setDaemon(true);
		thread.start();
		return this;
	}

	public void close() {
		socket.close();
	}

	@Override
	public void run() {
		byte[] buffer = new byte[1024];
		while (!socket.isClosed()) {
			DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
			try {
				socket.receive(packet);
				byte[] bFrame = Arrays.copyOf(packet.getData(), packet.getLength());
				String strFrame = hex(bFrame, 0, bFrame.length);
				frames.add(strFrame);
				StringBuilder sbDone = new StringBuilder();
				byte[] bReply = answer(bFrame, sbDone);
				if (bReply != null) {
					socket.send(new DatagramPacket(bReply, bReply.length, packet.getSocketAddress()));
				}
				System.out.println(strFrame + " -> " + sbDone);
			} catch (IOException ex) {
				return;
			}
		}
	}

	private void reset() {
		offLine = new byte[13];
		control = new byte[4];
		charges.clear();
		passes.clear();
		Arrays.fill(ips, null);
	}

	private synchronized byte[] answer(byte[] b, StringBuilder sbDone) {
		if (b.length == 5 && (b[0] & 0xFF) == 0xAA && (b[1] & 0xFF) == 0xBB && (b[2] & 0xFF) == 0xCC) {
			sbDone.append("version");
			byte[] bHead = {(byte) 0xAA, (byte) 0xBB, (byte) 0xCC, 0x22};
			return concat(bHead, VERSION, DATE.getBytes(), NAME.getBytes());
		}
		byte[] bAck = {b[0], 0x30, 0x30};
		byte[] bRefuse = {b[0], 0x31, 0x31};
		try {
			int iCmd = b[3] & 0xFF;
			int iLast = b.length - 1;
			// Frames that end in the XOR of the bytes after the command pair (36: after the card
			// type too).
			int iCheckFrom = iCmd == 0x36 ? 6 : CHECKED.contains(iCmd) ? 5 : -1;
			if (iCheckFrom > 0 && xor(b, iCheckFrom, iLast) != b[iLast]) {
				sbDone.append("refused: wrong check byte");
				return bRefuse;
			}
			switch (iCmd) {
			case 0x34:	// sub-command twice, then the value twice
				sbDone.append("ack 34 sub ").append(hex(b, 5, 6)).append(" payload ").append(hex(b, 7, b.length));
				return bAck;
			case 0x3D:	// length twice, then the sub-command and its payload
				sbDone.append("ack 3D sub ").append(hex(b, 7, 8)).append(" payload ").append(hex(b, 8, b.length));
				return bAck;
			case 0x84:
			case 0x64:
			case 0x94:
			case 0x41:
			case 0x88:
				sbDone.append("ack ").append(hex(b, 3, 4)).append(" payload ").append(hex(b, 5, b.length));
				return bAck;
			case 0x31:
				clock = Arrays.copyOfRange(b, 5, 12);
				sbDone.append("clock set to ").append(hex(clock, 0, 7));
				return bAck;
			case 0x32:
				sbDone.append("clock read");
				return concat(bAck, clock != null ? clock : now());
			case 0x35:
				if (records.isEmpty()) {
					sbDone.append("no records");
					return bRefuse;
				}
				sbDone.append(records.size()).append(" records");
				byte bHigh = (byte) (records.size() >> 8);
				byte bLow = (byte) records.size();
				return concat(bAck, new byte[] {bHigh, bHigh, bLow, bLow});
			case 0x3C:
				byte[] bBody = concat(records.isEmpty() ? new byte[0] : records.peekFirst(), new byte[4]);
				sbDone.append(records.isEmpty() ? "no record waits" : "record sent");
				return concat(bAck, bBody, new byte[] {xor(bBody, 0, bBody.length)});
			case 0x74:
				// No reply: the SDK sends this frame without reading one, and a late reply would
				// reach its next call on the same local port.
				records.pollFirst();
				sbDone.append("oldest record deleted, ").append(records.size()).append(" left, no reply");
				return null;
			case 0x4D:
			case 0x3A:
				passes.put(hex(b, 5, iLast), iCmd == 0x3A);
				sbDone.append(iCmd == 0x3A ? "pass marked lost " : "pass kept ").append(hex(b, 5, iLast));
				return bAck;
			case 0x36:
				charges.put(b[5] & 0xFF, Arrays.copyOfRange(b, 6, iLast));
				sbDone.append("charge data kept for card type ").append(hex(b, 5, 6));
				return bAck;
			case 0x37:
				byte[] bCharge = charges.get(b[5] & 0xFF);
				if (bCharge == null) {
					sbDone.append("no charge data for card type ").append(hex(b, 5, 6));
					return bRefuse;
				}
				sbDone.append("charge data sent");
				return concat(bAck, bCharge, new byte[] {xor(bCharge, 0, bCharge.length)});
			case 0x7C:
				sbDone.append("offline settings read");
				return concat(bAck, offLine);
			case 0x7B:
				offLine = Arrays.copyOfRange(b, 5, 18);
				sbDone.append("offline settings set to ").append(hex(offLine, 0, 13));
				return bAck;
			case 0x44:
				sbDone.append("control parameters read");
				return concat(bAck, control);
			case 0x43:
				control = Arrays.copyOfRange(b, 5, 9);
				sbDone.append("control parameters set to ").append(hex(control, 0, 4));
				return bAck;
			case 0x93:
				int iSlot = b[6] & 0xFF;
				ips[iSlot] = hex(b, 7, 11).equals("FFFFFFFF") ? null
						: (b[7] & 0xFF) + "." + (b[8] & 0xFF) + "." + (b[9] & 0xFF) + "." + (b[10] & 0xFF);
				sbDone.append("offline IP slot ").append(iSlot).append(" = ").append(ips[iSlot]);
				return bAck;
			case 0x20:
				reset();
				sbDone.append("reset to defaults");
				return bAck;
			default:
				sbDone.append("refused: unknown command");
				return bRefuse;
			}
		} catch (RuntimeException ex) {
			sbDone.append("refused: ").append(ex);
			return bRefuse;
		}
	}

	/** The machine's time as the SDK sends it: each field's decimal digits as one byte. */
	private static byte[] now() {
		LocalDateTime time = LocalDateTime.now();
		int[] fields = {time.getYear() % 100, time.getMonthValue(), time.getDayOfMonth(), time.getHour(),
				time.getMinute(), time.getSecond(), time.getDayOfWeek().getValue()};
		byte[] bNow = new byte[7];
		for (int i = 0; i < 7; i++) {
			bNow[i] = (byte) Integer.parseInt(String.valueOf(fields[i]), 16);
		}
		return bNow;
	}

	private static byte xor(byte[] b, int iFrom, int iTo) {
		byte bCheck = 0;
		for (int i = iFrom; i < iTo; i++) {
			bCheck ^= b[i];
		}
		return bCheck;
	}

	private static byte[] concat(byte[]... parts) {
		byte[] bAll = new byte[0];
		for (byte[] part : parts) {
			int iLength = bAll.length;
			bAll = Arrays.copyOf(bAll, iLength + part.length);
			System.arraycopy(part, 0, bAll, iLength, part.length);
		}
		return bAll;
	}

	public static String hex(byte[] b, int iFrom, int iTo) {
		StringBuilder sb = new StringBuilder();
		for (int i = iFrom; i < iTo; i++) {
			sb.append(String.format("%02X", b[i]));
		}
		return sb.toString();
	}

	public static byte[] bytes(String strHex) {
		byte[] b = new byte[strHex.length() / 2];
		for (int i = 0; i < b.length; i++) {
			b[i] = (byte) Integer.parseInt(strHex.substring(i * 2, i * 2 + 2), 16);
		}
		return b;
	}

	public static void main(String[] args) throws IOException {
		BoardStandIn board = new BoardStandIn(args.length > 0 ? args[0] : "127.0.0.1");
		if (args.length > 1) {
			for (String strLine : Files.readAllLines(Paths.get(args[1]))) {
				if (!strLine.trim().isEmpty()) {
					board.records.add(bytes(strLine.trim()));
				}
			}
		}
		System.out.println("Board stand-in on " + board.socket.getLocalSocketAddress() + " with "
				+ board.records.size() + " records");
		board.run();
	}
}
