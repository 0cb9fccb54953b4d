/*
 * Pairs an OperateSystemEntity with a ResourceEntity through plain getters and setters; both
 * fields are null until set, and nothing links the two values.
 */
package cn.net.talnelin.xcapp.base.entity;

public class DeviceInfoEntity {

    private OperateSystemEntity operateSystem;
    private ResourceEntity resource;

    public OperateSystemEntity getOperateSystem() {
        return operateSystem;
    }

    public void setOperateSystem(OperateSystemEntity operateSystem) {
        this.operateSystem = operateSystem;
    }

    public ResourceEntity getResource() {
        return resource;
    }

    public void setResource(ResourceEntity resource) {
        this.resource = resource;
    }


}
