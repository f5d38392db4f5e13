/*
 * Fans each metric operation out to two events at once, a DCM event and a Minerva event, so
 * callers record one measurement into both backends. Each method forwards the same value to both,
 * DCM first. The getters hand back the wrapped events so each can be passed to its own recorder.
 */
package com.amazon.prism.android.service.metrics;

import com.amazon.prism.android.service.metrics.minerva.MinervaMetricEvent;

public class PrismMetricEvent {

  private DcmMetricEvent dcmMetricEvent;
  private MinervaMetricEvent minervaMetricEvent;

  public PrismMetricEvent(DcmMetricEvent dcmMetricEvent, MinervaMetricEvent minervaMetricEvent) {
    this.dcmMetricEvent = dcmMetricEvent;
    this.minervaMetricEvent = minervaMetricEvent;
  }

  public void startTimer() {
    dcmMetricEvent.startTimer();
    minervaMetricEvent.startTimer();
  }

  public void stopTimer() {
    dcmMetricEvent.stopTimer();
    minervaMetricEvent.stopTimer();
  }

  /**
   * Resetting maps to different calls: DCM removes its timer, while Minerva zeroes its start time
   * and accumulated duration.
   */
  public void removeTimer() {
    dcmMetricEvent.removeTimer();
    minervaMetricEvent.resetTimer();
  }

  public void addCounter(Long value) {
    dcmMetricEvent.addCounter(value);
    minervaMetricEvent.addCounter(value);
  }

  public void addCounter(String counterName, Long value) {
    dcmMetricEvent.addCounter(counterName, value);
    minervaMetricEvent.addLong(counterName, value);
  }

  public void addTimer(Long value) {
    dcmMetricEvent.addTimer(value);
    minervaMetricEvent.addDuration(value);
  }

  public void addString(String key, String value) {
    dcmMetricEvent.addString(key, value);
    minervaMetricEvent.addString(key, value);
  }

  public DcmMetricEvent getDcmMetricEvent() {
    return dcmMetricEvent;
  }

  public MinervaMetricEvent getMinervaMetricEvent() {
    return minervaMetricEvent;
  }
}
