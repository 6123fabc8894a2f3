/*
 * Exercises RedisListUtil against a live Redis server, using raw keys that are cleared before each
 * test. The tests cover pushes and pops at both ends, edits by index and value, and the failure
 * values returned when the server rejects a command.
 */
package com.renlaria.redis.tools.list;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

import com.renlaria.redis.tools.string.RedisStringUtil;

import redis.clients.jedis.BinaryClient.LIST_POSITION;

public class RedisListUtilTest {

    private final RedisListUtil util = new RedisListUtil();

    @Before
    public void clean() {
        // Deleting through the string utility removes keys of any type, so each test starts from
        // missing lists.
        new RedisStringUtil().deleteByKeysOfString(Arrays.asList("t:l:a", "t:l:b", "t:l:c"));
    }

    @Test
    public void pushesAndPopsAtBothEnds() {
        // The x-variants push only onto an existing list, so on a missing key they return length 0
        // and create nothing.
        assertEquals(0, util.lpushx("t:l:a", "x"));
        assertEquals(0, util.rpushx("t:l:a", "x"));
        // lpush inserts its values one after another at the head, so pushing a then b leaves the
        // list as b, a.
        assertEquals(2, util.lpush("t:l:a", "a", "b"));
        assertEquals(3, util.rpush("t:l:a", "c"));
        assertEquals(4, util.lpushx("t:l:a", "z"));
        assertEquals(5, util.rpushx("t:l:a", "y"));
        assertEquals("z", util.lpop("t:l:a"));
        assertEquals("y", util.rpop("t:l:a"));
        // rpoppush moves the tail element of t:l:a to the head of t:l:b and returns it. At this
        // point z, b, a, c, y has already lost z and y, so the element moved is c.
        assertEquals("c", util.rpoppush("t:l:a", "t:l:b"));
        assertEquals(Arrays.asList("b", "a"), util.find("t:l:a", 0, -1));
        assertEquals(Arrays.asList("c"), util.find("t:l:b", 0, -1));
        byte[] key = "t:l:c".getBytes();
        // The byte-array overloads behave like the string ones: 1, 2 gets 0 pushed at the head,
        // then 0 and 2 are popped from either end.
        assertEquals(2, util.rpush(key, "1".getBytes(), "2".getBytes()));
        assertEquals(3, util.lpush(key, "0".getBytes()));
        assertArrayEquals("0".getBytes(), util.lpop(key));
        assertArrayEquals("2".getBytes(), util.rpop(key));
        assertNull(util.rpop("t:l:none"));
    }

    @Test
    public void editsByIndexAndRange() {
        util.rpush("t:l:a", "a", "b", "a", "a");
        // Replacing index 1 turns a, b, a, a into a, B, a, a; index -1 counts back from the tail.
        assertEquals("OK", util.set("t:l:a", 1, "B"));
        assertEquals("B", util.getByIndex("t:l:a", 1));
        assertEquals("a", util.getByIndex("t:l:a", -1));
        // Inserting x before B and y after B gives lengths 5 and 6, and an absent pivot returns -1
        // without changing the list.
        assertEquals(5, util.insert("t:l:a", LIST_POSITION.BEFORE, "B", "x"));
        assertEquals(6, util.insert("t:l:a", LIST_POSITION.AFTER, "B", "y"));
        assertEquals(-1, util.insert("t:l:a", LIST_POSITION.BEFORE, "none", "z"));
        assertEquals(Arrays.asList("a", "x", "B", "y", "a", "a"), util.find("t:l:a", 0, -1));
        // A negative count removes matches starting from the tail, so only the last a goes. A
        // count of 0 then removes both remaining a values, leaving x, B, y.
        assertEquals(1, util.rem("t:l:a", -1, "a"));
        assertEquals(Arrays.asList("a", "x", "B", "y", "a"), util.find("t:l:a", 0, -1));
        assertEquals(2, util.rem("t:l:a", 0, "a"));
        // Trimming to 1..5 keeps B, y, and reading 0..9 shows that range ends beyond the list are
        // clamped.
        assertTrue(util.trim("t:l:a", 1, 5));
        assertEquals(2, util.length("t:l:a"));
        assertEquals(Arrays.asList("B", "y"), util.find("t:l:a", 0, 9));
    }

    @Test
    public void serverErrorsGiveFailureValues() {
        util.rpush("t:l:a", "a");
        // An out-of-range index makes the server reply with an error, which set reports as null.
        assertNull(util.set("t:l:a", 5, "x"));
        new RedisStringUtil().set("t:l:b", "text");
        // Once t:l:b holds a string, list commands on it fail with a wrong-type error, which shows
        // up as -1 for counts and null for reads.
        assertEquals(-1, util.length("t:l:b"));
        assertEquals(-1, util.lpush("t:l:b", "x"));
        assertNull(util.find("t:l:b", 0, -1));
    }
}
