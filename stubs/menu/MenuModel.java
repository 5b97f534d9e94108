// Stand-in for AppCompat's menu builder: a menu that can be closed, and the root of its submenus.
package menu;

public class MenuModel {
    public boolean open = true;

    public MenuModel getRootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
        // AppCompat also tells the menu's presenters; this stub only clears the flag.
        open = false;
    }
}
