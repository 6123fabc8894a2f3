/*
 * Stand-in for the maker's logging library (com.renlaria.ed.logger), which no registry serves.
 * Hands out a logger of the given name, backed by the java.util.logging logger of that name.
 */
package com.renlaria.ed.logger;

public class LoggerManager {

    public static EDLogger getLogger(String name) {
        return new EDLogger(name);
    }
}
