package cn.net.talnelin.xcapp.base.push;

/**
 * @desc [推送].
 */
public class PushContext {

    /** 推送别名Tag */
    public static final String ALIAS_TAG = "alias_2";

}
