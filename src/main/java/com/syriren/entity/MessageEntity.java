/*
 * Holds one message as a plain Serializable record; MessageEntityDaoUtils stores and queries
 * these, sorting on Msg_Time and searching Msg_Title and Msg_Content through properties of the
 * same names. Fields are package-private and are reached through getters and setters.
 */
package com.syriren.entity;

import java.io.Serializable;

public class MessageEntity implements Serializable {
  /**
   * A fixed serialVersionUID lets a stream written by one build be read by another, as long as
   * field changes stay compatible.
   */
  static final long serialVersionUID = 42L;
    /**
     * Primitive long, so an unset id reads as 0 rather than null.
     */
    long Msg_Id;
    int Msg_IsRead;
    String Msg_Type;
    String Msg_Title;
    String Msg_Content;
    /**
     * The DAO's paged queries sort on this value in descending order, so larger values come first.
     */
    long Msg_Time;
    String Msg_BusinessId;
    String Msg_JumpId;//跳转id
    String Msg_businessUrl;//跳转页面的URL
    String Msg_params;
    String Msg_Code;//消息类型
    /**
     * The full constructor does not set this flag, so every new instance starts unselected.
     */
    boolean isSelect = false;//是否选中
    public MessageEntity() {
    }
    /**
     * Argument order differs from field order: Msg_Time comes third, right after Msg_IsRead and
     * before Msg_Type, so positional calls must follow this list and not the field list.
     */
    public MessageEntity(long Msg_Id, int Msg_IsRead, long Msg_Time,
            String Msg_Type, String Msg_Title, String Msg_Content,
            String Msg_BusinessId, String Msg_JumpId, String Msg_businessUrl,
            String Msg_params, String Msg_Code) {
        this.Msg_Id = Msg_Id;
        this.Msg_IsRead = Msg_IsRead;
        this.Msg_Type = Msg_Type;
        this.Msg_Title = Msg_Title;
        this.Msg_Content = Msg_Content;
        this.Msg_Time = Msg_Time;
        this.Msg_BusinessId = Msg_BusinessId;
        this.Msg_JumpId = Msg_JumpId;
        this.Msg_businessUrl = Msg_businessUrl;
        this.Msg_params = Msg_params;
        this.Msg_Code = Msg_Code;
    }
    public long getMsg_Id() {
        return this.Msg_Id;
    }
    public void setMsg_Id(long Msg_Id) {
        this.Msg_Id = Msg_Id;
    }
    public int getMsg_IsRead() {
        return this.Msg_IsRead;
    }
    public void setMsg_IsRead(int Msg_IsRead) {
        this.Msg_IsRead = Msg_IsRead;
    }
    public String getMsg_Type() {
        return this.Msg_Type;
    }
    public void setMsg_Type(String Msg_Type) {
        this.Msg_Type = Msg_Type;
    }
    public String getMsg_Title() {
        return this.Msg_Title;
    }
    public void setMsg_Title(String Msg_Title) {
        this.Msg_Title = Msg_Title;
    }
    public String getMsg_Content() {
        return this.Msg_Content;
    }
    public void setMsg_Content(String Msg_Content) {
        this.Msg_Content = Msg_Content;
    }
    public long getMsg_Time() {
        return this.Msg_Time;
    }
    public void setMsg_Time(long Msg_Time) {
        this.Msg_Time = Msg_Time;
    }
    public String getMsg_BusinessId() {
        return this.Msg_BusinessId;
    }
    public void setMsg_BusinessId(String Msg_BusinessId) {
        this.Msg_BusinessId = Msg_BusinessId;
    }
    public String getMsg_JumpId() {
        return this.Msg_JumpId;
    }
    public void setMsg_JumpId(String Msg_JumpId) {
        this.Msg_JumpId = Msg_JumpId;
    }
    public String getMsg_businessUrl() {
        return this.Msg_businessUrl;
    }
    public void setMsg_businessUrl(String Msg_businessUrl) {
        this.Msg_businessUrl = Msg_businessUrl;
    }
    public String getMsg_params() {
        return this.Msg_params;
    }
    public void setMsg_params(String Msg_params) {
        this.Msg_params = Msg_params;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Changes only this object; a stored copy reflects the change only after the entity is passed
     * to an update.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getMsg_Code() {
        return Msg_Code;
    }

    public void setMsg_Code(String msg_Code) {
        Msg_Code = msg_Code;
    }
}
