// Replacement for the app-rater library's Market (org.codechimp.apprater, not served by any registry here):
// the store whose page the Rate button opens.
package org.codechimp.apprater;

import android.content.Context;
import android.net.Uri;

public abstract class Market {

    public abstract Uri getMarketURI(Context context);
}
