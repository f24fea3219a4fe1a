/*
 * Routes single-byte writes through a one-element buffer into write(byte[], int, int). Subclasses
 * must override that method, because OutputStream's default version calls back into write(int).
 */
package app.io;

import java.io.IOException;
import java.io.OutputStream;

public abstract class SingleByteOutputStream extends OutputStream {

    public final byte[] oneByte = new byte[1];

    @Override
    public void write(int theByte) throws IOException {
        // Keeps only the low eight bits; for example, 0x1FF is stored as the byte 0xFF.
        oneByte[0] = (byte)(theByte & 0xFF);
        write(oneByte, 0, 1);
    }
}
