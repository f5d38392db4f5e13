// Stand-in for the device's metrics client (DCM): a thread-safe metric event keeping its counters, timers, strings and data points.
package com.amazon.client.metrics;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConcurrentMetricEvent implements MetricEvent {
    /** Timer name used by the no-argument timer methods. */
    private static final String TIMER = "Timer";

    private final String program;
    private final String source;
    private final Map<String, Double> counters = new HashMap<>();
    private final Map<String, Double> timers = new HashMap<>();
    private final Map<String, Long> timerStarts = new HashMap<>();
    private final Map<String, String> strings = new HashMap<>();
    private final List<DataPoint> dataPoints = new ArrayList<>();

    public ConcurrentMetricEvent(String program, String source) {
        this.program = program;
        this.source = source;
    }

    public ConcurrentMetricEvent(String program, String source, MetricEventType type,
                                 boolean concurrent) {
        this(program, source);
    }

    public String getProgram() {
        return program;
    }

    public String getSource() {
        return source;
    }

    @Override
    public synchronized void addCounter(String name, double value) {
        counters.merge(name, value, Double::sum);
    }

    public synchronized void addTimer(String name, double value) {
        timers.merge(name, value, Double::sum);
    }

    public synchronized void addString(String name, String value) {
        strings.put(name, value);
    }

    @Override
    public synchronized void addDataPoint(DataPoint dataPoint) throws MetricsException {
        dataPoints.add(dataPoint);
    }

    public void startTimer() {
        startTimer(TIMER);
    }

    public void stopTimer() {
        stopTimer(TIMER);
    }

    public void removeTimer() {
        removeTimer(TIMER);
    }

    public synchronized void startTimer(String name) {
        timerStarts.put(name, SystemClock.elapsedRealtime());
    }

    /** Adds the milliseconds since startTimer; a timer that was not started is left alone. */
    public synchronized void stopTimer(String name) {
        Long start = timerStarts.remove(name);
        if (start != null) {
            addTimer(name, SystemClock.elapsedRealtime() - start);
        }
    }

    public synchronized void removeTimer(String name) {
        timerStarts.remove(name);
        timers.remove(name);
    }

    @Override
    public synchronized String toString() {
        return program + "." + source + " counters=" + counters + " timers=" + timers
                + " strings=" + strings + " dataPoints=" + dataPoints;
    }
}
