/*
 * Supplies a StringResolver on demand as a no-argument function. Each invoke calls c on the stored
 * type with the StringResolver class, the stored qualifier and a fresh copy of the argument array,
 * then passes the answer through t7.a_2.B.
 */
package app.links;

import java.util.Arrays;

import app.localization.StringResolver;

import dl.c_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

public final class InjectedLazyProvider extends Lambda implements Function0
{
	public final c_2 type;
	public final Object qualifier;
	public final Object[] args;

	public InjectedLazyProvider(zk.a_2 cs, Unit d, Object[] p)
	{
		super(0);
		this.qualifier=d;
		this.args=p;
		this.type=cs;
	}

	@Override
	public final Object invoke()
	{
		return t7.a_2.B(this.type.c(Reflection.getOrCreateKotlinClass(StringResolver.class), this.qualifier, new bl.a_2(Arrays.copyOf(this.args, this.args.length))));
	}
}
