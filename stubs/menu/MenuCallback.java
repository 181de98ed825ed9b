// Stand-in for the app compat menu presenter's callback.
package menu;

public interface MenuCallback {
  void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

  boolean onOpenSubMenu(MenuModel menu);
}
