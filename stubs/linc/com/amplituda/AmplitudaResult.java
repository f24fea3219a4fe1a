// Stand-in for the Amplituda audio library (linc.com.amplituda): the amplitudes of one audio source.
package linc.com.amplituda;

import java.util.List;

public class AmplitudaResult {
    private final List<Integer> amplitudes;

    AmplitudaResult(List<Integer> amplitudes) {
        this.amplitudes = amplitudes;
    }

    public List<Integer> amplitudesAsList() {
        return amplitudes;
    }
}
