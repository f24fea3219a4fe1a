/*
 * Walks a chain of zbar symbols, starting from a given symbol and following each symbol's native
 * link to the next until that link is zero. The public field is the cursor, and it moves forward
 * on each call to next.
 */
package app.barcode;

import java.util.Iterator;
import java.util.NoSuchElementException;

import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolChain;

public class SymbolIterator implements Iterator<Symbol> {
    public SymbolIterator(Symbol symbol) {
        this.symbol = symbol;
    }

    @Override
    public boolean hasNext() {
        return symbol != null;
    }

    @Override
    public Symbol next() {
        if (symbol == null)
            throw new NoSuchElementException("access past end of SymbolIterator");
        Symbol next = symbol;
        // SymbolChain.next yields a native handle where zero marks the end, so the cursor becomes
        // null and hasNext turns false.
        long ns = SymbolChain.next(symbol);
        symbol = (ns != 0) ? SymbolChain.symbol(ns) : null;
        return next;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("SymbolIterator is immutable");
    }

    public Symbol symbol;
}
