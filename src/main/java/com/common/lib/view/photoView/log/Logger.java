/*
 * Logging contract with a pair of methods for each level from verbose to error; each takes a tag
 * and a message, the second also a Throwable, and each returns an int.
 */
package com.common.lib.view.photoView.log;

/**
 * Class responsible for all of library's logging.
 */
public interface Logger {

    int v(String tag, String msg);

    int v(String tag, String msg, Throwable tr);

    int d(String tag, String msg);

    int d(String tag, String msg, Throwable tr);

    int i(String tag, String msg);

    int i(String tag, String msg, Throwable tr);

    int w(String tag, String msg);

    int w(String tag, String msg, Throwable tr);

    int e(String tag, String msg);

    int e(String tag, String msg, Throwable tr);

}
