package cn.net.talnelin.xcapp.base.web.entity;

import cn.net.talnelin.unify.login.LoginUnite;

/**
 * The device id a page asks for with getDeviceID: the one the login SDK bound this device under.
 */
public class DeviceIdEntity {

    private final String deviceId = LoginUnite.getInstance().getLoginInfo().getDeviceId();
}
