// Stand-in for the Xiaomi push SDK's Logger (com.xiaomi.mipush.sdk), which no registry serves.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

/** Holds the logger that MiPushClient writes to. */
public class Logger {

    static LoggerInterface logger;

    public static void setLogger(Context context, LoggerInterface loggerInterface) {
        logger = loggerInterface;
    }
}
