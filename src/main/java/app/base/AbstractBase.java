package app.base;

import eventloop.LegacyBase;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AbstractBase extends LegacyBase
{
	/**
	 * The argument is not used; it only selects this constructor.
	 */
	public AbstractBase(final DefaultConstructorMarker marker)
	{
	}
	
	/**
	 * Default constructor.
	 */
	public AbstractBase()
	{
		// Both constructors run LegacyBase's no-argument constructor.
		super();
	}
}
