/*
 * Holds a wallet summary as strings: the withdrawable and frozen amounts, the card count, the
 * password flag, the account id and the verification status.
 */
package com.syriren.entity;

public class BalanceEntity {
    /**
     * Every field starts as "", so a getter returns "" rather than null until a setter is passed
     * null.
     */
    private String balance = "";//可提现金额
    private String lockDrawMoney = "";//冻结中金额
    private String bankCards = "";//银行卡张数
    /**
     * Stored as text, so "1" must be matched as a string; an unset value stays "" and matches
     * neither 0 nor 1.
     */
    private String isSetPassword = "";//是否有设置密码（0：没有密码，1：有设置密码）
    private String accountID = "";
    private String realNameStatus = "";//实名认证状态(-1：未认证，0：未认证，1：认证成功，2：认证中，3：核实中，4：认证失败)

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getLockDrawMoney() {
        return lockDrawMoney;
    }

    public void setLockDrawMoney(String lockDrawMoney) {
        this.lockDrawMoney = lockDrawMoney;
    }

    public String getBankCards() {
        return bankCards;
    }

    public void setBankCards(String bankCards) {
        this.bankCards = bankCards;
    }

    public String getIsSetPassword() {
        return isSetPassword;
    }

    public void setIsSetPassword(String isSetPassword) {
        this.isSetPassword = isSetPassword;
    }

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public String getRealNameStatus() {
        return realNameStatus;
    }

    public void setRealNameStatus(String realNameStatus) {
        this.realNameStatus = realNameStatus;
    }
}
