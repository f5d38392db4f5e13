/*
 * Factory that returns a fresh NoOpLogger from each create call, so all logging through it is
 * dropped.
 */
package com.amazon.p11.spy.logging;

/**
 * Creates a NoOpLogger.
 */
public final class NoOpLoggerFactory implements LoggerFactory {

    @Override
    public Logger create() {

        return new NoOpLogger();
    }
}
