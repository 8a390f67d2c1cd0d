/*
 * Entry-gate data for one vehicle: plate, extension days, card amount, reminder days before
 * expiry, space text and whether to show it, and the car type. All fields are public. Ints left
 * unset stay 0, and strings left unset stay null.
 */
package com.example.sfmudpsdk_android;

public class LoadLsNoX2010znyktInGateModel {
    public String strCPH;				// 车牌号[为空代表进入固定车]
    public int CYkDay; 					// 延期时间天数
    public int CCzkMoney;				// 出场卡金额
    public int iIDNoticeDay;			// [月租车有效]距离到期N天开始提醒(当临时车刷月场时提醒无效)
    public String strCardCW;			// 明确卡号
    public boolean bCtrlShowCW;			// 是否显示车位
    /**
     * Holds one of Month, Temp, Free, Store or MonthTemp; nothing here turns it into a number.
     */
    public ConstantClass.CarType CarTypeenum;			// 1月租车,2临时车,3储值车,4免费放行车(和微断3语音一致)

    @Override
    public String toString() {
        return "LoadLsNoX2010znyktInGateModel{" +
                "strCPH='" + strCPH + '\'' +
                ", CYkDay=" + CYkDay +
                ", CCzkMoney=" + CCzkMoney +
                ", iIDNoticeDay=" + iIDNoticeDay +
                ", strCardCW='" + strCardCW + '\'' +
                ", bCtrlShowCW=" + bCtrlShowCW +
                ", CarTypeenum=" + CarTypeenum +
                '}';
    }
}
