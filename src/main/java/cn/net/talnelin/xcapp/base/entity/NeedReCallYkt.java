package cn.net.talnelin.xcapp.base.entity;

/**
 * 一卡通二维码重取手机号码
 */
public class NeedReCallYkt {
}
