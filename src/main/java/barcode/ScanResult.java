package barcode;

/** A code read by {@link scanner.ScannerView}: its text. */
public class ScanResult {
    public final String text;

    public ScanResult(String text) {
        this.text = text;
    }
}
