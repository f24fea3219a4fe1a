package com.test.viewtracker.internal.jni

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import strings.StringDecoder

/**
 * Decrypts what the config server sends: AES/CBC/PKCS5, the first 16 bytes of the payload are the IV.
 */
object Core {
    private val key: ByteArray
        get() = StringDecoder.decode(-985161098783695L).toByteArray().copyOf(16)

    @JvmStatic
    fun decryptCBC(payload: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(payload, 0, 16))
        return cipher.doFinal(payload, 16, payload.size - 16)
    }
}
