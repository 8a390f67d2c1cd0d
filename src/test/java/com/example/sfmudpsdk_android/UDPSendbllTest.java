package com.example.sfmudpsdk_android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.time.Year;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.BoardStandIn;

/** One test a job of UDPSendbll, against the board stand-in, then the error paths the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class UDPSendbllTest {

	private static final String IP = "127.0.0.1";
	// E8 record, card 01083105, in 6-C-12 08:30:00, out 6-C-12 10:45:30, balance 0120, charge
	// 0x258, plate 粤B12345.
	private static final String RECORD1 = "E8000000" + "01083105" + "00" + "6C12083000" + "6C12104530"
			+ "0120" + "0258" + "12423132333435" + "000000";
	// D1 record, card 00000001, no plate.
	private static final String RECORD2 = "D1000000" + "00000001" + "00" + "5307090000" + "5307091500"
			+ "0000" + "0000" + "38383838000000" + "000000";
	private static final String PLATE = "粤B12345";

	private BoardStandIn board;
	private final UDPSendbll sdk = new UDPSendbll(0);

	@Before
	public void startBoard() throws Exception {
		board = new BoardStandIn(IP).start();
	}

	@After
	public void stopBoard() {
		board.close();
	}

	private String lastFrame() {
		return board.frames.get(board.frames.size() - 1);
	}

	@Test
	public void openGate() {
		assertEquals("0", sdk.OpenGate(IP, 1));
		assertEquals("A5010134340C0C0505", lastFrame());
	}

	@Test
	public void voicePrompts() {
		assertEquals("0", sdk.VoiceLoad(IP, 1, ConstantClass.VoiceEnum.WelCome));
		assertEquals("A501013D3D02024242", lastFrame());
		assertEquals("0", sdk.SendCombinationVioce(IP, 1, "41424344"));
		// Length 07 counts 72, the byte count 04, the four bytes and the check. The check 04 is
		// 41^42^43^44, which leaves out 72 and the count.
		assertEquals("A501013D3D0707720441424344" + "04", lastFrame());
		// A check value of 0x80 or above stays one byte.
		assertEquals("0", sdk.SendCombinationVioce(IP, 1, "80"));
		assertEquals("A501013D3D0404720180" + "80", lastFrame());
		assertEquals("0", sdk.SetVioceType(IP, 1, 2));
		assertEquals("A501013D3D0505605555AAAA", lastFrame());
		assertEquals("0", sdk.LoadSound(IP, 1, 9, 21, 1, 2));
		assertEquals("A50101888809210102" + "2B", lastFrame());
	}

	@Test
	public void lotFull() {
		assertEquals("0", sdk.ParkinglotFull(IP, 1, 3));
		assertEquals("A50101343482820303", lastFrame());
	}

	@Test
	public void chargeDisplay() {
		assertEquals("0", sdk.ShowLed(IP, 1, 300));
		// 300 is 0x12C, so it is sent as the ASCII digits 012C.
		assertEquals("A501013D3D05054A30313243", lastFrame());
		assertEquals("0", sdk.ShowLed55(IP, 1));
		assertEquals("A501013D3D05055530303030", lastFrame());
		assertEquals("0", sdk.NoMoneyInOut(IP, 1));
		assertEquals("A501013D3D010145", lastFrame());
	}

	@Test
	public void entryAndExitScreens() {
		VoiceInYWModel voice = new VoiceInYWModel();
		voice.strCPH = PLATE;
		voice.iSurplus = 500;
		voice.CYkDay = 7;
		voice.iIDNoticeDay = 10;
		voice.strCardCW = "";
		voice.CarTypeenum = ConstantClass.CarType.Month;
		assertEquals("0", sdk.VoiceInYW(IP, 1, voice));
		// 500 goes as the ASCII decimal text 0500, and the plate goes as GetCphToHex renders it;
		// only the start of the frame is pinned.
		assertTrue(lastFrame().startsWith("A501013D3D151590" + "30353030" + "30303037" + "313F3F3F" + "12423132333435"));

		LoadLsNoX2010znyktInGateModel in = new LoadLsNoX2010znyktInGateModel();
		in.strCPH = PLATE;
		in.CCzkMoney = 300;
		in.CarTypeenum = ConstantClass.CarType.Store;
		assertEquals("0", sdk.LoadLsNoX2010znyktInGate(IP, 1, in));
		// Here each hex digit is added to 0x30: 300 is 0x12C, giving 30 31 32 3C rather than the
		// 43 that ShowLed sends.
		assertTrue(lastFrame().startsWith("A501013D3D15156C" + "3031323C" + "FFFFFFFFFFFFFFFF" + "12423132333435"));

		LoadLsNoX2010znyktOutGateModel out = new LoadLsNoX2010znyktOutGateModel();
		out.strCPH = PLATE;
		out.SFJE = 1250;
		out.iDay = 1;
		out.iHour = 13;
		out.iMinutes = 5;
		out.CarTypeenum = ConstantClass.CarType.Temp;
		assertEquals("0", sdk.LoadLsNoX2010znyktOutGate(IP, 1, out));
		// 1250 is 0x4E2, giving 30 34 3E 32. The day, hour and minutes follow as the binary bytes
		// 0001, 0D and 05.
		assertTrue(lastFrame().startsWith("A501013D3D151569" + "30343E32" + "FFFFFFFF" + "00010D05" + "12423132333435"));
	}

	@Test
	public void screenTexts() {
		assertEquals("0", sdk.CtrlLedShowLoad(IP, 1, true, true, "A", "12"));
		// The 05 counts the five bytes of the two length-prefixed texts, and the closing 41 is
		// their XOR with the count left out.
		assertEquals("A501013D3D080867" + "05" + "0141023132" + "41", lastFrame());
		assertEquals("0", sdk.LoadShow(IP, 1, "OK", "2026-01-01", "2026-12-31"));
		// Dates shrink to yyMMdd. The closing 23 is the XOR of the text, the 04 and the date
		// bytes, leaving out the length 02.
		assertEquals("A50101414102" + "4F4B" + "04" + "260101261231" + "23", lastFrame());
		assertEquals("0", sdk.LoadAdvertisement(IP, 1, "Hi"));
		assertEquals("A501013D3D050561" + "02486921" + "02", lastFrame());
	}

	@Test
	public void shortTextsReachTheScreenWithTheLengthInTheirCheck() {
		assertEquals("0", sdk.SurplusCtrlLedShow(IP, 1, "0123", false));
		assertEquals("A501016464" + "02" + "0123" + "20", lastFrame());
		assertEquals("0", sdk.SurplusCtrlLedShow(IP, 1, "0123", true));
		assertEquals("A501019494" + "02" + "0123" + "20", lastFrame());
	}

	@Test
	public void displayAndChargeSettings() {
		assertEquals("0", sdk.SetMothSurplusDays(IP, 1, 5));
		assertEquals("A5010184840505", lastFrame());
		assertEquals("0", sdk.SetPlateandStayTime(IP, 1, true, false));
		// This sends the same bytes as SetVioceType(..., 2) above.
		assertEquals("A501013D3D0505605555AAAA", lastFrame());
		assertEquals("0", sdk.SetDecimalpoint(IP, 1, true, false, 1));
		assertEquals("A501013D3D05056FAAAA0000", lastFrame());
		assertEquals("0", sdk.SetMothOverDay(IP, 1, 44));
		// 44 goes as the binary byte 2C, unlike the decimal digits LoadSound sends.
		assertEquals("A50101343485852C2C", lastFrame());
	}

	@Test
	public void clockSetThenRead() {
		GetTimeModel set = new GetTimeModel();
		set.strTime = "2026-12-13 08:09:10";
		set.iWeek = 0;
		assertEquals("0", sdk.SetTime(IP, 1, set));
		// Week 0 goes out as 07, as AllCommand.strDates produces it.
		assertEquals("26121308091007", BoardStandIn.hex(board.clock, 0, 7));

		GetTimeModel read = new GetTimeModel();
		assertEquals("0", sdk.GetTime(IP, 1, read));
		assertEquals("2026-12-13 08:09:10", read.strTime);
		assertEquals(7, read.iWeek);
	}

	@Test
	public void readRecordFillsTheModel() {
		board.records.add(BoardStandIn.bytes(RECORD1));
		board.records.add(BoardStandIn.bytes(RECORD2));
		assertEquals("2", sdk.ReadRecordCount(IP, 1));

		RecordModel record = new RecordModel();
		assertEquals("0", sdk.ReadRecord(IP, 1, record));
		String strDecade = String.valueOf(Year.now().getValue()).substring(0, 3);
		assertEquals(1, record.iDataType);
		assertEquals(2, record.iRecordType);
		assertEquals(2, record.iCardType);
		assertEquals("01083105", record.sCardNO);
		// The record keeps only the year's last digit, so the expected text takes its first three
		// digits from the current year.
		assertEquals(strDecade + "6-12-12 08:30:00", record.dInTime);
		assertEquals(strDecade + "6-12-12 10:45:30", record.dOutTime);
		assertEquals(120, record.iYE);
		// The balance 0120 reads as decimal 120, but the charge 0258 reads as hex, which is 600.
		assertEquals(600, record.iSFJE);
		assertEquals(PLATE, record.sCPH);
	}

	@Test
	public void readRecordDeletesEachRecordAndFreesThePort() {
		board.records.add(BoardStandIn.bytes(RECORD1));
		board.records.add(BoardStandIn.bytes(RECORD2));
		RecordModel first = new RecordModel();
		RecordModel second = new RecordModel();
		assertEquals("0", sdk.ReadRecord(IP, 1, first));
		assertEquals("0", sdk.ReadRecord(IP, 1, second));
		assertEquals("01083105", first.sCardNO);
		assertEquals("00000001", second.sCardNO);
		assertEquals(1, second.iRecordType);
		assertEquals("", second.sCPH);
		// After each read the SDK sends 74 74 55 55, which drops the oldest record and gets no
		// reply.
		assertTrue(board.frames.contains("A501017474" + "5555"));
		assertEquals("-4", sdk.ReadRecordCount(IP, 1));

		RecordModel none = new RecordModel();
		assertEquals("0", sdk.ReadRecord(IP, 1, none));
		assertEquals(0, none.iDataType);
		// This ack shows that no stale reply was left waiting on the SDK's local port.
		assertEquals("0", sdk.OpenGate(IP, 1));
	}

	@Test
	public void downloadPasses() {
		DownCPHModel pass = new DownCPHModel();
		pass.strCPH = PLATE;
		pass.carTypeEnum = ConstantClass.CarType.Month;
		pass.strStartTime = "2026-01-01";
		pass.strEndTime = "2026-12-31";
		assertEquals("0", sdk.DownloadCard(IP, 1, pass));
		// E0, the compressed plate's halves around the card number, the end date.
		assertEquals(Boolean.FALSE, board.passes.get("E0" + "0122C1" + "01083105" + "083105" + "261231" + "0000"));

		DownTempCPHModel temp = new DownTempCPHModel();
		temp.strCPH = PLATE;
		temp.strInTime = "2026-12-12 08:30:00";
		temp.iOptType = 1;
		assertEquals("0", sdk.DownLoadToTempCPH(IP, 1, temp));
		assertEquals(Boolean.TRUE, board.passes.get("E8" + "0122C1" + "01083105" + "261212" + "083000" + "0000"));
	}

	@Test
	public void chargeTablesLoadThenRead() {
		assertEquals("0", sdk.LoadCharge(IP, 1, "01", "0117291759"));
		assertEquals("0117291759", sdk.ReadCharge(IP, 1, "01"));
	}

	@Test
	public void offLineSettingsSetThenLoad() {
		OffLineSetModel set = new OffLineSetModel();
		set.bWhiteAutoKZ = true;
		set.b0AutoKZ = true;
		set.bTmpChinese = true;
		set.bMthNo = true;
		set.SF0AutoKZ = true;
		assertEquals("0", sdk.SetOffLineSet(IP, 1, set));
		// Digits 16 and 17: SFChaneloffline off sets 8, bTmpOffLine off sets 2.
		assertEquals((byte) 0x82, board.offLine[8]);

		OffLineSetModel read = new OffLineSetModel();
		assertEquals("0", sdk.LoadOffLineSet(IP, 1, read));
		assertEquals(set.toString(), read.toString());

		assertEquals("0", sdk.SetOffLineIP(IP, 1, Arrays.asList("127.0.0.3")));
		assertEquals("127.0.0.3", board.ips[0]);
		// Only slot 0 gets an address, so slot 15 stays empty.
		assertNull(board.ips[15]);
	}

	@Test
	public void controlParametersSetThenLoad() {
		ControlSetModel set = new ControlSetModel();
		set.bSmallParking = true;
		set.bMothConfirmKZ = true;
		set.bIllegalGate = true;
		assertEquals("0", sdk.SetControlReadSystem(IP, 1, set));
		// The three flags become the four stored bytes 01010208.
		assertEquals("01010208", BoardStandIn.hex(board.control, 0, 4));

		ControlSetModel read = new ControlSetModel();
		assertEquals("0", sdk.LoadControlReadSystem(IP, 1, read));
		assertEquals(set.toString(), read.toString());
	}

	@Test
	public void boardVersion() {
		VersionModel version = new VersionModel();
		assertEquals("0", sdk.LoadVersionSet(IP, version));
		assertEquals("摄像机版本号：1.0.0.0.0.1", version.Version0);
		assertEquals("摄像机版本名称：BoardStandIn_v01", version.Version2);
		assertEquals("摄像机版本:支持脱机收费", version.Version3);
	}

	@Test
	public void initControlBringsTheDefaultsBack() {
		assertEquals("0", sdk.SetControlReadSystem(IP, 1, new ControlSetModel()));
		assertEquals("0", sdk.LoadCharge(IP, 1, "01", "0117291759"));
		assertEquals("0", sdk.InitControl(IP, 1));
		ControlSetModel read = new ControlSetModel();
		assertEquals("0", sdk.LoadControlReadSystem(IP, 1, read));
		// The reset leaves four zero bytes, and these three flags read back true from them, so a
		// clear bit means true for each of them.
		assertTrue(read.bInOut && read.bTempConfirmKZ && read.bUEmptyCarDown);
		assertArrayEquals(new byte[4], board.control);
		assertTrue(board.charges.isEmpty());
	}

	@Test
	public void refusalGivesMinusOne() {
		assertEquals("-1", sdk.ReadCharge(IP, 1, "02"));
	}

	/**
	 * The -2 comes when nothing answers within the SDK's wait, which is up to 500 ms per call.
	 */
	@Test
	public void noBoardGivesMinusTwo() {
		// Nothing listens on this loopback address.
		assertEquals("-2", sdk.OpenGate("127.0.0.2", 1));
	}
}
