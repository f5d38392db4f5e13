/*
 * Shared string keys and values for Minerva metric fields, plus the region the Minerva client is
 * built for. The recorder writes these keys when it adds count, result, error and duration fields.
 */
package com.amazon.prism.android.service.metrics.minerva;

public class MetricConstants {
  public static final String REGION_NA = "us-east-1";
  public static final String RESULT = "Result";
  public static final String ACTION = "Action";
  public static final String FAILURE = "Failure";
  public static final String SUCCESS = "Success";
  public static final String ERROR_CODE = "ErrorCode";
  public static final String SUB_ERROR_CODE = "SubErrorCode";
  public static final String COUNT = "Count";
  public static final String SERVICE_VERSION = "PrismServiceVersion";
  public static final String EVENT_NAME = "EventName";
  public static final String IS_NETWORK_EVENT = "IsNetworkEvent";
  public static final String DURATION = "Duration";
  public static final String PRISM_EVENT_TYPE = "PrismEventType";
  public static final String PCA_PROGRAM_NAME = "PCAProgramName";
  public static final String MEMORY_LEVEL = "MemoryLevel";
  public static final String CACHE_STATE = "CacheState";

  /**
   * Throwing here blocks instantiation even through reflection, since the class only holds
   * constants.
   */
  private MetricConstants() {
    throw new RuntimeException("No instances!");
  }
}
