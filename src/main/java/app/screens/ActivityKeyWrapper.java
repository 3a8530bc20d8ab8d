package app.screens;

import com.pelrilix.sscenglish.pdf.activity.MainActivity.FalseSupplier;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/** Up-navigation listener backed by MainActivity's FalseSupplier lambda; it never handles up. */
public final class ActivityKeyWrapper implements AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {

    /**
     * The supplier argument is ignored; every instance wraps FalseSupplier.
     */
    public ActivityKeyWrapper(Function0 supplier) {
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal to any OnNavigateUpListener wrapper whose delegate is FalseSupplier, which keeps it
        // consistent with hashCode below.
        if ((obj instanceof AppBarConfiguration.OnNavigateUpListener) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(FalseSupplier.INSTANCE, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return FalseSupplier.INSTANCE;
    }

    @Override
    public final int hashCode() {
        return FalseSupplier.INSTANCE.hashCode();
    }

    @Override
    public final boolean onNavigateUp() {
        return false;
    }
}
