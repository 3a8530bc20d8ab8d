/*
 * Pairs a context with a source; zza_2 casts them to Context and cu0 and builds a zn2 from the
 * context and the source's own zza_2 result.
 */
package context;

import android.content.Context;

import j5.cu0;
import j5.hh2;
import j5.kr0;
import j5.va1;
import j5.xq0;
import j5.zn2;

public final class ContextProvider implements q4.b_2, va1, xq0 {

    public final Object context;
    public final Object source;

    @Override
    public final void g(Object obj) {
        hh2 item = (hh2) obj;
    }

    @Override
    public final kr0 zza_2() {
        return new zn2((Context) this.context, ((cu0) this.source).zza_2());
    }

    public ContextProvider(Object context, Object source) {
        this.context = context;
        this.source = source;
    }

    /**
     * Stores the application context, not the one passed in, with a new cu0.
     */
    public ContextProvider(Context context) {
        cu0 source = new cu0();
        this.context = context.getApplicationContext();
        this.source = source;
    }
}
