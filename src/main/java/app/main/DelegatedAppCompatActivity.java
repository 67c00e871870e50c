/*
 * Base activity that returns a d0_2 built around the superclass delegate from p. That object is
 * created lazily through m_2 on the first call of p and reused afterwards. It answers r by running
 * onBackPressed and returning true.
 */
package app.main;

import viewinflater.d0_2;
import viewinflater.d_2;
import androidx.appcompat.app.AppCompatDelegate;

import kotlin.jvm.functions.Function0;

import zl.m_2;
import kotlin.jvm.internal.Intrinsics;

public abstract class DelegatedAppCompatActivity extends d_2
{
	public final m_2 lazyDelegate;

	public DelegatedAppCompatActivity()
	{
		this(0);
	}

	public DelegatedAppCompatActivity(int i)
	{
		super(0);
		this.lazyDelegate=new m_2<>((Function0)(new Function0()
		{
			@Override
			public final Object invoke()
			{
				DelegatedAppCompatActivity $this = DelegatedAppCompatActivity.this;
				// This calls super.p() explicitly, because this.p() would read the same lazy value
				// that is still being built.
				AppCompatDelegate delegate = DelegatedAppCompatActivity.super.p();
				Intrinsics.checkNotNullExpressionValue(delegate, "access$getDelegate$s-847601390(...)");
				return new d0_2(delegate, $this);
			}
		}));
	}

	@Override
	public final AppCompatDelegate p()
	{
		return (AppCompatDelegate) this.lazyDelegate.getValue();
	}

	@Override
	public final boolean r()
	{
		this.onBackPressed();
		return true;
	}
}
