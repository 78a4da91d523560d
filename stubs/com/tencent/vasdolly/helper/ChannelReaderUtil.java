// Stand-in for com.tencent.vasdolly.helper.ChannelReaderUtil (Tencent VasDolly, which no registry serves): reads the channel that packing wrote into the installed APK's signing block.
package com.tencent.vasdolly.helper;

import android.content.Context;

import java.io.File;

import unnamed.ApkChannelReader;

public final class ChannelReaderUtil {

    /** The id of the signing-block pair that holds the channel. */
    private static final int CHANNEL_BLOCK_ID = 0x881155ff;

    private ChannelReaderUtil() {
    }

    /** The packed channel, or null when the APK carries none (or can't be read). */
    public static String getChannel(Context context) {
        try {
            String path = context.getApplicationInfo().sourceDir;
            return path == null ? null : ApkChannelReader.readString(new File(path), CHANNEL_BLOCK_ID);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
