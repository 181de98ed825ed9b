// Stand-in for the app compat menu builder.
package menu;

public interface MenuModel {}
