/*
 * Read-only profile of the current user. It has no setters and only the default constructor, so
 * its fields get values through reflection-based filling such as JSON parsing or Java
 * deserialization.
 */
package cn.net.talnelin.xcapp.base.entity;

import java.io.Serializable;

/**
 * 用户登入信息：getLoginUser 接口返回的当前用户，随 UserInfoSeriable 序列化保存。
 */
public class LoginInfo implements Serializable {

    /**
     * Fixed so that saved copies still read back after compatible class changes; changing it makes
     * earlier saved data fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String userCode;        //工号
    private String userName;        //姓名
    private String cellphone;       //手机号
    private String deptName;        //部门
    private String title;           //职位
    private String avatar;          //头像
    private boolean leadership;     //是否领导
    private boolean leader;         //是否监控负责人

    public String getUserCode() {
        return userCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getTitle() {
        return title;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isLeadership() {
        return leadership;
    }

    public boolean isLeader() {
        return leader;
    }
}
