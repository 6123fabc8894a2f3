/*
 * Exercises RedisSortedSetUtil against a live Redis server, using raw keys cleared before each
 * test and a common four-member fixture. The tests cover score writes and increments, the ZADD
 * option flags, removal by rank, score and lex range, ordered reads in both directions, and
 * storing unions and intersections with sum, max and weights. Expected lists compare order, so
 * they rely on the returned sets keeping the server's order.
 */
package com.renlaria.redis.tools.sortedset;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

import com.renlaria.redis.tools.string.RedisStringUtil;

import redis.clients.jedis.Tuple;
import redis.clients.jedis.ZParams;
import redis.clients.jedis.params.sortedset.ZAddParams;

public class RedisSortedSetUtilTest {

    private final RedisSortedSetUtil util = new RedisSortedSetUtil();

    @Before
    public void clean() {
        new RedisStringUtil().deleteByKeysOfString(Arrays.asList("t:o:a", "t:o:b", "t:o:c", "t:o:d"));
    }

    /**
     * Copies a reply set into a list so assertEquals checks element order as well as content.
     */
    private static List<Object> list(Set<?> set) {
        return new ArrayList<Object>(set);
    }

    /** a=1, b=2, c=3, d=4 in t:o:a. */
    private void fill() {
        Map<String, Double> members = new LinkedHashMap<String, Double>();
        members.put("a", 1.0);
        members.put("b", 2.0);
        members.put("c", 3.0);
        // All three map entries are new, so 3 are counted; adding d separately counts 1.
        assertEquals(Long.valueOf(3), util.add("t:o:a", members));
        assertEquals(Long.valueOf(1), util.add("t:o:a", 4.0, "d"));
    }

    @Test
    public void writesAndReadsScores() {
        fill();
        // Re-adding d with a new score only updates it, so 0 is added and d becomes 5.
        // Incrementing by 2.5 then gives 7.5.
        assertEquals(Long.valueOf(0), util.add("t:o:a", 5.0, "d"));
        assertEquals(Double.valueOf(7.5), util.incrby("t:o:a", 2.5, "d"));
        // Incrementing a missing member starts from 0, so e is created with score 2.0.
        assertEquals(Double.valueOf(2.0), util.incrby("t:o:a", 2.0, "e"));
        assertEquals(Double.valueOf(3.0), util.score("t:o:a", "c"));
        assertNull(util.score("t:o:a", "none"));
        assertEquals(Long.valueOf(5), util.card("t:o:a"));
        // The bound (2 excludes 2, so among a1, b2, e2, c3, d7.5 only c and d count.
        assertEquals(Long.valueOf(2), util.count("t:o:a", "(2", "+inf"));
        // In ascending order a ranks 0; in descending order d, with the highest score 7.5, ranks
        // 0.
        assertEquals(Long.valueOf(0), util.rank("t:o:a", "a"));
        assertEquals(Long.valueOf(0), util.revRank("t:o:a", "d"));
        assertEquals(Long.valueOf(1), util.delete("t:o:a", "e", "none"));
        // After e is removed, rank -1 to -1 is the highest member, d. The score range -inf to (2
        // then removes a, and 3.0 to 3.0 removes c, leaving b.
        assertEquals(Long.valueOf(1), util.deleteByRange("t:o:a", -1, -1));
        assertEquals(Long.valueOf(1), util.deleteBySocre("t:o:a", "-inf", "(2"));
        assertEquals(Long.valueOf(1), util.deleteBySocre("t:o:a", 3.0, 3.0));
        assertEquals(Arrays.asList("b"), list(util.range("t:o:a", 0, -1)));
        Map<String, Double> same = new LinkedHashMap<String, Double>();
        same.put("x", 0.0);
        same.put("y", 0.0);
        same.put("z", 0.0);
        util.add("t:o:b", same);
        // All three members share score 0, so lex order applies: [x is inclusive and (z exclusive,
        // which removes x and y.
        assertEquals(Long.valueOf(2), util.deleteByLex("t:o:b", "[x", "(z"));
        // Lex bounds must start with [ or (; bare x and z make the server reply with an error,
        // reported as null.
        assertNull(util.deleteByLex("t:o:b", "x", "z"));
    }

    @Test
    public void addOptionsDecideWhatCounts() {
        fill();
        Map<String, Double> update = new LinkedHashMap<String, Double>();
        update.put("a", 10.0);
        update.put("new", 1.0);
        // With xx only existing members are updated, so a becomes 10, "new" is not added, and the
        // reply counts 0 added.
        assertEquals(Long.valueOf(0), util.add("t:o:a", update, ZAddParams.zAddParams().xx()));
        assertNull(util.score("t:o:a", "new"));
        assertEquals(Double.valueOf(10.0), util.score("t:o:a", "a"));
        // Adding ch makes the reply count changed members as well, so updating b returns 1.
        assertEquals(Long.valueOf(1), util.add("t:o:a", 20.0, "b", ZAddParams.zAddParams().xx().ch()));
        // nx never updates existing members, so c keeps score 3.0 and nothing is counted.
        assertEquals(Long.valueOf(0), util.add("t:o:a", 30.0, "c", ZAddParams.zAddParams().nx()));
        assertEquals(Double.valueOf(3.0), util.score("t:o:a", "c"));
    }

    @Test
    public void readsRangesAndStoresCombinations() {
        fill();
        // Ranks 1..2 in ascending order of a1, b2, c3, d4 are b and c.
        assertEquals(Arrays.asList("b", "c"), list(util.range("t:o:a", 1, 2)));
        assertEquals(Arrays.asList("b", "c", "d"), list(util.rangeBySocre("t:o:a", 2.0, 4.0)));
        // Prefixing the constant to 2 must make the lower bound exclusive, because b with score
        // exactly 2 is left out.
        assertEquals(Arrays.asList("c", "d"),
                list(util.rangeBySocre("t:o:a", RedisSortedSetUtil.SOCRE_OPEN_INTERVAL + 2, "+inf")));
        // Offset 2 and count 1 over all four members picks the third one, c.
        assertEquals(Arrays.asList("c"), list(util.rangeBySocre("t:o:a", "-inf", "+inf", 2, 1)));
        assertEquals(Arrays.asList(new Tuple("a", 1.0)), list(util.rangeBySocreWith("t:o:a", 0.0, 1.0)));
        assertEquals(Arrays.asList("d", "c"), list(util.revRange("t:o:a", 0, 1)));
        assertEquals(Arrays.asList(new Tuple("d", 4.0)), list(util.revRangeWithScore("t:o:a", 0, 0)));
        // Reverse score reads take the maximum first, so 3 down to 2 gives c, b, and swapping the
        // bounds matches nothing.
        assertEquals(Arrays.asList("c", "b"), list(util.revRangeByScore("t:o:a", "3", "2")));
        assertEquals(Arrays.asList(), list(util.revRangeByScore("t:o:a", "2", "3")));
        // From below 3 down to -inf in descending order, the first entry is b with score 2.
        assertEquals(Arrays.asList(new Tuple("b", 2.0)),
                list(util.revRangeByScoreWithScores("t:o:a", "(3", "-inf", 0, 1)));
        util.add("t:o:b", 5.0, "a");
        // The union of a1, b2, c3, d4 with a5 has 4 members. Scores are summed by default, so a
        // becomes 1 + 5 = 6.
        assertEquals(Long.valueOf(4), util.unionStore("t:o:c", "t:o:a", "t:o:b"));
        assertEquals(Double.valueOf(6.0), util.score("t:o:c", "a"));
        // Only a is in both sets, so the intersection stores 1 member, also with sum 6.
        assertEquals(Long.valueOf(1), util.interStore("t:o:d", "t:o:a", "t:o:b"));
        assertEquals(Double.valueOf(6.0), util.score("t:o:d", "a"));
        ZParams max = new ZParams().aggregate(ZParams.Aggregate.MAX);
        // With MAX aggregation a takes max(1, 5) = 5.
        assertEquals(Long.valueOf(4), util.unionStore("t:o:c", max, "t:o:a", "t:o:b"));
        assertEquals(Double.valueOf(5.0), util.score("t:o:c", "a"));
        // Weights 2 and 1 scale each source before summing: 1 × 2 + 5 × 1 = 7.
        assertEquals(Long.valueOf(1), util.interStore("t:o:d", new ZParams().weights(2, 1), "t:o:a", "t:o:b"));
        assertEquals(Double.valueOf(7.0), util.score("t:o:d", "a"));
    }
}
