package cn.net.talnelin.xcapp.base.entity;

/**
 * 内部令牌（create-inner-token）的返回，调用方不读取其中字段。
 */
public class YtSchool {
}
