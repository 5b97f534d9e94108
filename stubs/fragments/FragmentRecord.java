// Stand-in for the fragment library's fragment state (only printed).
package fragments;

public class FragmentRecord {
}
