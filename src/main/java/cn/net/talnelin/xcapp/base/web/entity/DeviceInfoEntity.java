package cn.net.talnelin.xcapp.base.web.entity;

/**
 * Device and app details a page asks for with TPToGetDeviceInfo.
 */
public class DeviceInfoEntity {

    private OperateSystemEntity operateSystem;
    private ResourceEntity resource;

    public void setOperateSystem(OperateSystemEntity operateSystem) {
        this.operateSystem = operateSystem;
    }

    public void setResource(ResourceEntity resource) {
        this.resource = resource;
    }
}
