/*
 * Exercises RedisSetUtil against a live Redis server with raw keys cleared before each test. The
 * tests cover adding, reading, moving and popping members, computing and storing differences,
 * intersections and unions, and the failure value each method returns for a key of the wrong type.
 */
package com.renlaria.redis.tools.set;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

import com.renlaria.redis.tools.string.RedisStringUtil;

public class RedisSetUtilTest {

    private final RedisSetUtil util = new RedisSetUtil();

    @Before
    public void clean() {
        new RedisStringUtil().deleteByKeysOfString(Arrays.asList("t:z:a", "t:z:b", "t:z:c", "t:z:d"));
    }

    /**
     * Builds an unordered set for comparison, since set replies have no defined order.
     */
    private static Set<String> set(String... members) {
        return new HashSet<String>(Arrays.asList(members));
    }

    @Test
    public void addsReadsMovesAndPopsMembers() {
        // Duplicates in one call count once: a, b, c, a adds 3. Adding c and d afterwards adds
        // only d, so it returns 1.
        assertEquals(3, util.set("t:z:a", "a", "b", "c", "a"));
        assertEquals(1, util.set("t:z:a", "c", "d"));
        assertEquals(4, util.length("t:z:a"));
        assertTrue(util.contain("t:z:a", "d"));
        assertEquals(set("a", "b", "c", "d"), util.getAll("t:z:a"));
        // move returns 1 when the member was moved and 0 when the source does not hold it; rem
        // counts only members that were present.
        assertEquals(Long.valueOf(1), util.move("t:z:a", "t:z:b", "d"));
        assertEquals(Long.valueOf(0), util.move("t:z:a", "t:z:b", "none"));
        assertFalse(util.contain("t:z:a", "d"));
        assertEquals(Long.valueOf(1), util.rem("t:z:a", "a", "none"));
        assertTrue(set("b", "c").contains(util.randMember("t:z:a")));
        // With b and c left, a positive count returns distinct members, at most 2. A negative
        // count allows repeats and returns exactly 5.
        assertEquals(2, util.randMember("t:z:a", 5).size());
        assertEquals(5, util.randMember("t:z:a", -5).size());
        String popped = util.randiomPop("t:z:a");
        assertTrue(set("b", "c").contains(popped));
        // Popping 3 from a set with one member returns just that member, and popping from the
        // now-empty key gives null.
        assertEquals(1, util.pop("t:z:a", 3).size());
        assertEquals(0, util.length("t:z:a"));
        assertNull(util.randiomPop("t:z:a"));
        byte[] key = "t:z:c".getBytes();
        assertEquals(1, util.set(key, "x".getBytes()));
        assertTrue(util.contain(key, "x".getBytes()));
        assertEquals(1, util.length(key));
    }

    @Test
    public void combinesAndStoresSets() {
        util.set("t:z:a", "a", "b", "c");
        util.set("t:z:b", "b", "d");
        // The difference depends on argument order: a, b, c minus b, d is a, c, while b, d minus
        // a, b, c is d.
        assertEquals(set("a", "c"), util.diff("t:z:a", "t:z:b"));
        assertEquals(set("d"), util.diff("t:z:b", "t:z:a"));
        assertEquals(set("b"), util.inter("t:z:a", "t:z:b"));
        assertEquals(set("a", "b", "c", "d"), util.union("t:z:a", "t:z:b"));
        assertEquals(Long.valueOf(2), util.diffStore("t:z:c", "t:z:a", "t:z:b"));
        assertEquals(set("a", "c"), util.getAll("t:z:c"));
        assertEquals(Long.valueOf(1), util.interStore("t:z:c", "t:z:a", "t:z:b"));
        assertEquals(set("b"), util.getAll("t:z:c"));
        assertEquals(Long.valueOf(4), util.unionStore("t:z:c", "t:z:a", "t:z:b"));
        assertEquals(4, util.length("t:z:c"));
        // Intersecting with a missing key yields an empty result; storing it leaves no destination
        // key, as the exists check confirms.
        assertEquals(Long.valueOf(0), util.interStore("t:z:c", "t:z:a", "t:z:none"));
        assertFalse(new RedisStringUtil().exists("t:z:c"));
    }

    @Test
    public void wrongTypeGivesEachMethodsFailureValue() {
        new RedisStringUtil().set("t:z:d", "text");
        // Each method reports the wrong-type error in its own way: -1 for set, false for contain,
        // null for diff and diffStore, and -1 for interStore.
        assertEquals(-1, util.set("t:z:d", "a"));
        assertFalse(util.contain("t:z:d", "a"));
        assertNull(util.diff("t:z:d"));
        assertNull(util.diffStore("t:z:c", "t:z:d"));
        assertEquals(Long.valueOf(-1), util.interStore("t:z:c", "t:z:d"));
    }
}
