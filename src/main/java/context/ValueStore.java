/*
 * Deprecated NetworkExtras that carry a mutable string-keyed map of arbitrary values.
 */
package context;

import com.google.android.gms.ads.mediation.NetworkExtras;

import java.util.HashMap;

@Deprecated
public final class ValueStore implements NetworkExtras {
   public final HashMap<String, Object> values = new HashMap<>();

}
