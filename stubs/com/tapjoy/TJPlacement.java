// Tapjoy stand-in: a placement whose content is ready at once, shown as Tapjoy's TJAdUnitActivity.
package com.tapjoy;

import android.content.Context;
import android.content.Intent;

public class TJPlacement {
	private final Context mContext;
	private final TJPlacementListener mListener;

	public TJPlacement(Context pContext, String pPlacementName, TJPlacementListener pListener) {
		mContext = pContext;
		mListener = pListener;
	}

	public void requestContent() { mListener.onContentReady(this); }

	public void showContent() {
		mContext.startActivity(new Intent().setClassName(mContext, "com.tapjoy.TJAdUnitActivity"));
	}
}
