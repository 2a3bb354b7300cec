// Stand-in for TopRightMenu (com.zaaach.toprightmenu, not available here): only the members this app calls.
package com.zaaach.toprightmenu;

/** One entry of a {@link TopRightMenu}: an icon resource (0 for none) and a text. */
public class MenuItem {

    private final int mIcon;
    private final String mText;

    public MenuItem(int icon, String text) {
        mIcon = icon;
        mText = text;
    }

    public int getIcon() {
        return mIcon;
    }

    public String getText() {
        return mText;
    }
}
