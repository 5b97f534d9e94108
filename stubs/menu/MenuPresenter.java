// Stand-in for AppCompat's action menu presenter internals: the menu it presents and its callback.
package menu;

public class MenuPresenter {
    public MenuModel menu;
    public PresenterCallback callback;
}
