// Stand-in for the Amplituda audio library (linc.com.amplituda): the outcome of one processing run.
package linc.com.amplituda;

import java.util.Collections;
import java.util.List;

public class AmplitudaProcessingOutput {
    public interface ErrorListener { void onError(Exception error); }

    private final List<Integer> amplitudes;
    private final Exception error;

    AmplitudaProcessingOutput(List<Integer> amplitudes, Exception error) {
        this.amplitudes = amplitudes;
        this.error = error;
    }

    /** The result; a failed run reports its error to the listener and gives no amplitudes. */
    public AmplitudaResult get(ErrorListener onError) {
        if (error != null && onError != null) onError.onError(error);
        return new AmplitudaResult(amplitudes == null ? Collections.<Integer>emptyList() : amplitudes);
    }
}
