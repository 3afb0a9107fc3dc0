/*
 * Holds system-wide settings as one bean of private String fields, each read and written through
 * its own getter and setter. No accessor parses, validates or supplies a default, so every rate,
 * amount, count, interval and address stays as text until a caller converts it. A field that was
 * never set reads back as null, not as zero or an empty string. getPic_Domain is the only accessor
 * that alters what it returns: it appends a slash to the stored value. Every other getter hands
 * back exactly what its setter stored.
 */
package com.syriren.entity;

import java.io.Serializable;

/**
 * 系统参数
 */
public class SysConfigEntity implements Serializable {

	/**
	 * Field names begin with a capital letter and keep their underscores. Inside each setter, the
	 * bare name on the left of the assignment is therefore the field, and the lower-case parameter
	 * is the incoming value.
	 */
	private String Cash_No_Approved_Max_Amount;//未审核用户提现最大额度
	private String Map_PerimeterDistance;
	private String FrequentAddressNum;
	private String Company_Staff_Num;
	private String CargoSource_SubscribeNum;
	private String Cash_Commision_Rate;
	private String CargoSource_DownInterval;
	private String Map_QueryTruckNum;
	private String BondFee_Commision_Rate;
	private String Cash_Fee_Min;
	private String MaxCashAmount;
	private String Const_CargoSource_Num;
	/**
	 * NoTruckCargoUrl, NoWaybillSourceUrl, NoTruckSourceUrl and NoTruckTokenUrl are returned
	 * exactly as stored. Whether they end in a slash depends only on the stored text, unlike
	 * Pic_Domain.
	 */
	private String NoTruckCargoUrl;
	/**
	 * Returned unchanged by getH5_Server, so any path joined onto it must supply its own
	 * separator.
	 */
	private String H5_Server;
	private String WaybillSignConfirmOffset;
	private String Subscribe_LineNum;
	private String Cash_Allowance_Rate;
	private String Pic_ClearInterval;
	private String TruckSource_DestinationNum;
	private String Cash_Fee_Rate;
	/**
	 * Store this without a trailing slash. getPic_Domain always adds one, so a stored trailing
	 * slash would come back doubled.
	 */
	private String Pic_Domain;
	private String CargoSource_FrequentConcernNum;
	private String AgentFee_Commision_Rate;
	private String MinCashAmount;
	private String AgentOrder_Agreement_LoadAutoOverTime;
	private String Burse_Withdraw_Num;
	private String NoWaybillSourceUrl;
	private String Trans_Commision_Rate;
	private String Mem_RecentLinesNum;
	private String TruckSource_SubscribeNum;
	private String Burse_BankCard_Num;
	private String Probation_Business_Num;
	private String Waybill_TimeoutSign_Date;
	private String Map_TrackInterval;
	private String CargoSource_HistoryViewNum;
	private String Caution_Money_MiniMum;
	private String AgentOrder_InfoFee_MiniMum;
	private String Const_CustomizeNum;
	private String About_Us_Phone;
	private String Probation_Phone_Num;
	private String Trading_Allowance_Rate;
	private String About_Us_Email;
	private String About_Us_Website;
	private String AgentOrder_Refund_PayOnRefuseOverTime;
	private String CargoSource_AtTerm_OverTime;
	private String NoTruckSourceUrl;
	private String About_Us_Wechat;
	private String CargoSource_Subscribe_Voice_IntervalTime;
	private String NoTruckTokenUrl;
	private String TruckSource_PublishToNum;

	/**
	 * JavaBeans naming lowercases the first letter after "get". The property seen by introspection
	 * is therefore bondFee_Commision_Rate, while the field itself is BondFee_Commision_Rate. The
	 * same holds for every accessor pair here.
	 */
	public String getBondFee_Commision_Rate() {
		return BondFee_Commision_Rate;
	}

	/**
	 * The parameter differs from the field only in the case of its first letter. Because Java
	 * names are case-sensitive, the assignment reaches the field without "this.". If the parameter
	 * were renamed to match the field exactly, the line would assign the parameter to itself and
	 * leave the field untouched.
	 */
	public void setBondFee_Commision_Rate(String bondFee_Commision_Rate) {
		BondFee_Commision_Rate = bondFee_Commision_Rate;
	}

	public String getMem_RecentLinesNum() {
		return Mem_RecentLinesNum;
	}

	public void setMem_RecentLinesNum(String mem_RecentLinesNum) {
		Mem_RecentLinesNum = mem_RecentLinesNum;
	}

	public String getNoTruckCargoUrl() {
		return NoTruckCargoUrl;
	}

	public void setNoTruckCargoUrl(String noTruckCargoUrl) {
		NoTruckCargoUrl = noTruckCargoUrl;
	}

	public String getAbout_Us_Phone() {
		return About_Us_Phone;
	}

	public void setAbout_Us_Phone(String about_Us_Phone) {
		About_Us_Phone = about_Us_Phone;
	}

	public String getTruckSource_SubscribeNum() {
		return TruckSource_SubscribeNum;
	}

	public void setTruckSource_SubscribeNum(String truckSource_SubscribeNum) {
		TruckSource_SubscribeNum = truckSource_SubscribeNum;
	}

	public String getMap_TrackInterval() {
		return Map_TrackInterval;
	}

	public void setMap_TrackInterval(String map_TrackInterval) {
		Map_TrackInterval = map_TrackInterval;
	}

	public String getCargoSource_Subscribe_Voice_IntervalTime() {
		return CargoSource_Subscribe_Voice_IntervalTime;
	}

	public void setCargoSource_Subscribe_Voice_IntervalTime(String cargoSource_Subscribe_Voice_IntervalTime) {
		CargoSource_Subscribe_Voice_IntervalTime = cargoSource_Subscribe_Voice_IntervalTime;
	}

	/**
	 * Like every rate field here, this comes back as text. The caller must parse it and handle
	 * null or malformed values itself.
	 */
	public String getCash_Fee_Rate() {
		return Cash_Fee_Rate;
	}

	public void setCash_Fee_Rate(String cash_Fee_Rate) {
		Cash_Fee_Rate = cash_Fee_Rate;
	}

	public String getAbout_Us_Wechat() {
		return About_Us_Wechat;
	}

	public void setAbout_Us_Wechat(String about_Us_Wechat) {
		About_Us_Wechat = about_Us_Wechat;
	}

	public String getConst_CargoSource_Num() {
		return Const_CargoSource_Num;
	}

	public void setConst_CargoSource_Num(String const_CargoSource_Num) {
		Const_CargoSource_Num = const_CargoSource_Num;
	}

	public String getMap_PerimeterDistance() {
		return Map_PerimeterDistance;
	}

	public void setMap_PerimeterDistance(String map_PerimeterDistance) {
		Map_PerimeterDistance = map_PerimeterDistance;
	}

	public String getCargoSource_FrequentConcernNum() {
		return CargoSource_FrequentConcernNum;
	}

	public void setCargoSource_FrequentConcernNum(String cargoSource_FrequentConcernNum) {
		CargoSource_FrequentConcernNum = cargoSource_FrequentConcernNum;
	}

	public String getCargoSource_AtTerm_OverTime() {
		return CargoSource_AtTerm_OverTime;
	}

	public void setCargoSource_AtTerm_OverTime(String cargoSource_AtTerm_OverTime) {
		CargoSource_AtTerm_OverTime = cargoSource_AtTerm_OverTime;
	}

	public String getBurse_BankCard_Num() {
		return Burse_BankCard_Num;
	}

	public void setBurse_BankCard_Num(String burse_BankCard_Num) {
		Burse_BankCard_Num = burse_BankCard_Num;
	}

	public String getNoWaybillSourceUrl() {
		return NoWaybillSourceUrl;
	}

	public void setNoWaybillSourceUrl(String noWaybillSourceUrl) {
		NoWaybillSourceUrl = noWaybillSourceUrl;
	}

	public String getAgentFee_Commision_Rate() {
		return AgentFee_Commision_Rate;
	}

	public void setAgentFee_Commision_Rate(String agentFee_Commision_Rate) {
		AgentFee_Commision_Rate = agentFee_Commision_Rate;
	}

	public String getConst_CustomizeNum() {
		return Const_CustomizeNum;
	}

	public void setConst_CustomizeNum(String const_CustomizeNum) {
		Const_CustomizeNum = const_CustomizeNum;
	}

	public String getAgentOrder_Refund_PayOnRefuseOverTime() {
		return AgentOrder_Refund_PayOnRefuseOverTime;
	}

	public void setAgentOrder_Refund_PayOnRefuseOverTime(String agentOrder_Refund_PayOnRefuseOverTime) {
		AgentOrder_Refund_PayOnRefuseOverTime = agentOrder_Refund_PayOnRefuseOverTime;
	}

	public String getCaution_Money_MiniMum() {
		return Caution_Money_MiniMum;
	}

	public void setCaution_Money_MiniMum(String caution_Money_MiniMum) {
		Caution_Money_MiniMum = caution_Money_MiniMum;
	}

	/**
	 * MaxCashAmount and MinCashAmount are set independently, and nothing here compares them. Any
	 * relation between the two is left to the code that reads them.
	 */
	public String getMaxCashAmount() {
		return MaxCashAmount;
	}

	public void setMaxCashAmount(String maxCashAmount) {
		MaxCashAmount = maxCashAmount;
	}

	public String getAbout_Us_Email() {
		return About_Us_Email;
	}

	public void setAbout_Us_Email(String about_Us_Email) {
		About_Us_Email = about_Us_Email;
	}

	public String getAgentOrder_InfoFee_MiniMum() {
		return AgentOrder_InfoFee_MiniMum;
	}

	public void setAgentOrder_InfoFee_MiniMum(String agentOrder_InfoFee_MiniMum) {
		AgentOrder_InfoFee_MiniMum = agentOrder_InfoFee_MiniMum;
	}

	public String getWaybillSignConfirmOffset() {
		return WaybillSignConfirmOffset;
	}

	public void setWaybillSignConfirmOffset(String waybillSignConfirmOffset) {
		WaybillSignConfirmOffset = waybillSignConfirmOffset;
	}

	public String getFrequentAddressNum() {
		return FrequentAddressNum;
	}

	public void setFrequentAddressNum(String frequentAddressNum) {
		FrequentAddressNum = frequentAddressNum;
	}

	/**
	 * Concatenation always succeeds. A stored "pic" returns "pic/". A stored value already ending
	 * in "/" returns a double slash. A null field returns the four letters "null" followed by "/".
	 */
	public String getPic_Domain() {
		return Pic_Domain + "/";
	}

	/**
	 * Stores the value as given. The slash is added only when reading, so callers must never
	 * append one before storing.
	 */
	public void setPic_Domain(String pic_Domain) {
		Pic_Domain = pic_Domain;
	}

	public String getCargoSource_SubscribeNum() {
		return CargoSource_SubscribeNum;
	}

	public void setCargoSource_SubscribeNum(String cargoSource_SubscribeNum) {
		CargoSource_SubscribeNum = cargoSource_SubscribeNum;
	}

	public String getAgentOrder_Agreement_LoadAutoOverTime() {
		return AgentOrder_Agreement_LoadAutoOverTime;
	}

	public void setAgentOrder_Agreement_LoadAutoOverTime(String agentOrder_Agreement_LoadAutoOverTime) {
		AgentOrder_Agreement_LoadAutoOverTime = agentOrder_Agreement_LoadAutoOverTime;
	}

	public String getBurse_Withdraw_Num() {
		return Burse_Withdraw_Num;
	}

	public void setBurse_Withdraw_Num(String burse_Withdraw_Num) {
		Burse_Withdraw_Num = burse_Withdraw_Num;
	}

	public String getH5_Server() {
		return H5_Server;
	}

	public void setH5_Server(String h5_Server) {
		H5_Server = h5_Server;
	}

	/**
	 * Returned as text, with no check against MaxCashAmount or against the value being numeric.
	 */
	public String getMinCashAmount() {
		return MinCashAmount;
	}

	public void setMinCashAmount(String minCashAmount) {
		MinCashAmount = minCashAmount;
	}

	public String getCash_Commision_Rate() {
		return Cash_Commision_Rate;
	}

	public void setCash_Commision_Rate(String cash_Commision_Rate) {
		Cash_Commision_Rate = cash_Commision_Rate;
	}

	public String getNoTruckSourceUrl() {
		return NoTruckSourceUrl;
	}

	public void setNoTruckSourceUrl(String noTruckSourceUrl) {
		NoTruckSourceUrl = noTruckSourceUrl;
	}

	public String getCargoSource_DownInterval() {
		return CargoSource_DownInterval;
	}

	public void setCargoSource_DownInterval(String cargoSource_DownInterval) {
		CargoSource_DownInterval = cargoSource_DownInterval;
	}

	public String getCompany_Staff_Num() {
		return Company_Staff_Num;
	}

	public void setCompany_Staff_Num(String company_Staff_Num) {
		Company_Staff_Num = company_Staff_Num;
	}

	public String getPic_ClearInterval() {
		return Pic_ClearInterval;
	}

	public void setPic_ClearInterval(String pic_ClearInterval) {
		Pic_ClearInterval = pic_ClearInterval;
	}

	public String getTruckSource_DestinationNum() {
		return TruckSource_DestinationNum;
	}

	public void setTruckSource_DestinationNum(String truckSource_DestinationNum) {
		TruckSource_DestinationNum = truckSource_DestinationNum;
	}

	public String getProbation_Phone_Num() {
		return Probation_Phone_Num;
	}

	public void setProbation_Phone_Num(String probation_Phone_Num) {
		Probation_Phone_Num = probation_Phone_Num;
	}

	public String getAbout_Us_Website() {
		return About_Us_Website;
	}

	public void setAbout_Us_Website(String about_Us_Website) {
		About_Us_Website = about_Us_Website;
	}

	public String getCargoSource_HistoryViewNum() {
		return CargoSource_HistoryViewNum;
	}

	public void setCargoSource_HistoryViewNum(String cargoSource_HistoryViewNum) {
		CargoSource_HistoryViewNum = cargoSource_HistoryViewNum;
	}

	/**
	 * Count-like fields such as this one are also plain text. Converting one with Integer.parseInt
	 * throws NumberFormatException on null, empty or non-digit values.
	 */
	public String getSubscribe_LineNum() {
		return Subscribe_LineNum;
	}

	public void setSubscribe_LineNum(String subscribe_LineNum) {
		Subscribe_LineNum = subscribe_LineNum;
	}

	public String getNoTruckTokenUrl() {
		return NoTruckTokenUrl;
	}

	public void setNoTruckTokenUrl(String noTruckTokenUrl) {
		NoTruckTokenUrl = noTruckTokenUrl;
	}

	public String getWaybill_TimeoutSign_Date() {
		return Waybill_TimeoutSign_Date;
	}

	public void setWaybill_TimeoutSign_Date(String waybill_TimeoutSign_Date) {
		Waybill_TimeoutSign_Date = waybill_TimeoutSign_Date;
	}

	public String getProbation_Business_Num() {
		return Probation_Business_Num;
	}

	public void setProbation_Business_Num(String probation_Business_Num) {
		Probation_Business_Num = probation_Business_Num;
	}

	public String getMap_QueryTruckNum() {
		return Map_QueryTruckNum;
	}

	public void setMap_QueryTruckNum(String map_QueryTruckNum) {
		Map_QueryTruckNum = map_QueryTruckNum;
	}

	public String getTruckSource_PublishToNum() {
		return TruckSource_PublishToNum;
	}

	public void setTruckSource_PublishToNum(String truckSource_PublishToNum) {
		TruckSource_PublishToNum = truckSource_PublishToNum;
	}

	public String getTrading_Allowance_Rate() {
		return Trading_Allowance_Rate;
	}

	public void setTrading_Allowance_Rate(String trading_Allowance_Rate) {
		Trading_Allowance_Rate = trading_Allowance_Rate;
	}

	/**
	 * No link between this amount and MaxCashAmount or MinCashAmount is kept here. Each is set and
	 * read on its own.
	 */
	public String getCash_No_Approved_Max_Amount() {
		return Cash_No_Approved_Max_Amount;
	}

	public void setCash_No_Approved_Max_Amount(String cash_No_Approved_Max_Amount) {
		Cash_No_Approved_Max_Amount = cash_No_Approved_Max_Amount;
	}

	public String getTrans_Commision_Rate() {
		return Trans_Commision_Rate;
	}

	public void setTrans_Commision_Rate(String trans_Commision_Rate) {
		Trans_Commision_Rate = trans_Commision_Rate;
	}

	public String getCash_Allowance_Rate() {
		return Cash_Allowance_Rate;
	}

	public void setCash_Allowance_Rate(String cash_Allowance_Rate) {
		Cash_Allowance_Rate = cash_Allowance_Rate;
	}

	/**
	 * Read on its own, with no link to Cash_Fee_Rate. Any combination of the two happens in the
	 * caller.
	 */
	public String getCash_Fee_Min() {
		return Cash_Fee_Min;
	}

	public void setCash_Fee_Min(String cash_Fee_Min) {
		Cash_Fee_Min = cash_Fee_Min;
	}

}
