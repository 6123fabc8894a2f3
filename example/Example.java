import com.renlaria.redis.tools.list.RedisListUtil;
import com.renlaria.redis.tools.string.RedisStringUtil;
import com.renlaria.redis.utils.RedisResourceInit;

/** Stores a string and a list in the local Redis, reads them back and prints them. */
public class Example {

    public static void main(String[] args) {
        RedisStringUtil strings = new RedisStringUtil();
        RedisListUtil lists = new RedisListUtil();
        // getKeyName prefixes the cache area name, which is loaded from the settings here
        strings.getCacheAreaName();
        String greeting = RedisResourceInit.getKeyName("example:greeting");
        String queue = RedisResourceInit.getKeyName("example:queue");

        strings.set(greeting, "hello from redis-utils", 60);
        strings.delete(queue);
        lists.rpush(queue, "first", "second", "third");

        System.out.println(greeting + " = " + strings.get(greeting));
        System.out.println(queue + " = " + lists.find(queue, 0, -1));
    }
}
