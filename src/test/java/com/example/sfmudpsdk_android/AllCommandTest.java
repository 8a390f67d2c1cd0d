package com.example.sfmudpsdk_android;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The frame rules in AllCommand that the jobs rest on; expected values worked out by hand. */
public class AllCommandTest {

	@Test
	public void plateCompressesTo48Bits() {
		// 6 bits each: 粤 18 in the province table, B 11, then 1 to 5; three leading zero bits.
		assertEquals("0122C1083105", AllCommand.strPlateZIPNew("粤B12345", true));
		// New-energy: leading bits 1, then 1 for D or 0 for F, then 1 for the letter at the end.
		assertEquals("E122C1083105", AllCommand.strPlateZIPNew("粤B12345D", true));
		assertEquals("A122C1083105", AllCommand.strPlateZIPNew("粤B12345F", true));
		assertEquals("C122C1083105", AllCommand.strPlateZIPNew("粤BD12345", true));
		// WJ keeps W and J and the last five: W is 80 in the first table, so bit 45 is set.
		assertEquals("1104C1083105", AllCommand.strPlateZIPNew("WJ粤12345", true));
		assertEquals("", AllCommand.strPlateZIPNew("0000000", true));
	}

	@Test
	public void cardNumberComesFromTheLastFivePlateCharacters() {
		// Five 6-bit values: 12345 gives 1<<24 | 2<<18 | 3<<12 | 4<<6 | 5 = 0x01083105, and a
		// trailing D is not among the five.
		assertEquals("00000001", AllCommand.GetCPHtoCardNO("粤B00001"));
		assertEquals("01083105", AllCommand.GetCPHtoCardNO("粤B12345D"));
		assertEquals("", AllCommand.GetCPHtoCardNO("B12345"));
	}

	@Test
	public void plateHexDecodesBackToThePlate() {
		// The province goes as its table index, 18 being 0x12, then each other character in ASCII.
		assertEquals("12423132333435", AllCommand.GetCphToHex("粤B12345"));
		assertEquals("粤B12345", AllCommand.ToCPH("12423132333435"));
		// New-energy: province with its top bit set, and the top bit on the byte that marks D.
		assertEquals("9242B1323334B5", AllCommand.GetCphToHex("粤B12345D"));
		assertEquals("粤B12345D", AllCommand.ToCPH("9242B1323334B5"));
		assertEquals("", AllCommand.ToCPH("1242"));
	}

	@Test
	public void checkByteIsTheXorOfTheBytes() {
		// 0x12 ^ 0x34 = 0x26, and 0x26 ^ 0x56 = 0x70.
		assertEquals(0x70, AllCommand.YHXY("123456"));
		assertEquals((byte) 0xA5, AllCommand.YHXY("A5"));
	}

	@Test
	public void ledSoundFillsSkippedFieldsWithFFAndEndsInTheirXor() {
		String strFrame = AllCommand.LedSound_New((byte) 0x68, "0012", "FFFF", "FFFF", "粤B12345");
		// The command 0012 goes as the ASCII of its four characters, 30303132.
		assertEquals("30303132" + "FFFFFFFF" + "FFFFFFFF" + "12423132333435" + "62", strFrame);
		// An empty field, or FFFF built at run time, is skipped too.
		assertEquals(strFrame, AllCommand.LedSound_New((byte) 0x68, "0012", "FFFF", "", "粤B12345"));
		assertEquals(strFrame, AllCommand.LedSound_New((byte) 0x68, "0012", "FFFF", "ffff".toUpperCase(), "粤B12345"));
	}

	@Test
	public void clockSendsWeekZeroAsSeven() {
		// Each field's decimal digits go as one hex byte, so 13 is 0x13 and week 0 is 07.
		assertEquals("26121308091007", AllCommand.strDates("2026-12-13 08:09:10", 0));
		assertEquals("26121008091003", AllCommand.strDates("2026-12-10 08:09:10", 3));
	}
}
