// Replacement for the app-rater library's AmazonMarket (org.codechimp.apprater, not served by any registry here):
// the app's page in Amazon's store.
package org.codechimp.apprater;

import android.content.Context;
import android.net.Uri;

public class AmazonMarket extends Market {

    @Override
    public Uri getMarketURI(Context context) {
        return Uri.parse("amzn://apps/android?p=" + context.getPackageName());
    }
}
