package com.example.sfmudpsdk_android;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * How an app calls the SDK, run under Robolectric as the Android host: `mvn -q test -Dtest=Example`,
 * against the board at -Dboard.ip (127.0.0.1, the board stand-in, when unset). In an app, make these
 * calls off the main thread: each one blocks for up to 500 ms.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

	@Test
	public void run() {
		String strIP = System.getProperty("board.ip", "127.0.0.1");
		int iJiHao = 1;
		UDPSendbll sdk = new UDPSendbll(0);

		System.out.println("OpenGate: " + sdk.OpenGate(strIP, iJiHao));

		GetTimeModel time = new GetTimeModel();
		time.strTime = TimeConvertUtils.getCurrentDateAndTime();
		// Calendar counts Sunday as 1, so this gives 0 to 6 with Sunday 0, which SetTime sends as
		// 7.
		time.iWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;	// 0 is Sunday
		System.out.println("SetTime: " + sdk.SetTime(strIP, iJiHao, time));
		GetTimeModel boardTime = new GetTimeModel();
		System.out.println("GetTime: " + sdk.GetTime(strIP, iJiHao, boardTime) + " " + boardTime);

		System.out.println("ReadRecordCount: " + sdk.ReadRecordCount(strIP, iJiHao));
		RecordModel record = new RecordModel();
		// ReadRecord deletes the record it reads on the board, so each run takes the oldest one
		// away.
		System.out.println("ReadRecord: " + sdk.ReadRecord(strIP, iJiHao, record) + " " + record);

		VersionModel version = new VersionModel();
		System.out.println("LoadVersionSet: " + sdk.LoadVersionSet(strIP, version) + " " + version);
	}
}
