package bytes;

import i2.v_2;

import java.util.Objects;

/**
 * Holds the given array by reference; the reported size is its length in bytes.
 */
public class BytesResource implements v_2<byte[]> {
    public final byte[] data;

    public BytesResource(byte[] data) {
        Objects.requireNonNull(data, "Argument must not be null");
        this.data = data;
    }

    @Override
    public Object get() {
        return data;
    }

    @Override
    public int a() {
        return data.length;
    }

    @Override
    public Class<byte[]> b() {
        return byte[].class;
    }

    /**
     * Nothing to release; the array is left to garbage collection.
     */
    @Override
    public void c() {

    }
}
