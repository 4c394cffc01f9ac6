/*
 * Kotlin continuation for AuctionPriceMacro.request. On resume it saves the result, flags the
 * label and calls request again with 0L, two nulls and itself. A suspension marker is passed
 * straight back, and any other outcome goes through m_2.a.
 */
package com.moloco.sdk.acm.http;

import java.io.Serializable;

import pd.m_2;

public final class AContinuation extends wd.c_2 {
	public AuctionPriceMacro fetcher;
	public Object result;
	public cc.w sink;
	public final AuctionPriceMacro owner;
	public int label;

	public AContinuation(AuctionPriceMacro owner, wd.c_2 completion)
	{
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// sign bit marks that this continuation is being resumed
		this.label |= Integer.MIN_VALUE;
		Serializable outcome = this.owner.request(0L, null, null, this);
		if (outcome == vd.a_2.COROUTINE_SUSPENDED) {
			return outcome;
		}
		return m_2.a(outcome);
	}
}
