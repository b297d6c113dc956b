// Stand-in for the ad SDK's AdView (no registry here serves it): a plain empty view that sits in
// the layout's ad slots, shows or hides like any view, and writes each call to the log. It makes no
// request and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private AdSize size;
	private String unitId;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize size) {
		this.size = size;
	}

	public void setAdUnitId(String unitId) {
		this.unitId = unitId;
	}

	public void loadAd(AdRequest request) {
		Log.d("AdView", "loadAd " + size + " " + unitId);
	}

	public void destroy() {
		Log.d("AdView", "destroy " + size + " " + unitId);
	}
}
