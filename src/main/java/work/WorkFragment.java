package work;

import androidx.fragment.app.v_2;

/**
 * Adds no members; all behaviour comes from the class it extends.
 */
public class WorkFragment extends v_2 {
}
