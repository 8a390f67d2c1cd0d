/*
 * Entry voice-prompt data shaped like the entry-gate model, with iSurplus added. For monthly cars
 * iSurplus is the balance left in fen, and for temporary recharge cards it is the count of uses
 * left.
 */
package com.example.sfmudpsdk_android;

public class VoiceInYWModel {
    public String strCPH;				// 车牌号[为空代表进入固定车]
    public int iSurplus; 				// 月表示剩余money单位是分，临时卡充值为剩余次数
    public int CYkDay; 					// 延期时间天数
    public int CCzkMoney;				// 出场卡金额
    public int iIDNoticeDay;			// [月租车有效]距离到期N天开始提醒(当临时车刷月场时提醒无效)
    public String strCardCW;			// 明确卡号
    public boolean bCtrlShowCW;			// 是否显示车位
    public ConstantClass.CarType CarTypeenum;			// 1月租车,2临时车,3储值车,4免费放行车(和微断3语音一致)

    @Override
    public String toString()
    {
        // Only strCPH is wrapped in quotes, so an unset plate prints as 'null', while an unset
        // strCardCW prints as bare null.
        final StringBuffer sb = new StringBuffer("VoiceInYWModel{");
        sb.append("strCPH='").append(strCPH).append('\'');
        sb.append(", iSurplus=").append(iSurplus);
        sb.append(", CYkDay=").append(CYkDay);
        sb.append(", CCzkMoney=").append(CCzkMoney);

        sb.append(", iIDNoticeDay=").append(iIDNoticeDay);
        sb.append(", strCardCW=").append(strCardCW);
        sb.append(", bCtrlShowCW=").append(bCtrlShowCW);
        sb.append(", CarTypeenum=").append(CarTypeenum);
        sb.append('}');
        return sb.toString();
    }
}
