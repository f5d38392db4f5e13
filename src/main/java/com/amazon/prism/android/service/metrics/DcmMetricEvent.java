/*
 * Extends ConcurrentMetricEvent so that timing also reports to Profiler. startTimer records the
 * current time in startTime. stopTimer and removeTimer log elapsed time under the key
 * program.source, and only once a start time exists. The single-argument addCounter and addTimer
 * fill in the name from MetricType.
 */
package com.amazon.prism.android.service.metrics;

import com.amazon.client.metrics.ConcurrentMetricEvent;
import com.amazon.client.metrics.MetricEventType;
import com.amazon.prism.profiling.Profiler;
import com.amazon.prism.profiling.TimeUtil;

/**
 * Wrapper around {@link ConcurrentMetricEvent}, that additionally interfaces with profiling.
 */
public class DcmMetricEvent extends ConcurrentMetricEvent {

    /**
     * Null until startTimer runs, and never cleared afterwards, so a second stop or remove logs
     * again from the same start.
     */
    Long startTime = null;

    public DcmMetricEvent(String program, String source) {
        super(program, source);
    }

    public DcmMetricEvent(String program, String source, MetricEventType metricEventType) {
        // This overload always passes true for the concurrent flag; use the four-argument form to
        // choose it.
        super(program, source, metricEventType, true);
    }

    public DcmMetricEvent(String program, String source, MetricEventType metricEventType, boolean concurrent) {
        super(program, source, metricEventType, concurrent);
    }

    /**
     * Starts the timing operation for a given metric. The associated counters can be incremented
     * for the given name.
     */
    @Override
    public void startTimer() {
        super.startTimer(MetricType.TIMER.toString());
        startProfiling();
    }

    private void startProfiling() {
        startTime = TimeUtil.INSTANCE.getCurrentTime();
    }

    @Override
    public void stopTimer() {
        super.stopTimer(MetricType.TIMER.toString());
        stopProfiling();
    }

    private void stopProfiling() {
        if(startTime!=null) {
            // For program PrismClient and source Foo, the elapsed time is logged under
            // PrismClient.Foo.
            Profiler.INSTANCE.logElapsedTime(getProgram()+"."+getSource(),startTime);
        }
    }

    @Override
    public void removeTimer() {
        super.removeTimer(MetricType.TIMER.toString());
        // Removing the timer still logs an elapsed time to the profiler, just as stopping does.
        stopProfiling();
    }

    public void addCounter(double value) {
        super.addCounter(MetricType.COUNTER.toString(),value);
    }

    public void addTimer(double value) {
        super.addTimer(MetricType.TIMER.toString(),value);
    }

}
