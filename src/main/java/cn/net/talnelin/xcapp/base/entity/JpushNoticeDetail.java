/*
 * Serializable holder of five strings that travels inside JpushNotice, so it must stay
 * Serializable or serializing the outer notice fails. Every field is null until its setter runs.
 */
package cn.net.talnelin.xcapp.base.entity;

import java.io.Serializable;

public class JpushNoticeDetail implements Serializable {
    /**
     * Must stay fixed so that previously written objects can still be deserialized.
     */
    private static final long serialVersionUID = 2795792160945897080L;
    private String agencyId; // 网点编号
    private String flowNo; // 单号
    private String workOrderStatus; // 工单状态
    private String uuid; // 沟通编码
    /**
     * Unlike the other fields, this one has no inline description; it is stored and returned as
     * given.
     */
    private String forwardValue;

    public String getForwardValue() {
        return forwardValue;
    }

    public void setForwardValue(String forwardValue) {
        this.forwardValue = forwardValue;
    }

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public String getFlowNo() {
        return flowNo;
    }

    public void setFlowNo(String flowNo) {
        this.flowNo = flowNo;
    }

    public String getWorkOrderStatus() {
        return workOrderStatus;
    }

    public void setWorkOrderStatus(String workOrderStatus) {
        this.workOrderStatus = workOrderStatus;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
