/*
 * Adds nothing to FragmentFactory, so fragments come from its default instantiation.
 */
package work;

import androidx.fragment.app.FragmentFactory;

public class WorkFragment extends FragmentFactory {
}
