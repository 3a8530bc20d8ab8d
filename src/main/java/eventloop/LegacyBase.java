package eventloop;

/**
 * Base class of app.base.AbstractBase.
 */
public abstract class LegacyBase {
}
