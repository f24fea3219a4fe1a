/*
 * Maps a task to a color resource id based on its status string and stop time. The status is
 * matched first by hash code and then by equals against a decoded string, and a case returns its
 * fixed color only when both match. One status chooses red or blue depending on whether a set stop
 * time has passed. Any status that matches no case falls through to the same overdue check and
 * yields red or accent.
 */
package app.taskcolor;

import com.quadatro.core.data.model.Task;
import com.quadatro.orgovik.AppUtils;
import com.quadatro.orgovik.R;
import strings.StringDecoder;

import java.util.Date;

import kotlin.NoWhenBranchMatchedException;

public final class TaskColors {

    public static final int colorFor(final Task task) {
        StringDecoder.decode(-1730286385032143L);
        // getStatus must not return null, because hashCode is called on it next.
        final String taskStatus = task.getStatus();
        int state = 0;

        // A hash hit whose string differs breaks out to the fallback below, just as a miss does.
        switch (taskStatus.hashCode()) {
            case -1941992146:
                if (taskStatus.equals(StringDecoder.decode(-1730385169279951L))) return R.color.grey;
                break;
            case -1763301884:
                if (taskStatus.equals(StringDecoder.decode(-1730415234051023L))) return R.color.green;
                break;
            case -604548089:
                if (!taskStatus.equals(StringDecoder.decode(-1730316449803215L))) break;

                state = 0;
                long stopTime = task.getStopTime();
                // A set stop time that is already past marks the task as overdue.
                if (stopTime != 0L
                        && AppUtils.compareWithNow(new Date(stopTime)) < 0) {
                    state = 1;
                }

                if (state == 1) return R.color.red;
                if (state == 0) return R.color.blue;

                // Not reachable, because state only ever holds 0 or 1.
                throw new NoWhenBranchMatchedException();
            case 77184:
                if (taskStatus.equals(StringDecoder.decode(-1730367989410767L))) return R.color.green;
                break;
            case 174130302:
                if (taskStatus.equals(StringDecoder.decode(-1730591327710159L))) return R.color.orange;
                break;
            case 441297912:
                if (taskStatus.equals(StringDecoder.decode(-1730475363593167L))) return R.color.grey;
                break;
            case 591125381:
                if (taskStatus.equals(StringDecoder.decode(-1730552673004495L))) return R.color.grey;
                break;
            case 659453081:
                if (taskStatus.equals(StringDecoder.decode(-1730514018298831L))) return R.color.grey;
                break;
            case 1990776172:
                if (taskStatus.equals(StringDecoder.decode(-1730445298822095L))) return R.color.grey;
                break;
        }

        int next = 0;
        long stopTime = task.getStopTime();
        // A stop time of 0 is never treated as overdue. For example, a past stop time sets next to
        // 1 and gives red, while 0 keeps next at 0 and gives accent.
        if (stopTime != 0L
                && AppUtils.compareWithNow(new Date(stopTime)) < 0) {
            next = 1;
        }

        if (next == 1) return R.color.red;
        if (next == 0) return R.color.accent;

        throw new NoWhenBranchMatchedException();
    }

    public static final int defaultState = 0;

    static {
        // The decoded values are discarded; these calls run once, when the class loads.
        StringDecoder.decode(-1730629982415823L);
        StringDecoder.decode(-1730668637121487L);
        StringDecoder.decode(-1730733061630927L);
    }
}
