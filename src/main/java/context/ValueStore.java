package context;

import java.util.HashMap;

@Deprecated
public final class ValueStore implements e4.f_2 {
   /**
    * A plain HashMap, not synchronised, shared through the public field.
    */
   public final HashMap<String, Object> values = new HashMap<>();

}
