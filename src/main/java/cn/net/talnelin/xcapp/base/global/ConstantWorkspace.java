/*
 * Lazy singleton: the holder class creates the single instance on the first getInstance call, and
 * isPro always returns false because pro is a final false.
 */
package cn.net.talnelin.xcapp.base.global;

/**
 * 运行环境。ConstantURL 的地址是测试（SIT）环境的，所以这里不是生产环境：
 * 调试开关打开，AB 配置读测试环境。
 */
public class ConstantWorkspace {

    private final boolean pro = false;

    private static class InstanceHolder {
        private static final ConstantWorkspace INSTANCE = new ConstantWorkspace();
    }

    public static ConstantWorkspace getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 是否生产环境
     */
    public boolean isPro() {
        return pro;
    }
}
