// Plain stand-in for the old AdMob SDK, an ad service that is not rebuilt.
package com.google.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize();
}
