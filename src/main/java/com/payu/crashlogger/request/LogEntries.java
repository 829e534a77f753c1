/*
 * Holds a mutable raw list of log entries that starts empty.
 */
package com.payu.crashlogger.request;

import java.util.ArrayList;

public final class LogEntries {
    public ArrayList entries = new ArrayList<>();
}
