package cn.net.talnelin.unify.login.entity;

/**
 * Request body of sendSmsCode: the job number and the mobile the code is sent to.
 */
public class ReqCedeEntity {
    private String userCode;
    private String mobile;

    public ReqCedeEntity(String userCode, String mobile) {
        this.userCode = userCode;
        this.mobile = mobile;
    }
}
