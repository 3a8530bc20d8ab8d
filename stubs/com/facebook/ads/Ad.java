// Stand-in for Facebook Audience Network's Ad (SDK not available).
package com.facebook.ads;

public interface Ad {
}
