/*
 * Declares a generic hook that takes a Params value and returns a Return value, together with the
 * integer IDs under which InterceptorPool files hooks. Each ID must be unique, because a second
 * registration under the same ID replaces the first in the pool.
 */
package cn.net.talnelin.xcapp.base.dialog;

public interface Interceptor<Return, Params> {

    public static final int METHOD_ID_setImgRedBagConfig = 1;
    public static final int METHOD_ID_setIsRedBagViewVisibly = 2;
    public static final int METHOD_ID_initCoverView = 3;
    public static final int METHOD_ID_showgGlobalPop = 4;
    public static final int METHOD_ID_showSkin = 5;
    public static final int METHOD_ID_getPopData = 6;
    public static final int METHOD_ID_getLoginRedbagDetail = 8;
    public static final int METHOD_ID_getInviteDialogData = 9;
    public static final int METHOD_ID_checkCanShow = 10;
    public static final int METHOD_ID_setIsRedBagConfigViewVisibly = 11;
    public static final int METHOD_ID_getMemberInfo = 12;
    public static final int METHOD_ID_setImgRedBagConfigParams = 13;
    public static final int METHOD_ID_hideSmallRedbagAnim = 14;
    public static final int METHOD_ID_hideSkinDialog = 16;
    public static final int METHOD_ID_hideGlobalPopupDialog = 17;
    public static final int METHOD_ID_isSkinDialogShow = 18;

    /**
     * Marker annotation placed on the pool's methodId parameters; it has no members, and nothing
     * shown here checks the values against the constants.
     */
    @interface MethodId {
    }

    /**
     * 数据拦截
     *
     * @param data 要拦截的数据
     * @return 增强后的数据
     */
    Return intercept(Params data);
}
