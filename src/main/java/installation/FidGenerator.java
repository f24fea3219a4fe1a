package installation;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

/** Handles generating a FID. */
public class FidGenerator {
  // Header bits placed in the high nibble of the first byte.
  public static final byte FID_HEADER_BITS = Byte.parseByte("01110000", 2);

  // Keeps the low nibble of the first byte.
  public static final byte FID_VALUE_MASK = Byte.parseByte("00001111" , 2);

  /**
   * Generates a new FID.
   */
  public String generateFid() {
    // 1) Grab random bytes
    UUID uuid = UUID.randomUUID();
    // Of these 17 bytes, the 22 Base64 characters keep 132 bits. The spare byte's high nibble
    // survives, and it holds the bits the header overwrites in byte 0.
    ByteBuffer fidBuffer = ByteBuffer.wrap(new byte[17]); // 16 bytes for the UUID plus one spare byte.
    fidBuffer.putLong(uuid.getMostSignificantBits());
    fidBuffer.putLong(uuid.getLeastSignificantBits());
    byte[] fidBytes = fidBuffer.array();

    // 2) Copy fidBytes[0] into the spare byte fidBytes[16]
    fidBytes[16] = fidBytes[0];

    // 3) Clear the high nibble of fidBytes[0] & replace it with the header.
    fidBytes[0] = (byte) (FID_VALUE_MASK & fidBytes[0] | FID_HEADER_BITS);

    // 4) URL-safe Base64 encode without padding and keep the first 22 characters.
    String encodedFid = new String(
        Base64.encode(fidBytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING),
        Charset.defaultCharset());
    return encodedFid.substring(0, 22);
  }
}
