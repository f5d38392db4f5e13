package com.amazon.p11.spy.logging;

/**
 * Creates the Logger that Logg uses.
 */
public interface LoggerFactory {

    Logger create();
}
