/*
 * Builds the byte frames for a controller command protocol, and converts plate numbers to and from
 * the compact hex text that those frames carry. Nearly every builder writes the header byte
 * byteHead[HeadIndex] first. It follows with the machine number as two equal low-order bytes and a
 * command byte written twice. Then comes an optional payload decoded from hex text by GetArray,
 * often with a trailing XOR check byte from YHXY over that same text. The plate helpers feed
 * GetDownLoadToCPH, GetDownLoadToTempCPH and LedSound_New, whose hex strings become payloads. All
 * state is static, and HeadIndex is read by every builder except LoadVersionSet.
 */
package com.example.sfmudpsdk_android;

import android.util.Log;

import java.nio.charset.Charset;

/**
 * Every member is static, so the class is used without creating an instance.
 */
class AllCommand {
    private static final String TAG = "";
    /**
     * Header byte table with 30 entries. The builders here read only the entry selected by
     * HeadIndex and place it at byte 0 of each frame.
     */
    public static byte[] byteHead = {(byte) 0xA5, (byte) 0xDA, (byte) 0xA6, (byte) 0xAD, (byte) 0xAA, (byte) 0xAB, 0x00, (byte) 0xA7, (byte) 0xA8, (byte) 0xA9, (byte) 0xAC, (byte) 0xAE, (byte) 0xA4, (byte) 0xA3, (byte) 0xA2, (byte) 0xA1,
            (byte) 0xA0, (byte) 0xAF, (byte) 0xD0, (byte) 0xD1, (byte) 0xD2, (byte) 0xD3, (byte) 0xD4, (byte) 0xD5, (byte) 0xD6, (byte) 0xD7, (byte) 0xD8, (byte) 0xD9, (byte) 0xDB, (byte) 0xDC};//命令头数据
    /**
     * Shared mutable selector into byteHead. It must stay within 0 to 29, or the builders that
     * read it throw ArrayIndexOutOfBoundsException. A change affects every frame built afterward
     * by any caller.
     */
    public static int HeadIndex = 0;

    /**
     * 公用指令
     *
     * @param iJiHao
     * @param Zhiling
     * @param iZ
     * @return
     */
    public static byte[] SendCommand(int iJiHao, int Zhiling, int iZ) {
        // GetByteArray(int) keeps only the low 8 bits and repeats them. The same doubling is
        // applied to Zhiling and iZ below.
        byte[] byteJihao = GetByteArray(iJiHao);//机号两位
        byte[] byteZhiling = GetByteArray(Zhiling);
        byte[] byteiZ = GetByteArray(iZ);

        // Frame layout: header, machine number twice, 0x34 twice, Zhiling twice, iZ twice. The
        // total is always 9 bytes.
        byte[] bRst = new byte[byteJihao.length + byteZhiling.length + byteiZ.length + 3];
        bRst[0] = byteHead[HeadIndex];//包头
        for (int i = 1; i <= byteJihao.length; i++) {//机号
            bRst[i] = byteJihao[i - 1];
        }
        bRst[byteJihao.length + 1] = 0x34;
        bRst[byteJihao.length + 2] = 0x34;
        // The copy loops map frame positions back to source indexes by subtracting the start
        // offset, so Zhiling lands at positions 5 and 6 and iZ at 7 and 8. For (1, 0x10, 5) the
        // frame is header, 01 01, 34 34, 10 10, 05 05.
        for (int i = byteJihao.length + 3; i < byteJihao.length + 3 + byteZhiling.length; i++) {
            bRst[i] = byteZhiling[i - (byteJihao.length + 3)];
        }
        for (int i = byteJihao.length + 3 + byteZhiling.length; i < byteJihao.length + byteZhiling.length + 3 + byteiZ.length; i++) {
            bRst[i] = byteiZ[i - (byteJihao.length + 3 + byteZhiling.length)];
        }
        return bRst;
    }

    /**
     * 发送语音文件
     *
     * @param iJiHao 机号
     * @param iData  语音索引编号
     * @return
     */
    public static byte[] VoiceLoad(int iJiHao, int iData) {  //发送语音文件
        byte[] byteJihao = GetByteArray(iJiHao);//机号两位
        byte[] dateByte = GetByteArray(iData);

        // Fixed 9-byte frame: header, machine number twice, 3D 3D 02 02, then the low byte of
        // iData twice. An iData of 3 ends the frame with 03 03, and no check byte follows.
        byte[] bRst = new byte[byteJihao.length + dateByte.length + 5];
        bRst[0] = byteHead[HeadIndex];//包头
        for (int i = 1; i <= byteJihao.length; i++) {//机号
            bRst[i] = byteJihao[i - 1];
        }
        bRst[byteJihao.length + 1] = (byte) 0x3D;//数据加命令  这里是命令
        bRst[byteJihao.length + 2] = (byte) 0x3D;//数据加命令  这里是命令
        bRst[byteJihao.length + 3] = (byte) 0x02;//数据加命令  这里是命令
        bRst[byteJihao.length + 4] = (byte) 0x02;//数据加命令  这里是命令

        for (int i = byteJihao.length + 5; i < byteJihao.length + 5 + dateByte.length; i++) {
            bRst[i] = dateByte[i - (byteJihao.length + 5)];
        }

        return bRst;
    }

    public static byte[] ShowLed(int JiHao, String strData, byte zhiling) {
        byte[] byteJihao = GetByteArray(JiHao);//机号两位
        // stringToAscii keeps only the low 8 bits of each char, so each character becomes exactly
        // one byte.
        byte[] dateByte = stringToAscii(strData);
        // Size is text length plus 8: header, machine pair, 3D pair, length pair, zhiling, then
        // the text.
        byte[] sendData = new byte[byteJihao.length + dateByte.length + 6];
        sendData[0] = byteHead[HeadIndex];//包头
        for (int i = 1; i <= byteJihao.length; i++) {//机号
            sendData[i] = byteJihao[i - 1];
        }
        sendData[byteJihao.length + 1] = (byte) 0x3D;
        sendData[byteJihao.length + 2] = (byte) 0x3D;

        // The length is sent twice and counts the text plus the zhiling byte, so "AB" gives 3.
        // Because of the byte cast, texts of 255 characters or more wrap around.
        sendData[byteJihao.length + 3] = (byte) (dateByte.length + 1);
        sendData[byteJihao.length + 4] = (byte) (dateByte.length + 1);


        sendData[byteJihao.length + 5] = zhiling;


        for (int i = byteJihao.length + 6; i < byteJihao.length + 6 + dateByte.length; i++) {
            sendData[i] = dateByte[i - (byteJihao.length + 6)];
        }


        return sendData;
    }


    /**
     * 车牌信息加载
     *
     * @param JiHao
     * @param Order    命令
     * @param SonOrder 子命令
     * @param StrData  数据
     * @return
     */
    public static byte[] LoadLsNoX2010znykt(int JiHao, byte Order, byte SonOrder, String StrData) {
        // StrData must be hex text of even length, because GetArray turns each two-digit pair into
        // one byte; "0102" yields 01 02.
        byte[] dateByte = GetArray(StrData);
        byte[] sendData = new byte[dateByte.length + 8];

        Log.i(TAG, "dateByte长度" + dateByte.length);

        sendData[0] = byteHead[HeadIndex];
        // The machine number is cast directly instead of going through GetByteArray(int), which
        // produces the same two low-order bytes.
        sendData[1] = (byte) JiHao;
        sendData[2] = (byte) JiHao;
        sendData[3] = Order;
        sendData[4] = Order;//命令
        // The doubled length counts the payload plus the SonOrder byte. With "0102" it is 3 and
        // the whole frame is 10 bytes. No check byte is appended here, unlike
        // LoadLsNoX2010znyktXor.
        sendData[5] = (byte) (dateByte.length + 1);
        sendData[6] = (byte) (dateByte.length + 1);

        sendData[7] = SonOrder;//子命令

        for (int index = 8; index < dateByte.length + 8; index++) {
            sendData[index] = dateByte[index - 8];
        }
        // show prints the finished frame to the log and standard output before it is returned; it
        // does not alter the data.
        show(sendData, "LoadLsNoX2010znykt");
        return sendData;
    }

    /* 主动读记录 */
    public static byte[] ReadRecord(int JiHao) {
        // Five-byte request with no payload: header, machine number twice and 0x3C twice.
        byte sendData[] = new byte[5];
        sendData[0] = byteHead[HeadIndex];//AA
        sendData[1] = (byte) JiHao;//机号
        sendData[2] = (byte) JiHao;//机号
        sendData[3] = (byte) 0x3C;
        sendData[4] = (byte) 0x3C;
        return sendData;
    }

    //删除记录：两字节机号，两字节命令，两字节通道号
    public static byte[] DelRecord(int JiHao) {
        // Fixed seven-byte frame whose only variable input is JiHao; the trailing 0x55 pair is
        // hard-coded.
        byte[] byteData = new byte[7];
        byteData[0] = byteHead[HeadIndex];//AA
        byteData[1] = (byte) JiHao;//机号
        byteData[2] = (byte) JiHao;//机号
        byteData[3] = (byte) 0x74;//命令 74 116
        byteData[4] = (byte) 0x74;//命令 74 116
        byteData[5] = (byte) 0x55;//删除通道号
        byteData[6] = (byte) 0x55;//删除通道号
        return byteData;
    }

    public static byte[] ReadRecordCount(int JiHao) { //读记录数量
        // Same five-byte shape as ReadRecord, with command 0x35.
        byte[] byteData = new byte[5];//发送的字节数

        byteData[0] = byteHead[HeadIndex];//包头
        byteData[1] = (byte) JiHao;//机号
        byteData[2] = (byte) JiHao;//机号
        byteData[3] = (byte) 0x35;//命令
        byteData[4] = (byte) 0x35;//命令
        return byteData;
    }

    public static byte[] DisplayCmdX1(int JiHao, byte byteCmd, byte[] Data) {  //无校验 命令  数据
        // Data is copied verbatim after the command pair, with no length or check byte, so it must
        // already be raw bytes. A null Data throws NullPointerException when its length is read.
        byte[] sendData = new byte[Data.length + 5];
        sendData[0] = byteHead[HeadIndex];//包头
        sendData[1] = (byte) JiHao;//机号
        sendData[2] = (byte) JiHao;//机号
        sendData[3] = byteCmd;
        sendData[4] = byteCmd;
        for (int i = 5; i < Data.length + 5; i++) {
            sendData[i] = Data[i - 5];
        }
        return sendData;
    }

    public static byte[] LoadTime(int JiHao, String strdt, int iWeek) //时间加载
    {
        byte[] byteJihao = GetByteArray(JiHao);
        // strDates turns the date text into 16 hex digits, so GetArray yields 8 payload bytes and
        // the frame is 14 bytes long.
        byte[] dateByte = GetArray(strDates(strdt, iWeek));
        // The check byte is the XOR of those same 8 bytes. strDates is called a second time here
        // and returns the same text, since it only slices its input.
        byte dateJY = YHXY(strDates(strdt, iWeek));
        byte[] sendData = new byte[byteJihao.length + dateByte.length + 4];

        sendData[0] = byteHead[HeadIndex];//包头
        for (int i = 1; i <= byteJihao.length; i++) {//机号
            sendData[i] = byteJihao[i - 1];
        }
        // The command is the ASCII character '1', that is 0x31, not the number 1.
        sendData[byteJihao.length + 1] = (byte) '1';//命令
        sendData[byteJihao.length + 2] = (byte) '1';//命令
        for (int i = byteJihao.length + 3; i < byteJihao.length + 3 + dateByte.length; i++) {//数据
            sendData[i] = dateByte[i - (byteJihao.length + 3)];
        }
        // The check byte follows the payload and covers only the payload, not the header, machine
        // number or command.
        sendData[byteJihao.length + dateByte.length + 3] = dateJY;//校验
        return sendData;
    }

    public static byte[] ReadTime(int JiHao) //读控制器时间
    {
        byte sendData[] = new byte[5];
        sendData[0] = byteHead[HeadIndex];//包头
        sendData[1] = (byte) JiHao;//机号
        sendData[2] = (byte) JiHao;//机号
        // The command here is the character '2', which is 0x32.
        sendData[3] = (byte) '2';//命令
        sendData[4] = (byte) '2';//命令
        return sendData;
    }

    public static byte[] DownloadCard(int JiHao, String strData) {  //月卡下载
        byte[] byteJihao = GetByteArray(JiHao);
        // strData is hex text of even length, and each pair becomes one payload byte. The frame is
        // payload plus 6 bytes: header, two machine bytes, two command bytes and one check byte.
        byte[] dateByte = GetArray(strData);
        // The check byte is the XOR of all payload bytes. It is computed from the hex text rather
        // than from dateByte, which gives the same value.
        byte dateJY = YHXY(strData);
        byte sendData[] = new byte[byteJihao.length + dateByte.length + 4];
        sendData[0] = byteHead[HeadIndex];//AA
        for (int i = 1; i <= byteJihao.length; i++) {//机号
            sendData[i] = byteJihao[i - 1];
        }
        sendData[byteJihao.length + 1] = (byte) 0x4D;//数据加命令  这里是命令
        sendData[byteJihao.length + 2] = (byte) 0x4D;//数据加命令  这里是命令
        for (int i = byteJihao.length + 3; i < byteJihao.length + 3 + dateByte.length; i++) {//数据
            sendData[i] = dateByte[i - (byteJihao.length + 3)];
        }
        sendData[byteJihao.length + dateByte.length + 3] = dateJY;//校验
        return sendData;
    }

    public static byte[] DownLossloadCard(int JiHao, String strData)//挂失  :0
    {
        byte[] byteJihao = GetByteArray(JiHao);
        // Same frame shape as DownloadCard with command 0x3A: header, machine pair, command pair,
        // payload bytes from hex text, and an XOR check byte over the payload.
        byte[] dateByte = GetArray(strData);
        byte dateJY = YHXY(strData);
        byte sendData[] = new byte[byteJihao.length + dateByte.length + 4];
        sendData[0] = byteHead[HeadIndex];//AA
        for (int i = 1; i <= byteJihao.length; i++) {//机号
            sendData[i] = byteJihao[i - 1];
        }
        sendData[byteJihao.length + 1] = (byte) 0x3A;//命令
        sendData[byteJihao.length + 2] = (byte) 0x3A;//命令
        for (int i = byteJihao.length + 3; i < byteJihao.length + 3 + dateByte.length; i++) {//数据
            sendData[i] = dateByte[i - (byteJihao.length + 3)];
        }
        sendData[byteJihao.length + dateByte.length + 3] = dateJY;//校验
        return sendData;
    }

    public static byte[] CtrlLedShowLoad(int iJiHao, boolean bCtrlShowInfo, boolean bCtrlShowRemainPos, String strShowInfo, String strRemainPos) {
        //发送信息
        String strShowInfoZ = "";
        byte[] array = null;
        // The info text is encoded as GB2312 and rendered as upper-case hex, two digits per byte,
        // only when bCtrlShowInfo is set; otherwise strShowInfoZ stays empty.
        if (bCtrlShowInfo) {
            array = strShowInfo.getBytes(Charset.forName("gb2312"));
            if (array != null) {
                strShowInfoZ = ByteToStr(array);
            }
        }

        //发送空车位
        array = strRemainPos.getBytes(Charset.forName("gb2312"));
        String str = "";
        // strRemainPos was encoded just above whatever the flags say, so it must be non-null even
        // when bCtrlShowRemainPos is false.
        if (array != null) {
            str = ByteToStr(array);
        }

        // Payload choice: both flags give the tagged form "01" + info + "02" + remaining, and only
        // bCtrlShowInfo gives the info alone. Every other case, including neither flag set, keeps
        // the remaining-space text. With info "AB" alone the payload text is "4142".
        if (bCtrlShowInfo && bCtrlShowRemainPos) {
            str = "01" + strShowInfoZ + "02" + str;
        } else {
            if (bCtrlShowInfo) {
                str = strShowInfoZ;
            }
        }

        byte[] dateByte = GetArray(str);
        // The frame is payload plus 10 bytes: header, machine pair, 3D pair, outer length pair,
        // 0x67, inner length, payload and check byte.
        byte sendData[] = new byte[dateByte.length + 10];

        sendData[0] = byteHead[HeadIndex];//包头
        sendData[1] = (byte) iJiHao;//机号
        sendData[2] = (byte) iJiHao;//机号
        sendData[3] = (byte) 0x3D;//数据加命令  这里是命令
        sendData[4] = (byte) 0x3D;//数据加命令  这里是命令

        // The outer length counts the 0x67 byte, the inner length byte, the payload and the check
        // byte. For a 2-byte payload it is 5, while the inner length at index 8 is 2.
        sendData[5] = (byte) (dateByte.length + 3);
        sendData[6] = (byte) (dateByte.length + 3);

        sendData[7] = (byte) 0x67;

        sendData[8] = (byte) (dateByte.length);

        for (int i = 9; i < dateByte.length + 9; i++) {
            sendData[i] = dateByte[i - 9];
        }

        // The check byte is the XOR over the payload text only, excluding 0x67 and the inner
        // length.
        sendData[dateByte.length + 9] = YHXY(str);//校验
        return sendData;
    }

    public static byte[] LoadCharge(int JiHao, String CardType, String strData) {//收费下载

        byte[] byteJihao = GetByteArray(JiHao);
        // GetByteArray(String) parses CardType as hex pairs, so "01" becomes one byte 0x01 placed
        // right after the command pair. Unlike the machine number, it is not doubled.
        byte[] byteSectorMode = GetByteArray(CardType);
        byte[] dateByte = GetArray(strData);
        // The check byte covers only strData, not the CardType bytes that precede it in the frame.
        byte dateJY = YHXY(strData);
        // Size: 1 header, 2 machine, 2 command, the CardType bytes, the data bytes and 1 check
        // byte.
        byte sendData[] = new byte[byteJihao.length + byteSectorMode.length + dateByte.length + 4];
        sendData[0] = byteHead[HeadIndex];//AA
        for (int i = 1; i <= byteJihao.length; i++) {//机号
            sendData[i] = byteJihao[i - 1];
        }
        sendData[byteJihao.length + 1] = (byte) 0x36;//命令
        sendData[byteJihao.length + 2] = (byte) 0x36;//命令
        for (int i = byteJihao.length + 3; i < byteJihao.length + 3 + byteSectorMode.length; i++) {
            sendData[i] = byteSectorMode[i - (byteJihao.length + 3)];
        }
        for (int i = byteJihao.length + 3 + byteSectorMode.length; i < byteJihao.length + dateByte.length + 3 + byteSectorMode.length; i++) {//数据
            sendData[i] = dateByte[i - (byteJihao.length + 3 + byteSectorMode.length)];
        }
        sendData[byteJihao.length + byteSectorMode.length + dateByte.length + 3] = dateJY;//校验
        return sendData;
    }

    public static byte[] ReadCharge(int JiHao, String CardType) {////收费应答  查询  AA
        byte[] byteJihao = GetByteArray(JiHao);
        // CardType is concatenated with itself before parsing, so "01" yields 01 01, repeating the
        // type byte like the other doubled fields. No check byte follows.
        byte[] byteCardType = GetByteArray(CardType + CardType);
        byte sendData[] = new byte[byteJihao.length + byteCardType.length + 3];
        sendData[0] = byteHead[HeadIndex];//AA
        for (int i = 1; i <= byteJihao.length; i++) {//机号
            sendData[i] = byteJihao[i - 1];
        }
        sendData[byteJihao.length + 1] = (byte) 0x37;//命令
        sendData[byteJihao.length + 2] = (byte) 0x37;//命令
        for (int i = byteJihao.length + 3; i < byteJihao.length + 3 + byteCardType.length; i++) {
            sendData[i] = byteCardType[i - (byteJihao.length + 3)];
        }
        return sendData;
    }

    public static byte[] InitControl(int JiHao) { //控制器初始化
        byte[] byteJihao = GetByteArray(JiHao);
        // Seven-byte frame: header, machine pair, 0x20 pair and 0x55 pair.
        byte sendData[] = new byte[byteJihao.length + 5];
        sendData[0] = byteHead[HeadIndex];//AA
        for (int i = 1; i <= byteJihao.length; i++) {//机号
            sendData[i] = byteJihao[i - 1];
        }
        sendData[byteJihao.length + 1] = (byte) 0X20;//命令
        sendData[byteJihao.length + 2] = (byte) 0X20;//命令
        sendData[byteJihao.length + 3] = (byte) 0X55;
        sendData[byteJihao.length + 4] = (byte) 0X55;
        return sendData;
    }

    public static byte[] LoadShow(int JiHao, String strShowInfo, String strStartDate, String strEndDate) {//显示屏加载

        // Text is cut to 40 characters before encoding. GB2312 can use two bytes per character, so
        // the encoded text may still reach 80 bytes.
        if (strShowInfo.length() > 40) {
            strShowInfo = strShowInfo.substring(0, 40);
        }
        byte[] array = strShowInfo.getBytes(Charset.forName("gb2312"));
        String str = "";
        if (array != null) {
            str = ByteToStr(array);
        }
        // Each date is read as yyyy-MM-dd text: dashes are removed and characters 2 to 7 kept,
        // giving yyMMdd. The two dates make 12 digits and 6 payload bytes.
        String strData = strStartDate.replace("-", "").substring(2, 8) + strEndDate.replace("-", "").substring(2, 8);
        byte[] byteJihao = GetByteArray(JiHao);
        byte[] dateByte = GetArray(strData);
        byte dateJY = YHXY(strData);
        // Layout: header, machine pair, 0x41 pair, one text-length byte, the GB2312 text bytes and
        // their check byte. Then come the 6 date bytes and a final check byte. The size is text
        // length plus 14.
        byte sendData[] = new byte[byteJihao.length + array.length + dateByte.length + 6];
        sendData[0] = byteHead[HeadIndex];//AA
        for (int i = 1; i <= byteJihao.length; i++) {//机号
            sendData[i] = byteJihao[i - 1];
        }
        sendData[byteJihao.length + 1] = (byte) 0x41;//命令
        sendData[byteJihao.length + 2] = (byte) 0x41;//命令

        // A single length byte, not doubled, holding the count of encoded text bytes.
        sendData[byteJihao.length + 3] = (byte) array.length;

        for (int i = byteJihao.length + 4; i < byteJihao.length + 4 + array.length; i++) {
            sendData[i] = array[i - (byteJihao.length + 4)];
        }

        // The text check byte is computed by rendering the bytes back to hex with ByteToStr and
        // XOR-ing the pairs. An empty strShowInfo makes YHXY throw, because YHXY reads the first
        // pair unconditionally.
        sendData[byteJihao.length + array.length + 4] = YHXY(ByteToStr(array));//数据校验

        for (int i = array.length + byteJihao.length + 5; i < byteJihao.length + 5 + array.length + dateByte.length; i++) {//数据
            sendData[i] = dateByte[i - (byteJihao.length + array.length + 5)];
        }
        // The final check byte covers only the 6 date bytes.
        sendData[byteJihao.length + 5 + array.length + dateByte.length] = dateJY;
        return sendData;
    }

    public static byte[] LoadLsNoX2010znyktXor(int JiHao, byte Order, byte SonOrder, String StrData)//  带校验的数据加载命令
    {
        // Same payload rule as LoadLsNoX2010znykt: StrData must be even-length hex text.
        byte[] dateByte = GetArray(StrData);
        byte sendData[] = new byte[dateByte.length + 9];
        sendData[0] = byteHead[HeadIndex];//AA
        sendData[1] = (byte) JiHao;//机号
        sendData[2] = (byte) JiHao;//机号
        sendData[3] = Order;//数据加命令  这里是命令
        sendData[4] = Order;//数据加命令  这里是命令
        // The doubled length still counts only the payload plus SonOrder, so the trailing check
        // byte lies outside it. "0102" gives length 3 and an 11-byte frame.
        sendData[5] = (byte) (dateByte.length + 1);
        sendData[6] = (byte) (dateByte.length + 1);
        sendData[7] = SonOrder;//控制器执行命令
        for (int i = 8; i < dateByte.length + 8; i++) {
            sendData[i] = dateByte[i - 8];
        }
        // The check byte XORs only the StrData bytes, not SonOrder.
        sendData[dateByte.length + 8] = YHXY(StrData);//校验
        return sendData;
    }

    public static byte[] LoadSound(int JiHao, String strData) { //喇叭语音播放
        byte[] byteJihao = GetByteArray(JiHao);
        byte[] dateByte = GetArray(strData);
        byte dateJY = YHXY(strData);
        // The frame is payload plus 6 bytes, with command 0x88 and an XOR check byte over the
        // payload.
        byte sendData[] = new byte[byteJihao.length + dateByte.length + 4];
        sendData[0] = byteHead[HeadIndex];//AA
        for (int i = 1; i <= byteJihao.length; i++) {//机号
            sendData[i] = byteJihao[i - 1];
        }
        sendData[byteJihao.length + 1] = (byte) 0x88;//命令
        sendData[byteJihao.length + 2] = (byte) 0x88;//命令
        for (int i = byteJihao.length + 3; i < byteJihao.length + 3 + dateByte.length; i++) {//数据
            sendData[i] = dateByte[i - (byteJihao.length + 3)];
        }
        sendData[byteJihao.length + 3 + dateByte.length] = dateJY;//校验
        return sendData;
    }

    public static byte[] LoadOffLineSet(int JiHao) {//读脱机参数
        // Five-byte read request with command 0x7C.
        byte sendData[] = new byte[5];
        sendData[0] = byteHead[HeadIndex];//AA
        sendData[1] = (byte) JiHao;//机号
        sendData[2] = (byte) JiHao;//机号
        sendData[3] = (byte) 0x7C;//124    7C命令
        sendData[4] = (byte) 0x7C;//命令 124
        return sendData;
    }

    public static byte[] SetOffLineSet(int JiHao, String StrData) {
        byte[] dateByte = GetArray(StrData);
        // Unlike the other loaders there is no length field: header, machine pair, 0x7B pair,
        // payload bytes, then the XOR check byte over the payload.
        byte sendData[] = new byte[dateByte.length + 6];
        sendData[0] = byteHead[HeadIndex];//AA
        sendData[1] = (byte) JiHao;//机号
        sendData[2] = (byte) JiHao;//机号
        sendData[3] = (byte) 0x7B;//命令
        sendData[4] = (byte) 0x7B;//命令
        for (int i = 5; i < dateByte.length + 5; i++) {
            sendData[i] = dateByte[i - 5];
        }
        sendData[dateByte.length + 5] = YHXY(StrData);//校验
        return sendData;
    }

    /**
     * Every byte here is fixed: the frame ignores HeadIndex and carries no machine number.
     */
    public static byte[] LoadVersionSet() {
        byte sendData[] = new byte[5];
        sendData[0] = (byte) 0xAA;//AA
        sendData[1] = (byte) 0xBB;
        sendData[2] = (byte) 0xCC;
        sendData[3] = (byte) 0x22;//命令
        sendData[4] = (byte) 0x22;//命令
        return sendData;
    }

    public static byte[] SetOffLineIP(int JiHao, String strData) {//IP地址设置
        byte[] byteJihao = GetByteArray(JiHao);
        byte[] dateByte = GetArray(strData);
        byte dateJY = YHXY(strData);
        // The frame is payload plus 6 bytes with command 0x93 and an XOR check byte over the
        // payload. strData must be even-length hex text.
        byte sendData[] = new byte[byteJihao.length + dateByte.length + 4];
        sendData[0] = byteHead[HeadIndex];//AA

        for (int i = 1; i <= byteJihao.length; i++) {//机号
            sendData[i] = byteJihao[i - 1];
        }
        sendData[byteJihao.length + 1] = (byte) 0x93;//命令
        sendData[byteJihao.length + 2] = (byte) 0x93;//命令
        for (int i = byteJihao.length + 3; i < byteJihao.length + 3 + dateByte.length; i++) {//数据
            sendData[i] = dateByte[i - (byteJihao.length + 3)];
        }
        sendData[byteJihao.length + dateByte.length + 3] = dateJY;//校验
        return sendData;
    }

    public static byte[] LoadControlReadSystem(int JiHao) {
        byte[] byteJihao = GetByteArray(JiHao);
        // Five-byte request: header, machine pair from GetByteArray(int) and the 0x44 pair.
        byte sendData[] = new byte[byteJihao.length + 3];
        sendData[0] = byteHead[HeadIndex];//AA
        for (int i = 1; i <= byteJihao.length; i++) {//机号
            sendData[i] = byteJihao[i - 1];
        }
        sendData[byteJihao.length + 1] = (byte) 0x44;//命令
        sendData[byteJihao.length + 2] = (byte) 0x44;//命令
        return sendData;
    }

    /**
     * 显示命令发送（带校验）
     *
     * @param JiHao
     * @param byteCmd
     * @param strData
     * @return
     */
    public static byte[] DisplayCmdX2(int JiHao, byte byteCmd, String strData)
    {
        // Parses strData through Getstring, which gives the same bytes as GetArray for even-length
        // hex text.
        byte[] Data = GetByteArray(strData);
        byte[] sendData = new byte[Data.length + 6];
        sendData[0] = byteHead[HeadIndex];//包头
        sendData[1] = (byte) JiHao;//机号
        sendData[2] = (byte) JiHao;//机号
        sendData[3] = byteCmd;
        sendData[4] = byteCmd;
        for (int i = 5; i < Data.length + 5; i++) {
            sendData[i] = Data[i - 5];
        }
        // The check byte covers strData only, and no length field sits between the command pair
        // and the data.
        sendData[Data.length + 5] = YHXY(strData);//校验
        return sendData;
    }

    /**
     * 显示屏数据发送（带长度与校验）
     *
     * @param iJiHao
     * @param strData
     * @param bCmd
     * @return
     */
    public static byte[] SurplusCtrlLedShow(int iJiHao, String strData, byte bCmd) {
        byte[] dateByte = GetArray(strData);
        byte sendData[] = new byte[dateByte.length + 7];

        sendData[0] = byteHead[HeadIndex];//包头
        sendData[1] = (byte) iJiHao;//机号
        sendData[2] = (byte) iJiHao;//机号
        sendData[3] = bCmd;//数据加命令  这里是命令
        sendData[4] = bCmd;//数据加命令  这里是命令
        // One length byte, not doubled, holding the payload byte count.
        sendData[5] = (byte) (dateByte.length);

        for (int i = 6; i < dateByte.length + 6; i++) {
            sendData[i] = dateByte[i - 6];
        }

        // Unlike the other builders, this check byte also covers the length byte: the length is
        // rendered as two hex digits and prefixed to strData before the XOR. For "0A0B" the text
        // is "020A0B", giving 02 ^ 0A ^ 0B = 0x03.
        sendData[dateByte.length + 6] = YHXY(stringPadLeft(Integer.toHexString(dateByte.length), 2, '0') + strData);//校验

        return sendData;
    }

    public static String GetDownLoadToTempCPH(DownTempCPHModel model) {
        String sendData = "";
        // GetCPHtoCardNO yields 8 hex digits for plates longer than 6 characters and an empty
        // string otherwise.
        String CarNO = GetCPHtoCardNO(model.strCPH);
        String StatType = "E8";

        String CarNumber = CarNO;
        // strInTime is read as "yyyy-MM-dd HH:mm:ss": its last 8 characters lose their colons to
        // give HHmmss. The next line strips dashes from the first 10 characters and keeps yyMMdd.
        String strInTime = model.strInTime.substring(model.strInTime.length() - 8, model.strInTime.length()).replace(":", "").substring(0, 6);

        String strDateTime = model.strInTime.substring(0, 10).replace("-", "").substring(2, 8);
        // Padding to 8 digits also covers the empty card number of short plates.
        CarNumber = stringPadLeft(CarNumber, 8, '0');


        // strPlateZIPNew returns 12 hex digits or an empty string. When it returns 12, its first 6
        // digits are prefixed to the card number; otherwise the card number is zero-padded. Either
        // way CarNumber ends up 14 digits.
        String strCPH = strPlateZIPNew(model.strCPH, true);
        if (strCPH.length() == 12) {
            CarNumber = strCPH.substring(0, 6) + CarNumber;
        } else {
            CarNumber = stringPadLeft(CarNumber, 14, '0');
        }

        // The result is 32 hex digits (16 bytes): "E8", 14 plate digits, yyMMdd, HHmmss and
        // "0000".
        sendData = StatType + CarNumber + strDateTime + strInTime + "0000";
        return sendData;
    }

    public static String GetDownLoadToCPH(DownCPHModel model) {
        String sendData = "";
        String CarNO = GetCPHtoCardNO(model.strCPH);
        String StatType = "";
        // The blacklist flag is tested first, so a blacklisted Store car still gets "E7".
        if (model.bBlacklistCPH) {
            StatType = "E7";
        } else if (model.carTypeEnum == ConstantClass.CarType.Store) {
            StatType = "E6";
        } else {
            StatType = "E0";
        }
        String CarNumber = CarNO;
        // Start and end times lose their dashes and keep characters 2 to 7, that is yyMMdd from a
        // yyyy-MM-dd prefix.
        String strDateTime = model.strStartTime.replace("-", "").substring(2, 8);
        String strDateTime1 = model.strEndTime.replace("-", "").substring(2, 8);

        CarNumber = stringPadLeft(CarNumber, 14, '0');

        // An 8-digit card number exists only for plates longer than 6 characters, and only then is
        // the compressed plate tried.
        if (CarNO.length() >= 8) {
            String strCPH = strPlateZIPNew(model.strCPH, true);
            if (strCPH.length() == 12) {
                // Compressed layout: StatType, the first 6 plate digits, 8 card digits, the last 6
                // plate digits, the end date and "0000". The start date is not sent in this
                // layout, and both layouts give 32 hex digits.
                sendData = StatType + strCPH.substring(0, 6) + CarNO.substring(0, 8) + strCPH.substring(6, 12) + strDateTime1 + "0000";
            } else {
                sendData = StatType + CarNumber + strDateTime + strDateTime1 + "0000";
            }

        } else {
            sendData = StatType + CarNumber + strDateTime + strDateTime1 + "0000";
        }
        return sendData;
    }


    /**
     * 车牌 压缩存储
     *
     * @param strPlate
     * @param bZIP
     * @return
     */
    public static String strPlateZIPNew(String strPlate, boolean bZIP) {
        int iTmp = 0;
        String strPlateZIP = "";

        // strXPlate keeps the untouched plate, because the new-energy bits added near the end read
        // its full 8 characters after strPlate has been shortened.
        String strXPlate = strPlate;

        /*8位且以D或F结尾的车牌去除第八位，武警牌照除外；其余取前两位加后五位*/
        if (strPlate.length() == 8 && !strPlate.substring(0, 2).equals("WJ") && (strPlate.substring(strPlate.length() - 1, strPlate.length()).equals("D") ||
                strPlate.substring(strPlate.length() - 1, strPlate.length()).equals("F"))) {
            strPlate = strPlate.substring(0, 7);
        } else {
            // After this step strPlate is 7 characters for any input of at least 5. An 8-character
            // new-energy plate ending in D or F loses that letter. Every other plate keeps its
            // first two and last five characters, so a D or F at index 2 is dropped as well.
            // Inputs shorter than 5 throw StringIndexOutOfBoundsException.
            strPlate = strPlate.substring(0, 2) + strPlate.substring(strPlate.length() - 5, strPlate.length());
        }

        if (strPlate.length() == 8 && strPlate.substring(0, 2).equals("WJ")) {
            strPlate = "武" + strPlate.substring(2);

        }

        String strTmpX = "京津冀晋蒙辽吉黑沪苏浙皖闽赣鲁豫鄂湘粤桂琼渝川贵云藏陕甘青宁新港澳台警军空海北沈兰济南广成甲乙丙午未申庚巳辛壬临武使ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        String strTmpX1 = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ京津冀晋蒙辽吉黑沪苏浙皖闽赣鲁豫鄂湘粤桂琼渝川贵云藏陕甘青宁新港澳台警使武领学";

        if ((strPlate.length() == 7 || bIsXNCPH(strPlate)) ) {
            // The three strings of repeated digits are rejected with an empty result.
            if (strPlate.equals("0000000") || strPlate.equals("6666666") || strPlate.equals("8888888")) {
                return "";
            }
        } else {
            return "";
        }

        String str2Sum = "";
        String str2SumFirst = "";
        // The first character's position in strTmpX becomes its code, and a character not in the
        // table leaves the code at 0. strTmpX holds 84 characters, so codes run from 0 to 83 and
        // may need 7 bits.
        for (int Ii = 0; Ii < strTmpX.length(); Ii++) {
            if (strTmpX.substring(Ii, Ii + 1).equals(strPlate.substring(0, 1))) {
                iTmp = Ii;
                break;
            }
        }

        //处理第一位
        str2SumFirst = Integer.toBinaryString(iTmp);
        str2Sum = stringPadLeft(str2SumFirst, 6, '0');

        if (str2Sum.length() > 6) {
            str2Sum = str2Sum.substring(str2Sum.length() - 6, str2Sum.length());
        } else {
            str2Sum = stringPadLeft(str2Sum, 6, '0');
        }

        //处理其余位
        for (int jj = 1; jj < 7; jj++) {
            for (int Ii = 0; Ii < strTmpX1.length(); Ii++) {
                if (strTmpX1.substring(Ii, Ii + 1).equals(strPlate.substring(jj, jj + 1))) {
                    String str2TO = Integer.toBinaryString(Ii);
                    if (str2TO.length() > 6) {
                        str2Sum += str2TO.substring(str2TO.length() - 6, str2TO.length());
                    } else {
                        str2Sum += stringPadLeft(str2TO, 6, '0');
                    }

                    // A 7-bit code at position 1 adds the flag pair "10" in front of the bits.
                    if (jj == 1 && str2TO.length() > 6 && str2TO.substring(0, 1).equals("1")) {
                        str2Sum = "10" + str2Sum;
                    }

                    // At position 6 the string holds 42 bits without the position-1 flag and 44
                    // with it. A 7-bit code there sets the second flag bit, either by prefixing
                    // "1" or by overwriting the second character.
                    if (str2Sum.length() == 42 && str2TO.length() > 6 && str2TO.substring(0, 1).equals("1")) {
                        str2Sum = "1" + str2Sum;
                    } else if (str2Sum.length() == 44 && str2TO.length() > 6 && str2TO.substring(0, 1).equals("1")) {
                        str2Sum = str2Sum.substring(0, 1) + "1" + str2Sum.substring(2, str2Sum.length());
                    }
                    break;
                }
            }
        }

        // Padding to 44 fills any unset flag bits with zeros. The result is: flag for position 1,
        // flag for position 6, then seven 6-bit codes.
        str2Sum = stringPadLeft(str2Sum, 44, '0');

        // The leading bit is the 7th bit of the first character's code, making 45 bits.
        if (str2SumFirst.length() > 6) {
            str2Sum = "1" + str2Sum;
        } else {
            str2Sum = "0" + str2Sum;
        }

        // New-energy plates get three leading bits: 1, then 1 for D or 0 for F, then 1 if the
        // letter is last or 0 if it is third. Other plates get three zero bits, so the total is 48
        // bits either way.
        if (bIsXNCPH(strXPlate)) {
            String strXNY = "1";

            if (strXPlate.substring(strXPlate.length() - 1, strXPlate.length()).equals("D") ||
                    strXPlate.substring(strXPlate.length() - 1, strXPlate.length()).equals("F")) {
                if (strXPlate.substring(strXPlate.length() - 1, strXPlate.length()).equals("D")) {
                    strXNY += "1";
                } else {
                    strXNY += "0";
                }
                strXNY += "1";
            } else {
                if (strXPlate.substring(2, 3).equals("D")) {
                    strXNY += "1";
                } else {
                    strXNY += "0";
                }
                strXNY += "0";
            }

            str2Sum = strXNY + str2Sum;
        } else {
            str2Sum = stringPadLeft(str2Sum, 48, '0');
        }

        //每4位二进制转一位十六进制
        for (int jj = 0; jj < 12; jj++) {
            strPlateZIP += Integer.toHexString(Integer.valueOf(str2Sum.substring(jj * 4, jj * 4 + 4), 2)).toUpperCase();
        }

        return strPlateZIP;
    }

    /**
     * 根据传过来的车牌号码计算卡号
     *
     * @param strCPH 车牌号码
     * @return
     */
    public static String GetCPHtoCardNO(String strCPH) {

        // Plates of 6 characters or fewer return an empty string.
        String strSum = "";

        if (strCPH.length() > 6) {
            String strCardE = "";
            String CPH = "";

            /*8位且以D或F结尾的车牌去除第八位，武警牌照除外*/
            if (strCPH.length() == 8 && !strCPH.substring(0, 2).equals("WJ") && (strCPH.substring(strCPH.length() - 1, strCPH.length()).equals("D") ||
                    strCPH.substring(strCPH.length() - 1, strCPH.length()).equals("F"))) {
                // For an 8-character plate ending in D or F that does not start with "WJ", the
                // five characters before the final letter are used; otherwise the last five are
                // used.
                CPH = strCPH.substring(strCPH.length() - 6, strCPH.length() - 1);
            } else {
                CPH = strCPH.substring(strCPH.length() - 5, strCPH.length());
            }
            for (int i = 0; i < CPH.length(); i++) {
                String str1 = CPH.substring(i, i + 1);
                String str = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ港澳台警领学";
                int iTmp = 0;
                // Each code is the position in a 42-character table of digits, letters and six
                // Chinese characters, and an unmatched character counts as 0.
                for (int Ii = 0; Ii < str.length(); Ii++) {
                    if (str.substring(Ii, Ii + 1).equals(str1)) {
                        iTmp = Ii;
                        break;
                    }
                }
                // Five 6-bit codes make 30 bits, which are padded to 32 and give 8 hex digits.
                // Example "京A12345": "12345" becomes 00 000001 000010 000011 000100 000101, which
                // converts to "01083105".
                strCardE += stringPadLeft(Integer.toBinaryString(iTmp), 6, '0');
            }
            strCardE = stringPadLeft(strCardE, 32, '0');
            for (int y = 0; y < strCardE.length() / 4; y++) {
                strSum = strSum + Integer.toHexString(Integer.valueOf(strCardE.substring(y * 4, y * 4 + 4), 2));
            }
        }
        return strSum.toUpperCase();
    }

    /**
     * 高位补齐
     *
     * @param source      字符串
     * @param totalWidth  总长度
     * @param paddingChar 补齐字符
     * @return
     */
    public static String stringPadLeft(String source, int totalWidth, char paddingChar) {
        // A negative width throws. A source already at or beyond the width is returned unchanged,
        // never truncated, so callers needing an exact width must cut it themselves. Example:
        // ("1A", 4, '0') gives "001A".
        if (totalWidth < 0) {
            throw new ArrayIndexOutOfBoundsException("totalWidth < 0");
        }
        if (source.length() > totalWidth) {
            return source;
        } else if (source.length() == totalWidth) {
            return source;
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < totalWidth - source.length(); i++) {
            stringBuffer.append(paddingChar);
        }
        return stringBuffer.append(source).toString();
    }

    /**
     * 将数字转换成两个相同的字节
     *
     * @param number
     * @return
     */
    public static byte[] GetByteArray(int number) {
        // Only the low 8 bits survive the cast, so 300 becomes 0x2C 0x2C and -1 becomes 0xFF 0xFF.
        byte[] bRst = new byte[2];
        bRst[0] = (byte) number;
        bRst[1] = (byte) number;
        return bRst;
    }

    /**
     * 将十六进制字符串（如：4Bdd0008）转换成字节数组
     *
     * @param str
     * @return 字节数组
     */
    public static byte[] GetByteArray(String str) {
        // Each two-character chunk is parsed as hex in either letter case, and a non-hex chunk
        // throws NumberFormatException. Pairs above 7F wrap to negative bytes but keep their bit
        // pattern.
        String[] HexStr = Getstring(str);
        byte[] Hexbyte = new byte[HexStr.length];
        for (int j = 0; j < HexStr.length; j++) {
            Hexbyte[j] = (byte) Integer.parseInt(HexStr[j], 16);
        }
        return Hexbyte;
    }

    /**
     * 字符串（如：4Bdd0008）转换成字节数组
     *
     * @param str
     * @return
     */
    public static byte[] GetArray(String str) {
        int end = 2;
        // The array holds length/2 bytes, so the input must have even length. An odd length leaves
        // a one-digit last chunk with no slot and throws ArrayIndexOutOfBoundsException. Empty
        // text gives an empty array, and "4Bdd0008" gives 4B DD 00 08.
        byte[] bRst = new byte[str.length() / 2];
        for (int start = 0, i = 0; start < str.length(); i++) {
            if (end > str.length())
                end = str.length();
            String s = str.substring(start, end);
            start = end;
            end += 2;
            bRst[i] = (byte) Integer.parseInt(s, 16);
            // Every parsed pair is also printed to standard output.
            System.out.print(s + "\t");
        }
        return bRst;
    }

    /**
     * 把字节数组转换成字符串
     *
     * @param bRst
     * @return
     */
    public static String ByteToStr(byte[] bRst) {
        String strRst = "";
        for (int i = 0; i < bRst.length; i++) {
            // %x formats a negative byte as its unsigned value, so 0xFF gives "ff", and single
            // digits are zero-padded. Example: {0x0A, 0xFF} becomes "0AFF".
            strRst += stringPadLeft(String.format("%x", bRst[i]), 2, '0').toUpperCase();
        }
        return strRst;
    }

    public static String[] Getstring(String str) {
        int end = 2;
        // Same chunking as GetArray, returning the two-character pieces unparsed, so the same
        // even-length rule applies.
        String[] bRst = new String[str.length() / 2];
        for (int start = 0, i = 0; start < str.length(); i++) {
            if (end > str.length())
                end = str.length();
            String s = str.substring(start, end);
            start = end;
            end += 2;
            bRst[i] = s;
            System.out.print(s + "\t");
        }
        return bRst;
    }

    /**
     * 字符窜校验
     *
     * @param str
     * @return
     */
    public static byte YHXY(String str) {//需要转成字节数组
        String[] strList = Getstring(str);//字符串数组
        // A single pair is returned as its own byte, and empty text throws because strList[0] is
        // read before any length check.
        if (strList.length == 1) {
            return (byte) Integer.parseInt(strList[0], 16);// 得到第一个字节
        }
        // Otherwise all pairs are XOR-ed in order, so "0A0B" gives 0x01 and "020A0B" gives 0x03.
        int check = Integer.parseInt(strList[0], 16) ^ Integer.parseInt(strList[1], 16);// 校验字节

        for (int i = 2; i < strList.length; i++) {
            check = check ^ Integer.parseInt(strList[i], 16);
        }

        return (byte) check;
    }

    public static byte[] stringToAscii(String value) {
        // Each char is cast to a byte, keeping its low 8 bits; characters above 0xFF lose their
        // upper bits, and the output has exactly one byte per character.
        char[] chars = value.toCharArray();
        byte[] bRst = new byte[chars.length];
        for (int i = 0; i < chars.length; i++) {
            bRst[i] = (byte) chars[i];
        }
        return bRst;
    }

    /**
     * 测试时打印log
     *
     * @param data
     * @param msg
     */
    public static void show(byte[] data, String msg) {

        // A null or empty array, or a null message, prints nothing.
        if (data == null || data.length <= 0 || msg == null) {

            return;
        }

        Log.i(TAG, "show:" + msg);
        // Each byte is printed with %x, so negative bytes appear as their unsigned value.
        System.out.println(msg);
        for (int i = 0; i < data.length; i++) {
            System.out.print(String.format(" 0x%x ", data[i]));
        }
        System.out.println();
    }

    /**
     * 判断 车牌是否是新能源车牌
     *
     * @param CPH
     */
    public static boolean bIsXNCPH(String CPH)//判断是否是新能源车牌
    {
        // True only for 8-character plates not starting with "WJ" whose last or third character is
        // D or F. "京AD12345" and "京A12345D" qualify, while "京A123456" does not. Other lengths
        // return false before any substring is taken.
        if (CPH.length() == 8 && !CPH.substring(0, 2).equals("WJ") && (CPH.substring(CPH.length() - 1, CPH.length()).equals("D") ||
                CPH.substring(CPH.length() - 1, CPH.length()).equals("F") || CPH.substring(2, 3).equals("F") ||
                CPH.substring(2, 3).equals("D"))) {
            return true;
        }
        return false;
    }

    /**
     * 车牌号转十六进制
     *
     * @param CPH
     * @return
     */
    public static String GetCphToHex(String CPH) {

        String strSum = "";
        // diqu is the same 84-entry table as strTmpX and codes the first character. diqu1 has 39
        // Chinese entries, so table codes stay below 40, while ASCII digits and letters are 48 and
        // up, a split that ToCPH relies on.
        String diqu = "京津冀晋蒙辽吉黑沪苏浙皖闽赣鲁豫鄂湘粤桂琼渝川贵云藏陕甘青宁新港澳台警军空海北沈兰济南广成甲乙丙午未申庚巳辛壬临武使ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        String diqu1 = "京津冀晋蒙辽吉黑沪苏浙皖闽赣鲁豫鄂湘粤桂琼渝川贵云藏陕甘青宁新港澳台警使武领学";
        /*处理武警车牌*/
        if (CPH.length() == 8 && CPH.substring(0, 2).equals("WJ")) {
            CPH = "武" + CPH.substring(2, CPH.length());

            String str2 = CPH.substring(0, 1);
            String strNum = "";
            for (int i = 0; i < diqu.length(); i++) {
                if (diqu.substring(i, i + 1).equals(str2)) {
                    strNum = stringPadLeft(Integer.toHexString(i), 2, '0').toUpperCase();
                }
            }
            str2 = CPH.substring(1, 2);
            String strNum1 = "";
            for (int i = 0; i < diqu1.length(); i++) {
                if (diqu1.substring(i, i + 1).equals(str2)) {
                    strNum1 = stringPadLeft(Integer.toHexString(i), 2, '0').toUpperCase();
                }
            }
            String sum = "";
            for (int i = 0; i < CPH.substring(2, 7).length(); i++) {
                String strChar = CPH.substring(2, 7).substring(i, i + 1);
                char chr = strChar.charAt(0);
                sum += stringPadLeft(Integer.toHexString(chr), 2, '0').toUpperCase();
            }
            strSum = strNum + strNum1 + sum;
        } else if (diqu1.contains(CPH.substring(CPH.length() - 1, CPH.length()))) {//末位为汉字
            String str2 = CPH.substring(0, 1);
            String strNum = "";
            for (int i = 0; i < diqu.length(); i++) {
                if (diqu.substring(i, i + 1).equals(str2)) {
                    strNum = stringPadLeft(Integer.toHexString(i), 2, '0').toUpperCase();
                }
            }
            String sum = "";
            for (int i = 0; i < CPH.substring(1, 6).length(); i++) {
                String strChar = CPH.substring(1, 6).substring(i, i + 1);
                char chr = strChar.charAt(0);
                sum += stringPadLeft(Integer.toHexString(chr), 2, '0').toUpperCase();
            }
            String str3 = CPH.substring(CPH.length() - 1, CPH.length());
            String strNum1 = "";
            for (int i = 0; i < diqu1.length(); i++) {
                if (diqu1.substring(i, i + 1).equals(str3)) {
                    strNum1 = stringPadLeft(Integer.toHexString(i), 2, '0').toUpperCase();
                }
            }
            strSum = strNum + sum + strNum1;
        } else {
            String str1 = CPH.substring(0, 1);
            boolean bBigSmall = false;
            boolean bDorF = false;
            boolean bXNYCPH = false;
            // For new-energy plates, bBigSmall records whether the D or F is last, and bDorF is
            // true for F and false for D.
            if (bIsXNCPH(CPH)) {
                bXNYCPH = true;
                if (CPH.substring(CPH.length() - 1, CPH.length()).equals("D") ||
                        CPH.substring(CPH.length() - 1, CPH.length()).equals("F")) {
                    bBigSmall = true;
                    if (CPH.substring(CPH.length() - 1, CPH.length()).equals("D")) {
                        bDorF = false;
                    } else {
                        bDorF = true;
                    }
                } else {
                    bBigSmall = false;
                    if (CPH.substring(2, 3).equals("D")) {
                        bDorF = false;
                    } else {
                        bDorF = true;
                    }
                }
            }
            String strNum = "";
            String sum = "";
            if (bXNYCPH) {
                // The first character's diqu index gets bit 7 set, so 京 (index 0) becomes 0x80;
                // ToCPH recognises this form by that high bit.
                int i = 0;
                while (i < diqu.length()) {
                    if (!diqu.substring(i, i + 1).equals(str1)) {
                        i++;
                        continue;
                    }
                    String s2 = Integer.toBinaryString(i);
                    s2 = stringPadLeft(s2, 7, '0');
                    s2 = "1".concat(s2);
                    strNum = stringPadLeft(Integer.toHexString(Integer.parseInt(s2, 2)), 2, '0').toUpperCase();
                    break;
                }
                String strCPH = "";
                // The D or F letter itself is dropped. If it is last, characters 1 to 6 are kept;
                // if it is third, character 1 and then characters 3 to 7 are kept.
                if (bBigSmall) {
                    strCPH = CPH.substring(1, 7);
                } else {
                    strCPH = CPH.substring(1, 2) + CPH.substring(3, 8);
                }
                for (int index = 0; index < strCPH.length(); index++) {
                    String strChar = strCPH.substring(index, index + 1);
                    if (!diqu1.contains(strChar)) {
                        char chr = strChar.charAt(0);
                        // Bit 7 is set on the second kept character when the letter was D, and on
                        // the sixth when the letter was last, so both flags travel without an
                        // extra byte.
                        if (index == 1 && !bDorF) {
                            String s2 = Integer.toBinaryString(chr);
                            s2 = stringPadLeft(s2, 7, '0');
                            s2 = "1".concat(s2);
                            sum += stringPadLeft(Integer.toHexString(Integer.parseInt(s2, 2)), 2, '0').toUpperCase();
                        } else if (index == 5 && bBigSmall) {
                            String s2 = Integer.toBinaryString(chr);
                            s2 = stringPadLeft(s2, 7, '0');
                            s2 = "1".concat(s2);
                            sum += stringPadLeft(Integer.toHexString(Integer.parseInt(s2, 2)), 2, '0').toUpperCase();
                        } else {
                            sum += stringPadLeft(Integer.toHexString(chr), 2, '0').toUpperCase();
                        }
                    } else {
                        for (int j = 0; j < diqu1.length(); j++) {
                            if (diqu1.substring(j, j + 1).equals(strChar)) {
                                if (index == 1 && !bDorF) {
                                    String s2 = Integer.toBinaryString(j);
                                    s2 = stringPadLeft(s2, 7, '0');
                                    s2 = "1".concat(s2);
                                    sum += stringPadLeft(Integer.toHexString(Integer.parseInt(s2, 2)), 2, '0').toUpperCase();
                                    break;
                                }
                                if (index == 5 && bBigSmall) {
                                    String s2 = Integer.toBinaryString(j);
                                    s2 = stringPadLeft(s2, 7, '0');
                                    s2 = "1".concat(s2);
                                    sum += stringPadLeft(Integer.toHexString(Integer.parseInt(s2, 2)), 2, '0').toUpperCase();
                                    break;
                                }
                                sum += stringPadLeft(Integer.toHexString(j), 2, '0').toUpperCase();
                                break;
                            }
                        }
                    }
                }
            } else {
                // Ordinary plates: byte 0 is the diqu index of the first character. Characters 1
                // to 6 follow, each as its diqu1 index when listed there, else as its character
                // code.
                for (int i = 0; i < diqu.length(); i++) {
                    if (diqu.substring(i, i + 1).equals(str1)) {
                        strNum = stringPadLeft(Integer.toHexString(i), 2, '0').toUpperCase();
                        break;
                    }
                }
                for (int i = 0; i < CPH.substring(1, 7).length(); i++) {
                    String strChar = CPH.substring(1, 7).substring(i, i + 1);
                    if (!diqu1.contains(strChar)) {
                        char chr = strChar.charAt(0);
                        sum += stringPadLeft(Integer.toHexString(chr), 2, '0').toUpperCase();
                    } else {
                        for (int j = 0; j < diqu1.length(); j++) {
                            if (diqu1.substring(j, j + 1).equals(strChar)) {
                                sum += stringPadLeft(Integer.toHexString(j), 2, '0').toUpperCase();
                                break;
                            }
                        }
                    }
                }
            }
            // Example: "京A12345" gives "00413132333435", and "京AD12345" gives "8041B132333435",
            // where B1 is '1' (0x31) with bit 7 set for D. A first character found in no table
            // leaves strNum empty and shortens the result.
            strSum = strNum + sum;
        }
        return strSum;
    }

    public static String strDates(String strdt, int iWeek) {
        // The fixed offsets assume "yyyy-MM-dd HH:mm:ss". Only positions are read, so any
        // separators are accepted, while shorter text throws.
        String year = strdt.substring(2, 4);
        String month = strdt.substring(5, 7);

        String day = strdt.substring(8, 10);

        String hour = strdt.substring(11, 13);

        String minute = strdt.substring(14, 16);

        String second = strdt.substring(17, 19);
        String strDate;

        // Week 0 is sent as 07, and other values become "0" followed by the number. Only 1 to 9
        // keep the 16-digit length GetArray needs, and the result is yyMMddHHmmss plus two week
        // digits.
        if (iWeek == 0) {
            strDate = year + month + day + hour + minute + second + "07";
        } else {
            strDate = year + month + day + hour + minute + second + "0" + iWeek;
        }

        return strDate;
    }

    /**
     * 语音-显示
     *
     * @param byteCmd
     * @param str1
     * @param str2
     * @param str3
     * @param strPlate
     * @return
     */
    public static String LedSound_New(byte byteCmd, String str1, String str2, String str3, String strPlate) {
        // The 19 data bytes start as 0xFF, the value left in any field that is skipped; a 20th
        // byte later holds the check byte.
        byte MyStr[] = new byte[19];
        byte rtnMystr[] = new byte[20];
        for (int i = 0; i < 19; i++) {
            MyStr[i] = (byte) 0xFF;
        }

        if (!str1.equals("FFFF")) {
            // A '-' in str1 leaves its four bytes at 0xFF.
            if (str1.indexOf('-') >= 0) {//输入车位数不符合要求，车位显示 FFFF
                str1 = "FFFF";
            } else {
                // Each of the first four hex digits becomes 0x30 plus its value, so "0123" gives
                // 30 31 32 33 and "00A0" gives 30 30 3A 30.
                MyStr[0] = (byte) (0x30 + Integer.parseInt(str1.substring(0, 1), 16));
                MyStr[1] = (byte) (0x30 + Integer.parseInt(str1.substring(1, 2), 16));
                MyStr[2] = (byte) (0x30 + Integer.parseInt(str1.substring(2, 3), 16));
                MyStr[3] = (byte) (0x30 + Integer.parseInt(str1.substring(3, 4), 16));
            }
        }

        if (!str2.equals("FFFF")) {
            // For commands 0x6A and 0x6B, str2 is copied as raw characters and needs at least 4 of
            // them. Other commands treat str2 as 4 hex digits, like str1.
            if (byteCmd == 0x6a || byteCmd == 0x6b) {
                byte byte1[] = stringToAscii(str2);
                MyStr[4] = byte1[0];
                MyStr[5] = byte1[1];
                MyStr[6] = byte1[2];
                MyStr[7] = byte1[3];

            } else {
                MyStr[4] = (byte) (0x30 + Integer.parseInt(str2.substring(0, 1), 16));
                MyStr[5] = (byte) (0x30 + Integer.parseInt(str2.substring(1, 2), 16));
                MyStr[6] = (byte) (0x30 + Integer.parseInt(str2.substring(2, 3), 16));
                MyStr[7] = (byte) (0x30 + Integer.parseInt(str2.substring(3, 4), 16));

            }
        }
        // An empty str3, or one containing '-', is treated as absent and leaves bytes 8 to 11 at
        // 0xFF.
        if (str3.equals("") || str3.indexOf('-') >= 0) {
            str3 = "FFFF";
        }
        if (!str3.equals("FFFF")) {
            // For 0x69 and 0x6D, str3 is read as 8 hex digits forming 4 raw bytes; other commands
            // read 4 digits as 0x30-offset bytes.
            if (byteCmd == 0x69) {
                MyStr[8] = (byte) Integer.parseInt(str3.substring(0, 2), 16);
                MyStr[9] = (byte) Integer.parseInt(str3.substring(2, 4), 16);
                MyStr[10] = (byte) Integer.parseInt(str3.substring(4, 6), 16);
                MyStr[11] = (byte) Integer.parseInt(str3.substring(6, 8), 16);
            } else if (byteCmd == 0x6d) {
                MyStr[8] = (byte) Integer.parseInt(str3.substring(0, 2), 16);
                MyStr[9] = (byte) Integer.parseInt(str3.substring(2, 4), 16);
                MyStr[10] = (byte) Integer.parseInt(str3.substring(4, 6), 16);
                MyStr[11] = (byte) Integer.parseInt(str3.substring(6, 8), 16);
            } else {
                MyStr[8] = (byte) (0x30 + Integer.parseInt(str3.substring(0, 1), 16));
                MyStr[9] = (byte) (0x30 + Integer.parseInt(str3.substring(1, 2), 16));
                MyStr[10] = (byte) (0x30 + Integer.parseInt(str3.substring(2, 3), 16));
                MyStr[11] = (byte) (0x30 + Integer.parseInt(str3.substring(3, 4), 16));
            }
        }

        // Plate bytes fill positions 12 to 18 only for 7-character plates, 8-character WJ plates
        // and new-energy plates. At most 7 bytes are copied, and a shorter encoding leaves the
        // rest at 0xFF.
        if (strPlate.length() == 7 || (strPlate.length() == 8 && strPlate.substring(0, 2).equals("WJ")) || bIsXNCPH(strPlate)) {
            String CPH = GetCphToHex(strPlate);
            byte[] byteCPH = GetByteArray(CPH);
            int iLength = byteCPH.length;
            if (iLength > 7) {
                iLength = 7;
            }
            for (int j = 0; j < iLength; j++) {
                MyStr[12 + j] = byteCPH[j];
            }
        }

        String strData = ByteToStr(MyStr);

        // The check byte XORs all 19 data bytes, and the returned text is 20 bytes as 40
        // upper-case hex digits.
        byte yhxy = YHXY(strData);//校验字节

        for (int i = 0; i < MyStr.length; i++) {
            rtnMystr[i] = MyStr[i];
        }

        rtnMystr[19] = yhxy;

        return ByteToStr(rtnMystr);
    }

    public static String ToCPH(String strCPH) {
        String strRstCPH = "";
        // Only 14-digit input (7 bytes) is decoded; anything else returns an empty string.
        if (strCPH.length() == 14) {
            boolean bXNY = false;
            String str0 = strCPH.substring(0, 2);
            String strSF = "";
            String diqu = "京津冀晋蒙辽吉黑沪苏浙皖闽赣鲁豫鄂湘粤桂琼渝川贵云藏陕甘青宁新港澳台警军空海北沈兰济南广成甲乙丙午未申庚巳辛壬临武使ABCDEFGHIJKLMNOPQRSTUVWXYZ";
            // 83 is the last index in diqu, so a larger first byte carries the bit-7 mark set by
            // GetCphToHex. Dropping the leading binary digit recovers the index, and only this
            // branch turns "武" back into "WJ".
            if (Integer.parseInt(str0, 16) > 83) {
                bXNY = true;
                int ac = Integer.parseInt(str0, 16);

                String strac = Integer.toBinaryString(ac);
                ac = Integer.parseInt(strac.substring(1, strac.length()), 2);
                strSF = diqu.substring(ac, ac + 1);
                if (strSF.equals("武")) {
                    strSF = "WJ";
                }
            } else {
                int ac = Integer.parseInt(str0, 16);
                strSF = diqu.substring(ac, ac + 1);
            }
            boolean bDorF = false;
            boolean bBigSmall = false;
            String strAscii = strCPH.substring(2, strCPH.length());
            String sum = "";
            for (int i = 0; i < strAscii.length() / 2; i++) {
                String strHex = strAscii.substring(i * 2, i * 2 + 2);
                int ac = Integer.parseInt(strHex, 16);
                // Values below 40 are diqu1 indexes, since digits and letters are 48 or more.
                if (ac < 40) {
                    String diqu1 = "京津冀晋蒙辽吉黑沪苏浙皖闽赣鲁豫鄂湘粤桂琼渝川贵云藏陕甘青宁新港澳台警使武领学";
                    sum += diqu1.substring(ac, ac + 1);
                } else {
                    // A value above 90 (past 'Z') in the second or sixth byte means bit 7 was set.
                    // The bit is removed, and its meaning is recorded as a D letter or as a
                    // trailing letter.
                    if (i == 1 && ac > 90) {
                        bDorF = true;
                        String strac = Integer.toBinaryString(ac);
                        ac = Integer.parseInt(strac.substring(1, strac.length()), 2);
                        char chr = (char) ac;
                        sum += String.valueOf(chr);
                    } else if (i == 5 && ac > 90) {
                        bBigSmall = true;
                        String strac = Integer.toBinaryString(ac);
                        ac = Integer.parseInt(strac.substring(1, strac.length()), 2);
                        char chr = (char) ac;
                        sum += String.valueOf(chr);
                    } else {
                        char chr = (char) ac;
                        sum += String.valueOf(chr);
                    }
                }
            }
            // The D or F is reinserted either at the end or after the first kept character.
            // Example: "8041B132333435" decodes to "京AD12345".
            if (bXNY) {
                String strD = "F";
                if (bDorF) {
                    strD = "D";
                }
                if (bBigSmall) {
                    strRstCPH = strSF + sum + strD;
                } else {
                    strRstCPH = strSF + sum.substring(0, 1) + strD + sum.substring(1, sum.length());
                }
            } else {
                strRstCPH = strSF + sum;
            }
        }
        return strRstCPH;
    }

    public static String GetAscii(String strAscii) {
        String sum = "";
        // Only byte values of 40 or more are kept as characters, dropping table indexes, so
        // "0041313233" gives "A123".
        for (int i = 0; i < strAscii.length() / 2; i++) {
            String strHex = strAscii.substring(i * 2, i * 2 + 2);
            int ac = HexToTen(strHex);
            if (ac >= 40) {
                char chr = (char) ac;
                sum += chr;
            }
        }
        return sum;
    }

    /**
     * 十六进制 转换成十进制
     *
     * @param strHex
     * @return
     */
    public static int HexToTen(String strHex) {
        // Non-hex text throws NumberFormatException.
        return Integer.parseInt(strHex, 16);
    }

    /**
     * 十进制 转换成十六进制
     *
     * @param iTen
     * @return
     */
    public static String TenToHex(int iTen) {
        // Digits are lower case without padding, so 255 gives "ff" and 5 gives "5".
        return Integer.toHexString(iTen);
    }

    /**
     * 十进制 转换成二进制
     *
     * @param iTen
     * @return
     */
    public static String TenToBinary(int iTen) {
        // No padding is added, so 5 gives "101".
        return Integer.toBinaryString(iTen);
    }

    /**
     * 二进制 转换成十进制
     *
     * @param strBinary
     * @return
     */
    public static int BinaryToTen(String strBinary) {
        return Integer.valueOf(strBinary, 2);
    }

    /**
     * 十六进制 转换成二进制
     *
     * @param strHex
     * @return
     */
    public static String HexToBinary(String strHex) {
        // No leading zeros are kept, so "03" gives "11".
        return Integer.toBinaryString(Integer.parseInt(strHex, 16));
    }

    /**
     * 一位十六进制 转换成四位二进制
     *
     * @param strHex
     * @return
     */
    public static String ConvertToBin(String strHex) {
        // Padding makes 4 digits, so "3" gives "0011". Input above F yields more than 4 digits,
        // because stringPadLeft never truncates.
        return stringPadLeft(HexToBinary(strHex), 4, '0');
    }

    /**
     * 二进制 转换成十六进制
     *
     * @param strBinary
     * @return
     */
    public static String BinaryToHex(String strBinary) {
        // The result is lower case without padding, so "1010" gives "a".
        int iTen = Integer.valueOf(strBinary, 2);
        String strHex = Integer.toHexString(iTen);
        return strHex;
    }
}
