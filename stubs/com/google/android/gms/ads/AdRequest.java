// Stand-in for the ad SDK's ad request and its builder: they carry nothing. The builder's a.n is
// an option that callers set and the stand-in ignores.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public final Data a = new Data();

        public static class Data {
            public int n;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
