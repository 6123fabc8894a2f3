/*
 * Stand-in for the maker's logging library (com.renlaria.ed.logger), which no registry serves.
 * It holds only the members the library calls and logs through java.util.logging.
 */
package com.renlaria.ed.logger;

import java.util.logging.Level;
import java.util.logging.Logger;

public class EDLogger {

    private final Logger logger;

    EDLogger(String name) {
        this.logger = Logger.getLogger(name);
    }

    public void info(String message) {
        logger.info(message);
    }

    public void error(String message, Throwable t) {
        logger.log(Level.SEVERE, message, t);
    }
}
