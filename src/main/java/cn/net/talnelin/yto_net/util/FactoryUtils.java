/*
 * Fluent builders for HashMap and ArrayList. MapFactory wraps one HashMap that every constructor
 * creates, and every put or append method fills it and returns this so calls can be chained.
 * putBundle and putMap copy only entries whose value's runtime class is exactly one of the given
 * Serializable classes, and putReverseMap swaps keys and values. ListFactory appends single
 * elements, varargs or collections to one ArrayList. getMap and toList return the live backing
 * collection, so later appends show up in it.
 */
package cn.net.talnelin.yto_net.util;

import android.os.Bundle;
import android.util.Pair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FactoryUtils {

    /**
     * Map生产类.
     * 用于快速生成一个Map,或将数据附加到现有Map
     */
    public static class MapFactory<K, V> {
        private Map<K, V> mMap = null;

        public MapFactory() {
            mMap = new HashMap<>();
        }

        public MapFactory(Map<? extends K, ? extends V> map) {
            mMap = new HashMap<>();
            append(map);
        }

        public MapFactory(Pair<? extends K, ? extends V>... pairs) {
            mMap = new HashMap<>();
            append(pairs);
        }

        public MapFactory(Map.Entry<? extends K, ? extends V>... entries) {
            mMap = new HashMap<>();
            append(entries);
        }

        /**
         * 将Bundle转换为Map。
         * 可通过指定类型过滤数据，根据用户需求而定, 如：(String.class, Integer.class)
         *
         * @param bundle 将要转换的Bundle
         * @param clazz  Map的Value类型
         * @return 返回Map实例
         */
        public MapFactory putBundle(Bundle bundle, Class<? extends Serializable>... clazz) {
            // Keys are cast to K without a runtime check; Bundle keys are always Strings.
            Set set = bundle.keySet();
            List<Class<? extends Serializable>> clazzList = Arrays.asList(clazz);
            for (Object key : set) {
                Object value = bundle.get((String) key);
                // contains compares exact classes, so subclasses do not match. For example, with
                // (String.class, Integer.class) an Integer value is kept but a Long or null value
                // is skipped, and with no classes given nothing is copied.
                if (value != null && Serializable.class.isAssignableFrom(value.getClass())
                        && clazzList.contains(value.getClass())) {
                    @SuppressWarnings("unchecked")
                    K k = (K) key;
                    @SuppressWarnings("unchecked")
                    V v = (V) value;
                    mMap.put(k, v);
                }
            }
            return this;
        }

        /**
         * 将Map转换为Map。
         * 可通过指定类型过滤数据，根据用户需求而定, 如：(String.class, Integer.class)
         *
         * @param in    将要转换的Map
         * @param clazz Map的Value类型
         * @return 返回Map实例
         */
        @SuppressWarnings("unchecked")
        public MapFactory putMap(Map in, Class<? extends Serializable>... clazz) {
            // This uses the same exact-class filter as putBundle, and keys of any type are cast to
            // K unchecked.
            Set set = in.keySet();
            List<Class<? extends Serializable>> clazzList = Arrays.asList(clazz);
            for (Object key : set) {
                Object value = in.get(key);
                if (value != null && Serializable.class.isAssignableFrom(value.getClass())
                        && clazzList.contains(value.getClass())) {
                    @SuppressWarnings("unchecked")
                    K k = (K) key;
                    @SuppressWarnings("unchecked")
                    V v = (V) value;
                    mMap.put(k, v);
                }
            }
            return this;
        }

        public MapFactory putReverseMap(Map<? extends V, ? extends K> map) {
            if (map != null) {
                Set<? extends Map.Entry<? extends V, ? extends K>> es = map.entrySet();
                for (Map.Entry<? extends V, ? extends K> entry : es) {
                    // Each source value becomes a key, so duplicate values collapse. For example,
                    // {a=1, b=1} gives a single key 1 mapped to a or b, depending on the source
                    // map's iteration order; existing keys in mMap are overwritten.
                    V value = entry.getKey();
                    K key = entry.getValue();
                    mMap.put(key, value);
                }
            }
            return this;
        }

        public MapFactory append(Map<? extends K, ? extends V> map) {
            // A null map is ignored, and entries with keys already present overwrite the old
            // values.
            if (map != null) mMap.putAll(map);
            return this;
        }

        public MapFactory append(Map.Entry<? extends K, ? extends V>... entry) {
            // A null varargs array or a null entry inside it throws NullPointerException.
            for (Map.Entry<? extends K, ? extends V> item : entry) {
                K key = item.getKey();
                V value = item.getValue();
                mMap.put(key, value);
            }

            return this;
        }

        public MapFactory append(Pair<? extends K, ? extends V>... pairs) {
            for (Pair<? extends K, ? extends V> item : pairs) {
                K key = item.first;
                V value = item.second;
                mMap.put(key, value);
            }
            return this;
        }

        public MapFactory append(K key, V value) {
            mMap.put(key, value);
            return this;
        }

        public Map<K, V> getMap() {
            return mMap;
        }
    }

    /**
     * List生产类.
     * 用于快速常见一个List
     */
    public static class ListFactory<E> {
        private List<E> mList = new ArrayList<>();

        public ListFactory() {

        }

        public ListFactory add(E elem) {
            mList.add(elem);
            return this;
        }

        public ListFactory add(E... elem) {
            // Arrays.asList wraps the array and hands it to the Collection overload, which keeps
            // the element order.
            add(Arrays.asList(elem));
            return this;
        }

        public ListFactory add(Collection<? extends E> list) {
            // A null collection makes addAll throw NullPointerException.
            mList.addAll(list);
            return this;
        }

        public List<E> toList() {
            return mList;
        }
    }
}
