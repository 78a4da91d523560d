// Stand-in for the Getui push SDK's IUserLoggerInterface (com.igexin.sdk), which no registry serves.
package com.igexin.sdk;

/** Receives the push SDK's debug log lines. */
public interface IUserLoggerInterface {

    void log(String s);
}
