/*
 * Factory that returns a new AndroidLogger from each create call.
 */
package com.amazon.p11.spy.logging;

/**
 * Creates a AndroidLogger.
 */
public final class AndroidLoggerFactory implements LoggerFactory {

    @Override
    public Logger create() {

        return new AndroidLogger();
    }
}
