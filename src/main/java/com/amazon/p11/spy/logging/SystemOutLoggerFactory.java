/*
 * Creates a new SystemOutLogger each time create is called.
 */
package com.amazon.p11.spy.logging;

/**
 * Creates a SystemOutLogger.
 */
public final class SystemOutLoggerFactory implements LoggerFactory {

    @Override
    public Logger create() {

        return new SystemOutLogger();
    }
}
