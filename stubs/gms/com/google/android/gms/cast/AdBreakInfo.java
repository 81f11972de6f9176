// Stand-in for Google Play services' com.google.android.gms.cast.AdBreakInfo: only named by
// RemoteMediaClient.AdBreakProvider, so it has no members.
package com.google.android.gms.cast;

public final class AdBreakInfo {
}
