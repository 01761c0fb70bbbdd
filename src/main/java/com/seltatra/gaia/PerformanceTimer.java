package com.seltatra.gaia;

import android.os.SystemClock;

/**
 * Measures a named run: each lap records the time since the previous lap (or the start), and the
 * summary lists the laps with the total.
 */
public class PerformanceTimer {

    private final String name;
    private final StringBuilder laps = new StringBuilder();
    private long startTime;
    private long lastTime;

    public PerformanceTimer(String name) {
        this.name = name;
    }

    public void start() {
        startTime = lastTime = SystemClock.elapsedRealtime();
    }

    public PerformanceTimer lap(String label) {
        long now = SystemClock.elapsedRealtime();
        laps.append(", ").append(label).append(": ").append(now - lastTime).append("ms");
        lastTime = now;
        return this;
    }

    public PerformanceTimer stop() {
        lastTime = SystemClock.elapsedRealtime();
        return this;
    }

    public String summary() {
        return name + laps + ", total: " + (lastTime - startTime) + "ms";
    }
}
