/*
 * Holds a raw list named batch, which stays null until assigned.
 */
package com.payu.crashlogger.request;

import java.util.ArrayList;

public final class LogQueue {
    public ArrayList batch;

}
