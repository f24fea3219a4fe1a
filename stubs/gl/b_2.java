// Stand-in for the android-audio-mixer library's audio input (its short name as the app calls it): a file to mix.
package gl;

public class b_2 {
    public final String path;

    public b_2(String path) {
        this.path = path;
    }
}
