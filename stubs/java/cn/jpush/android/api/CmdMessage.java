// Stand-in for JPush's CmdMessage (cn.jpush.android.api): a receiver callback argument; the stand-in service sends none.
package cn.jpush.android.api;

public class CmdMessage {
}
