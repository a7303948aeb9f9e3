package dayselection;

/** Told the day number (1 for the first) of a day tapped in the day strip. */
public interface DayListener {
    void setDayOfMonth(int dayOfMonth);
}
