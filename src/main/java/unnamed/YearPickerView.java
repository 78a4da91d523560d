/*
 * Contract for a year picker: start and end years bound the range, set one at a time or together,
 * plus a selected year and the current year.
 */
package unnamed;

/**
 * Implementations hold the range and the selection; nothing here says how a selected year outside
 * the range is handled.
 */
public interface YearPickerView {

    /** Sets start year of the year picker calendar */
    public void setYearStart(int yearStart);

    /** Sets end year of the calendar */
    public void setYearEnd(int yearEnd);

    /** returns start year of the picker */
    public int getYearStart();

    /** returns end year of the picker */
    public int getYearEnd();

    /**
     * set the range of the years
     */
    public void setYearRange(int YearStart, int YearEnd);

    /** returns the current year */
    public int getCurrentYear();

    /**
     * sets the selected year on the calendar
     * @param year Sets the selected year
     */
    public void setSelectedYear(int year);

    /**
     * Returns the selected year
     * @return selected year
     */
    public int getSelectedYear();

}
