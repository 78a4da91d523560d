// Stand-in for the Xiaomi push SDK's LoggerInterface (com.xiaomi.channel.commonutils.logger), which no registry serves.
package com.xiaomi.channel.commonutils.logger;

/** Receives the push SDK's log lines. */
public interface LoggerInterface {

    void setTag(String tag);

    void log(String content, Throwable t);

    void log(String content);
}
