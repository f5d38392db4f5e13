/*
 * Lists failure categories whose names become ServiceError sub-code strings through the
 * enum-taking constructor, which calls name().
 */
package com.amazon.prism.android.service.cloudservices;

/**
 * Sub-codes that qualify a {@link ServiceError}.
 */
public enum SubErrorCodes {

    ERROR_PARSING,

    NULL_RESPONSE_BODY,

    REQUEST_PARSING,

    NETWORK_IO,

    NON_NETWORK,

    NETWORK_NOT_CONNECTED,

    UNKNOWN_EXCEPTION,

    NOT_AUTHORIZED,

    JOB_SCHEDULING,

    JOB_EXECUTION,

    REMOTE_CONFIG_SYNC,

    NOT_IMPLEMENTED
}
