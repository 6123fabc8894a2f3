/*
 * Reads Redis connection and pool settings by name, so each loader returns the raw value of one
 * property. The properties file is read once, when the class is first loaded, but JVM system
 * properties are looked up again on every call. A system property set at run time therefore
 * overrides the file from the next call on, which the tests use to change the port or run mode.
 * The numeric and boolean loaders parse the string they get back.
 */
package com.renlaria.redis.constant;

import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;

/**
 * Redis配置，读取classpath下的redis.properties。
 * 同名的JVM系统属性(-Dredis.host=...)优先于文件中的值。
 */
public class RedisConfig {

    /**
     * Shared by all loaders and filled only in the static block, so it stays empty if the resource
     * is missing or fails to load.
     */
    private static final Properties props = new Properties();

    static {
        // When redis.properties is not on the classpath, in is null and nothing is loaded, so each
        // setting then comes only from system properties or is null.
        try (InputStream in = RedisConfig.class.getClassLoader().getResourceAsStream("redis.properties")) {
            if (in != null) {
                props.load(in);
            }
        } catch (Exception e) {
            // A load failure is printed and swallowed, so class initialisation still completes
            // with whatever was read.
            e.printStackTrace();
        }
    }

    private static String load(String name) {
        // System.getProperty returns its second argument only when no system property of that name
        // exists, so -Dname=value beats the file.
        return System.getProperty(name, props.getProperty(name));
    }

    /**
     * Integer.parseInt throws NumberFormatException on a missing (null) or non-numeric value, so
     * an unset integer setting fails here rather than falling back to a default.
     */
    private static int loadInt(String name) {
        return Integer.parseInt(load(name));
    }

    private static long loadLong(String name) {
        return Long.parseLong(load(name));
    }

    /** 缓存区域码 */
    public static String loadCashName() {
        return load("redis.cacheAreaName");
    }

    /** 运行模式：ALONE(单点)或CLUSTER(哨兵) */
    public static String loadRunModel() {
        return load("redis.runModel");
    }

    public static String loadHost() {
        return load("redis.host");
    }

    public static int loadPort() {
        return loadInt("redis.port");
    }

    /** 哨兵IP，逗号分隔 */
    public static String loadHosts() {
        return load("redis.sentinel.hosts");
    }

    /** 哨兵端口，逗号分隔，与哨兵IP一一对应 */
    public static String loadPorts() {
        return load("redis.sentinel.ports");
    }

    public static String loadMasterName() {
        return load("redis.sentinel.masterName");
    }

    /** 未设置密码时为null：Jedis对任何非null密码都会发送AUTH */
    public static String loadPassword() {
        // defaultIfEmpty maps both null and "" to null, so a blank password line in the file
        // counts as no password.
        return StringUtils.defaultIfEmpty(load("redis.password"), null);
    }

    public static int loadTimeOut() {
        return loadInt("redis.timeout");
    }

    public static int loadDataBase() {
        return loadInt("redis.database");
    }

    public static boolean loadBlockWhenExhausted() {
        // Boolean.parseBoolean gives false for null or any text other than "true" in any letter
        // case, so an unset value means false.
        return Boolean.parseBoolean(load("redis.pool.blockWhenExhausted"));
    }

    public static int loadMaxIdle() {
        return loadInt("redis.pool.maxIdle");
    }

    public static int loadMinIdle() {
        return loadInt("redis.pool.minIdle");
    }

    public static int loadMaxTotal() {
        return loadInt("redis.pool.maxTotal");
    }

    public static int loadNumTestsPerEvictionRun() {
        return loadInt("redis.pool.numTestsPerEvictionRun");
    }

    public static long loadMaxWait() {
        return loadLong("redis.pool.maxWaitMillis");
    }

    public static long loadMinEvictableIdleTimeMillis() {
        return loadLong("redis.pool.minEvictableIdleTimeMillis");
    }

    public static long loadSoftMinEvictableIdleTimeMillis() {
        return loadLong("redis.pool.softMinEvictableIdleTimeMillis");
    }

    public static long loadTimeBetweenEvictionRunsMillis() {
        return loadLong("redis.pool.timeBetweenEvictionRunsMillis");
    }
}
