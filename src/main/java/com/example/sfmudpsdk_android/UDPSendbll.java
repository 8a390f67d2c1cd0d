/*
 * Builds controller command frames through AllCommand, sends each to the board at strIP over UDP
 * and turns the reply into a status string the caller can test. Every public command method
 * follows the same path: build a byte frame, pass it to udpSend, which opens a fresh UdpSocket,
 * sends, waits for one reply, closes the socket and returns the reply as uppercase hex, then
 * inspect fixed character positions of that hex. The usual results are "0" for an acknowledged
 * reply, "-1" for any other reply of the expected length, the raw reply string otherwise (which
 * includes udpSend's "-2"), and "-3" when any exception escapes. The read methods (ReadRecord,
 * GetTime, LoadOffLineSet, LoadControlReadSystem, LoadVersionSet) also copy parsed fields into the
 * model the caller passes in. SetOffLineSet and SetControlReadSystem first read the current
 * settings and then write them back with only the model's bits changed. The constructor sets the
 * static AllCommand.HeadIndex, which every instance shares.
 */
package com.example.sfmudpsdk_android;

import android.util.Log;

import java.nio.charset.Charset;
import java.util.List;

/**
 * Keeps only the port numbers and the socket of the latest call, so each method is a single
 * request and reply with no state carried between calls apart from AllCommand.HeadIndex.
 */
public class UDPSendbll {

	/**
	 * 参数说明 String strIP 收发失败返回-2 参数：byte[] bSend 需要发送的UDP数据 String rst 接
	 * 收UDP数据字节 解析rst 大于8长度 以E8开始 e开始为刷3M卡
	 ************************************************************************/

	private int localPort = 9802;
	private int destPort = 9801;
	private static final String TAG = "";
	/**
	 * Replaced on every udpSend or udpSendBoRst call and closed before that call returns, so it
	 * refers only to the socket of the most recent exchange.
	 */
	private UdpSocket udpSocket;

	/**
	 * 功能描述：构造函数 参数说明：int iHeadIndex:指令头的顺序码，头按字节累加，控制板只处理和以前不一样是指令，相同则不会处理
	 * 调用须知：首次初始化的时候设置一次，开两个线程交易的时候，发送样值是需要变化。
	 */
	public UDPSendbll(int iHeadIndex) {
		// HeadIndex is a static field of AllCommand, so setting it here changes the header index
		// for every UDPSendbll instance, not just this one.
		AllCommand.HeadIndex = iHeadIndex;
	}

	/**
	 * 功能描述：发送开闸指令 参数说明：int iJiHao用户传入的机号 调用须知：无特殊
	 */
	public String OpenGate(String strIP, int iJiHao) {
		try {
			// SendCommand gets the machine number, command 12 and value 5; the value is fixed, so
			// the caller picks only which board opens.
			byte[] bSend = AllCommand.SendCommand(iJiHao, 12, 5);
			// udpSend returns either the reply in hex, two characters per byte, or "-2" when the
			// exchange fails.
			String str = udpSend(strIP, bSend);
			String strRst = "0";
			// An acknowledgement is exactly three bytes, i.e. six hex characters; its last two
			// bytes (characters 2 to 6) must be "3030" for success, and any other three-byte reply
			// becomes "-1".
			if (str.length() == 6) {
				Log.i("", "str.substring(2,4)---------" + str.substring(2, 6));
				if (str.substring(2, 6).equals("3030")) {
					Log.i("", "strRst---------00000");
					strRst = "0";
				} else {
					Log.i("", "strRst---------1111111111111");
					strRst = "-1";
				}
			} else {
				// Replies of any other length, including the two-character "-2" from udpSend, are
				// passed back to the caller unchanged.
				strRst = str;
			}
			return strRst;
		} catch (Exception ex) {
			// Any exception from frame building or reply parsing is reported as "-3", separate
			// from the "-2" transport failure.
			return "-3";
		}
	}

	/**
	 * 功能描述：语音加载 参数说明：VoiceEnum VEnum 语音 调用须知：无特殊 00 41 42 43 44 45 46 47 48 49
	 * 4A 4B 4C 4D 4E 4F 50 51 52 53 54 55 56 57 58
	 */
	public String VoiceLoad(String strIP, int iJiHao, ConstantClass.VoiceEnum VEnum) {
		try {
			// Stays 0x00 for enum values without a case, so those values still send a frame, with
			// data 0x00.
			int iData = 0x00;
			switch (VEnum) {
			case WelCome:
				iData = 0x42;
				break;
			case Overstayed:
				iData = 0x46;
				break;
			case Invalid:
				iData = 0x48;
				break;
			case Alreadyadmission:
				iData = 0x4C;
				break;
			case Noadmission:
				iData = 0x4F;
				break;
			case Alreadyappeared:
				iData = 0x57;
				break;
			default:
				break;
			}
			// The chosen code goes into AllCommand.VoiceLoad; the reply is checked the same way as
			// in OpenGate.
			byte[] bSend = AllCommand.VoiceLoad(iJiHao, iData);
			String str = udpSend(strIP, bSend);
			String strRst = "0";
			if (str.length() == 6) {
				Log.i("", "str.substring(2,4)---------" + str.substring(2, 6));
				if (str.substring(2, 6).equals("3030")) {
					Log.i("", "strRst---------00000");
					strRst = "0";
				} else {
					Log.i("", "strRst---------1111111111111");
					strRst = "-1";
				}
			} else {
				strRst = str;
			}
			return strRst;
		} catch (Exception ex) {
			return "-3";
		}
	}

	/**
	 * 功能描述：车场是否满场功能 参数说明：int iJiHao用户传入的机号 iFullLight二进制位定义形式 0=无车； 1=车场已满；
	 * 2=2#车道禁止外场卡进场；4=4#车道禁止外场卡进场； 8=6#车道禁止外场卡进场 调用须知：8通道用户需要启动适当的车道为0或1
	 */
	public String ParkinglotFull(String strIP, int iJiHao, int iFullLight) {
		try {
			// iFullLight is sent unchanged as the value of command 0x82, so flags from the javadoc
			// combine by OR: 1 | 2 = 3 marks the lot full and bars outside cards on lane 2.
			byte[] bSend = AllCommand.SendCommand(iJiHao, 0x82, iFullLight);
			String str = udpSend(strIP, bSend);
			String strRst = "0";
			if (str.length() == 6) {
				Log.i("", "str.substring(2,4)---------" + str.substring(2, 6));
				if (str.substring(2, 6).equals("3030")) {
					Log.i("", "strRst---------00000");
					strRst = "0";
				} else {
					Log.i("", "strRst---------1111111111111");
					strRst = "-1";
				}
			} else {
				strRst = str;
			}
			return strRst;
		} catch (Exception ex) {
			return "-3";
		}
	}

	/**
	 * 功能描述： 脱机模式下——没有资金禁止出入的情况下的输入输出板提示语 参数说明：int iJiHao用户传入的机号 调用须知：
	 */
	public String NoMoneyInOut(String strIP, int iJiHao) {
		try {

			// Uses the ShowLed frame with subcommand 0x45 and no data, unlike ShowLed below, which
			// sends an amount with 0x4A.
			byte[] bSend = AllCommand.ShowLed(iJiHao, "", (byte) 0x45);
			String str = udpSend(strIP, bSend);
			String strRst = "0";
			if (str.length() == 6) {
				Log.i("", "str.substring(2,4)---------" + str.substring(2, 6));
				if (str.substring(2, 6).equals("3030")) {
					Log.i("", "strRst---------00000");
					strRst = "0";
				} else {
					Log.i("", "strRst---------1111111111111");
					strRst = "-1";
				}
			} else {
				strRst = str;
			}
			return strRst;
		} catch (Exception ex) {
			return "-3";
		}
	}

	/**
	 * 功能描述：LED屏自定义 参数说明：int iJiHao用户传入的机号 VoiceInYWModel model 调用须知：
	 */
	public String VoiceInYW(String strIP, int iJiHao, VoiceInYWModel model) {
		try {
			String strRst = "0";
			// 00~9999
			String strCW = AllCommand.stringPadLeft(
					String.valueOf(model.iSurplus), 4, '0');

			String strCardType = "FFFF";
			// FFFF表示无车位信息 0000—9999表示有效位剩余车位
			String strSendB = "FFFF";

			// A blank space number becomes "FFFF" before any padding, so a Month or Free card
			// shown with bCtrlShowCW sends "FFFF" rather than zeros.
			if (model.strCardCW.equals("")) {
				model.strCardCW = "FFFF";
			}

			// The card type picks the fourth field (4FFF, 1FFF, 2FFF or 3FFF) and the value in
			// strSendB; every other type sends 3FFF with strSendB left at "FFFF".
			if (model.CarTypeenum == ConstantClass.CarType.Month
					|| model.CarTypeenum == ConstantClass.CarType.Free) {
				// With the space display, the space number is sent under 4FFF. Without it, the day
				// count is sent under 1FFF, or "FFFF" when the notice day is positive and the days
				// left exceed it.
				if (model.bCtrlShowCW) {
					strSendB = AllCommand.stringPadLeft(model.strCardCW, 4, '0');
					strCardType = "4FFF";
				} else if (model.CYkDay > model.iIDNoticeDay
						&& model.iIDNoticeDay > 0) {
					strCardType = "1FFF";
					strSendB = "FFFF";
				} else {
					strCardType = "1FFF";
					strSendB = AllCommand.stringPadLeft(
							String.valueOf(model.CYkDay), 4, '0');
				}
			} else if (model.CarTypeenum == ConstantClass.CarType.Store) {
				// The stored-value balance is sent in hex, not decimal: CCzkMoney 1071 gives
				// "42f", uppercased and padded to "042F".
				strSendB = AllCommand.stringPadLeft(
						Integer.toHexString(model.CCzkMoney), 4, '0')
						.toUpperCase();
				strCardType = "2FFF";
			} else {
				strCardType = "3FFF";
			}

			// LedSound_New packs subcommand 0x90, the spaces, the value, the type field and the
			// plate into one data string, which LoadLsNoX2010znykt then wraps under command 0x3D
			// with the same 0x90.
			String strSend = AllCommand.LedSound_New((byte) 0x90, strCW,
					strSendB, strCardType, model.strCPH);
			Log.i("", "LedSound_New---------strSend" + strSend);
			byte[] bSend = AllCommand.LoadLsNoX2010znykt(iJiHao,
					(byte) 0x3D, (byte) 0x90, strSend);
			String str = udpSend(strIP, bSend);
			if (str.length() == 6) {
				Log.i("", "str.substring(2,4)---------" + str.substring(2, 6));
				if (str.substring(2, 6).equals("3030")) {
					Log.i("", "strRst---------00000");
					strRst = "0";
				} else {
					Log.i("", "strRst---------1111111111111");
					strRst = "-1";
				}
			} else {
				strRst = str;
			}
			return strRst;
		} catch (Exception ex) {
			return "-3";
		}
	}

	/**
	 * 功能描述：智能停车管控版本——入口LED显示加载指令 参数说明：int iJiHao用户传入的机号 调用须知：
	 */
	public String LoadLsNoX2010znyktInGate(String strIP, int iJiHao,
			LoadLsNoX2010znyktInGateModel model) {
		try {
			String strRst = "0";
			byte cmd = 0x00;
			String strSend0 = "FFFF";
			String strSend1 = "FFFF";
			String strSend2 = "FFFF";

			// Unlike VoiceInYW, the space field (strSend1) and the day field (strSend0) are chosen
			// independently here, and the card type picks the subcommand: 0x6A for Month or Free,
			// 0x6C for Store, 0x68 for all others.
			if (model.CarTypeenum == ConstantClass.CarType.Month
					|| model.CarTypeenum == ConstantClass.CarType.Free) {
				cmd = 0x6A;
				if (!model.bCtrlShowCW) {
					strSend1 = "FFFF";
				} else {
					strSend1 = AllCommand.stringPadLeft(model.strCardCW, 4,
							'0');
				}
				// Same notice-day rule as VoiceInYW: a day count above a positive iIDNoticeDay is
				// hidden as "FFFF".
				if (model.CYkDay > model.iIDNoticeDay
						&& model.iIDNoticeDay > 0) {
					strSend0 = "FFFF";
				} else {
					strSend0 = AllCommand.stringPadLeft(
							String.valueOf(model.CYkDay), 4, '0');
				}
			} else if (model.CarTypeenum == ConstantClass.CarType.Store) {
				cmd = 0x6C;
				strSend0 = AllCommand.stringPadLeft(
						Integer.toHexString(model.CCzkMoney), 4, '0')
						.toUpperCase();
			} else {
				// All other card types send 0x68 with all three fields left at "FFFF", so only the
				// plate carries data.
				cmd = 0x68;
			}
			String strSend = AllCommand.LedSound_New(cmd, strSend0, strSend1,
					strSend2, model.strCPH);
			Log.i("", "LedSound_New---------strSend" + strSend);
			// cmd goes both into the LedSound_New data and as the frame's subcommand, so the two
			// always match.
			byte[] bSend = AllCommand.LoadLsNoX2010znykt(iJiHao,
					(byte) 0x3D, cmd, strSend);
			String str = udpSend(strIP, bSend);
			if (str.length() == 6) {
				Log.i("", "str.substring(2,4)---------" + str.substring(2, 6));
				if (str.substring(2, 6).equals("3030")) {
					Log.i("", "strRst---------00000");
					strRst = "0";
				} else {
					Log.i("", "strRst---------1111111111111");
					strRst = "-1";
				}
			} else {
				strRst = str;
			}
			return strRst;
		} catch (Exception ex) {
			return "-3";
		}
	}

	/**
	 * 功能描述：智能停车管控版本——出口LED显示加载指令 参数说明：int iJiHao用户传入的机号 调用须知：
	 */
	public String LoadLsNoX2010znyktOutGate(String strIP, int iJiHao,
			LoadLsNoX2010znyktOutGateModel model) {
		try {
			String strRst = "0";
			byte cmd = 0x00;
			String strSend0 = "FFFF";
			String strSend1 = "FFFF";
			String strSend2 = "FFFF";
			// Exit version of the entry display: subcommands 0x6B, 0x6D and 0x69 in place of 0x6A,
			// 0x6C and 0x68; the Store and other branches add the charge and the stay time.
			if (model.CarTypeenum == ConstantClass.CarType.Month
					|| model.CarTypeenum == ConstantClass.CarType.Free) {
				cmd = 0x6B;
				if (!model.bCtrlShowCW) {
					strSend1 = "FFFF";
				} else {
					strSend1 = AllCommand.stringPadLeft(model.strCardCW, 4,
							'0');
				}
				if (model.CYkDay > model.iIDNoticeDay
						&& model.iIDNoticeDay > 0) {
					strSend0 = "FFFF";
				} else {
					strSend0 = AllCommand.stringPadLeft(
							String.valueOf(model.CYkDay), 4, '0');
				}
			} else if (model.CarTypeenum == ConstantClass.CarType.Store) {
				cmd = 0x6D;
				// For stored-value cards strSend0 holds the charge SFJE and strSend1 the remaining
				// balance CCzkMoney, both as four hex digits.
				strSend0 = AllCommand.stringPadLeft(
						Integer.toHexString(model.SFJE), 4, '0').toUpperCase();
				strSend1 = AllCommand.stringPadLeft(
						Integer.toHexString(model.CCzkMoney), 4, '0')
						.toUpperCase();
				// Day count and hour are written in hex but minutes with String.valueOf, so iDay
				// 1, iHour 13, iMinutes 45 give "0001" + "0D" + "45" = "00010D45".
				String strDay = AllCommand.stringPadLeft(
						Integer.toHexString(model.iDay), 4, '0').toUpperCase();
				String strHour = AllCommand.stringPadLeft(
						Integer.toHexString(model.iHour), 2, '0').toUpperCase();
				String strMinutes = AllCommand.stringPadLeft(
						String.valueOf(model.iMinutes), 2, '0').toUpperCase();
				strSend2 = strDay + strHour + strMinutes;
			} else {
				// Cards that are neither Month, Free nor Store get the charge and stay time, but
				// strSend1 stays "FFFF" because no balance is shown.
				cmd = 0x69;
				strSend0 = AllCommand.stringPadLeft(
						Integer.toHexString(model.SFJE), 4, '0').toUpperCase();
				String strDay = AllCommand.stringPadLeft(
						Integer.toHexString(model.iDay), 4, '0').toUpperCase();
				String strHour = AllCommand.stringPadLeft(
						Integer.toHexString(model.iHour), 2, '0').toUpperCase();
				String strMinutes = AllCommand.stringPadLeft(
						String.valueOf(model.iMinutes), 2, '0').toUpperCase();
				strSend2 = strDay + strHour + strMinutes;
			}
			String strSend = AllCommand.LedSound_New(cmd, strSend0, strSend1,
					strSend2, model.strCPH);
			Log.i("", "LedSound_New---------strSend" + strSend);
			byte[] bSend = AllCommand.LoadLsNoX2010znykt(iJiHao,
					(byte) 0x3D, cmd, strSend);

			String str = udpSend(strIP, bSend);
			if (str.length() == 6) {
				Log.i("", "str.substring(2,4)---------" + str.substring(2, 6));
				if (str.substring(2, 6).equals("3030")) {
					Log.i("", "strRst---------00000");
					strRst = "0";
				} else {
					Log.i("", "strRst---------1111111111111");
					strRst = "-1";
				}
			} else {
				strRst = str;
			}
			return strRst;
		} catch (Exception ex) {
			return "-3";
		}
	}

	/**
	 * 功能描述：收费显示 参数说明：int iJiHao用户传入的机号 调用须知：无特殊 说明：
	 */
	public String ShowLed(String strIP, int iJiHao, int iMoney) {
		try {
			String strRst = "0";
			// The amount is sent as four hex digits: 300 becomes "12C" and then "012C"; amounts
			// above 0xFFFF give a string longer than four characters.
			String strData = Integer.toHexString(iMoney).toUpperCase();
			strData = AllCommand.stringPadLeft(strData, 4, '0');

			byte[] bSend = AllCommand.ShowLed(iJiHao, strData, (byte) 0x4A);

			String str = udpSend(strIP, bSend);
			if (str.length() == 6) {
				Log.i("", "str.substring(2,4)---------" + str.substring(2, 6));
				if (str.substring(2, 6).equals("3030")) {
					Log.i("", "strRst---------00000");
					strRst = "0";
				} else {
					Log.i("", "strRst---------1111111111111");
					strRst = "-1";
				}
			} else {
				strRst = str;
			}

			return strRst;
		} catch (Exception ex) {
			return "-3";
		}
	}

	/**
	 * 功能描述：收费显示 参数说明：int iJiHao用户传入的机号 调用须知：无特殊 说明：
	 */
	public String ShowLed55(String strIP, int iJiHao) {
		try {
			String strRst = "0";
			String strData = "";
			strData = AllCommand.stringPadLeft(strData, 4, '0');
			// Same ShowLed frame as above with subcommand 0x55 and no amount taken from the
			// caller.
			byte[] bSend = AllCommand.ShowLed(iJiHao, strData, (byte) 0x55);

			String str = udpSend(strIP, bSend);
			if (str.length() == 6) {
				Log.i("", "str.substring(2,4)---------" + str.substring(2, 6));
				if (str.substring(2, 6).equals("3030")) {
					Log.i("", "strRst---------00000");
					strRst = "0";
				} else {
					Log.i("", "strRst---------1111111111111");
					strRst = "-1";
				}
			} else {
				strRst = str;
			}
			return strRst;
		} catch (Exception ex) {
			return "-3";
		}
	}

	/**
	 * 功能描述：读记录汇总数 参数说明：int iJiHao用户传入的机号 返回值 汇总数，-4是脱机下没有记录，-3是系统错误
	 */
	public String ReadRecordCount(String strIP, int iJiHao) {
		try {
			String strRst = "0";
			byte[] bSend = AllCommand.ReadRecordCount(iJiHao);
			String str = udpSend(strIP, bSend);
			// A reply of six or more characters whose characters 2 to 6 read "3131" means the
			// board holds no offline records, reported as "-4".
			if (str.length() >= 6) {
				if (str.substring(2, 6).equals("3131")) {
					Log.i("", "strRst---------00000");
					strRst = "-4";// 脱机下，没有记录
				} else {
					// The count is two bytes with the high byte at characters 6 to 8 and the low
					// byte at 10 to 12; the byte between them is skipped. Example: "01" and "2C"
					// give 44 + 1 * 256 = 300.
					String str0 = str.substring(10, 12);
					String str1 = str.substring(6, 8);
					int iCount = Integer.parseInt(str0, 16)
							+ Integer.parseInt(str1, 16) * 256;
					strRst = String.valueOf(iCount);
				}
			} else {
				strRst = "0";
			}
			return strRst;
		} catch (Exception ex) {
			return "-3";
		}

	}

	/**
	 * 功能描述：读记录 参数说明：int iJiHao用户传入的机号 RecordModel model返回读到的值 返回值：
	 * 0：读取成功，iDataType=0表示当前脱机数量为0，除读取套车情况外，其他参数都不读取；
	 * iDataType=1表示读到脱机记录；-3是系统错误，其他值是收发包的结果
	 * 通过RecordModel类获取到读取的返回值包括：入场套车情
	 * 况、出场套车情况、读卡记录（卡号、入场时间、出场时间、卡类型、车牌、余额）、收费金额（实时收费金额）
	 */
	public String ReadRecord(String strIP, int iJiHao, RecordModel model) {
		try {
			String strRst = "0";
			byte[] bSend = AllCommand.ReadRecord(iJiHao);
			String str = udpSend(strIP, bSend);
			// Only two reply sizes are parsed: 16 characters when the board has no record (status
			// only) and 82 when a record follows; any other length is returned as is.
			if (str.length() == 16 || str.length() == 82) {
				// Drops the 6-character header and the final 2-character byte; a 16-character
				// reply leaves an 8-character sRecord, which is the no-record case tested below.
				String sRecord = str.substring(6, str.length() - 2);
				String strSJ = "";
				if (str.length() == 16) {
					// The eight hex characters of status bits sit right after the header in a
					// short reply and just before the final byte in a long one.
					strSJ = str.substring(6, 14);
				} else {
					strSJ = str.substring(str.length() - 10, str.length() - 2);

				}
				StringBuilder strBits = new StringBuilder();
				String strBitGroup = "";
				String strReaderBit = "";// 读卡器
				// Each hex digit goes through AllCommand.ConvertToBin and the results are joined;
				// the code then reads only positions 0 to 5 of that bit string.
				for (int i = 0; i < strSJ.length(); i++) {
					strBits.append(AllCommand.ConvertToBin(strSJ.substring(i,
							i + 1)));
				}
				// 1位读卡器1/0。左边第一位：1表示第12路的继电器闭合，短信报警告知现场有直流读卡器断电故障；第一位=0取消告警。
				strReaderBit = strBits.toString().substring(0, 1);
				// 1、2位，表示门状态。1为关闭，0为打开，经过开关延时/vo时间没有动作就告警。
				// 左边第2位：0门关，1门开。（短信告警：主控板门锁打开非法打卡器失效）
				// 左边第3位:0到位，1出位（广播告警：大门被撞坏）
				strBitGroup = strBits.toString().substring(1, 3);
				// 机箱开关如果按下立即告警，并且上面的门锁会立即打开；松开后，永久告警，功能自动取消。
				if (strBitGroup.substring(1, 2).equals("1")) {
					// Position 2 of the bit string decides iDZ: "1" gives 1, anything else 0.
					model.iDZ = 1;// 0、到位1、出位00、01为出位
				} else {
					model.iDZ = 0;
				}

				// Position 0 is read inversely: "1" sets iDG to 0 and "0" sets it to 1.
				if (strReaderBit.equals("1")) {
					model.iDG = 0;// 直流读卡器1/0。1表示第12路的继电器闭合，短信报警告知现场有直流读卡器断电故障；
				} else {
					model.iDG = 1;// 电感线圈1/0
				}
				// 3、4位，连接输出板的数量。如3块大板+一块小板的话，第3位=1第4位=1。
				// 最多可连接6块板，所以3、4位中最多可以同时有6个1。剩下的2位用于表示是否有打卡器。
				String[] strCKJBits = new String[3];// 读卡器
				strBitGroup = strBits.toString().substring(3, 6);
				strCKJBits[0] = strBitGroup.substring(0, 1);
				strCKJBits[1] = strBitGroup.substring(1, 2);
				strCKJBits[2] = strBitGroup.substring(2, 3);

				// Positions 3 and 4 give iCKJ: position 3 "0" gives 0 whatever follows, "10" gives
				// 1, "11" gives 2; position 5 is read but not used.
				if (strCKJBits[0].equals("0")) {
					model.iCKJ = 0;// 第3位为2个口,发波
				} else {
					if (strCKJBits[1].equals("0")) {
						model.iCKJ = 1;// 第3位为2个口，发波
					} else {
						model.iCKJ = 2;// 左边为1。3位为三个口
					}
				}

				// The status bits above are filled in before this check, so even the no-record
				// reply updates iDZ, iDG and iCKJ; the remaining model fields keep their previous
				// values.
				if (sRecord.length() == 8) {
					// 当前脱机数量为0，除读取套车情况外，其他参数都不读取
					model.iDataType = 0;
					strRst = "0";
					return strRst;
				}

				// DelRecord's frame is sent without waiting for a reply.
				bSend = AllCommand.DelRecord(iJiHao);// 只针对脱机读记录的时候删除
				// The delete frame is sent before the record fields are parsed, so if parsing then
				// throws, the method returns "-3" after the delete has already been sent.
				udpSendBoRst(strIP, bSend);
				// Offsets are within sRecord: card number at 8 to 16, in-time at 18 to 28,
				// out-time at 28 to 38, then balance, charge and plate.
				model.sCardNO = sRecord.substring(8, 16);
				// The balance at 38 to 42 is parsed as decimal digits, while the charge at 42 to
				// 46 on the next line is parsed as hex; a non-digit character here throws and
				// yields "-3".
				model.iYE = Integer.parseInt(sRecord.substring(38, 42));// 已经收费
																		// 未套车余额
																		// 套车后余额

				model.iSFJE = Integer.parseInt(sRecord.substring(42, 46), 16);// 卡机收费
																				// iSurplus未套车余额

				switch (sRecord.substring(0, 1)) {
				// 脱机记录的卡流水类型，0表示伪卡；1表示IC卡；2表示3M卡。
				case "E":
					model.iRecordType = 2;
					if (sRecord.substring(0, 2).equals("E8")) {
						model.iCardType = 2;// IC卡
					} else {
						model.iCardType = 1;
					}
					break;
				case "D":
					model.iRecordType = 1;// IC脱机记录类型
					break;
				case "C":
					model.iRecordType = 0;
					break;
				default:
					break;
				}
				// The year is rebuilt from the first three characters of the current date-time
				// string plus one record digit, because the record stores only the last digit of
				// the year.
				String strTime = TimeConvertUtils.getCurrentDateAndTime();
				String strInTime = strTime.substring(0, 3)
						+ sRecord.substring(18, 19);// 入场时间
				// The month is a single hex digit turned to decimal without padding, so "B"
				// becomes 11 and "5" stays "5"; day, hour, minute and second are copied as two
				// characters each.
				strInTime = strInTime
						+ "-"
						+ Integer.parseInt(sRecord.substring(19, 20),
								16);
				strInTime = strInTime + "-" + sRecord.substring(20, 22) + " "
						+ sRecord.substring(22, 24) + ":"
						+ sRecord.substring(24, 26) + ":"
						+ sRecord.substring(26, 28);
				model.dInTime = strInTime;

				String strOutTime = strTime.substring(0, 3)
						+ sRecord.substring(28, 29);// 出场时间
				strOutTime = strOutTime
						+ "-"
						+ Integer.parseInt(sRecord.substring(29, 30),
								16);
				strOutTime = strOutTime + "-" + sRecord.substring(30, 32) + " "
						+ sRecord.substring(32, 34) + ":"
						+ sRecord.substring(34, 36) + ":"
						+ sRecord.substring(36, 38);
				model.dOutTime = strOutTime;

				// A plate field of all "38" or all "00" bytes means no plate; otherwise the
				// fourteen characters at 46 to 60 are decoded by AllCommand.ToCPH.
				if(sRecord.substring(46, 54).equals("38383838")){
					model.sCPH="";}
				else if (sRecord.substring(46, 54).equals("00000000")) {
					model.sCPH = "";
				}else {
					model.sCPH = AllCommand.ToCPH(sRecord.substring(46, 60));
				}

				// iDataType is set to 1 only after every field parsed, so a caller that sees 1 has
				// a complete record in the model.
				model.iDataType = 1;
			} else {
				strRst = str;
			}
			return strRst;
		} catch (Exception ex) {

			return "-3";
		}
	}

	/**
	 * 功能描述：发送单独语音指令 参数说明：int iJiHao用户传入的机号，String strData：如断线秒数例如 例:
	 * 断线重连后语音播报"断线4分钟" <xiao><pin><yin><duan><xian><si><fen><zhong>
	 */
	public String SendCombinationVioce(String strIP, int iJiHao, String strData) {
		try {
			String strRst = "0";

			// The byte count is taken before the checksum is added, so it counts only the voice
			// codes: "0A0B0C" gives 3, sent as "03".
			int iLenY = strData.length() / 2;
			// AllCommand.YHXY's result is masked with 0xFF so a negative byte still gives exactly
			// two hex digits, then appended after the data.
			strData = strData
					+ AllCommand.stringPadLeft(
							Integer.toHexString(AllCommand.YHXY(strData) & 0xFF), 2,
							'0').toUpperCase();
			// The final layout is length byte, voice codes, checksum: "03" + "0A0B0C" + checksum.
			strData = AllCommand.stringPadLeft(Integer.toHexString(iLenY), 2,
					'0')
					+ strData;
			Log.i("", "strData---------" + strData);
			byte[] bSend = AllCommand.LoadLsNoX2010znykt(iJiHao,
					(byte) 0x3D, (byte) 0x72, strData);
			AllCommand.show(bSend, "AllCommandAllCommand###");
			String str = udpSend(strIP, bSend);
			if (str.length() == 6) {
				Log.i("", "str.substring(2,4)---------" + str.substring(2, 6));
				if (str.substring(2, 6).equals("3030")) {
					Log.i("", "strRst---------00000");
					strRst = "0";
				} else {
					Log.i("", "strRst---------1111111111111");
					strRst = "-1";
				}
			} else {
				strRst = str;
			}
			return strRst;
		} catch (Exception ex) {
			return "-3";
		}

	}

	/**
	 * 功能描述：月卡剩余天数提示功能 参数说明：iJiHao 机号，iNoticeDay 月卡到期前 iNoticeDay天开始语音提示（0xFF）
	 */
	public String SetMothSurplusDays(String strIP, int iJiHao, int iNoticeDay) {
		try {
			String strRst = "0";
			byte[] bAll = new byte[2];
			// The value is cast to a byte and sent twice, so only its low eight bits count: 300 is
			// sent as 44 (300 - 256).
			bAll[0] = (byte) iNoticeDay;
			bAll[1] = (byte) iNoticeDay;
			byte[] bSend = AllCommand.DisplayCmdX1(iJiHao, (byte) 0x84,
					bAll);
			AllCommand.show(bSend, "SetMothSurplusDays###");
			String str = udpSend(strIP, bSend);
			if (str.length() == 6) {
				Log.i("", "str.substring(2,4)---------" + str.substring(2, 6));
				if (str.substring(2, 6).equals("3030")) {
					Log.i("", "SetMothSurplusDays---------00000");
					strRst = "0";
				} else {
					Log.i("", "SetMothSurplusDays---------1111111111111");
					strRst = "-1";
				}
			} else {
				strRst = str;
			}
			return strRst;
		} catch (Exception ex) {
			ex.printStackTrace();
			return "-3";
		}
	}

	/**
	 * 功能描述：设置设备语音类型指令 参数说明：String strIP,int iJiHao,int iType 0～3 0 表示语音匹配第一套
	 * PT-2035 (出场：前3次进入时，显示的车牌、余额、临时卡过期
	 * 时间、车型全部有效,车辆优惠提示音进场:进3次，次卡/储值卡车型有效) 1 表示语音匹配第二套(出场：前3次进入时，只显示车牌、车型全部无效,进场:车型全部有效)
	 * 2 表示语音匹配第三套(出场：前3次进入时，显示的车牌、余额、临时卡过期 时间、车型全部进入有效)对应PT-1024（E10)
	 * 3 表示语音匹配第四套PT-1024（E10) 功能描述：单独设置语音类型
	 */
	public String SetVioceType(String strIP, int iJiHao, int iType) {
		try {
			String strRst = "0";
			String strData = "";
			// The four settings are sent as fixed 8-character patterns of "5555" and "AAAA" halves
			// under command 0x3D with subcommand 0x60.
			switch (iType) {
			case 0:
				strData = "55555555";
				break;
			case 1:
				strData = "AAAAAAAA";
				break;
			case 2:
				strData = "5555AAAA";
				break;
			case 3:
				strData = "AAAA5555";
				break;
			default:
				break;
			}
			byte[] bSend = AllCommand.LoadLsNoX2010znykt(iJiHao,
					(byte) 0x3D, (byte) 0x60, strData);
			AllCommand.show(bSend, "SetMothSurplusDays###");
			String str = udpSend(strIP, bSend);
			if (str.length() == 6) {
				Log.i("", "str.substring(2,4)---------" + str.substring(2, 6));
				if (str.substring(2, 6).equals("3030")) {
					Log.i("", "SetMothSurplusDays---------00000");
					strRst = "0";
				} else {
					Log.i("", "SetMothSurplusDays---------1111111111111");
					strRst = "-1";
				}
			} else {
				strRst = str;
			}
			return strRst;
		} catch (Exception ex) {
			ex.printStackTrace();
			return "-3";
		}
	}

	/**
	 * 功能描述：收费显示是否独立显示车牌和停车时长 参数说明：String strIP,int iJiHao,int iType
	 * 收费显示是否独立显示车牌和停车时长bShowPlate：false卡号，true车牌 bShowStayTime：false
	 * 停车时长，true离场时间
	 */
	public String SetPlateandStayTime(String strIP, int iJiHao,
			boolean bShowPlate, boolean bShowStayTime) {
		try {
			String strRst = "0";
			String strData = "";
			// Builds two 4-character halves, "5555" for true and "AAAA" for false: bShowPlate true
			// and bShowStayTime false send "5555AAAA" under the same 0x3D/0x60 frame used by
			// SetVioceType.
			if (bShowPlate) {
				strData = "5555";
			} else {
				strData = "AAAA";
			}
			if (bShowStayTime) {
				strData = strData + "5555";
			} else {
				strData = strData + "AAAA";
			}
			byte[] bSend = AllCommand.LoadLsNoX2010znykt(iJiHao,
					(byte) 0x3D, (byte) 0x60, strData);
			AllCommand.show(bSend, "SetMothSurplusDays###");
			String str = udpSend(strIP, bSend);
			if (str.length() == 6) {
				Log.i("", "str.substring(2,4)---------" + str.substring(2, 6));
				if (str.substring(2, 6).equals("3030")) {
					Log.i("", "SetMothSurplusDays---------00000");
					strRst = "0";
				} else {
					Log.i("", "SetMothSurplusDays---------1111111111111");
					strRst = "-1";
				}
			} else {
				strRst = str;
			}
			return strRst;
		} catch (Exception ex) {
			ex.printStackTrace();
			return "-3";
		}
	}

	/**
	 * 功能描述：设置是否支持小数点 参数说明：String strIP,int iJiHao,boolean bDecimalpoint：true
	 * 支持 false不支持 boolean bBJCharge小数点位置 iXsdNum优先计费调用
	 */
	public String SetDecimalpoint(String strIP, int iJiHao,
			boolean bDecimalpoint, boolean bBJCharge, int iXsdNum) {
		try {
			String strRst = "0";
			String strData = "";
			// True sends "AAAA0000". Otherwise bBJCharge picks the position by iXsdNum, and with
			// neither "55550000" is sent.
			if (bDecimalpoint) {
				strData = "AAAA0000";
			} else {
				if (bBJCharge) {
					// Example: bDecimalpoint false, bBJCharge true and iXsdNum 2 send "BBBB0000";
					// iXsdNum 1 sends the same "AAAA0000" as bDecimalpoint true.
					if (iXsdNum == 1) {
						strData = "AAAA0000";
					} else {
						strData = "BBBB0000";
					}
				} else {
					strData = "55550000";
				}
			}
			byte[] bSend = AllCommand.LoadLsNoX2010znykt(iJiHao,
					(byte) 0x3D, (byte) 0x6F, strData);
			AllCommand.show(bSend, "SetMothSurplusDays###");
			String str = udpSend(strIP, bSend);
			if (str.length() == 6) {
				Log.i("", "str.substring(2,4)---------" + str.substring(2, 6));
				if (str.substring(2, 6).equals("3030")) {
					Log.i("", "SetMothSurplusDays---------00000");
					strRst = "0";
				} else {
					Log.i("", "SetMothSurplusDays---------1111111111111");
					strRst = "-1";
				}
			} else {
				strRst = str;
			}
			return strRst;
		} catch (Exception ex) {
			ex.printStackTrace();
			return "-3";
		}
	}

	/**
	 * 功能描述：设置月卡过期提示天数。 说明 具体指：过期几天内相当于过期临停 加载月卡过期后多长时间后不能用 例如过期了45天的车辆不能进场
	 * 就要把参数改成44天 功能描述：设置月卡过期提示天数
	 */
	public String SetMothOverDay(String strIP, int iJiHao, int iMothOverDay) {
		try {

			// The day count is the value of command 0x85; per the javadoc, refusing cars 45 days
			// after expiry means sending 44.
			byte[] bSend = AllCommand.SendCommand(iJiHao, 0x85,
					iMothOverDay);

			String strRst = "0";
			String str = udpSend(strIP, bSend);
			if (str.length() == 6) {
				Log.i("", "str.substring(2,4)---------" + str.substring(2, 6));
				if (str.substring(2, 6).equals("3030")) {
					Log.i("", "strRst---------00000");
					strRst = "0";
				} else {
					Log.i("", "strRst---------1111111111111");
					strRst = "-1";
				}
			} else {
				strRst = str;
			}
			return strRst;
		} catch (Exception ex) {
			ex.printStackTrace();
			return "-3";
		}
	}

	/**
	 * 功能描述：网络备份管理精灵——同步控制板时间 参数说明：int iJiHao用户传入的机号 调用须知：
	 */
	public String SetTime(String strIP, int iJiHao, GetTimeModel model) {
		try {

			// Writes the model's time string and weekday to the board through AllCommand.LoadTime;
			// GetTime fills the same model type from a reply.
			byte[] bSend = AllCommand.LoadTime(iJiHao, model.strTime,
					model.iWeek);
			String strRst = "0";
			String str = udpSend(strIP, bSend);
			if (str.length() == 6) {
				Log.i("", "str.substring(2,4)---------" + str.substring(2, 6));
				if (str.substring(2, 6).equals("3030")) {
					Log.i("", "strRst---------00000");
					strRst = "0";
				} else {
					Log.i("", "strRst---------1111111111111");
					strRst = "-1";
				}
			} else {
				strRst = str;
			}
			return strRst;
		} catch (Exception ex) {
			ex.printStackTrace();
			return "-3";
		}
	}

	/**
	 * 功能描述：网络备份管理精灵——读取控制指时间 参数说明：int iJiHao用户传入的机号 调用须知：
	 */
	public String GetTime(String strIP, int iJiHao, GetTimeModel model) {
		try {
			byte[] bSend = AllCommand.ReadTime(iJiHao);
			String strRst = "0";
			String str = udpSend(strIP, bSend);
			// Any reply of at least six characters is checked for status; a short success reply
			// makes the substrings below throw and the method returns "-3".
			if (str.length() >= 6) {
				Log.i("", "str.substring(2,4)---------" + str.substring(2, 6));
				if (str.substring(2, 6).equals("3030")) {
					Log.i("", "strRst---------00000");
					String strTime = TimeConvertUtils.getCurrentDateAndTime();
					// The century comes from the first two characters of the current date-time
					// string, since the board returns only two year digits at characters 6 to 8,
					// followed by month, day, hour, minute and second.
					String strBoardTime = strTime.substring(0, 2)
							+ str.substring(6, 8);
					strBoardTime = strBoardTime
							+ "-"
							+ str.substring(8, 10)
							+ "-"
							+ str.substring(10, 12)
							+ " "
							+ str.substring(12, 14)
							+ ":"
							+ str.substring(14, 16)
							+ ":"
							+ str.substring(16, 18);

					model.strTime = strBoardTime;
					// The weekday at characters 18 to 20 is parsed as decimal digits.
					model.iWeek = Integer.parseInt(str.substring(18, 20));

					strRst = "0";
				} else {
					Log.i("", "strRst---------1111111111111");
					strRst = "-1";
				}
			} else {
				strRst = str;
			}
			return strRst;
		} catch (Exception ex) {
			ex.printStackTrace();
			return "-3";
		}
	}

	/**
	 * 功能描述：发送单个车牌(CVT_CPH类型下使用) 参数说明：int iJiHao用户传入的机号，model 卡号暂时可以 用
	 * 是月卡 类型需要设置剩余的天数（必须，）余额和已用金额 0-255 是否收费优先计费
	 */
	public String DownloadCard(String strIP, int iJiHao, DownCPHModel model) {
		try {
			String strData = AllCommand.GetDownLoadToCPH(model);
			byte[] bSend;
			// iOptType 0 selects the DownloadCard frame; any other value, not only 1, selects
			// DownLossloadCard.
			if (model.iOptType == 0) {
				bSend = AllCommand.DownloadCard(iJiHao, strData);
			} else {
				bSend = AllCommand.DownLossloadCard(iJiHao, strData);
			}
			String strRst = "0";
			String str = udpSend(strIP, bSend);
			if (str.length() == 6) {
				Log.i("", "str.substring(2,4)---------" + str.substring(2, 6));
				if (str.substring(2, 6).equals("3030")) {
					Log.i("", "strRst---------00000");
					strRst = "0";
				} else {
					Log.i("", "strRst---------1111111111111");
					strRst = "-1";
				}
			} else {
				strRst = str;
			}
			return strRst;
		} catch (Exception ex) {
			ex.printStackTrace();
			return "-3";
		}
	}

	/**
	 * 功能描述：发送单个车牌下载临时车牌 参数说明：int iJiHao用户传入的机号，CVT_CPH类型下使用
	 * iOptType为0是全部临时车牌，1丢失临时车牌 sCarCPH不能为空，为车牌号
	 */
	public String DownLoadToTempCPH(String strIP, int iJiHao,
			DownTempCPHModel model) {
		try {
			// The plate data comes from GetDownLoadToTempCPH, but the frame choice and reply check
			// are the same as DownloadCard.
			String strData = AllCommand.GetDownLoadToTempCPH(model);

			byte[] bSend;
			if (model.iOptType == 0) {
				bSend = AllCommand.DownloadCard(iJiHao, strData);
			} else {
				bSend = AllCommand.DownLossloadCard(iJiHao, strData);
			}
			String strRst = "0";
			String str = udpSend(strIP, bSend);
			if (str.length() == 6) {
				Log.i("", "str.substring(2,4)---------" + str.substring(2, 6));
				if (str.substring(2, 6).equals("3030")) {
					Log.i("", "strRst---------00000");
					strRst = "0";
				} else {
					Log.i("", "strRst---------1111111111111");
					strRst = "-1";
				}
			} else {
				strRst = str;
			}
			return strRst;
		} catch (Exception ex) {
			ex.printStackTrace();
			return "-3";
		}
	}

	/**
	 * 功能描述：剩余车位数显示和屏幕宽度设置 参数说明：bCtrlShowInfo 剩余车位数显示true显示，false不显示
	 * bCtrlShowRemainPos 屏幕的宽度设置 true 设置为默认0x34，false调用strRemainPos
	 * strShowInfo固定车位信息 strRemainPos 剩余车位宽度
	 */
	public String CtrlLedShowLoad(String strIP, int iJiHao,
			boolean bCtrlShowInfo, boolean bCtrlShowRemainPos,
			String strShowInfo, String strRemainPos) {
		try {
			// Passes all four settings straight to AllCommand.CtrlLedShowLoad; this method only
			// sends the frame and checks the reply.
			byte[] bSend = AllCommand.CtrlLedShowLoad(iJiHao, bCtrlShowInfo,
					bCtrlShowRemainPos, strShowInfo, strRemainPos);
			String strRst = "0";
			String str = udpSend(strIP, bSend);
			if (str.length() == 6) {
				Log.i("", "str.substring(2,4)---------" + str.substring(2, 6));
				if (str.substring(2, 6).equals("3030")) {
					Log.i("", "strRst---------00000");
					strRst = "0";
				} else {
					Log.i("", "strRst---------1111111111111");
					strRst = "-1";
				}
			} else {
				strRst = str;
			}
			return strRst;
		} catch (Exception ex) {
			ex.printStackTrace();
			return "-3";
		}

	}

	/**
	 * 功能描述：剩余车位数 参数说明：int iJiHao用户传入的机号，String strData bKST自定义，或者空位
	 * false空位，true自定义
	 */
	public String SurplusCtrlLedShow(String strIP, int iJiHao, String strData,
			boolean bKST) {
		try {
			byte[] bSend;
			// bKST chooses subcommand 0x94 for custom text and 0x64 for the free-space count;
			// strData is passed unchanged either way.
			if (bKST) {
				bSend = AllCommand.SurplusCtrlLedShow(iJiHao, strData,
						(byte) 0x94);
			} else {
				bSend = AllCommand.SurplusCtrlLedShow(iJiHao, strData,
						(byte) 0x64);
			}
			String strRst = "0";
			String str = udpSend(strIP, bSend);
			if (str.length() == 6) {
				Log.i("", "str.substring(2,4)---------" + str.substring(2, 6));
				if (str.substring(2, 6).equals("3030")) {
					Log.i("", "strRst---------00000");
					strRst = "0";
				} else {
					Log.i("", "strRst---------1111111111111");
					strRst = "-1";
				}
			} else {
				strRst = str;
			}
			return strRst;
		} catch (Exception ex) {
			ex.printStackTrace();
			return "-3";
		}

	}

	/**
	 * 功能描述：加载充值 参数说明：int iJiHao用户传入的机号，TempType类型 月卡：cardID为卡ID 时间 strTime
	 * 字符串，例如0117291759，表示01月17日 29时17分59秒（多个月卡时，需用“|”进行分隔
	 * ），（手臂抬杆时间、离开识别区的时间、刷卡外的车辆压下地感时间，需在“|”后加入“D”） 储值卡：cardID为卡ID 面值
	 * strPrice字符串，例如041F，表示1071元 月卡开始 strStartDate 字符串时间：格式
	 * 0001011000为限制1月日00：00 strStartDate 这个的值就是0000 限制，方便手机APP显示时间
	 * 0001010000为1月日00：00 strStartDate 这个的值带1 ，方便手机APP显示时间 注：一个UDP包最大有效数 据是1024
	 * 程序会自动分包，会在国内及局域网内 测试，如果在国外采用远程的方式，数据请勿超过1024
	 */
	public String LoadCharge(String strIP, int iJiHao, String CardType,
			String strData) {
		try {
			// strData goes to AllCommand.LoadCharge unchanged, including any "|" separators; any
			// splitting into packets happens there.
			byte[] bSend = AllCommand.LoadCharge(iJiHao, CardType, strData);
			String strRst = "0";
			String str = udpSend(strIP, bSend);
			if (str.length() == 6) {
				Log.i("", "str.substring(2,4)---------" + str.substring(2, 6));
				if (str.substring(2, 6).equals("3030")) {
					Log.i("", "strRst---------00000");
					strRst = "0";
				} else {
					Log.i("", "strRst---------1111111111111");
					strRst = "-1";
				}
			} else {
				strRst = str;
			}
			return strRst;
		} catch (Exception ex) {
			ex.printStackTrace();
			return "-3";
		}
	}

	/**
	 * 功能描述：读取充值 参数说明：int iJiHao用户传入的机号，TempType返回月卡、储值卡 调用须知：无特殊
	 */
	public String ReadCharge(String strIP, int iJiHao, String CardType) {
		try {
			byte[] bSend = AllCommand.ReadCharge(iJiHao, CardType);

			String strRst = "0";
			String str = udpSend(strIP, bSend);

			if (str.length() >= 6) {
				Log.i("", "str.substring(2,4)---------" + str.substring(2, 6));
				if (str.substring(2, 6).equals("3030")) {
					Log.i("", "strRst---------00000");
					// The last byte of the reply is a checksum over the payload between the header
					// and that byte. The parsed value is cast to byte before comparison, so "C8"
					// (200) matches a YHXY result of -56.
					int strYH = Integer.parseInt(
							str.substring(str.length() - 2, str.length()), 16);
					String strRstN = str.substring(6, str.length() - 2);
					// A payload whose checksum matches is returned as raw hex; a mismatch returns
					// "-9", so callers must tell the status codes apart from data by their leading
					// "-".
					if (AllCommand.YHXY(strRstN) == (byte) strYH) {
						strRst = strRstN;
					} else {
						strRst = "-9";
					}
				} else {
					Log.i("", "strRst---------1111111111111");
					strRst = "-1";
				}
			} else {
				strRst = str;
			}
			return strRst;

		} catch (Exception ex) {
			ex.printStackTrace();
			return "-3";
		}
	}

	/**
	 * 功能描述：初始化控制板，控制板设置为默认值 参数说明：int iJiHao用户传入的机号 调用须知：无特殊
	 * 实验下来会控制板内的计数、车牌，和再次循环次数清0，请注意
	 */
	public String InitControl(String strIP, int iJiHao)
	{
		try
		{
			// Resets the board to defaults; per the javadoc this also clears its counters and
			// plates, so call it only when that loss is intended.
			byte[] bSend = AllCommand.InitControl(iJiHao);
			String strRst = "0";
			String str = udpSend(strIP, bSend);
			if (str.length() == 6) {
				Log.i("", "str.substring(2,4)---------" + str.substring(2, 6));
				if (str.substring(2, 6).equals("3030")) {
					strRst = "0";
				} else {
					Log.i("", "strRst---------1111111111111");
					strRst = "-1";
				}
			} else {
				strRst = str;
			}
			return strRst;

		} catch (Exception ex) {
			ex.printStackTrace();
			return "-3";
		}

	}

	/**
	 * 功能描述：显示加载：表示屏幕当前正在显示的内容 的十六进制表示形式。 参数说明：String strIP,int JiHao,String
	 * strShowInfo 显示内容,20个中文字 按照GB2312方式进 行转换 ，长度最长是 40
	 * strStartDate表示后续收费的卡时间-起始年月日时分秒 456 1B 1A expinfo为该笔收费追加显
	 * 示的内容，暂时保留，不用 strEndDate表示后续收费的卡 时间-结束年月日时分秒，该 时间为0000表示不限时间。
	 * 21-26分别是 2 0 1 5 年月日时分秒
	 */
	public String LoadShow(String strIP, int JiHao, String strShowInfo,
			String strStartDate, String strEndDate)
	{
		try
		{
			// Start and end dates are passed to AllCommand.LoadShow as given; the javadoc's "0000"
			// end date means no limit.
			byte[] bSend = AllCommand.LoadShow(JiHao, strShowInfo,
					strStartDate, strEndDate);
			String strRst = "0";
			String str = udpSend(strIP, bSend);
			if (str.length() == 6) {
				Log.i("", "str.substring(2,4)---------" + str.substring(2, 6));
				if (str.substring(2, 6).equals("3030")) {
					strRst = "0";
				} else {
					Log.i("", "strRst---------1111111111111");
					strRst = "-1";
				}
			} else {
				strRst = str;
			}
			return strRst;

		} catch (Exception ex) {
			ex.printStackTrace();
			return "-3";
		}
	}

	/**
	 * 广告加载：最多取40个字符，按GB2312编码后以16进制的格式发送
	 */
	public String LoadAdvertisement(String strIP, int JiHao,
			String strAdvertisement) {
		try {
			// The cut is at 40 characters, not bytes; in GB2312 each Chinese character takes two
			// bytes, so the byte length can reach 80.
			if (strAdvertisement.length() > 40) {
				strAdvertisement = strAdvertisement.substring(0, 40);
			}
			byte[] array = strAdvertisement.getBytes(Charset.forName("gb2312"));
			String strSend = "";
			if (array != null) {
				// The payload is the GB2312 bytes as hex, then a checksum over that hex, then a
				// byte count in front: "AB" gives "02" + "4142" + checksum.
				strSend = this.ByteToStr(array);
				strSend = strSend
						+ AllCommand.stringPadLeft(Integer.toHexString(AllCommand.YHXY(strSend)), 2,
								'0').toUpperCase();
				strSend = AllCommand.stringPadLeft(
						Integer.toHexString(array.length), 2, '0')
						.toUpperCase()
						+ strSend;
			}
			// Uses the Xor variant of the frame builder under command 0x3D and subcommand 0x61.
			byte[] bSend = AllCommand.LoadLsNoX2010znyktXor(JiHao,
					(byte) 0x3D, (byte) 0x61, strSend);
			String strRst = "0";
			String str = udpSend(strIP, bSend);
			if (str.length() == 6) {
				Log.i("", "str.substring(2,4)---------" + str.substring(2, 6));
				if (str.substring(2, 6).equals("3030")) {
					strRst = "0";
				} else {
					Log.i("", "strRst---------1111111111111");
					strRst = "-1";
				}
			} else {
				strRst = str;
			}
			return strRst;

		} catch (Exception ex) {
			ex.printStackTrace();
			return "-3";
		}
	}

	/**
	 * 功能描述：控制板语音播报 参数说明：String strIP,int JiHao,int iStartHour,int
	 * iEndHour,int iSoundA,int iSoundB iStartHour,iEndHour 时间(24小时制 0- 24)
	 * iSoundA说话前后鸣叫次数 iSoundB每隔鸣叫次数0-99 如早上9点到晚上9 点，前后鸣叫1— 2次
	 * 从控制板外接的语音模块传入 制定好的语音码
	 */
	public String LoadSound(String strIP, int JiHao, int iStartHour,
			int iEndHour, int iSoundA, int iSoundB) {
		try {
			// All four numbers are written as two decimal digits each, not hex: 9 to 21 o'clock
			// with 1 and 2 beeps gives "09210102".
			String strData = AllCommand.stringPadLeft(
					String.valueOf(iStartHour), 2, '0')
					+ AllCommand.stringPadLeft(String.valueOf(iEndHour), 2, '0');

			strData = strData
					+ AllCommand.stringPadLeft(String.valueOf(iSoundA), 2, '0')
					+ AllCommand.stringPadLeft(String.valueOf(iSoundB), 2, '0');

			byte[] bSend = AllCommand.LoadSound(JiHao,
					strData);
			String strRst = "0";
			String str = udpSend(strIP, bSend);
			if (str.length() == 6) {
				Log.i("", "str.substring(2,4)---------" + str.substring(2, 6));
				if (str.substring(2, 6).equals("3030")) {
					strRst = "0";
				} else {
					Log.i("", "strRst---------1111111111111");
					strRst = "-1";
				}
			} else {
				strRst = str;
			}
			return strRst;
		} catch (Exception ex) {
			ex.printStackTrace();
			return "-3";
		}
	}

	/**
	 * 功能描述：控制板读取脱机参数设置， 参数说明：int iJiHao用户传入的机号，读到的参数写入model
	 */
	public String LoadOffLineSet(String strIP, int JiHao,
			OffLineSetModel model) {
		try {
			byte[] bSend = AllCommand.LoadOffLineSet(JiHao);
			String strRst = "0";
			String str = udpSend(strIP, bSend);
			if (str.length() >= 6) {
				Log.i("", "str.substring(2,4)---------" + str.substring(2, 6));
				if (str.substring(2, 6).equals("3030")) {
					// The settings sit in the 26 hex characters at reply positions 6 to 32; only
					// the nibbles at 13, 16 and 17 are read, each expanded to four bits.
					String strOffLine = str.substring(6, 32);
					String str1 = AllCommand.stringPadLeft(
							AllCommand.HexToBinary(strOffLine
									.substring(17, 18)), 4, '0');
					String str2 = AllCommand.stringPadLeft(
							AllCommand.HexToBinary(strOffLine
									.substring(16, 17)), 4, '0');
					String str3 = AllCommand.stringPadLeft(
							AllCommand.HexToBinary(strOffLine
									.substring(13, 14)), 4, '0');
					// Each flag is read inversely: a "1" bit stores false and a "0" bit stores
					// true. Nibble "5" at position 17 is "0101", so bWhiteAutoKZ and bTmpChinese
					// become false and bTmpOffLine and bMthNo become true.
					if (str3.substring(3, 4).equals("1")) {
						model.b0AutoKZ = false;
					} else {
						model.b0AutoKZ = true;
					}
					if (str3.substring(2, 3).equals("1")) {
						model.SF0AutoKZ = false;
					} else {
						model.SF0AutoKZ = true;
					}
					if (str1.substring(3, 4).equals("1")) {
						model.bWhiteAutoKZ = false;
					} else {
						model.bWhiteAutoKZ = true;
					}
					if (str1.substring(2, 3).equals("1")) {
						model.bTmpOffLine = false;
					} else {
						model.bTmpOffLine = true;
					}
					if (str1.substring(1, 2).equals("1")) {
						model.bTmpChinese = false;
					} else {
						model.bTmpChinese = true;
					}
					if (str1.substring(0, 1).equals("1")) {
						model.bMthNo = false;
					} else {
						model.bMthNo = true;
					}
					if (str2.substring(0, 1).equals("1")) {
						model.SFChaneloffline = false;
					} else {
						model.SFChaneloffline = true;
					}
					strRst = "0";
				} else {
					Log.i("", "strRst---------1111111111111");
					strRst = "-1";
				}
			} else {
				strRst = str;
			}
			return strRst;

		} catch (Exception ex) {
			ex.printStackTrace();
			return "-3";
		}
	}

	/**
	 * 功能描述：控制板设置脱机参数设置， 参数说明：int iJiHao用户传入的机号，返回一个类，
	 * 下面是参数的顺序 1, 0 元黑名单 2, 进场给票状态下不收费出场 3, 不给票情况下，黑名单自动抬杆 4, 是否允许月卡进出 5,
	 * 是否允许临时卡进场 6, 是否允许中文（中文车牌）卡进场 7, 是否允许字母、数字（粤A）卡进场 8, 是否允许通道脱机
	 */
	public String SetOffLineSet(String strIP, int JiHao, OffLineSetModel model) {
		try {
			// The current settings are read first with the same request LoadOffLineSet uses, so
			// every nibble the model does not cover is written back unchanged.
			byte[] bSend = AllCommand.LoadOffLineSet(JiHao);
			String strRst = "0";
			String str = udpSend(strIP, bSend);
			if (str.length() >= 6) {
				Log.i("", "str.substring(2,4)---------" + str.substring(2, 6));
				if (str.substring(2, 6).equals("3030")) {
					String strOffLine = str.substring(6, 32);
					String str1 = AllCommand.stringPadLeft(
							AllCommand.HexToBinary(strOffLine
									.substring(17, 18)), 4, '0');
					String str2 = AllCommand.stringPadLeft(
							AllCommand.HexToBinary(strOffLine
									.substring(16, 17)), 4, '0');
					String str3 = AllCommand.stringPadLeft(
							AllCommand.HexToBinary(strOffLine
									.substring(13, 14)), 4, '0');

					// Same inverse mapping as LoadOffLineSet: true writes "0" and false writes "1"
					// in the same bit positions, so a read followed by this write leaves the board
					// unchanged.
					if (model.b0AutoKZ) {
						str3 = str3.substring(0, 3) + "0";
					} else {
						str3 = str3.substring(0, 3) + "1";
					}
					if (model.SF0AutoKZ) {
						str3 = str3.substring(0, 2) + "0"
								+ str3.substring(3);
					} else {
						str3 = str3.substring(0, 2) + "1"
								+ str3.substring(3);
					}
					if (model.bWhiteAutoKZ) {
						str1 = str1.substring(0, 3) + "0";
					} else {
						str1 = str1.substring(0, 3) + "1";
					}
					if (model.bTmpOffLine) {
						str1 = str1.substring(0, 2) + "0"
								+ str1.substring(3);
					} else {
						str1 = str1.substring(0, 2) + "1"
								+ str1.substring(3);
					}
					if (model.bTmpChinese) {
						str1 = str1.substring(0, 1) + "0"
								+ str1.substring(2);
					} else {
						str1 = str1.substring(0, 1) + "1"
								+ str1.substring(2);
					}
					if (model.bMthNo) {
						str1 = "0" + str1.substring(1);
					} else {
						str1 = "1" + str1.substring(1);
					}
					if (model.SFChaneloffline) {
						str2 = "0" + str2.substring(1);
					} else {
						str2 = "1" + str2.substring(1);
					}
					String strSend = AllCommand
							.BinaryToHex(str1).toUpperCase();
					String strSend1 = AllCommand
							.BinaryToHex(str2).toUpperCase();
					String strSend2 = AllCommand
							.BinaryToHex(str3).toUpperCase();

					// Rebuilds the 26-character block with only nibbles 13, 16 and 17 replaced,
					// keeping the original order 16 then 17.
					strSend = strOffLine.substring(0, 13) + strSend2
							+ strOffLine.substring(14, 16) + strSend1
							+ strSend + strOffLine.substring(18);
					byte[] bSendSet = AllCommand.SetOffLineSet(JiHao,
							strSend);
					// Second round trip; success needs both the read and this write acknowledged
					// with "3030".
					String strSet = udpSend(strIP, bSendSet);

					if (strSet.length() >= 6) {
						Log.i("", "str.substring(2,4)---------"
								+ strSet.substring(2, 6));
						if (strSet.substring(2, 6).equals("3030")) {
							strRst = "0";
						} else {
							Log.i("", "strRst---------1111111111111");
							strRst = "-1";
						}
					} else {
						strRst = str;
					}
				} else {
					Log.i("", "strRst---------1111111111111");
					strRst = "-1";
				}
			} else {
				strRst = str;
			}
			return strRst;

		} catch (Exception ex) {
			ex.printStackTrace();
			return "-3";
		}
	}

	/**
	 * 功能描述：控制板读版本，名称；结果写入model的Version0～Version3
	 */
	public String LoadVersionSet(String strIP, VersionModel model) {
		try {
			// Sends no machine number, so the reply comes from whichever board answers at strIP.
			byte[] bSend = AllCommand.LoadVersionSet();
			String strRst = "0";
			String str = udpSend(strIP, bSend);
			if (str.length() > 8) {
				Log.i("", "str.substring(2,4)---------" + str.substring(2, 6));
				// This reply is recognised by its first four bytes rather than by the status
				// characters used elsewhere, and must be at least 68 characters long or the
				// substring throws and yields "-3".
				if (str.substring(0, 8).equals("AABBCC22")) {
					// The 60 characters hold six version bytes (12 characters), an 8-byte ASCII
					// time (12 to 28) and a 16-byte ASCII name (28 to 60).
					String strV = str.substring(8, 68);
					model.Version0 = "摄像机版本号："
							+ AllCommand.HexToTen(strV.substring(0, 2))
							+ "."
							+ AllCommand.HexToTen(strV.substring(2, 4))
							+ "."
							+ AllCommand.HexToTen(strV.substring(4, 6))
							+ "."
							+ AllCommand.HexToTen(strV.substring(6, 8))
							+ "."
							+ AllCommand.HexToTen(strV.substring(8, 10))
							+ "."
							+ AllCommand.HexToTen(strV.substring(10, 12));
					model.Version1 = "摄像机版本时间："
							+ AllCommand.GetAscii(strV.substring(12, 28));
					model.Version2 = "摄像机版本名称："
							+ AllCommand.GetAscii(strV.substring(28, 60));
					// The sixth version byte, also the last part of the dotted number, decides
					// whether offline charging is reported as supported.
					if (AllCommand.HexToTen(strV.substring(10, 12)) == 0x01) {
						model.Version3 = "摄像机版本:支持脱机收费";
					} else {
						model.Version3 = "摄像机版本:不支持脱机收费";
					}
					strRst = "0";
				} else {
					Log.i("", "+LoadVersionSet" + str);
					strRst = "-1";
				}
			} else {
				Log.i("", "+LoadVersionSet" + str);
				strRst = str;
			}
			return strRst;
		} catch (Exception ex) {
			ex.printStackTrace();
			return "-3";
		}
	}

	/**
	 * 脱机IP设置 共16个位置，未设置的位置填FFFF 举例 设置的IP是 "127.0.0.1" "127.0.0.2" "127.0.0.3"
	 * "127.0.0.4" 这里必须四个字节
	 */
	public String SetOffLineIP(String strIP, int JiHao, List<String> listIP) {
		try {
			String strRstOK = "";
			String strRstZOK = "";
			int iCount = 0;
			// Each listed IP fills the next slot, starting at 0; its four octets become two hex
			// digits each, and the entry is "54", the slot number, the IP and "FFFFFFFF".
			for (int j = 0; j < listIP.size(); j++) {
				// strRstOK gains a "1" for every frame sent and strRstZOK one for every
				// acknowledged frame, so the two strings are equal only if every frame was
				// acknowledged.
				strRstOK = strRstOK + "1";
				String strSetIP = listIP.get(j);
				String SendIP = "";
				String[] r = strSetIP.split("[.]");
				for (int s = 0; s < r.length; s++) {
					SendIP = SendIP
							+ AllCommand.stringPadLeft(AllCommand.TenToHex(Integer.parseInt(r[s]))
									.toUpperCase(), 2, '0');
				}
				String strSend = "54"
						+ AllCommand.stringPadLeft(AllCommand.TenToHex(iCount)
								.toUpperCase(), 2, '0') + SendIP
						+ "FFFFFFFF";
				byte[] bSend = AllCommand.SetOffLineIP(JiHao, strSend);
				String str0 = udpSend(strIP, bSend);
				if (str0.length() == 6 && str0.substring(2, 6).equals("3030")) {
					strRstZOK = strRstZOK + "1";
				}
				iCount = iCount + 1;
			}
			// Pads the remaining slots up to 16 with all-"F" entries, so a list of 4 IPs sends 16
			// frames in all; a list of 16 or more sends no padding.
			for (int j = iCount; j < 16; j++) {
				strRstOK = strRstOK + "1";
				String strSend = "54"
						+ AllCommand.stringPadLeft(AllCommand.TenToHex(iCount)
								.toUpperCase(), 2, '0') + "FFFFFFFFFFFFFFFF";
				byte[] bSend = AllCommand.SetOffLineIP(JiHao, strSend);
				String str0 = udpSend(strIP, bSend);
				if (str0.length() == 6 && str0.substring(2, 6).equals("3030")) {
					strRstZOK = strRstZOK + "1";
				}
				iCount = iCount + 1;
			}
			String strRst = "0";

			if (strRstOK.equals(strRstZOK)) {
				strRst = "0";
			} else {
				strRst = "-1";
			}

			return strRst;

		} catch (Exception ex) {
			ex.printStackTrace();
			return "-3";
		}
	}

	/**
	 * 控制板读取控制参数——32位二进制数
	 */
	public String LoadControlReadSystem(String strIP, int JiHao,
			ControlSetModel model) {
		try {
			byte[] bSend = AllCommand.LoadControlReadSystem(JiHao);
			String strRst = "0";
			String str = udpSend(strIP, bSend);
			if (str.length() > 6) {
				Log.i("", "str.substring(2,4)---------" + str.substring(2, 6));
				if (str.substring(2, 6).equals("3030")) {
					String strSum = "";
					// The 8 hex characters at reply positions 6 to 14 are expanded digit by digit
					// through AllCommand.ConvertToBin into the 32-bit string the substrings below
					// cut into four bytes.
					String strV = str.substring(6, 14);
					for (int i1 = 0; i1 < strV.length(); i1++) {
						strSum = strSum
								+ AllCommand.ConvertToBin(strV.substring(i1, i1 + 1));
					}
					String str1 = strSum.substring(0, 8);
					String str2 = strSum.substring(8, 16);
					String str3 = strSum.substring(16, 24);
					String str4 = strSum.substring(24, 32);

					// Like the offline settings, every flag is inverse: a "1" bit stores false.
					// Only seven of the 32 bits are read into the model.
					if (str1.substring(7, 8).equals("1")) {
						model.bInOut = false;
					} else {
						model.bInOut = true;
					}
					if (str1.substring(1, 2).equals("1")) {
						model.bSmallParking = false;
					} else {
						model.bSmallParking = true;
					}
					if (str2.substring(7, 8).equals("1")) {
						model.bTempConfirmKZ = false;
					} else {
						model.bTempConfirmKZ = true;
					}
					if (str2.substring(4, 5).equals("1")) {
						model.bMothConfirmKZ = false;
					} else {
						model.bMothConfirmKZ = true;
					}
					if (str3.substring(6, 7).equals("1")) {
						model.bRoadGateShut = false;
					} else {
						model.bRoadGateShut = true;
					}

					if (str3.substring(3, 4).equals("1")) {
						model.bIllegalGate = false;
					} else {
						model.bIllegalGate = true;
					}
					if (str4.substring(4, 5).equals("1")) {
						model.bUEmptyCarDown = false;
					} else {
						model.bUEmptyCarDown = true;
					}
					strRst = "0";
				} else {
					Log.i("", "+LoadVersionSet" + str);
					strRst = "-1";
				}
			} else {
				Log.i("", "+LoadVersionSet" + str);
				strRst = str;
			}

			return strRst;

		} catch (Exception ex) {
			ex.printStackTrace();
			return "-3";
		}
	}

	/**
	 * 读取控制参数——控制板设置控制参数：先读出当前参数，按model改写对应位后再下发
	 */
	public String SetControlReadSystem(String strIP, int JiHao,
			ControlSetModel model) {
		try {
			// Reads the current 32 bits first, so the 25 bits the model does not cover are sent
			// back as they were.
			byte[] bSend = AllCommand.LoadControlReadSystem(JiHao);
			String strRst = "0";
			String str = udpSend(strIP, bSend);
			if (str.length() > 6) {
				Log.i("", "str.substring(2,4)---------" + str.substring(2, 6));
				if (str.substring(2, 6).equals("3030")) {
					String strSum = "";
					String strV = str.substring(6, 14);
					for (int i1 = 0; i1 < strV.length(); i1++) {
						strSum = strSum
								+ AllCommand.ConvertToBin(strV.substring(i1, i1 + 1));
					}
					String str1 = strSum.substring(0, 8);
					String str2 = strSum.substring(8, 16);
					String str3 = strSum.substring(16, 24);
					String str4 = strSum.substring(24, 32);

					// Same bit positions and inverse mapping as LoadControlReadSystem: true writes
					// "0" and false writes "1".
					if (model.bInOut) {
						str1 = str1.substring(0, 7) + "0";
					} else {
						str1 = str1.substring(0, 7) + "1";
					}
					if (model.bSmallParking) {
						str1 = str1.substring(0, 1) + "0"
								+ str1.substring(2);
					} else {
						str1 = str1.substring(0, 1) + "1"
								+ str1.substring(2);
					}
					if (model.bTempConfirmKZ) {
						str2 = str2.substring(0, 7) + "0";
					} else {
						str2 = str2.substring(0, 7) + "1";
					}
					if (model.bMothConfirmKZ) {
						str2 = str2.substring(0, 4) + "0"
								+ str2.substring(5);
					} else {
						str2 = str2.substring(0, 4) + "1"
								+ str2.substring(5);
					}
					if (model.bRoadGateShut) {
						str3 = str3.substring(0, 6) + "0"
								+ str3.substring(7);
					} else {
						str3 = str3.substring(0, 6) + "1"
								+ str3.substring(7);
					}
					if (model.bIllegalGate) {
						str3 = str3.substring(0, 3) + "0"
								+ str3.substring(4);
					} else {
						str3 = str3.substring(0, 3) + "1"
								+ str3.substring(4);
					}
					if (model.bUEmptyCarDown) {
						str4 = str4.substring(0, 4) + "0"
								+ str4.substring(5);
					} else {
						str4 = str4.substring(0, 4) + "1"
								+ str4.substring(5);
					}
					// Each byte is converted back one nibble at a time through BinaryToHex, giving
					// two hex digits per byte and eight in all.
					String strS1 = AllCommand
							.BinaryToHex(str1.substring(0, 4)).toUpperCase()
							+ AllCommand.BinaryToHex(str1.substring(4, 8))
									.toUpperCase();
					String strS2 = AllCommand
							.BinaryToHex(str2.substring(0, 4)).toUpperCase()
							+ AllCommand.BinaryToHex(str2.substring(4, 8))
									.toUpperCase();
					String strS3 = AllCommand
							.BinaryToHex(str3.substring(0, 4)).toUpperCase()
							+ AllCommand.BinaryToHex(str3.substring(4, 8))
									.toUpperCase();
					String strS4 = AllCommand
							.BinaryToHex(str4.substring(0, 4)).toUpperCase()
							+ AllCommand.BinaryToHex(str4.substring(4, 8))
									.toUpperCase();

					// Written with command 0x43; unlike the read step, the reply here must be
					// exactly six characters with "3030" or the result is "-1".
					byte[] bSet = AllCommand.DisplayCmdX2(JiHao, (byte) 0x43,
							strS1 + strS2 + strS3 + strS4);
					String strSet = udpSend(strIP, bSet);
					if (strSet.length() == 6
							&& strSet.substring(2, 6).equals("3030")) {
						strRst = "0";
					} else {
						strRst = "-1";
					}
				} else {
					Log.i("", "+LoadVersionSet" + str);
					strRst = "-1";
				}
			} else {
				Log.i("", "+LoadVersionSet" + str);
				strRst = str;
			}

			return strRst;
		} catch (Exception ex) {
			ex.printStackTrace();
			return "-3";
		}

	}

	/**
	 * UDP发送并接收应答，返回应答的HEX字符串，收发失败返回-2
	 */
	private String udpSend(String strIP, byte[] bSend) {
		try {
			Log.i(TAG, "udpSend----------");
			// A new socket is opened for every exchange and closed before returning, so no socket
			// stays open between calls.
			udpSocket = new UdpSocket(strIP, destPort, localPort);// 创建实例对象
			udpSocket.sendData(bSend);
			udpSocket.show(bSend, "发送数据###");
			// Waits for a single reply datagram; any exception in sending, receiving or closing
			// makes the method return "-2".
			byte[] by = udpSocket.recvData();
			udpSocket.show(by, "接收数据###");
			if (udpSocket != null) {
				udpSocket.closeSocket();
			}
			Log.i(TAG, "接收数据###" + this.ByteToStr(by));
			// The reply is converted to hex twice, once for the log and once for the result.
			return this.ByteToStr(by);
		} catch (Exception ex) {
			Log.i(TAG, "str.substring(2,4)---------" + ex);
			ex.printStackTrace();
			if (udpSocket != null) {
				udpSocket.closeSocket();
			}
			return "-2";
		}
	}

	/**
	 * UDP只发送，不接收应答
	 */
	private void udpSendBoRst(String strIP, byte[] bSend) {
		try {
			Log.i(TAG, "udpSend----------");
			// Same socket setup as udpSend, but the socket is closed right after sending, so any
			// reply to this frame is never read.
			udpSocket = new UdpSocket(strIP, destPort, localPort);// 创建实例对象
			udpSocket.sendData(bSend);
			udpSocket.show(bSend, "发送数据###");
			udpSocket.closeSocket();
		} catch (Exception ex) {
			// Send failures are swallowed, so the caller cannot tell whether the frame went out.
			if (udpSocket != null) {
				udpSocket.closeSocket();
			}
		}
	}

	/**
	 * 功能描述：字节转HEX
	 */
	public String ByteToStr(byte[] bRst) {
		String strRst = "";
		for (int i = 0; i < bRst.length; i++) {
			// "%x" on a byte prints its unsigned value, so 0xAB gives "ab" and 0x05 gives "5";
			// padding to two characters and uppercasing give "AB" and "05", two characters per
			// byte.
			strRst = strRst
					+ AllCommand.stringPadLeft(
							String.format("%x", bRst[i]), 2, '0')
							.toUpperCase();
		}
		return strRst;

	}

}
