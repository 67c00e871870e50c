package schedule4;

/**
 * Abstract holder for a schedule screen's text; subclasses supply each string.
 */
public abstract class ScheduleLabels {

    public abstract String title();

    public abstract String subtitle();

    public abstract String description();

    /** The image shown above the texts. */
    public abstract String tag();

    public abstract String message();

    /** The message as HTML. */
    public abstract String messageHtml();
}
