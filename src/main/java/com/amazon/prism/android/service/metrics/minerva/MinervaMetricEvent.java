/*
 * A Minerva metric event that tags itself on construction with device type, marketplace, country
 * of residence and its event name, and that can time itself between startTimer and stopTimer.
 */
package com.amazon.prism.android.service.metrics.minerva;

import com.amazon.minerva.client.api.MetricEvent;
import com.amazon.minerva.client.api.Predefined;
import com.amazon.prism.profiling.TimeUtil;

public class MinervaMetricEvent extends MetricEvent {
  private Long startTime = 0L;
  private String eventName;
  private Long duration;

  public MinervaMetricEvent(MetricGroup metricGroup, String eventName) {
    super(metricGroup.getGroupId(), metricGroup.getSchemaId());
    this.eventName = eventName;
    addDefaultKeys();
    this.addString(MetricConstants.EVENT_NAME, eventName);
    this.duration = 0L;
  }

  public void addDefaultKeys() {
    this.addPredefined(Predefined.DEVICE_TYPE);
    this.addPredefined(Predefined.MARKETPLACE_ID);
    this.addPredefined(Predefined.COUNTRY_OF_RESIDENCE);
  }

  public void startTimer() {
    this.startTime = TimeUtil.INSTANCE.getCurrentTime();
  }

  public void stopTimer() {
    // Adds the elapsed time to the running total, so two timed spans of 30 and 20 ms leave
    // Duration at 50 until resetTimer zeroes it.
    duration += TimeUtil.INSTANCE.getElapsedTime(startTime);
    addDuration();
  }

  public void resetTimer() {
    startTime = 0L;
    duration = 0L;
  }

  /**
   * Writes the given value directly, bypassing the accumulated total.
   */
  public void addDuration(Long value) {
    this.addLong(MetricConstants.DURATION, value);
  }

  public String getEventName() {
    return eventName;
  }

  public void addCounter(Long value) {
    this.addLong(MetricConstants.COUNT, value);
  }

  private void addDuration() {
    this.addLong(MetricConstants.DURATION, duration);
  }
}
