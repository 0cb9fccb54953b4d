package cn.net.talnelin.ylog.utils;

import java.util.List;

public final class Preconditions {

    private Preconditions() {
    }

    /**
     * True when the list is null or has no element.
     */
    public static boolean isBlank(List<String> list) {
        return list == null || list.isEmpty();
    }
}
