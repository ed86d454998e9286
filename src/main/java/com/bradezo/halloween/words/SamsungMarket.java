package com.bradezo.halloween.words;

import android.content.Context;
import android.net.Uri;

import org.codechimp.apprater.Market;

/**
 * The app rater's market for Samsung's store: the app's page there.
 */
public class SamsungMarket extends Market {

	@Override
	public Uri getMarketURI(Context context) {
		return Uri.parse("samsungapps://ProductDetail/" + context.getPackageName());
	}
}
