package com.amazon.prism.android.service;

import com.amazon.prism.cloud.CloudStandIn;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app in its host, Robolectric, with the cloud stand-in on this machine, and
 * answers each command line read from standard input with one result line (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class HostDriver {

    public static void main(final String[] args) {
        System.exit(JUnitCore.runClasses(HostDriver.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        final CloudStandIn cloud = CloudStandIn.start();
        try {
            final Host host = new Host(cloud);
            final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            System.out.println("ready");
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                if (!line.trim().isEmpty()) {
                    String result;
                    try {
                        result = host.execute(line);
                    } catch (final Exception e) {
                        result = "failed " + e;
                    }
                    System.out.println(result);
                }
            }
        } finally {
            cloud.stop();
        }
    }
}
