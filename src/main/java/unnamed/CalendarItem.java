/*
 * Holds one calendar list entry (date, day and month text, type and state) plus class-wide type
 * codes shared by every instance.
 */
package unnamed;

import java.util.Date;

public class CalendarItem {
    public static int TYPE_HEADER = 1;
    public static int TYPE_ITEM = 2;
    public static int TYPE_FOOTER = 3;
    /**
     * These static fields are mutable, so setMonthItemType and setDayItemType change the values
     * every caller sees at once.
     */
    public static int monthItemType = 2;
    public static int dayItemType = 1;
    public static int DEFAULT_STATE = 4;

    public static int getMonthItemType() {
        return monthItemType;
    }

    public static void setMonthItemType(int item_type_month) {
        monthItemType = item_type_month;
    }

    public static void setDayItemType(int item_type_day) {
        dayItemType = item_type_day;
    }

    public static int getDayItemType() {
        return dayItemType;
    }

    public Date date;
    /**
     * Defaults to 1, which matches dayItemType's initial value and TYPE_HEADER.
     */
    public int itemType = 1;
    /**
     * DEFAULT_STATE is read as each instance is created, so reassigning it later affects only
     * items made afterwards; by default every item starts in state 4.
     */
    public int itemState = DEFAULT_STATE;
    public String monthStr;
    public String day;

    public Date getDate() {
        return date;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMonthStr(String monthStr) {
        this.monthStr = monthStr;
    }

    public void setItemState(int itemState) {
        this.itemState = itemState;
    }

    public int getItemState() {
        return itemState;
    }

    public String getMonthStr() {
        return monthStr;
    }

    public String getDay() {
        return day;
    }

    public int getItemType() {
        return itemType;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
