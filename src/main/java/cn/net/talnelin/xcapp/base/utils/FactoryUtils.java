/*
 * Provides two chained builders, MapFactory over a HashMap and ListFactory over an ArrayList. Each
 * mutator writes into the builder's own collection and returns this, so calls can run from a
 * constructor through to getMap or toList. Those exporters hand back that same collection rather
 * than a copy. Appends made later through the builder therefore also show up in a map or list
 * already handed out.
 */
package cn.net.talnelin.xcapp.base.utils;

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

/**
 * Holds only the two static nested builders and no state of its own.
 */
public class FactoryUtils {

    public static class MapFactory<K, V> {

        private Map<K, V> mMap;

        public MapFactory() {
            mMap = new HashMap<>();
        }

        /**
         * A null map gives an empty factory, since append skips null.
         */
        public MapFactory(Map<? extends K, ? extends V> map) {
            mMap = new HashMap<>();
            append(map);
        }

        /**
         * Pairs are put in order, so a repeated key keeps the value of its last pair.
         */
        public MapFactory(Pair<? extends K, ? extends V>... pairs) {
            mMap = new HashMap<>();
            append(pairs);
        }

        public MapFactory(Map.Entry<? extends K, ? extends V>... entries) {
            mMap = new HashMap<>();
            append(entries);
        }

        /**
         * 将bundle中对应的可序列化项插入到map中
         *
         * @param bundle       存放数据的bundle
         * @param allowedTypes map所允许的bundle中的数据类型
         * @return 该MapFactory的this指针
         */
        public MapFactory putBundle(Bundle bundle, Class<? extends Serializable>... allowedTypes) {
            // Admits a value only if its runtime class is exactly one of allowedTypes: with
            // Integer.class an Integer goes in and a Long is skipped, and Number.class admits
            // nothing. Null values are skipped, and so is every value when no types are given.
            // Keys enter through an unchecked cast, so K should be String.
            Set<String> keys = bundle.keySet();
            List<Class<? extends Serializable>> list = Arrays.asList(allowedTypes);
            for (String key : keys) {
                Object value = bundle.get(key);
                if (value != null && Serializable.class.isAssignableFrom(value.getClass()) && list.contains(value.getClass())) {
                    mMap.put((K) key, (V) value);
                }
            }
            return this;
        }

        /**
         * 将map中对应的可序列化项插入到本map中
         *
         * @param map          存放数据的map
         * @param allowedTypes 本map所允许的传入map中的数据类型
         * @return 该MapFactory的this指针
         */
        public MapFactory putMap(Map map, Class<? extends Serializable>... allowedTypes) {
            // Each key of the raw map is read as a String in the loop, so a map with a non-String
            // key throws ClassCastException; values pass the same exact-class filter as putBundle.
            Set<String> keys = map.keySet();
            List<Class<? extends Serializable>> list = Arrays.asList(allowedTypes);
            for (String key : keys) {
                Object value = map.get(key);
                if (value != null && Serializable.class.isAssignableFrom(value.getClass()) && list.contains(value.getClass())) {
                    mMap.put((K) key, (V) value);
                }
            }
            return this;
        }

        /**
         * 向Map倒序插入
         *
         * @param map 插入的map
         * @return 该MapFactory的this指针
         */
        public MapFactory putReverseMap(Map<? extends V, ? extends K> map) {
            // Each entry's value becomes the key and its key the value. Values shared by several
            // entries collapse, so {a=1, b=1} leaves one entry under 1 holding whichever key
            // iteration met last.
            if (map != null) {
                for (Map.Entry<? extends V, ? extends K> e : map.entrySet()) {
                    V k = e.getKey();
                    K v = e.getValue();
                    mMap.put(v, k);
                }
            }
            return this;
        }

        /**
         * 将map中的内容插入到本map中，若有key重复则覆盖
         *
         * @param map 插入的map
         * @return 该MapFactory的this指针
         */
        public MapFactory append(Map<? extends K, ? extends V> map) {
            // Null is ignored; putAll overwrites values for keys already present.
            if (map != null) {
                mMap.putAll(map);
            }
            return this;
        }

        /**
         * 将entries插入到本map中，若有key重复则覆盖
         *
         * @return 该MapFactory的this指针
         */
        public MapFactory append(Map.Entry<? extends K, ? extends V>... entries) {
            for (Map.Entry<? extends K, ? extends V> entry : entries) {
                K k = entry.getKey();
                V v = entry.getValue();
                mMap.put(k, v);
            }
            return this;
        }

        /**
         * 将pairs插入到本map中，若有key重复则覆盖
         *
         * @param pairs 插入的数据
         * @return 该MapFactory的this指针
         */
        public MapFactory append(Pair<? extends K, ? extends V>... pairs) {
            for (Pair<? extends K, ? extends V> pair : pairs) {
                K k = pair.first;
                V v = pair.second;
                mMap.put(k, v);
            }
            return this;
        }

        /**
         * 将key和value插入到本map中
         *
         * @param key   指定键的一个插入对
         * @param value 与指定值相关的一个插入对
         * @return 该MapFactory的this指针
         */
        public MapFactory append(K key, V value) {
            mMap.put(key, value);
            return this;
        }

        /**
         * 将本MapFactory的map导出
         *
         * @return 存放Map对象
         */
        public Map<K, V> getMap() {
            return mMap;
        }

    }

    public static class ListFactory<E> {

        private List<E> mList;

        public ListFactory() {
            mList = new ArrayList<>();
        }

        /**
         * 按顺序插入固定item
         *
         * @param item 欲插入的item
         * @return 该ListFactory的this指针
         */
        public ListFactory add(E item) {
            mList.add(item);
            return this;
        }

        /**
         * 按顺序插入一组item
         *
         * @param items 欲插入的一组item，不能为空
         * @return 该ListFactory的this指针
         */
        public ListFactory add(E... items) {
            // Wraps the array as a list view and copies it in through add(Collection), keeping the
            // given order.
            add(Arrays.asList(items));
            return this;
        }

        /**
         * 按顺序插入一个集合
         *
         * @param collection 欲插入的集合，不能为空
         * @return 该ListFactory的this指针
         */
        public ListFactory add(Collection<? extends E> collection) {
            mList.addAll(collection);
            return this;
        }

        /**
         * 将本ListFactory的list导出
         *
         * @return 存放E类型对象的列表
         */
        public List<E> toList() {
            return mList;
        }

    }
}
