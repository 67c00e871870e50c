package f8;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Crashlytics controller. It keeps every log line (p_2) and every non-fatal
 * exception (q_2) handed to it, in order, for a run to read back. d is its worker.
 */
public class t_2 {
    public final f_2 d = new f_2();
    public final List<p_2> logs = Collections.synchronizedList(new ArrayList<>());
    public final List<q_2> exceptions = Collections.synchronizedList(new ArrayList<>());
}
