// Not a stand-in: zbar (served, me.dm7.barcodescanner:zbar) keeps Symbol's link to the next symbol of a
// result and its native-handle constructor package-private; this class in zbar's package hands them to
// app.barcode.SymbolIterator, which walks that chain.
package net.sourceforge.zbar;

public final class SymbolChain {

    private SymbolChain() {
    }

    /** Native handle of the symbol after this one; 0 at the end of the chain. */
    public static long next(Symbol symbol) {
        return symbol.next();
    }

    /** The symbol held by a native handle. */
    public static Symbol symbol(long peer) {
        return new Symbol(peer);
    }
}
