// Stand-in for AppCompat's menu presenter callback.
package menu;

public interface PresenterCallback {
    boolean onOpenSubMenu(MenuModel menu);

    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);
}
