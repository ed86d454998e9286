// Stand-in for the ad service's request (com.google.android.gms.ads), not the real SDK: no targeting is sent anywhere.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public Builder tagForChildDirectedTreatment(boolean tag) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
