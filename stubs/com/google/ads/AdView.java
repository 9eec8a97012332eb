// Plain stand-in for the old AdMob SDK, an ad service that is not rebuilt: an empty banner view
// that requests and shows no ads.
package com.google.ads;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Activity pActivity, AdSize pAdSize, String pAdUnitId) {
		super(pActivity);
	}

	public AdView(Context pContext, AttributeSet pAttributeSet) {
		super(pContext, pAttributeSet);
	}

	public void loadAd(AdRequest pAdRequest) {
	}

	public void destroy() {
	}
}
