package com.torrerix.component.data;

/** A picked time of day: hour, minute and second, each as two digits. */
public final class HMSTime {
    private final int hour;
    private final int minute;
    private final int second;

    public HMSTime(int hour, int minute, int second) {
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    public String getHour() {
        return twoDigits(hour);
    }

    public String getMinute() {
        return twoDigits(minute);
    }

    public String getSecond() {
        return twoDigits(second);
    }

    public String hour() {
        return getHour();
    }

    public String minute() {
        return getMinute();
    }

    public String second() {
        return getSecond();
    }

    private static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
