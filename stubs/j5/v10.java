// Stand-in for Google Mobile Ads' internal mediation adapter creator (SDK not available).
package j5;

public class v10 {
}
