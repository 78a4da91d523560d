// Stand-in for the vivo push SDK's VivoPushException (com.vivo.push.util), which no registry serves.
package com.vivo.push.util;

/** Thrown when the vivo push service can't be started. */
public class VivoPushException extends Exception {

    public VivoPushException(String message) {
        super(message);
    }
}
