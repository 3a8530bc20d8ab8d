/*
 * Checks that BytesResource hands back the same array rather than a copy, gives its length as the
 * size, and names byte[] as its class.
 */
package bytes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class BytesResourceTest {
    @Test
    public void handsBackItsBytesAndTheirLength() {
        byte[] data = {1, 2, 3};
        BytesResource resource = new BytesResource(data);
        assertSame(data, resource.get());
        assertEquals(3, resource.getSize());
        assertEquals(byte[].class, resource.getResourceClass());
    }
}
