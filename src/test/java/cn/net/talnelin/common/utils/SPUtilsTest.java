/*
 * This test checks SPUtils round trips for string, int, long and boolean values and the defaults
 * returned for a missing key. It also checks that named stores do not share keys.
 */
package cn.net.talnelin.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SPUtilsTest {

    @Test
    public void storesReadsBackDefaultsAndKeepsNamedStoresApart() {
        SPUtils sp = SPUtils.getInstance();
        sp.put("s", "text");
        sp.put("i", 7);
        sp.put("l", 8L);
        sp.put("b", true);
        assertEquals("text", SPUtils.getInstance().getString("s"));
        assertEquals(7, SPUtils.getInstance().getInt("i"));
        assertEquals(8L, SPUtils.getInstance().getLong("l"));
        assertTrue(SPUtils.getInstance().getBoolean("b"));

        // Without a passed default, missing keys give "", -1, -1L and false.
        assertEquals("", sp.getString("none"));
        assertEquals("d", sp.getString("none", "d"));
        assertEquals(-1, sp.getInt("none"));
        assertEquals(3, sp.getInt("none", 3));
        assertEquals(-1L, sp.getLong("none"));
        assertEquals(4L, sp.getLong("none", 4L));
        assertFalse(sp.getBoolean("none"));

        // A named store sees its own "s" while the default store keeps "text", and a different
        // named store has nothing under "s".
        SPUtils named = SPUtils.getInstance("tokenStore_1");
        named.put("s", "other");
        assertEquals("other", named.getString("s"));
        assertEquals("text", sp.getString("s"));
        assertEquals("", SPUtils.getInstance("tokenStore_2").getString("s"));
    }
}
