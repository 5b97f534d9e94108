// Stand-in for AppCompat's action menu presenter internals: the menu it presents and its callback.
package androidx.appcompat.widget;

import menu.MenuModel;
import menu.PresenterCallback;

public class m_2 {
    public MenuModel v;
    public PresenterCallback x;
}
