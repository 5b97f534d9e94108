// Stand-in for an AppCompat-internal widget interface that Dispatcher declares; it calls none of
// its methods (it is not Toolbar.OnMenuItemClickListener: Dispatcher has no onMenuItemClick).
package menu;

public interface WidgetListener {
}
