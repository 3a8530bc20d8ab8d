package app.screens;

import com.pelrilix.sscenglish.pdf.activity.MainActivity.FalseSupplier;

import display.DisplayGate;
import functions.AnyFunction;
import runtime.Checks;
import runtime.FunctionWrapper;
import suppliers.ValueSupplier;

/** Condition backed by MainActivity's FalseSupplier lambda; it is never met. */
public final class ActivityKeyWrapper implements DisplayGate.Condition, FunctionWrapper {

    /**
     * The supplier argument is ignored; every instance wraps FalseSupplier.
     */
    public ActivityKeyWrapper(ValueSupplier supplier) {
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal to any Condition wrapper whose delegate is FalseSupplier, which keeps it
        // consistent with hashCode below.
        if ((obj instanceof DisplayGate.Condition) && (obj instanceof FunctionWrapper)) {
            return Checks.areEqual(FalseSupplier.INSTANCE, ((FunctionWrapper) obj).getDelegate());
        }
        return false;
    }

    @Override
    public final AnyFunction<?> getDelegate() {
        return FalseSupplier.INSTANCE;
    }

    @Override
    public final int hashCode() {
        return FalseSupplier.INSTANCE.hashCode();
    }

    @Override
    public final boolean isMet() {
        return false;
    }
}
