/*
 * Subclass of JPush's JCommonService that adds no behaviour of its own.
 */
package cn.net.talnelin.xcapp.main.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
