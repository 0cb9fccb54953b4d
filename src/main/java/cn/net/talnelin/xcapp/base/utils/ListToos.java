/*
 * Reorders list elements in place; moveElement ignores out-of-range or equal indexes.
 */
package cn.net.talnelin.xcapp.base.utils;

import java.util.List;

/**
 * @desc [列表操作工具类].
 */
public class ListToos {

    //交换
    public static <E> void swap(List<E> datas, int i, int j) {
        E tmp = datas.get(i);
        datas.set(i, datas.get(j));
        datas.set(j, tmp);
    }

    public static <T> void moveElement(List<T> l, int from, int to) {
        boolean ok = from < l.size() && from >= 0 && to < l.size() && to >= 0;
        if (!ok || from == to) {
            return;
        }
        // Removal shifts later items left first, so moving 0 to 2 in [a, b, c] gives [b, c, a].
        l.add(to, l.remove(from));
    }

}
