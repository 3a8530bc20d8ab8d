// Stand-in for the helper that tells whether a navigation destination or one of its parents is
// among the given ids (NavigationUI.matchDestinations; merged into Google Mobile Ads' internal
// package in the first commit).
package j5;

import androidx.navigation.NavDestination;

import java.util.Set;

public class dm {
    public static boolean c(NavDestination destination, Set<Integer> destinationIds) {
        NavDestination current = destination;
        do {
            if (destinationIds.contains(current.getId())) {
                return true;
            }
            current = current.getParent();
        } while (current != null);
        return false;
    }
}
