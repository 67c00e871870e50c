package schedule4;

/**
 * Abstract holder for a schedule screen's text; subclasses supply each string.
 */
public abstract class ScheduleLabels {

    public abstract String title();

    public abstract String subtitle();

    public abstract String description();
}
